package t0;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import paint.Painter;

import rnd.Erlang;
import rnd.Linear;
import rnd.Negexp;
import rnd.Norm;
import rnd.Randomable;
import rnd.Uniform;

import t.ItestDialog;

import widgets.ChooseData;
import widgets.Diagram;

/**
 * Test dialog that plots the cumulative (integral) function of a randomly chosen distribution over
 * x from 0 to 7. It then asks for the probability of x falling in a randomly chosen interval. The
 * result is 1 for an answer within 0.1 of the computed value, otherwise 0.
 */
public class Test5CalcIntFunk extends JDialog implements ItestDialog {

  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JTextArea jTextArea = null;
  private JButton jButton = null;
  private double result;
  private Diagram diagram = null;
  private RBH selectedRBH;
  private QVT seleQVT; // selected question with its interval
  private JLabel jLabel = null;
  private ChooseData chooseData = null;
  /**
   * Correct probability for the chosen question; it stays 0 until the window has been opened.
   */
  private double response;

  // radio button holding a distribution
  private class RBH extends JRadioButton {
    private Randomable r; // distribution generator

    private RBH(String s, Randomable r) {
      super(s); 
      this.r = r;
    }
  }

  // array of radioboxes possible distributions 
  private RBH[] mas = {
      new RBH("Нормальний", new Norm(3, 0.6)),
      new RBH("Ерланга", new Erlang(2, 2)),
      new RBH("Ексоненційний", new Negexp(2)),
      new RBH("Рівномірний", new Uniform(0, 6)),
      new RBH("Довільний", new Linear(
          new double[] {0, 1, 2, 3, 4, 5, 6},
          new double[] {0, 0.2, 0.3, 0.5, 0.6, 0.9, 1})) };

  /**
   * This is the default constructor
   */
  public Test5CalcIntFunk() {
    super();
    initialize();
  }

  private class QVT { // question text with the bounds of its interval
    private String text;
    private int from, to;

    /**
     * For the "більше" questions the upper bound is 7, the right edge of the plotted range.
     */
    private QVT(String t, int f, int to) {
      text = t;
      from = f;
      this.to = to;
    }
  }

  // array of possible questtions
  private QVT[] qvt = {
      new QVT("від 1 до 3", 1, 3),
      new QVT("від 2 до 4", 2, 4),
      new QVT("від 0 до 3", 0, 3),
      new QVT("від 3 до 5", 3, 5),
      new QVT("від 4 до 6", 4, 6),
      new QVT("менше 3", 0, 3),
      new QVT("більше 3", 3, 7),
      new QVT("менше 2", 0, 2),
      new QVT("більше 4", 4, 7),
      new QVT("від 0 до 3", 0, 3) };


  // This is initialization code for a dialog window
  private void initialize() {
    this.setSize(402, 390);
    this.setContentPane(getJContentPane());
    addWindowListener(new java.awt.event.WindowAdapter() {
      // Distribution, curve and question are chosen when the window opens, not in the constructor.
      // Until then the label still reads "JLabel" and response is 0.
      public void windowOpened(java.awt.event.WindowEvent e) {
        // This code is executed after creation of window
        // TODO restricted to integer desision parameter - not flexible
        Random rnd = new Random();
        // random choosing of distribution
        selectedRBH = mas[rnd.nextInt(mas.length)];
        double pr = 0, x = 0;
        double xMax = 7, xRange;
        double xMin = 0;
        Painter pnt = getDiagram().getPainter();
        pnt.setColor(Color.magenta);
        // draw probability 
        pnt.placeToXY((float) xMin, 0);
        // There are 1000 steps, so x runs from 0 up to 6.993 and never reaches xMax; for example,
        // i = 500 gives x = 3.5.
        for (int i = 0; i < 1000; i++) {
          xRange = (xMax - xMin);
          // xRange is a double, so xRange * i is a double and the division by 1000 does not
          // truncate.
          x = xMin + xRange * i / 1000;
          pr = selectedRBH.r.probability(x);
          pnt.drawToXY((float) x, (float) pr);
        }
        // random choosing of question
        seleQVT = qvt[rnd.nextInt(qvt.length)];
        // adjust and display question text
        jLabel.setText(seleQVT.text);
        // calculate correct response value automatically
        response = selectedRBH.r.probability(seleQVT.from, seleQVT.to);
      }
    });  
  }

  /**
   * This method initializes jTextArea
   * 
   * @return javax.swing.JTextArea
   */
  private JTextArea getJTextArea() {
    if (jTextArea == null) {
      jTextArea = new JTextArea();
      jTextArea.setBounds(new Rectangle(19, 8, 336, 33));
      jTextArea.setLineWrap(true);
      jTextArea.setWrapStyleWord(true);
      jTextArea.setBackground(new Color(238, 238, 238));
      jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
      jTextArea.setEditable(false);
      jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
      jTextArea.setBackground(new Color(238, 238, 238));
      jTextArea.setText("      Оцініть за допомогою інтегральної функції імовірність того, що випадкова величина х може отримати значення ");
    }
    return jTextArea;
  }

  /**
   * This method initializes jButton
   * 
   * @return javax.swing.JButton
   */
  private JButton getJButton() {
    if (jButton == null) {
      jButton = new JButton();
      jButton.setBounds(new Rectangle(122, 325, 162, 25));
      jButton.setText("Прийняти відповідь");
      // select a jButton event
      jButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          boolean badInput = false;
          double reply = -1;
          // get response from text field 
          try {
            // TODO how to handle exception instead of ignoring it?
            reply = getChooseData().getDouble();
          } catch (Exception ex) { // intercept possible bad data input 
            // On unreadable input the dialog stays open and result is left unchanged, so the user
            // can enter the answer again.
            badInput = true;
          }
          if (!badInput) {
            result = 0; // until mistake is not discovered
            // This is an absolute tolerance: a response of 0.45 accepts replies strictly between
            // 0.35 and 0.55.
            if (Math.abs(response - reply) < 0.1) {
              result = 1; // answer is close enough
            }
            setVisible(false);
          }
        }
      });
    }
    return jButton;
  }

  /**
   * This method initializes diagram 
   *  
   * @return widgets.Diagram
   */
  private Diagram getDiagram() {
    if (diagram == null) {
      diagram = new Diagram();
      diagram.setBounds(new Rectangle(16, 80, 360, 178));
      diagram.setTitleText("Інтегральна функція");
      // Ten y grid lines up to 1 suit cumulative values, which lie in 0..1; seven x grid lines
      // match xMax = 7.
      diagram.setGridByY(10);
      diagram.setVerticalMaxText("1");
      diagram.setGridByX(7);
      diagram.setHorizontalMaxText("7");
    }
    return diagram;
  }

  /**
   * This method initializes chooseData	
   * 	
   * @return widgets.ChooseData	
   */
  private ChooseData getChooseData() {
    if (chooseData == null) {
      chooseData = new ChooseData();
      chooseData.setBounds(new Rectangle(143, 267, 117, 48));
      chooseData.setHorizontalAlignment(SwingConstants.CENTER);
      chooseData.setTitle("Відповідь");
    }
    return chooseData;
  }

  public static void main(final String[] args) {
    SwingUtilities.invokeLater(new Runnable() {

      public void run() {
        Test5CalcIntFunk application = new Test5CalcIntFunk();
        application.setVisible(true);
      }
    });
  }

  /**
   * This method initializes this
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      // jLabel is created here rather than in its own getter. windowOpened relies on it, and
      // initialize builds the content pane before the listener is added.
      jLabel = new JLabel();
      jLabel.setBounds(new Rectangle(57, 43, 244, 16));
      jLabel.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel.setText("JLabel");
      jContentPane = new JPanel();
      // With no layout manager, every component is placed by its own setBounds.
      jContentPane.setLayout(null);
      jContentPane.add(getJTextArea(), null);
      jContentPane.add(getJButton(), null);
      jContentPane.add(getDiagram(), null);
      jContentPane.add(jLabel, null);
      jContentPane.add(getChooseData(), null);
    }
    return jContentPane;
  }

  /**
   * implement of interface ItestDialog
   */
  public double getResult() {
    return result;
  }

  /**
   * implement of interface ItestDialog
   */
  public void hideButton() {
    getJButton().setVisible(false);
    for (RBH el : mas) {
      el.setEnabled(false);
    }
  }
}
