import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ShuntClipperTest
{
    private ShuntClipper applet;

    @Before
    public void startProgram() throws Exception
    {
        AppletHost.main(new String[0]);
        for (Frame frame : Frame.getFrames())
            if (frame.isShowing())
                applet = (ShuntClipper) ((JFrame) frame).getContentPane().getComponent(0);
    }

    @After
    public void closeProgram()
    {
        applet.stop();
        SwingUtilities.getWindowAncestor(applet).dispose();
    }

    @SuppressWarnings("unchecked")
    private <T> T part(String name) throws Exception
    {
        Field field = ShuntClipper.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(applet);
    }

    private String text(String label) throws Exception
    {
        return ((JLabel) part(label)).getText();
    }

    private void clickPause() throws Exception
    {
        JButton pause = part("Pause");
        SwingUtilities.invokeAndWait(pause::doClick);
    }

    private BufferedImage paint(String panel) throws Exception
    {
        Component component = part(panel);
        BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            Graphics g = image.getGraphics();
            component.paint(g);
            g.dispose();});
        return image;
    }

    private static int count(BufferedImage image, Color color)
    {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) == color.getRGB())
                    n++;
        return n;
    }

    @Test
    public void startShowsCircuitParametersAndPlot() throws Exception
    {
        for (String panel : new String[] {"ckt", "parameters", "Graph"})
            assertTrue(panel, ((Component) part(panel)).isShowing());
        assertEquals("R = 1000 ohm", text("RValue"));
        assertEquals("Vr = 2.0 V", text("VrValue"));
        assertEquals("Amplitude of Vi = 5.0 V", text("InputAmpValue"));
        assertEquals("Stop", ((JButton) part("Pause")).getText());
    }

    @Test
    public void animationAdvancesPixelAndPlotFollows() throws Exception
    {
        ShuntClipper.PlotPanel graph = part("Graph");
        Thread.sleep(500);
        int before = applet.pixel;
        Thread.sleep(500);
        int now = applet.pixel;
        assertTrue(now > before);
        int drawn = graph.pixel;
        assertTrue(drawn + " drawn, " + now + " counted", drawn >= now - 1 && drawn <= now + 1);
    }

    @Test
    public void stopFreezesWholePeriodAndPlayRestartsFromZero() throws Exception
    {
        ShuntClipper.PlotPanel graph = part("Graph");
        Thread.sleep(1500);
        assertTrue(count(paint("Graph"), Color.GRAY) > 0);
        clickPause();
        assertEquals("Play", ((JButton) part("Pause")).getText());
        Thread.sleep(200);
        int frozen = applet.pixel;
        Thread.sleep(1300);
        assertEquals(frozen, applet.pixel);
        assertEquals(graph.inputaxis_len, graph.pixel);
        assertEquals(0, count(paint("Graph"), Color.GRAY));
        clickPause();
        Thread.sleep(400);
        assertTrue("pixel " + applet.pixel, applet.pixel > 0 && applet.pixel < frozen);
        assertTrue(graph.pixel < frozen);
    }

    @Test
    public void stopEndsAnimatorThread() throws Exception
    {
        Thread animator = applet.animator;
        applet.stop();
        animator.join(3000);
        assertFalse(animator.isAlive());
    }
}
