/*
 * These tests launch the program through AppletHost.main, take the applet from the showing frame,
 * and read its private Swing fields by reflection. Clicks and scroll changes run on the event
 * thread through invokeAndWait. Panels are painted into off-screen images whose pixels are sampled
 * at computed plot coordinates or counted by colour. Timing tests sleep so the animator thread can
 * move the applet's pixel counter, so they depend on its pace. After each test the applet is
 * stopped and its window disposed.
 */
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
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ShuntClipperTest
{
    private ShuntClipper applet;

    /**
     * The applet is component 0 of the showing frame's content pane, because main adds it to the
     * JFrame and JFrame.add places it there; frames from earlier tests are disposed and so not
     * showing.
     */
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
        // dispose() does not fire windowClosing, so the listener in main never stops the applet;
        // it is stopped here, and EXIT_ON_CLOSE never ends the test JVM.
        applet.stop();
        SwingUtilities.getWindowAncestor(applet).dispose();
    }

    @SuppressWarnings("unchecked")
    private <T> T part(String name) throws Exception
    {
        // getDeclaredField sees only fields declared in ShuntClipper itself, by exact name such as
        // "Pause" or "RScroll"; setAccessible lets private ones be read, and the unchecked cast
        // means a wrong type fails with ClassCastException at the caller's assignment.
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
        // invokeAndWait returns only after the button's listeners have run, so the next assertion
        // sees the new state.
        SwingUtilities.invokeAndWait(pause::doClick);
    }

    private void setValue(String scroll, int value) throws Exception
    {
        JScrollBar bar = part(scroll);
        SwingUtilities.invokeAndWait(() -> bar.setValue(value));
    }

    private void stopAnimator() throws Exception
    {
        // The thread is captured before stop() so that same thread can be joined; join gives up
        // after 3 s without failing, leaving stopEndsAnimatorThread to check isAlive.
        Thread animator = applet.animator;
        applet.stop();
        animator.join(3000);
    }

    private BufferedImage paint(String panel) throws Exception
    {
        Component component = part(panel);
        // TYPE_INT_RGB has no alpha channel, so getRGB returns opaque values that compare equal to
        // Color.getRGB of opaque colours.
        BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            Graphics g = image.getGraphics();
            component.paint(g);
            g.dispose();});
        return image;
    }

    private static int count(BufferedImage image, Color color, int x0, int y0, int x1, int y1)
    {
        // The right and bottom bounds are exclusive: (195, 88, 250, 102) counts a 55 by 14 pixel
        // region.
        return count(image.getSubimage(x0, y0, x1 - x0, y1 - y0), color);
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
        // Two half-second waits must raise the count; the plot may lag or lead the applet's
        // counter by one sample because they are read at different instants.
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
        // Once stopped, the plot shows the whole period and drops the gray projection line, so no
        // gray pixel remains.
        assertEquals(graph.inputaxis_len, graph.pixel);
        assertEquals(0, count(paint("Graph"), Color.GRAY));
        clickPause();
        Thread.sleep(400);
        // Play restarts from zero, so after 400 ms the counter is above zero yet below the frozen
        // value.
        assertTrue("pixel " + applet.pixel, applet.pixel > 0 && applet.pixel < frozen);
        assertTrue(graph.pixel < frozen);
    }

    @Test
    public void stopEndsAnimatorThread() throws Exception
    {
        Thread animator = applet.animator;
        stopAnimator();
        assertFalse(animator.isAlive());
    }

    @Test
    public void rScrollSetsLabelAndClippedSlope() throws Exception
    {
        clickPause();
        setValue("RScroll", 220);
        assertEquals("R = 220 ohm", text("RValue"));
        // slope 10/230: the clipped segment ends at (160 + 100, 160 - 27 - slope * (100 - 27))
        assertEquals(Color.RED.getRGB(), paint("Graph").getRGB(260, 129));
    }

    @Test
    public void vrScrollSetsLabelsAndBreakpoint() throws Exception
    {
        clickPause();
        // The plot uses 10 px per volt around the origin (160, 160), so 2.7 V puts P 27 px right
        // of and 27 px above it.
        assertEquals("Breakpoint P = ( 2.7 V , 2.7 V )", text("BreakpointValue"));
        assertEquals(Color.BLACK.getRGB(), paint("Graph").getRGB(160 + 27 - 1, 160 - 27 - 1));
        setValue("VrScroll", 30);
        assertEquals("Vr = -3.0 V", text("VrValue"));
        // The breakpoint stays 0.7 V above Vr: -3.0 V gives -2.3 V, 23 px left of and below the
        // origin.
        assertEquals("Breakpoint P = ( -2.3 V , -2.3 V )", text("BreakpointValue"));
        assertEquals(Color.BLACK.getRGB(), paint("Graph").getRGB(160 - 23 - 1, 160 + 23 - 1));
    }

    @Test
    public void amplitudeScrollSetsLabelAndPlottedInput() throws Exception
    {
        clickPause();
        setValue("InputAmpScroll", 30);
        assertEquals("Amplitude of Vi = 3.0 V", text("InputAmpValue"));
        // the input's crest, sample 25, lies 30 px right of the time axis
        BufferedImage plot = paint("Graph");
        assertEquals(Color.BLUE.darker().getRGB(), plot.getRGB(190, 340));
        // No other dark blue pixel lies right of the crest on its row, so 30 px is the input's
        // widest swing.
        assertEquals(0, count(plot, Color.BLUE.darker(), 191, 340, 450, 341));
    }

    @Test
    public void outputIsClippedAbovePAndFollowsInputBelow() throws Exception
    {
        stopAnimator();
        ShuntClipper.PlotPanel graph = part("Graph");
        graph.draw(25); // input 5 V, above P at 2.7 V
        BufferedImage plot = paint("Graph");
        // the output's box; the gray line to the projection runs left from its centre
        assertEquals(Color.RED.darker().getRGB(), plot.getRGB(341, (int) (160 - graph.slope * (50 - 27) - 27)));
        assertEquals(Color.RED.darker().getRGB(), plot.getRGB(210, 133)); // projection onto the clipped segment
        graph.draw(5); // input 1.5 V, below P
        plot = paint("Graph");
        // Sample 5 of the sine is 5 V times sin(pi/10), about 1.5 V or 15 px, below P's 27 px, so
        // the output equals the input.
        assertEquals(Color.RED.darker().getRGB(), plot.getRGB(321, (int) (160 - 50 * Math.sin(Math.PI / 10))));
        assertEquals(Color.RED.darker().getRGB(), plot.getRGB(175, 160 - 15)); // projection onto Vout = Vin
    }

    @Test
    public void circuitShowsDiodeOnAboveVrPlusVyAndOffBelow() throws Exception
    {
        stopAnimator();
        applet.pixel = 26; // the source's crest
        BufferedImage circuit = paint("ckt");
        assertTrue(count(circuit, Color.RED, 195, 88, 250, 102) > 0); // "Diode on"
        assertTrue(count(circuit, Color.RED, 30, 100, 57, 117) > 0); // the source's sine
        // A 2.5 V crest is above Vr but below Vr + Vy, so the diode stays off at every sample.
        setValue("InputAmpScroll", 25); // crest 2.5 V, between Vr 2.0 V and Vr + Vy 2.7 V
        circuit = paint("ckt");
        assertEquals(0, count(circuit, Color.RED, 195, 88, 250, 102));
        assertTrue(count(circuit, Color.GRAY, 195, 88, 250, 102) > 0); // "Diode off"
    }
}
