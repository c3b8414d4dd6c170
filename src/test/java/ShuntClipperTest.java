import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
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
}
