/*
 * Poses a random question about which method does a given job, and scores the ticked answers. The
 * constructor's initialize builds the layout first. createQuestion then picks one of the masTxt
 * prompts, shuffles the shared mas checkbox array and adds the boxes to the scrollable panel. The
 * answer button checks each box against the chosen prompt, stores a score that getResult returns
 * and hides the dialog. hideButton locks the options so the question can only be viewed.
 */
package t0;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

public class Test6Method extends JDialog implements ItestDialog {

  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JTextArea jTextArea = null;
  private JButton jButton = null;
  private double result;
  private JPanel jPanel = null;
  private JScrollPane jScrollPane = null;
  /**
   * Zero-based index into masTxt of the prompt shown. Answer numbers in TchBx.rightAnswers are
   * one-based, so the check compares them with chooseTxtNumber + 1.
   */
  private int chooseTxtNumber;

  /**
   * This is the default constructor
   */
  public Test6Method() {
    super();
    initialize();
  }

  /**
   * This method initializes jTextArea
   * 
   * @return javax.swing.JTextArea
   */
  private JTextArea getJTextArea() {
    if (jTextArea == null) {
      jTextArea = new JTextArea();
      jTextArea.setBounds(new Rectangle(10, 14, 335, 34));
      jTextArea.setLineWrap(true);
      jTextArea.setWrapStyleWord(true);
      jTextArea.setBackground(new Color(238, 238, 238));
      jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
      jTextArea.setEditable(false);
      jTextArea.setText("Який метод об'єкту класу ChooseRandom повертає значення інтегральної функції для заданого параметру");
    }
    return jTextArea;
  }

  /**
   * Prompts picked by chooseTxtNumber. Entry 0 matches boxes tagged 1 and entry 1 matches boxes
   * tagged 2.
   */
  private String[] masTxt = {
      "Який метод об'єкту класу ChooseRandom повертає наступне випадкове число",
      "Який метод об'єкту класу ChooseRandom повертає значення інтегральної функції для заданого параметру" };

  /**
   * A checkbox that carries the one-based prompt numbers for which it is a correct choice. An
   * empty array means it is never correct.
   */
  private class TchBx extends JCheckBox {
    TchBx(String s, int[] rA) {
      rightAnswers = rA;
      this.setText(s);
    }

    private int[] rightAnswers;

  }

  private TchBx[] mas = {
      new TchBx("init()", new int[]{}),
      new TchBx("toString()", new int[]{}),
      new TchBx("getAverage()", new int[]{}),
      new TchBx("next())", new int[]{1}),
      new TchBx("probability(double)", new int[]{2}),
      new TchBx("getInt())", new int[]{}),
      new TchBx("getDouble())", new int[]{}) };

  private void createQuestion() {
    Random rnd = new Random();
    chooseTxtNumber = rnd.nextInt(masTxt.length);
 
    getJTextArea().setText(masTxt[chooseTxtNumber]);

    // shuffle the answer options
    for (int i = 0; i < 20; i++) {
      // Mixes the order by swapping two random indexes twenty times. A swap does nothing when both
      // indexes are equal.
      int firstIndex = rnd.nextInt(mas.length);
      int secondIndex = rnd.nextInt(mas.length);
      TchBx t = mas[firstIndex];
      mas[firstIndex] = mas[secondIndex];
      mas[secondIndex] = t;
    }
    for (int i = 0; i < mas.length; i++) {
      // Adds the boxes to the panel in their shuffled order, so the on-screen order follows mas.
      jPanel.add(mas[i], null);
    }

  }

  /**
   * This method initializes jButton
   * 
   * @return javax.swing.JButton
   */
  private JButton getJButton() {
    if (jButton == null) {
      jButton = new JButton();
      jButton.setText("Прийняти відповідь");
      jButton.setBounds(new Rectangle(91, 242, 150, 26));
      jButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {

          int resultCount = 0; // count of selected right answers
          int rightCount = 0; // count of right answers
          boolean error = false;
          for (int i = 0; i < mas.length; i++) { // check all TchBx-es
            boolean include = false; // inclusion of number chooseTxtNumber+1
            for (int j = 0; j < mas[i].rightAnswers.length; j++) {
              if (mas[i].rightAnswers[j] == chooseTxtNumber + 1) {
                rightCount++;
                include = true;
                break;
              }
            }
            // Ticking any box that is not correct for this prompt ends the scan at once and marks
            // the whole reply as wrong.
            if (!include && mas[i].isSelected()) {
              error = true;
              break;
            }
            if (include && mas[i].isSelected()) {
              resultCount++;
            }
          }
          if (error) {
            resultCount = 0;
          } else {
            // Example: for prompt 0 the target is 1, so only the next()) box counts toward
            // rightCount. Ticking just that box gives 1 / 1 = 1.0, and ticking nothing gives 0 / 1
            // = 0.0.
            result = (double) resultCount / (double) rightCount;
          }
          setVisible(false);
        }
      });
    }
    return jButton;
  }

  /**
   * This method initializes jPanel	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanel() {
    if (jPanel == null) {
      jPanel = new JPanel();
      // The inner getJPanel() call returns the panel just assigned, because jPanel is no longer
      // null. So the BoxLayout targets this same panel and stacks the boxes vertically.
      jPanel.setLayout(new BoxLayout(getJPanel(), javax.swing.BoxLayout.Y_AXIS));
    }
    return jPanel;
  }

  /**
   * This method initializes jScrollPane	
   * 	
   * @return javax.swing.JScrollPane	
   */
  private JScrollPane getJScrollPane() {
    if (jScrollPane == null) {
      jScrollPane = new JScrollPane();
      jScrollPane.setBounds(new Rectangle(55, 54, 223, 182));
      // The checkbox panel sits inside the scroll pane so the list can scroll when it is taller
      // than the view.
      jScrollPane.setViewportView(getJPanel());
    }
    return jScrollPane;
  }

  public static void main(final String[] args) {
    Test6Method ts = new Test6Method();
    ts.setVisible(true);
  }

  /**
   * This is initialization code of a dialog window.
   */
  private void initialize() { 
    this.setSize(364, 309);
    this.setContentPane(getJContentPane());
    // Must come after setContentPane, because createQuestion adds boxes straight to the jPanel
    // field, which is created while the content pane is built.
    createQuestion();
  }

  /**
   * This method initializes this
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jContentPane = new JPanel();
      // With a null layout, each child is placed by its own setBounds call.
      jContentPane.setLayout(null);
      jContentPane.add(getJTextArea(), null);
      jContentPane.add(getJScrollPane(), null);
      jContentPane.add(getJButton(), null);
    }
    return jContentPane;
  }

  /**
   * implement of interface ItestDialog
   */
  public double getResult() {
    // Stays 0.0 until the answer button stores a score.
    return result;
  }

  /**
   * implement of interface ItestDialog
   */
  public void hideButton() {
    // Hides the submit button and disables every option, leaving the question read-only.
    getJButton().setVisible(false);
    for (TchBx el : mas) {
      el.setEnabled(false);
    }
  }

}
