/*
 * Shows a dialog with a histogram of 100 random numbers from [0,1) and asks the user for the
 * chi-square statistic that tests them against a uniform distribution. initialize sets up the
 * Histo, has createQuestion fill it and compute the reference value hi, then prints the interval
 * table into the scrolling text area. The submit button routes to onConfirmResponse, which sets
 * result to 1 or 0 and closes the dialog; getResult and hideButton serve the ItestDialog
 * interface.
 */
package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

import stat.Histo;
import stat.StatTables;

import t.ItestDialog;

import widgets.ChooseData;

public class TestHi2 extends JDialog implements ItestDialog {

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JScrollPane jScrollPane = null;
    private JTextArea jTextAreaResult = null;
    private JButton jButton = null;

    /**
     * Reference chi-square value, computed once in createQuestion.
     */
    private double hi;

    private ChooseData chooseData = null; //  @jve:decl-index=0:visual-constraint="245,4"

    /**
     * 1 or 0 after an accepted answer; 0.0 until then.
     */
    private double result;
    private Histo h;
    private JTextArea jTextArea = null;

    public TestHi2() {
        super();
        initialize();
    }

    /**
     * This method initializes this
     *
     */
    private void initialize() {
        this.setSize(352, 271);
        this.setContentPane(getJContentPane());
        // h must exist before createQuestion adds values to it, and the table text is built
        // afterwards so it shows the filled counts.
        h = new Histo();
        h.initFromTo(0, 1, 5);
        createQuestion();
        getJTextAreaResult().setText(histoAsString(h));
    }

    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.add(getJScrollPane(), null);
            jContentPane.add(getJButton(), null);
            jContentPane.add(getChooseData(), null);
            jContentPane.add(getJTextArea(), null);
        }
        return jContentPane;
    }

    /*
     * генерує умову завдання
     */
    public void createQuestion() {
        // Math.random returns values in [0,1), the same range passed to initFromTo.
        for (int i = 0; i < 100; i++)
            h.add(Math.random());

        double[] mas = h.absolutFrequency();
        double sum = 0;
        double d = 0;
        // teor is the count each interval should hold under uniformity, 100 samples spread over
        // five intervals. The loop reads entries 1 through length-2, the same entries
        // histoAsString prints as interval counts. Example: counts 18, 22, 20, 25, 15 give squared
        // differences 4, 4, 0, 25, 25, which sum to 58, so hi = 58 / 20 = 2.9.
        double teor = 20;
        for (int i = 1; i < mas.length - 1; i++) {
            d = mas[i] - teor;
            sum += d * d;
        }
        hi = sum / teor;
    }

    /**
     * This method initializes jScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            jScrollPane.setBounds(new Rectangle(7, 63, 162, 158));
            jScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            jScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane.setViewportView(getJTextAreaResult());
        }
        return jScrollPane;
    }

    /**
     * This method initializes jTextAreaResult
     *
     * @return javax.swing.JTextArea
     */
    private JTextArea getJTextAreaResult() {
        if (jTextAreaResult == null) {
            jTextAreaResult = new JTextArea();
            jTextAreaResult.setFont(new Font("Dialog", Font.BOLD, 12));
            jTextAreaResult.setEditable(false);
        }
        return jTextAreaResult;
    }

    /**
     * This method initializes jButton
     *
     * @return javax.swing.JButton
     */
    private JButton getJButton() {
        if (jButton == null) {
            jButton = new JButton();
            jButton.setBounds(new Rectangle(189, 153, 151, 24));
            jButton.setText("Прийняти відповідь");
            jButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    onConfirmResponse();
                }
            });
        }
        return jButton;
    }

    /**
     * This method initializes chooseData
     *
     * @return widgets.ChooseData
     */
    private ChooseData getChooseData() {
        if (chooseData == null) {
            chooseData = new ChooseData();
            chooseData.setBounds(new Rectangle(208, 80, 100, 48));
            chooseData.setHorizontalAlignment(JTextField.CENTER);
            chooseData.setTitle("Відповідь");
        }
        return chooseData;
    }

    public String histoAsString(Histo h) {

        StringBuffer s = new StringBuffer("  Параметри гістограми:\n");
        // The sample size is fixed text matching the 100 values added in createQuestion.
        s.append("  Обсяг вибірки = 100\n");
        double[] br = h.getBorders();
        // maxLenB becomes the digit count of the widest rounded border plus 3 and is used as the
        // column width; borders in 0..1 round to one digit, giving 4.
        int maxLenB = 0;
        for (int j = 0; j < br.length; j++) {
            int l = String.valueOf(Math.round(br[j])).length();
            if (l > maxLenB) maxLenB = l;
        }
        maxLenB += 3;
        String z = "  Інтервали  ";
        // Each width step beyond 3 adds one space on both sides of the header; with maxLenB = 4
        // the loop runs once.
        for (int j = 0; j < maxLenB - 3; j++)
            z = " " + z + " ";
        s.append(z + "Абс.частоти\n");
        // Row j spans borders j and j+1 but prints frequency entry j+1, so the frequency array is
        // offset by one from the borders.
        for (int j = 0; j < br.length - 1; j++) {
            s.append("  " + StatTables.format(br[j], maxLenB, 2) + " .. ");
            s.append(StatTables.format(br[j + 1], maxLenB, 2) + "  ");
            s.append(StatTables.format(h.absolutFrequency()[j + 1], 10, 0) + "\n");
        }
        return s.toString();
    }

    private void onConfirmResponse() {
        boolean badInput = false;
        double reply = -1;
        try {
            reply = getChooseData().getDouble();
        } catch (Exception ex) {
            badInput = true;
        }
        // A parse failure leaves the dialog open and result unchanged; otherwise a reply counts
        // only within 0.25 of hi, so with hi = 2.9 a reply of 3.1 scores 1 and 3.2 scores 0, and
        // the dialog closes either way.
        if (!badInput) {
            if (Math.abs(reply - hi) < 0.25) result = 1;
            else result = 0.0;
            setVisible(false);
        }
    }

    /*
     * виставляє бали слухачу
     */
    /* (non-Javadoc)
     * @see t.ItestDialog#getResult()
     */
    public double getResult() {
        return result;
    }

    public static void main(String[] args) {
        // This dialog is not set modal, so setVisible returns at once.
        new TestHi2().setVisible(true);
    }

    /**
     * This method initializes jTextArea
     *
     * @return javax.swing.JTextArea
     */
    private JTextArea getJTextArea() {
        if (jTextArea == null) {
            jTextArea = new JTextArea();
            jTextArea.setBounds(new Rectangle(15, 9, 318, 53));
            jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
            jTextArea.setBackground(new Color(238, 238, 238));
            jTextArea.setEditable(false);
            jTextArea.setText("По даним емпіричного розподілу підрахуйте значення\n                                       хі-квадрат\n     для перевірки гіпотези про рівномірний розподіл");
        }
        return jTextArea;
    }

    /* (non-Javadoc)
     * @see t.ItestDialog#hideButton()
     */
    public void hideButton() {
        // Hides the submit button and locks the answer field, leaving the histogram table
        // readable.
        getJButton().setVisible(false);
        getChooseData().setEditable(false);

    }

}  //  @jve:decl-index=0:visual-constraint="10,10"
