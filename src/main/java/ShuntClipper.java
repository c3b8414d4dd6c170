import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.LayoutStyle;

public class ShuntClipper extends JApplet implements Runnable
{
    Image cktimage;
    double diodeThreshold, Vin;
    /**
     * This count is shared by the animation thread and the circuit panel. It ranges from 0 to
     * Graph.inputaxis_len.
     */
    int pixel=0;//pixel-input total
    volatile Thread animator;
    boolean playing = true;
    volatile boolean stopRequested = false;
    // TO STOP THE THREAD POLITLY
    void requestStop()
    {
        stopRequested = true;
    }
    void requestStart()
    {
        stopRequested = false;
    }
    @Override
    public void init() 
    {
        // Initialize components
        initComponents();
    }

    
    private void initComponents() 
    {    
        // TO INITIALIZE THE VARIABLES
        ckt = new ShuntClipper.ImagePanel();
        parameters = new ShuntClipper.ParamPanel();
        // The largest reachable value is maximum minus extent, so R spans 220 to 10000 ohm.
        RScroll = new JScrollBar(JScrollBar.HORIZONTAL,1000,50,220,10050);//orientation,value,visible extent,minimum,maximum
        // Values 10 to 120 map through (value-60)/10 to Vr from -5.0 V to 6.0 V. The initial 80
        // gives 2.0 V.
        VrScroll = new JScrollBar(JScrollBar.HORIZONTAL,80,1,10,121);
        // Values 10 to 99 give an amplitude of 1.0 V to 9.9 V. The initial 50 gives 5.0 V.
        InputAmpScroll = new JScrollBar(JScrollBar.HORIZONTAL,50,1,10,100);
        RValue = new JLabel();
        VrValue = new JLabel();
        InputAmpValue = new JLabel();
        BreakpointValue = new JLabel();
        Pause = new JButton();
        Graph = new PlotPanel();
        
        cktimage = getImage(getDocumentBase(),"circuit.jpg"); // FOR IMAGE OF CIRCUIT
        
        // TO ADD BORDER BASED ON THEME USED
        ckt.setBorder(BorderFactory.createEtchedBorder());
        ckt.setPreferredSize(new Dimension(250, 250));

        // SETTING UP A CUSTOM GROUPLAYOUT
        GroupLayout cktLayout = new GroupLayout(ckt);
        ckt.setLayout(cktLayout);
        cktLayout.setHorizontalGroup(
            cktLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 280, Short.MAX_VALUE)
        );
        cktLayout.setVerticalGroup(
            cktLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 238, Short.MAX_VALUE)
        );

        // SETTING UP FOR PARAMETERS
        parameters.setBorder(BorderFactory.createEtchedBorder());
        parameters.setPreferredSize(new Dimension(250, 200));

        // CHECKING FOR ADJUSTMENTS IN TH SCROLLBARS
        RScroll.addAdjustmentListener(new AdjustmentListener(){
            @Override
            public void adjustmentValueChanged(AdjustmentEvent evt){
                RScrollAdjustmentValueChanged(evt);}});
        VrScroll.addAdjustmentListener(new AdjustmentListener(){
            @Override
            public void adjustmentValueChanged(AdjustmentEvent evt){
                VrScrollAdjustmentValueChanged(evt);}});
        InputAmpScroll.addAdjustmentListener(new AdjustmentListener(){
            @Override
            public void adjustmentValueChanged(AdjustmentEvent evt){
                InputAmpScrollAdjustmentValueChanged(evt);}});
        RValue.setText("R = 1000 ohm");
        VrValue.setText("Vr = 2.0 V");
        InputAmpValue.setText("Amplitude of Vi = 5.0 V");
        BreakpointValue.setText("Breakpoint P = ( 2.7 V , 2.7 V )");

        Pause.setText("Stop");
        Pause.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                PauseActionPerformed(evt);}});
        
        GroupLayout parametersLayout = new GroupLayout(parameters);
        parameters.setLayout(parametersLayout);
        parametersLayout.setHorizontalGroup(
            parametersLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, parametersLayout.createSequentialGroup()
                .addContainerGap(199, Short.MAX_VALUE)
                .addComponent(Pause, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(parametersLayout.createSequentialGroup()
                .addGroup(parametersLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(parametersLayout.createSequentialGroup()
                        .addGap(33, 33, 33)
                        .addGroup(parametersLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            // SETTING LABEL TO INPUT AMPLITUDE VALUE
                            .addComponent(InputAmpValue, GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE)
                            .addComponent(VrValue, GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE)))
                    .addGroup(parametersLayout.createSequentialGroup()
                        .addGap(31, 31, 31)
                        .addComponent(RValue, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(parametersLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(parametersLayout.createSequentialGroup()
                        // SETTING SCROLLBAR TO INPUT AMPLITUDE SCROLLBAR
                        .addComponent(InputAmpScroll, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, parametersLayout.createSequentialGroup()
                        .addGroup(parametersLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(RScroll, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                            .addComponent(VrScroll, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE))
                        .addContainerGap())))
            .addGroup(parametersLayout.createSequentialGroup()
                .addGap(65, 65, 65)
                .addComponent(BreakpointValue)
                .addContainerGap(42, Short.MAX_VALUE)));
        parametersLayout.setVerticalGroup(
            parametersLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(parametersLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(parametersLayout.createParallelGroup(
                    GroupLayout.Alignment.TRAILING)
                        .addComponent(RScroll, 
                            javax.swing.GroupLayout.PREFERRED_SIZE, 
                            javax.swing.GroupLayout.DEFAULT_SIZE, 
                            javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(RValue))
                .addGap(21, 21, 21)
                .addGroup(parametersLayout.createParallelGroup(
                    GroupLayout.Alignment.TRAILING, false)
                    .addGroup(GroupLayout.Alignment.LEADING, 
                    parametersLayout.createSequentialGroup()
                        .addComponent(
                            VrValue)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        // SETTING LABEL FOR INPUT AMPLITUDE
                        .addComponent(InputAmpValue))
                .addGroup(GroupLayout.Alignment.LEADING, parametersLayout.createSequentialGroup()
                    .addComponent(VrScroll, 
                        javax.swing.GroupLayout.PREFERRED_SIZE, 
                        GroupLayout.DEFAULT_SIZE, 
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    // SETTING SCROLLBAR FOR INPUT AMPLITUDE
                    .addComponent(InputAmpScroll, 
                        javax.swing.GroupLayout.PREFERRED_SIZE, 
                        GroupLayout.DEFAULT_SIZE, 
                        javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 26, Short.MAX_VALUE)
                .addComponent(BreakpointValue)
                .addGap(18, 18, 18)
                .addComponent(Pause)
                .addContainerGap()));
        

        Graph.setBorder(BorderFactory.createEtchedBorder());
        Graph.setDoubleBuffered(true);
        Graph.setPreferredSize(new Dimension(450, 450));

        GroupLayout GraphLayout = new GroupLayout(Graph);
        Graph.setLayout(GraphLayout);
        GraphLayout.setHorizontalGroup(
            GraphLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 450, Short.MAX_VALUE));
        GraphLayout.setVerticalGroup(
            GraphLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 446, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(ckt, GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)
                .addComponent(parameters, GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE))
                .addComponent(Graph, javax.swing.GroupLayout.PREFERRED_SIZE, 454, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(337, 337, 337)));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(Graph, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(ckt, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(parameters, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap()));
        
    }
    
    
  public void start()
  {
      animator = new Thread(this);
      animator.start();
  }

  
  public void run()
  {
      try
      {
          while(animator == Thread.currentThread())
          {
              // While a stop is requested, the loop neither advances pixel nor redraws, so the
              // plot holds its last frame.
              if (!stopRequested)
              {
                  // The frame is drawn before pixel advances, so sample 0 is shown first.
                  Graph.draw(pixel);
                  // At 75 ms per sample, one period takes about 7.6 seconds before the pause.
                  Thread.sleep(75); //millisecond wait time
                  pixel++;
    
                  // One full sine period is 101 samples (0 to inputaxis_len). After it, the count
                  // restarts and the finished period stays on screen for 2 seconds.
                  if(pixel > Graph.inputaxis_len)
                  {
                      pixel=0;
                      Graph.resetplot();
                      Thread.sleep(2000);
                  }
              }
          }
      }
    
      catch(InterruptedException e)
      {
      }
  }

  
  public void stop()
  {
      animator=null;
  }
  
  
  private void PauseActionPerformed(ActionEvent evt)
  {
      if (playing)
      {
          Graph.stopped = true;
          Pause.setText("Play");
          requestStop();
          playing = false;
          // Drawing up to inputaxis_len shows the whole period while paused. Graph.stopped
          // suppresses the gray projection lines.
          Graph.draw(Graph.inputaxis_len);
      }
      
      else
      {
          Graph.stopped = false;
          Pause.setText("Stop");
          // Playing again restarts the period from the first sample rather than resuming mid-wave.
          pixel = 0;
          requestStart();
          playing = true;
      }
      
  }
  
  
  private void RScrollAdjustmentValueChanged(AdjustmentEvent evt)
  {
      RValue.setText("R = " + RScroll.getValue() + " ohm");
      // set_slope recomputes slope from the new R. The label and the plot must both be updated
      // before the repaint.
      Graph.set_slope(RScroll.getValue());
      Graph.repaint();
  }

  
  private void VrScrollAdjustmentValueChanged(AdjustmentEvent evt)
  {
      // This must match the mapping in sinesource, which reads the same scrollbar independently.
      double Vr = (VrScroll.getValue() - 60)/10.0;
      // Rounding to one decimal keeps floating-point noise out of the label. Vr 2.0 plus Vy 0.7
      // shows as 2.7, and the same value serves as both coordinates because P lies on Vout = Vin.
      double breakpoint = (Math.round(10.0*(Vr+Graph.Vy))/10.0);//breakpoint's x & y coordinates value
      BreakpointValue.setText("Breakpoint P = ( " + breakpoint + " V" + " , " + breakpoint + " V )");
      VrValue.setText("Vr = " + Vr + " V");
      // set_breakpoint recomputes the pixel breakpoint from Vr. The label above computes its own
      // value, so both must use Vy.
      Graph.set_breakpoint(Vr);
      Graph.repaint();
  }

  
  private void InputAmpScrollAdjustmentValueChanged(AdjustmentEvent evt)
  {
      InputAmpValue.setText("Amplitude of Vi = " + InputAmpScroll.getValue()/10.0 + " V");
      // This is the same mapping as the label, with value/10 in volts.
      Graph.InputAmp = InputAmpScroll.getValue()/10.0;
      Graph.repaint();
  }

  
  private ImagePanel ckt;
  private JButton Pause;
  private JLabel RValue;
  private JLabel VrValue;
  private JLabel InputAmpValue;
  private JLabel BreakpointValue;

  private PlotPanel Graph;

  private JScrollBar RScroll;
  private JScrollBar VrScroll;
  private JScrollBar InputAmpScroll;
  private ParamPanel parameters;

  public class ParamPanel extends JPanel
  {
      @Override
      public void paintComponent(Graphics g)
      {
          super.paintComponent(g);
          // TO SET COLOR PANEL
          Color backgroundColor = new Color(239, 248, 255);
          g.setColor(backgroundColor);
          g.fillRect(0, 0, this.getWidth(), this.getHeight());
      }
  }
  
  
  public class ImagePanel extends JPanel
  {
      void diode(Graphics g)
      {
          g.setColor(Color.GRAY);
          // DRAWING DIODE
          // DRAWING TRIANGLE
          int [] xpoints={170, 190, 180};
          int [] ypoints={85, 85, 105};
          int num=3;
          g.drawPolygon(xpoints, ypoints, num);
          // DRAWING LINE UNDER TH TRIANGLE
          g.drawLine(170,105, 190,105);
      }
    
      
      void sinesource(Graphics g)
      {
          g.setColor(Color.RED); // FOR SINESOURCE WAVEFORM SET COLOR TO RED

          int y1s = 108;
         
          double InputAmp = InputAmpScroll.getValue() / 10.0; // GETTING INPUT FROM INPUT AMPLITUDE
          double Vr = (VrScroll.getValue() - 60) / 10.0; // GETTING VR FROM VOLTAGE SCROLLBAR
         
          // The diode test below compares the latest input against Vr + Vy, P's height.
          diodeThreshold = Vr + Graph.Vy;
         
          // sin(pi*is/50) repeats every 100 samples, matching inputaxis_len in the plot.
          for (int is = 0; is <pixel; is++)
          {
              // CALCULATING SINE FUNCTION
              double sines = 108.0 + (InputAmp * Math.sin(Math.PI * is / 50.0));
              int x1s = 30 + is;
              int y2s = (int) sines;
              int x2s = x1s + 1;
              // After the loop, Vin holds the input voltage of the latest sample,
              // InputAmp*sin(pi*(pixel-1)/50), with the 108 px offset removed. When pixel is 0 the
              // loop does not run and the previous value stays.
              Vin = sines - 108.0;
              g.drawLine(x1s, y1s, x2s, y2s);
              y1s = y2s;
          }

          // TO RELEASE THE DIODE ON AND OFF CONDITIONS
          if (Vin>diodeThreshold)
          {
              g.drawString("Diode on",195,100);
              // TO MAKE A ANIMATION FOR DIODE
              // MAKING A ARROW ON TOP
              
              int no=(int)(pixel/1.1);
              g.drawLine(70+no, 70, 65+no, 75);
              g.drawLine(70, 70, 70+no, 70);
              g.drawLine(65+no, 65, 70+no, 70);
              // MAKING THE LOWER ARROW
              g.drawLine(155, 80+pixel, 155,80);
              g.drawLine(155, 80+pixel, 160,75+pixel);
              g.drawLine(155, 80+pixel, 150,75+pixel);
              // MAKING THE BOTTOM ARROW
              g.drawLine(150-no, 190, 155-no,195);
              g.drawLine(150, 190, 150-no, 190);
              g.drawLine(155-no, 185, 150-no, 190);
          } 
          
          else 
          {
              g.setColor(Color.GRAY);
              g.drawString("Diode off",195,100);
         }
    }
    
    
    @Override
    public void paintComponent(Graphics g)
    {
       super.paintComponent(g);
       // SET COLOR BACKGROUND
       Color backgroundColor = new Color(239, 248, 255);
       g.setColor(backgroundColor);
       g.fillRect(0, 0, this.getWidth(), this.getHeight());

       sinesource(g); // CALLING SUB SINESOURCE PROGRAM
                
       g.setColor(Color.BLACK); // TEXT COLOR

       //BESIDE MY BATTERY +-
       g.drawString("Vr",200,160);
       g.drawString("+",183,148);
       g.drawString("-",185,168);
       
       //BESIDE R
       g.drawString("R",125,45);
       //Vin
       g.drawString("Vin",40,130);
       //+
       g.drawString("+",50,75);
       //-
       g.drawString("-",50,190);
       //Vout
       g.drawString("Vout",220,130);
       //+
       g.drawString("+",230,75);
       //-
       g.drawString("-",230,190);

       // DRAWING INPUT
       g.drawLine(50, 55, 115, 55);//L1 for top side resistor i/p
       g.drawLine(135, 55, 230, 55);//L2 for top side of the diode
       // DRAWING DIODE
       diode(g);
       g.drawLine(50, 200, 230, 200); // L3 for bottom side

       // DRAWING MID PARTS
       g.drawLine(180,55,180,85); // L6 FOR TOP PART
       g.drawLine(180,105,180,150); // L7 FOR MID PART
       g.drawLine(180,157,180,200); // L8 FOR LOWER PART

       //MAKING THE R CIRCUIT
       g.drawLine(115,55, 117,50);
       g.drawLine(117,50, 121,60);
       g.drawLine(121,60, 125,50);
       g.drawLine(125,50, 129,60);
       g.drawLine(129,60, 133,50);
       g.drawLine(133,50, 135,55);

       //MAKING THE MY BATTERY
       g.drawLine(165,150,195,150);//L9
       g.drawLine(175,157,185,157);//L10

       // Requesting a repaint from paintComponent keeps this panel redrawing, so the diode state
       // follows pixel and the scrollbars without any other trigger.
       repaint();
    }

  }
  
  
  public class PlotPanel extends JPanel
  {
      int R = 1000;
      double Vr = 2.0;
      double Vy = 0.7;
      int Rf = 10;
      double InputAmp = 5.0;
  
      /**
       * The transfer lines reach ±MAXInputAmp volts, i.e. ±100 px at this scale.
       */
      int MAXInputAmp = 10; // MAXIMU 10 VOLT
  
      double scaleX=10.0; // 10 PIXEL FOR 1 VOLT
      double scaleY=10.0; // 10 PIXEL FOR 1 VOLT
  
      int originx=160;//origin x co-ord
      int originy=160;//origin y co-ord

      int Xaxislenp=125;//+ X-axis length
      int Xaxislenn=125;//- X-axis length
  
      int Yaxislenp=125;//+ Y-axis length
      int Yaxislenn=125;//- Y-axis length
  
      /**
       * Field initializers run in textual order, so Vr and Vy must stay above this line. Vr+Vy =
       * 2.7 V gives 27 px, and a negative sum gives a point below the origin.
       */
      int breakpoint=(int)(scaleX*(Vr+Vy));//breakpoint's x & y coordinates value
    
      int gap=30;
    
      int inputaxis_originx = originx;
      /**
       * The input time axis starts 315 px down, 30 px below the bottom of the transfer grid.
       */
      int inputaxis_originy = originy + Yaxislenn + gap;//separate the two axes by 30 pixels
      int inputaxis_len = 100; 
    
      /**
       * The output time axis starts 315 px across, 30 px right of the transfer grid.
       */
      int outputaxis_originx = originx + Xaxislenp + gap;
      int outputaxis_originy = originy;
      int outputaxis_len = 100; 
  
      /**
       * The 1.0 forces floating-point division, since Rf/(Rf+R) in ints would always be 0. With R
       * 1000 the slope is 10/1010, about 0.0099, and it must stay below R and Rf.
       */
      double slope = 1.0 * Rf / (Rf + R);
  
      void set_breakpoint(double V)
      {
          Vr = V;
          breakpoint = (int)(scaleX * (Vr + Vy));
      }

      void set_slope(int Rdash)
      {
          R = Rdash;
          slope = 1.0 * Rf / (R + Rf);
      }
    
      int pixel=0;//pixel-input total
      boolean reset=false;
      
      public void draw(int p)
      {
          pixel=p;
          reset=false;
          repaint();
      }
    
      public void resetplot()
      {
          reset=true;
      }
      
      boolean stopped = false;
      
      @Override
      public void paintComponent(Graphics g)
      {
          super.paintComponent(g);
          // SET COLOR BACKGROUND
          Color backgroundColor = new Color(239, 248, 255);
          g.setColor(backgroundColor);
          g.fillRect(0, 0, this.getWidth(), this.getHeight());
    
          int prevx,prevy;
          
          // GRID CO-ORDINATES
          g.setColor(Color.GRAY.brighter()); //brighter color for grids
            
          //vertical gridlines
          for(int i=originx-Xaxislenn;i<=originx+Xaxislenp;i=i+25)//common for Vin and Vout
              g.drawLine(i, originy-Yaxislenp, i, originy+Yaxislenn);
          
          //horizontal gridlines
          for(int j=originy-Yaxislenn;j<=originy+Yaxislenp;j=j+25)//common for Vin and Vout
              g.drawLine(originx-Xaxislenp, j, originx+Xaxislenn, j);

          //->Translating grid coordinates to axis labels and displaying them <- 
          
          g.setColor(Color.BLACK); // FOR GRID TEXT COLOUR SET
          Font prevFont = g.getFont();
          Font font = new Font(prevFont.getName(), prevFont.getStyle(), 8);
          g.setFont(font);

          for(int i=originx-Xaxislenn;i<=originx+Xaxislenp;i=i+25)//Vin axis labels
          {
              // Dividing the pixel offset by scaleX turns it into volts. Gridlines every 25 px give
              // labels every 2.5 V, from -12.5 to 12.5.
              g.drawString(Double.toString((i - originx) / scaleX), i - 2, originy + 10);
          }
          for(int j=originy-Yaxislenn;j<=originy+Yaxislenp;j=j+25)//Vout axis labels
          {
              // Screen y is inverted, so the offset is originy - j.
              g.drawString(Double.toString((originy - j) / scaleY), originx-15, j-1);
          }

          // MAKING THE BREAKPOINT
          
          g.setFont(prevFont);
          // SET COLOR BLACK FOR BREAKPOINT
          g.setColor(Color.BLACK);
          // Subtracting breakpoint from originy puts P above the axis for positive voltages.
          g.fillRect(originx + breakpoint-1, originy-breakpoint-1, 3, 3);
          g.drawString("P", originx + breakpoint-3, originy-breakpoint-5);
          // DRAWING LINE FOR BREAKPOINT
          g.setColor(Color.RED);
          // The first line has slope 1, running from (-10 V, -10 V) to P, because below P Vout
          // follows Vin.
          g.drawLine(originx-(int)(scaleX*MAXInputAmp), originy+(int)(scaleY*MAXInputAmp), //lower end to breakpoint first line
          originx+breakpoint, originy-breakpoint);
          g.drawLine(originx+breakpoint, originy-breakpoint, originx+(int)(scaleX*MAXInputAmp), //breakpoint to last point second line
          (int)((originy-slope*(scaleY*MAXInputAmp-breakpoint)-breakpoint)));
    
          //->Initialize the input sine graph<-

          //INPUT PLOT VERTICAL AXIS
          g.setColor(Color.BLUE.darker());
          g.drawLine(inputaxis_originx,inputaxis_originy,inputaxis_originx,inputaxis_originy+inputaxis_len);//Y-axis
          g.drawLine(inputaxis_originx,inputaxis_originy+inputaxis_len,inputaxis_originx,inputaxis_originy+inputaxis_len+25);//increase y-axis length for the arrow
          //ARROW for the Y-axis
          g.drawLine(inputaxis_originx-5, inputaxis_originy+inputaxis_len+20, inputaxis_originx, inputaxis_originy+inputaxis_len+25);
          g.drawLine(inputaxis_originx+5, inputaxis_originy+inputaxis_len+20, inputaxis_originx, inputaxis_originy+inputaxis_len+25);
    
          //Start the drawing by joining consecutive points on the sine wave - a realtime animation
          prevx = inputaxis_originx;
          prevy = inputaxis_originy;

          // The bound is inclusive, so pixel + 1 points are joined, and prevx/prevy end at the
          // current sample.
          for (int k=inputaxis_originy;k<=inputaxis_originy+pixel;k++)
          {
              int i=k-inputaxis_originy;
              // At 10 px per volt, a 5 V amplitude swings 50 px either side of the axis. Time runs
              // downward, one pixel per sample.
              double x = scaleX*InputAmp*Math.sin(i*2*Math.PI/inputaxis_len) ;
              g.drawLine(prevx, prevy, (int)(inputaxis_originx+x), k);
              prevx = (int)(inputaxis_originx+x);
              prevy = k;
          }
        
          g.drawString("Input v/s Time", inputaxis_originx+10, inputaxis_originy+inputaxis_len); //text next to Y-axis
    
          //this is where we draw the slide bar and lines drawn when the wave crosses the breakpoint
          // BREAKPOINT VERTICAL LINE AFTER CROSSING SINE CURVE
          int animated_line_point_y = prevy - pixel - gap - Yaxislenn + (inputaxis_originx - prevx);
  
          int backupX = originx;
          int backupY = originy;
  
          g.setColor(Color.GRAY);
          if(!stopped)
          {
              // Screen y grows downward, so a value at or below originy - breakpoint means the
              // input has not passed P and the unit-slope projection applies.
              if (animated_line_point_y >= (originy - breakpoint))
              {
                  g.drawLine(prevx, prevy, prevx, animated_line_point_y);
                  backupX = prevx;
                  backupY = animated_line_point_y;
              }

              else
              {
                  // This is the same expression as the upper red line: originy - breakpoint -
                  // slope*(prevx - originx - breakpoint). The projection therefore ends on the
                  // clipped segment.
                  g.drawLine(prevx, prevy, prevx, prevy - pixel - gap - Yaxislenn - breakpoint - 
                  (int)(slope*(prevx-breakpoint-originx)));
                  backupX = prevx;
                  backupY = prevy - pixel - gap - Yaxislenn - breakpoint - 
                  (int)(slope*(prevx-breakpoint-originx));
              }
          }
  
          // TO PUT A SMALL RED BOX AT THE CURRENT POINT OF CURVE
       
          g.setColor(Color.RED.darker());
          g.fillRect(prevx-2,prevy-2,4,4);
  
          //OUTPUT PLOT HORIZONTAL AXIS
     
          //making the green color
          g.setColor(Color.GREEN.darker().darker());
          //printing the horizontal output axis green line
          g.drawLine(outputaxis_originx,outputaxis_originy,outputaxis_originx+outputaxis_len,outputaxis_originy);
       
          g.drawLine(outputaxis_originx+outputaxis_len,outputaxis_originy, outputaxis_originx+outputaxis_len+25,outputaxis_originy);//increase axis length for the arrow

          //forming the green arrow
          g.drawLine(outputaxis_originx+outputaxis_len+25,outputaxis_originy,outputaxis_originx+outputaxis_len+20,outputaxis_originy-5);
          g.drawLine(outputaxis_originx+outputaxis_len+25,outputaxis_originy,outputaxis_originx+outputaxis_len+20,outputaxis_originy+5);
    
          //start drawing the graph
          prevx=outputaxis_originx;
  
          // When Vr+Vy is negative, P lies below the axis, and the first sample (y = 0) is already
          // above it. The trace starts at the clipped level: Vr+Vy = -4.3 gives prevy 203.
          prevy = outputaxis_originy - (int)((Vr+Vy)>=0?0:(scaleY*(Vr+Vy)));
    
          for (int k=outputaxis_originx;k<=outputaxis_originx+pixel;k++)
          {
              int i=k - outputaxis_originx;
              double x = (i*2*Math.PI/outputaxis_len) ;
              double y=  scaleY*InputAmp*Math.sin(x);
              // Both sides are pixels at 10 per volt. y is the ideal output, and breakpoint is P's
              // height truncated to an int.
              if(y<=breakpoint)
              {
                  g.drawLine(prevx, prevy, k, (int)(outputaxis_originy-y));
                  prevy = (int)(outputaxis_originy-y);
              }
        
              else
              {
                  // Above P, the output rises only by slope times the excess. At 5 V with
                  // breakpoint 27 and slope 0.0099 this gives about 27.2 px, so the peak is
                  // flattened.
                  g.drawLine(prevx, prevy, k, (int)(outputaxis_originy-slope*(y-breakpoint)-breakpoint));
                  prevy = (int)(outputaxis_originy-slope*(y-breakpoint)-breakpoint);
              }
              prevx = k;
          }

          g.drawString("Output v/s Time", outputaxis_originx+(int)(0.4*outputaxis_len), outputaxis_originy-(int)(scaleY*MAXInputAmp));//text above the output axis

          //to put a small red box at the current point of curve
          g.setColor(Color.RED.darker());
          g.fillRect(prevx-2,prevy-2,4,4);
       
          //draw the gray line immediate after y=breakpoint line
          g.setColor(Color.GRAY);
          // The gray line joins the current output point horizontally to the projection's x, so
          // the output level can be traced back to the transfer curve.
          if(!stopped) g.drawLine(prevx, prevy, backupX, prevy);
          //small red box at the end of the line
          g.setColor(Color.RED.darker());
          // While stopped, backupX and backupY remain at the origin, so this box sits there.
          g.fillRect(backupX-2, backupY-2, 4, 4);
  
          //the center intersection origin of the 2 graphs
          //for Vin
          g.setColor(Color.BLACK);
          g.drawLine(originx-Xaxislenn,originy,originx+Xaxislenp,originy);
          g.drawString("Vin", originx-Xaxislenn-20, originy+5);
          ////for Vout
          g.drawLine(originx,originy-Yaxislenp,originx,originy+Yaxislenn);
          g.drawString("Vout", originx-13,originy-Yaxislenp-15);
      }
  }

}// End of public class
