/*
 * Builds a randomized exercise dialog that asks the user to check a one-parameter regression
 * function for adequacy against simulated repeated experiments. When the window first opens, a
 * listener does several things. It picks the runs per level, three x levels and one of three
 * regression forms. It draws the scattered runs and the fitted curve on the diagram. It stores the
 * expected answers in dSr, dAdeqv and isAdeq. The accept button compares the two typed variances
 * and the radio button with those fields, writes a score from 0 to 1 into result and hides the
 * dialog; getResult reads that score, and hideButton turns the dialog read-only.
 */
package t6;

import java.awt.Color;
import java.awt.Rectangle;
import java.text.DecimalFormat;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import stat.StatTables;

import t.ItestDialog;

import widgets.ChooseData;
import widgets.Diagram;
import widgets.regres.Regres1Giperbola;
import widgets.regres.Regres1Parabola;
import widgets.regres.Regres1Sqrt;
import widgets.regres.RegresTesters;

/**
 * Swing dialog implementing ItestDialog; each component is created lazily by its getter and placed
 * with absolute bounds.
 */
public class Test6Adecvat
   extends JDialog
   implements ItestDialog
{
   private static final long serialVersionUID = 1L;
   private JPanel            jContentPane    = null;
   private JTextArea         jTextArea       = null;
   private JButton           jButton         = null;
   /**
    * Score of the last accepted answer, built from 0.3, 0.5 and 0.2 for the three parts, so it
    * lies between 0 and 1; it stays 0 when either number fails to parse.
    */
   private double            result;
   private Diagram           diagram         = null;
   /**
    * Regression form chosen on open: 0 for y = k/x, 1 for y = k*x², 2 for y = k*sqrt(x); it
    * decides the tester, the generated means and the equation text.
    */
   private int               selRBH;
   private ChooseData        chooseDataDsr   = null;
   private JLabel            jLabelDequation = null;
   private JLabel            jLabel1         = null;
   private JLabel            jLabel11        = null;
   private JLabel            jLabelX         = null;
   private JLabel            jLabelY         = null;
   /**
    * Assigned in windowOpened to match selRBH and null before that; it supplies the plotted curve
    * and the experiment variance.
    */
   private RegresTesters                        tester;
   private JLabel            jLabelDexp      = null;
   private ChooseData        chooseDataDadeqvat = null;
   private JRadioButton      jRadioButton       = null;
   private JLabel            jLabelFisher       = null;
   /**
    * Expected answer for the variance of means: the experiment variance divided by n.
    */
   private double dSr; // дисперсія середніх
   /**
    * Expected answer for the inadequacy variance: the squared deviations of the
    * rounded-coefficient equation from the level means, divided by p - 1.
    */
   private double dAdeqv;      
   /**
    * Expected state of the radio button, set only once windowOpened has run.
    */
   boolean isAdeq = false;
   /**
    * This is the default constructor
    */
   public Test6Adecvat()
   {
      super();
      initialize();
   }

   /**
    * This method initializes this
    * 
    * @return void
    */
   private void initialize()
   {
      this.setSize(449, 447);
      this.setContentPane(getJContentPane());
      // The task data is generated here rather than in the constructor. The fields read by the
      // accept button hold their expected answers only after the window has been shown. Since
      // windowOpened fires on the first showing only, the label texts below are appended to just
      // once.
      this.addWindowListener(new java.awt.event.WindowAdapter()
      {
         @Override
         public void windowOpened(java.awt.event.WindowEvent e)
         {
            Random rnd = new Random();
            // n is 6, 8, 10 or 12, always even because the runs are generated below in symmetric
            // pairs.
            int n = 2 * rnd.nextInt(4) + 6; // кількість дослідів на 1-му рівні
            int p = 3; // кількість рівнів
            jTextArea.setText("Після обробки результатів експериментів, представлених на діаграмі, (серії по " + n
               + " експериментів на " + p + " рівнях) отримано рівняння регресії, що наведено нижче. "
               + "Перевірте отриману функцію регресії на адекватність, враховуючи наведені результати " + "обробки експериментальних даних.");

            double masX[] = new double[p];
            double masYsr[] = new double[p];
            double masY[][] = new double[p][n];

            // Critical Fisher value from StatTables with p-1 and p(n-1) degrees of freedom, e.g. n
            // = 6 gives (2, 15). It is rounded to 0.1 so the value shown equals the one used in
            // the decision below.
            double Falfa = StatTables.fisher05(p - 1, (p * (n - 1))).floatValue();
            Falfa = StatTables.roundTo(Falfa, 0.1);
            DecimalFormat dcf = new DecimalFormat("0.0");
            jLabelFisher.setText(jLabelFisher.getText() + ":  " + dcf.format(Falfa));
            //  формування вхідних даних
            masX[0] = (1 + rnd.nextInt(2));
            // Levels default to 1-2, 4-5 and 7-9; the hyperbola and root cases overwrite some of
            // them with fixed values.
            masX[1] = (4 + rnd.nextInt(2));
            masX[2] = (7 + rnd.nextInt(3));

            // вибрати тип функції регресії
            selRBH = rnd.nextInt(3);
            double max = 0;
            double k = 0;
            // Relative offset of each level mean from the exact function. Its sign flips per
            // level, so the means alternate above and below the curve and the equation never fits
            // them exactly.
            double dy = .15;
            double sumX2 = 0;
            double sumXY = 0;
            // Example with k = 24 and levels {2, 5, 10}: means are (int)13.8 = 13, (int)4.08 = 4
            // and (int)2.76 = 2, and max = 10 * round(3.36 + 0.5) = 40.
            if (selRBH == 0) // y = k/x
            {
               tester = new Regres1Giperbola();
               masX[1] = 5;
               masX[2] = 10;
               double masK[] = {24, 37, 45, 57, 66, 74, 87};
               k = masK[rnd.nextInt(masK.length)];
               max = 10 * Math.round((k * 1.4 / 10. + 0.5));

               for (int i = 0; i < masX.length; i++)
               {
                  // The int cast truncates toward zero rather than rounding, unlike the other two
                  // forms.
                  masYsr[i] = (int)(k * (1 + dy) / masX[i]);
                  if (masYsr[i] < 0) masYsr[i] = 0;
                  dy = -dy;
                  sumX2 += (1 / masX[i] / masX[i]); // для МНК визначення Aкоеф.
                  sumXY += (masYsr[i] / masX[i]);
               }
            }

            // Example with k = 0.57 and levels {1, 4, 7}: means round(0.6555) = 1, round(7.752) =
            // 8, round(32.1195) = 32, and max = 10 * round(7.34) = 70.
            if (selRBH == 1) // y = k*x^2
            {
               tester = new Regres1Parabola();
               double masK[] = {0.57, 0.77, 0.87, 1.07};
               k = masK[rnd.nextInt(masK.length)];
               max = 10 * Math.round((12 * k + 0.5));
               for (int i = 0; i < masX.length; i++)
               {
                  masYsr[i] = Math.round((1 + dy) * masX[i] * masX[i] * k);
                  if (masYsr[i] < 0) masYsr[i] = 0;
                  dy = -dy;
                  sumX2 += (masX[i] * masX[i] * masX[i] * masX[i]); // для МНК визначення Aкоеф.
                  sumXY += (masX[i] * masX[i] * masYsr[i]);
               }
            }
            // Levels are fixed at the squares 1, 4 and 9 so sqrt(x) is whole. Because dy is
            // negated before use, the offsets run -15%, +15%, -15%; with k = 10.7 the means are 9,
            // 25 and 27 and max = 50.
            if (selRBH == 2) // y = k*sqrt(x)
            {
               tester = new Regres1Sqrt();
               masX[0] = 1;
               masX[1] = 4;
               masX[2] = 9;
               double masK[] = {10.7, 13.8,15.7, 17.7, 18.7, 20.7};
               k = masK[rnd.nextInt(masK.length)];
               max = 10 * Math.round((4 * k / 10. + 0.5));
               for (int i = 0; i < masX.length; i++)
               {
                  // y = k*sqrt(x)

                  dy = -dy;
                  masYsr[i] = Math.round((1 + dy) * Math.sqrt(masX[i]) * k);
                  sumX2 += (masX[i]); // для МНК визначення Aкоеф.
                  sumXY += (Math.sqrt(masX[i]) * masYsr[i]);
               }
            }
            String txtX = "";
            for (int i = 0; i < masX.length; i++)
               txtX += StatTables.format((int)masX[i], 4);
            jLabelX.setText(txtX);

            String txtY = "";
            double dRnd = 0;
            //розкид найбільших значень:
            double kRnd = (0.1 + Math.random() * 0.3);
            // Rounds kRnd*max up to a multiple of 10, so the negative axis label is at least as
            // deep as the lowest run can fall. For example, kRnd = 0.2 and max = 40 give 10 *
            // round(1.3) = 10.
            int min = (int)(10 * Math.round(kRnd * max / 10. + 0.5));
            getDiagram().getPainter().setColor(Color.magenta);
            getDiagram().setVerticalMaxText(String.valueOf((int)max));
            getDiagram().setVerticalMinText(String.valueOf(-min));
            for (int i = 0; i < masX.length; i++)
            {
               txtY += StatTables.format((int)masYsr[i], 4);
               getDiagram().getPainter().setColor(Color.BLUE);
               // Each pair lies at the mean plus and minus the same random offset below kRnd*max.
               // The sample mean of every level therefore equals masYsr[i] exactly, and only the
               // spread is random.
               for (int j = 0; j < n / 2; j++) //розкид серії дослідів
               {
                  dRnd = kRnd * max * Math.random();
                  masY[i][2 * j] = masYsr[i] + dRnd; // <-n значень diag
                  masY[i][2 * j + 1] = masYsr[i] - dRnd;
                  getDiagram().getPainter().drawOvalAtXY((float)masX[i], (float)masY[i][2 * j], 4, 4);
                  getDiagram().getPainter().drawOvalAtXY((float)masX[i], (float)masY[i][2 * j + 1], 4, 4);
               }
               getDiagram().getPainter().setColor(Color.RED);
               // Concentric red ovals of sizes 1 to 4 mark the level mean over the blue runs.
               for (int j = 1; j < 5; j++)
                  getDiagram().getPainter().drawOvalAtXY((float)masX[i], (float)masYsr[i], j, j);
            }
            jLabelY.setText(txtY);
            // =====   x in measurements ============================
            //для регресії задані рівні - в цьому нема сенсу перевірки знач залежн.
            //можна перевіряти, чи можуть дати рівні значення y, такий самий ефект
            tester.testMatrix(masY, masX);

            //============ unknow Y= Y(X) ==========================
            ////  X,Y тут несуть інший зміст => не переносяться назв  до х,у
            getDiagram().getPainter().placeToXY(0, 0);

            // Samples the tester's curve from 0 to 12 in steps of 0.1, matching the diagram's 12
            // horizontal grid cells.
            for (float dx = 0; dx < 12; dx += 0.1)
               getDiagram().getPainter().drawToXY(dx, (float)tester.f(dx));
            double dExp = tester.getDExpr();
            dExp = StatTables.roundTo(dExp, 0.1);
            // Because dExp is rounded before division, the expected answer can have more decimals;
            // for example, 12.3 / 6 = 2.05.
            dSr = dExp / n;

            jLabelDexp.setText(jLabelDexp.getText() + ":  " + dcf.format(dExp));
            String eqvation = "";
            double yCalc = 0;
            double roundK = 0;
            double sum=0;
            // The equation text is rebuilt on every pass with the same value. The sum uses the
            // coefficient rounded for display, so the predictions match what the user reads.
            for (int i = 0; i < masX.length; i++)
            {
               if (selRBH == 0)
               {

                  roundK = StatTables.roundTo(k, 1);
                  eqvation = ("y = " + String.valueOf(roundK) + " / x");
                  yCalc= roundK / masX[i];
               }
               else if (selRBH == 1)
               {
                  roundK = StatTables.roundTo(k, 0.1);
                  eqvation = ("y = " + dcf.format(roundK) + " * x" + '\u00B2');
                  yCalc = roundK * masX[i] * masX[i];
               }
               else if (selRBH == 2)
               {
                  roundK = StatTables.roundTo(k, 1);
                  eqvation = ("y = " + dcf.format(roundK) + " * " + (char)0x221A + (char)0x00AF + "x");
                  yCalc = roundK * Math.sqrt(masX[i]);
               }
               // Example: hyperbola with roundK 24, levels {2, 5, 10} and means {13, 4, 2} gives
               // predictions 12, 4.8 and 2.4. The sum is then 1 + 0.64 + 0.16 = 1.8, so dAdeqv =
               // 0.9.
               sum+=((yCalc - masYsr[i]) * (yCalc - masYsr[i]));
             }
            jLabelDequation.setText(jLabelDequation.getText() + ":  " + eqvation);
            dAdeqv = sum / (p - 1);
            // If dSr is 0, the ratio is infinite or NaN and the comparison yields false, so the
            // function counts as inadequate.
            isAdeq = (dAdeqv / dSr < Falfa);
            
         }

      });
   }

   /**
    * This method initializes jButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getJButton()
   {
      if (jButton == null)
      {
         jButton = new JButton();
         jButton.setText("Прийняти відповідь");
         jButton.setBounds(new java.awt.Rectangle(236, 379, 150, 26));
         jButton.addActionListener(new java.awt.event.ActionListener()
         {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
              // Set when either field cannot be parsed; then no part is scored and no field is
              // marked red.
              boolean badInput = false;
               double responseDsr = -1;
               double responseDadqv = -1;
               // Reset on every press, so only the latest attempt counts.
               result = 0;
               try
               {
                  responseDsr = getChooseDataDsr().getDouble();
                  responseDadqv = getChooseDataDadeqvat().getDouble();               
               }
               catch(Exception e2)
               {
                  badInput = true;
               }

               if(!badInput)
               {

               // Compares with the unrounded expected value within 0.1. With dSr = 2.05, both 2.0
               // and 2.1 pass; wrong parts are shown in red.
               if(Math.abs(responseDsr - dSr) < 0.1)
                  result += 0.3;
               else
                  getChooseDataDsr().setForeground(Color.RED);
               
               if(Math.abs(responseDadqv - dAdeqv) < 0.1)
                  result += 0.5;
               else
                  getChooseDataDadeqvat().setForeground(Color.RED);
               
               // Scores when the radio button's state equals the computed adequacy, whether that
               // is selected or not.
               if (getJRadioButton().isSelected() == isAdeq)
                  result += 0.2;
            else
                  getJRadioButton().setForeground(Color.RED);
               }
               // The dialog is hidden after any press, including on bad input, leaving the caller
               // to read getResult.
               Test6Adecvat.this.setVisible(false);
            }
         });
      }
      return jButton;
   }

   /**
    * This method initializes jTextArea
    * 
    * @return javax.swing.JTextArea
    */
   private JTextArea getJTextArea()
   {
      if (jTextArea == null)
      {
         jTextArea = new JTextArea();
         jTextArea.setBounds(new java.awt.Rectangle(17, 8, 422, 72));
         jTextArea.setLineWrap(true);
         jTextArea.setWrapStyleWord(true);
         jTextArea.setBackground(new java.awt.Color(238, 238, 238));
         jTextArea.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
         jTextArea.setEditable(false);
         jTextArea.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
         jTextArea.setBackground(new java.awt.Color(238, 238, 238));
         // Placeholder text; windowOpened replaces it with one naming the generated n and p.
         jTextArea
            .setText("Після обробки результатів серій по 10 експериментів на 3 рівнях, представлених на діаграмі отримано рівняння регресії, що наведено нижче. " + "     "
               + "Перевірте отриману функцію регресії на адекватність, враховуючи наведені результати обробки експериментальних даних.");
      }
      return jTextArea;
   }

   /**
    * This method initializes diagram
    * 
    * @return widgets.Diagram
    */
   private Diagram getDiagram()
   {
      if (diagram == null)
      {
         diagram = new Diagram();
         diagram.setBounds(new java.awt.Rectangle(18, 78, 403, 157));
         // Twelve horizontal cells correspond to the curve range 0 to 12 drawn on open.
         diagram.setGridByX(12);
         diagram.setHorizontalMaxEnabled(false);
         diagram.setHorizontalMinEnabled(false);
         diagram.setHorizontalMaxText("12");
         diagram.setVerticalMinEnabled(false);
         diagram.setVerticalMaxEnabled(false);
         diagram.setGridByY(10);
         diagram.setTitleText("Результати експериментів");
      }
      return diagram;
   }

   /**
    * This method initializes chooseDataDsr
    * 
    * @return widgets.ChooseData
    */
   private ChooseData getChooseDataDsr()
   {
      if (chooseDataDsr == null)
      {
         chooseDataDsr = new ChooseData();
         chooseDataDsr.setBounds(new java.awt.Rectangle(47, 325, 138, 48));
         // Both answer fields start at 0.00, which scores only when the expected value is below
         // 0.1.
         chooseDataDsr.setText("0.00");
         chooseDataDsr.setTitle("Дисперсія середніх");
      }
      return chooseDataDsr;
   }

   /**
    * This method initializes chooseDataDadeqvat
    * 
    * @return widgets.ChooseData
    */
   private ChooseData getChooseDataDadeqvat()
   {
      if (chooseDataDadeqvat == null)
      {
         chooseDataDadeqvat = new ChooseData();
         chooseDataDadeqvat.setBounds(new Rectangle(229, 325, 164, 48));
         chooseDataDadeqvat.setText("0.00");
         chooseDataDadeqvat.setTitle("Дисперсія неадекватності");
      }
      return chooseDataDadeqvat;
   }

   /**
    * This method initializes jRadioButton
    * 
    * @return javax.swing.JRadioButton
    */
   private JRadioButton getJRadioButton()
   {
      if (jRadioButton == null)
      {
         jRadioButton = new JRadioButton();
         jRadioButton.setBounds(new java.awt.Rectangle(50, 382, 139, 21));
         // A single ungrouped radio button acts as a toggle; selected means the user claims the
         // function is adequate.
         jRadioButton.setText("Функція адекватна");
      }
      return jRadioButton;
   }

   /**
    * Launches this dialog
    * 
    */
   public static void main(String[] args)
   {
      /* Create and display the dialog */
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            // Showing the dialog triggers windowOpened, which generates the task.
            Test6Adecvat dialog = new Test6Adecvat();
            dialog.setVisible(true);
         }
      });
   }

   /**
    * This method initializes jContentPane
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJContentPane()
   {
      if (jContentPane == null)
      {
         jLabelFisher = new JLabel();
         jLabelFisher.setBounds(new java.awt.Rectangle(81, 308, 282, 16));
         jLabelFisher.setHorizontalAlignment(SwingConstants.CENTER);
         jLabelFisher.setText("Критичне значення критерію Фішера");
         jLabelDexp = new JLabel();
         jLabelDexp.setBounds(new java.awt.Rectangle(81, 277, 282, 16));
         jLabelDexp.setHorizontalAlignment(SwingConstants.CENTER);
         jLabelDexp.setText("Дисперсія експерименту");
         jLabelY = new JLabel();
         jLabelY.setBounds(new java.awt.Rectangle(189, 261, 170, 16));
         jLabelY.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 14));
         jLabelY.setHorizontalAlignment(SwingConstants.CENTER);
         jLabelY.setText("JLabel");
         jLabelX = new JLabel();
         jLabelX.setBounds(new java.awt.Rectangle(189, 245, 170, 16));
         jLabelX.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 14));
         jLabelX.setHorizontalAlignment(SwingConstants.CENTER);
         jLabelX.setText("JLabel");
         jLabel11 = new JLabel();
         jLabel11.setBounds(new java.awt.Rectangle(97, 261, 73, 16));
         jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
         jLabel11.setText("Значення у");
         jLabel1 = new JLabel();
         jLabel1.setBounds(new java.awt.Rectangle(97, 245, 73, 16));
         jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
         jLabel1.setText("Значення х");
         jLabelDequation = new JLabel();
         jLabelDequation.setBounds(new java.awt.Rectangle(81, 292, 282, 16));
         jLabelDequation.setHorizontalAlignment(SwingConstants.CENTER);
         jLabelDequation.setText("Рівняння регресії");
         jContentPane = new JPanel();
         // A null layout means the content pane uses only the absolute bounds set on each
         // component.
         jContentPane.setLayout(null);
         jContentPane.add(getJTextArea(), null);
         jContentPane.add(getDiagram(), null);
         jContentPane.add(getChooseDataDsr(), null);
         jContentPane.add(jLabelDequation, null);
         jContentPane.add(jLabel1, null);
         jContentPane.add(jLabel11, null);
         jContentPane.add(jLabelX, null);
         jContentPane.add(jLabelY, null);
         jContentPane.add(jLabelDexp, null);
         jContentPane.add(getChooseDataDadeqvat(), null);
         jContentPane.add(getJRadioButton(), null);
         jContentPane.add(jLabelFisher, null);
         jContentPane.add(getJButton(), null);
      }
      return jContentPane;
   }

   /*
    * (non-Javadoc)
    * 
    * @see t.ItestDialog#getResult()
    */

   public double getResult()
   {
      // Stays 0 until the accept button has been pressed.
      return result;
   }

   /**
    * Read-only mode: hides the accept button and disables all three inputs, leaving result
    * unchanged.
    */
   public void hideButton()
   {
      getJButton().setVisible(false);
      getChooseDataDadeqvat().setEditable(false);
      getChooseDataDsr().setEditable(false);
      getJRadioButton().setEnabled(false);
      
   }

} // @jve:decl-index=0:visual-constraint="87,36"
