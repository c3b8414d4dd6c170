// This class stands in for the applet host (a browser's Java plug-in or appletviewer), which this
// JDK no longer has. It does the host's part and no more: it hands the applet its stub and
// context, puts it in a window and calls init(), start(), stop() and destroy().
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

public class AppletHost implements AppletStub, AppletContext
{
    // THE FOLDER OR JAR THAT HOLDS circuit.jpg
    private final URL documentBase;

    AppletHost() throws MalformedURLException
    {
        documentBase = new URL(AppletHost.class.getResource("circuit.jpg"), ".");
    }

    public static void main(String[] args) throws MalformedURLException
    {
        final ShuntClipper applet = new ShuntClipper();
        applet.setStub(new AppletHost());
        JFrame frame = new JFrame("Shunt Clipper");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                applet.stop();
                applet.destroy();}});
        frame.add(applet);
        applet.init();
        frame.pack();
        frame.setVisible(true);
        applet.start();
    }

    @Override
    public URL getDocumentBase()
    {
        return documentBase;
    }

    @Override
    public AppletContext getAppletContext()
    {
        return this;
    }

    @Override
    public Image getImage(URL url)
    {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    @Override
    public boolean isActive() { return true; }
    @Override
    public URL getCodeBase() { return null; }
    @Override
    public String getParameter(String name) { return null; }
    @Override
    public void appletResize(int width, int height) { }
    @Override
    public AudioClip getAudioClip(URL url) { return null; }
    @Override
    public Applet getApplet(String name) { return null; }
    @Override
    public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
    @Override
    public void showDocument(URL url) { }
    @Override
    public void showDocument(URL url, String target) { }
    @Override
    public void showStatus(String status) { }
    @Override
    public void setStream(String key, InputStream stream) { }
    @Override
    public InputStream getStream(String key) { return null; }
    @Override
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
