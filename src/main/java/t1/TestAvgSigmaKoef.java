/*
 * Builds a modal dialog that generates two random ten-value integer sequences X and Y, shows them,
 * and grades the user's entered means, variances, standard deviations and correlation coefficient.
 * The constructor first builds the panel, then createQuestion fills its two value labels and
 * stores the reference answers in fields. The submit listener later compares the entered values
 * against those fields and writes a score into result, which getResult hands back through
 * ItestDialog. hideButton turns the same layout into a read-only view.
 */
package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import t.ItestDialog;

import widgets.ChooseData;

public class TestAvgSigmaKoef extends JDialog implements ItestDialog {
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private ChooseData chooseDataSigma = null;  //  @jve:decl-index=0:visual-constraint="310,13"
    private JButton jButton = null;
    /**
     * Score from 0 to 1 written by the submit listener; it is 0.0 until an answer is submitted and
     * is reset to 0.0 at the start of every submission.
     */
    protected double result;
    private JLabel jLabel = null;
    private JTextArea jTextArea = null;
    private ChooseData chooseDataAvg = null;  //  @jve:decl-index=0:visual-constraint="40,13"
    private ChooseData chooseDataD = null;  //  @jve:decl-index=0:visual-constraint="153,13"
    /**
     * Exact means of the generated sequences; they are integers because every generated pair is
     * symmetric around them, so an entered mean must match exactly.
     */
    private int avgX, avgY;
    /**
     * Mean of the element-wise products X[i]*Y[i], combined with avgX and avgY to form the
     * covariance for the correlation check.
     */
    private double avgXY;
    /**
     * Population variance (divided by n, not n-1) of X and its square root, the reference answers
     * for the X variance and sigma fields; the next line holds the same pair for Y.
     */
    private double dX, sigmaX;
    private double dY, sigmaY;
    private StringBuffer strBuf;
    private JLabel jLabel1 = null;
    private JLabel jLabel2 = null;
    private JLabel jLabel21 = null;
    private ChooseData chooseDataAvg1 = null;
    private ChooseData chooseDataD1 = null;
    private ChooseData chooseDataSigma1 = null;
    private ChooseData chooseDataKoefCorr = null;

    public TestAvgSigmaKoef() {
        super();
        initialize();
    }

    private void initialize() {
        this.setSize(440, 296);
        this.setModal(true);
        // The content pane must be built before createQuestion, because createQuestion writes the
        // sequences into jLabel and jLabel1, which getJContentPane creates.
        this.setContentPane(getJContentPane());
        createQuestion();
    }

    private void createQuestion() {
        Random rnd = new Random();
        int len = 10;
        int d;
        // avgX is in 3..6; each pair below is avgX+d followed by avgX-d with d in 0..3, so the ten
        // values lie in 0..9 and their mean is exactly avgX.
        avgX = rnd.nextInt(4) + 3;
        StringBuffer stbX = new StringBuffer();
        int[] mX = new int[len];
        // Example: avgX = 5 and d = 1, 0, 2, 3, 1 give the sequence 6 4 5 5 7 3 8 2 6 4.
        for (int i = 0; i < mX.length / 2; i++) {
            d = rnd.nextInt(4);
            mX[2 * i] = avgX + d;
            mX[2 * i + 1] = avgX - d;
            stbX.append(mX[2 * i] + "  " + mX[2 * i + 1] + "  ");
        }
        jLabel.setText(stbX.toString());
        // Because each pair deviates by +d and -d, dX equals the sum of the five squared d values
        // divided by 5; for the example (1+0+4+9+1)/5 = 3.0, so sigmaX is about 1.732.
        dX = 0;
        for (int i = 0; i < mX.length; i++)
            dX += (mX[i] - avgX) * (mX[i] - avgX);
        dX /= mX.length;
        sigmaX = Math.sqrt(dX);

        //Y
        avgY = avgX;
        // Rerolls until the Y mean differs from the X mean, so the two means are never equal.
        while (avgY == avgX)
            avgY = rnd.nextInt(4) + 3;
        StringBuffer stbY = new StringBuffer();
        int[] mY = new int[len];
        for (int i = 0; i < mY.length / 2; i++) {
            d = rnd.nextInt(4);
            // X always puts avgX+d first, while Y puts avgY-d first for even d and avgY+d first
            // for odd d; this decides whether a Y deviation has the same or the opposite sign as
            // the X deviation at the same index, which sets the sign and size of the correlation.
            if (d % 2 == 0) {
                mY[2 * i] = avgY - d;
                mY[2 * i + 1] = avgY + d;
            } else {
                mY[2 * i] = avgY + d;
                mY[2 * i + 1] = avgY - d;
            }
            stbY.append(mY[2 * i] + "  " + mY[2 * i + 1] + "  ");
        }
        jLabel1.setText(stbY.toString());
        dY = 0;
        for (int i = 0; i < mY.length; i++)
            dY += (mY[i] - avgY) * (mY[i] - avgY);
        dY /= mY.length;
        sigmaY = Math.sqrt(dY);

        // Since both means are exact, avgXY minus avgX*avgY is the covariance of the two
        // sequences.
        avgXY = 0;
        for (int i = 0; i < len; i++)
            avgXY += mY[i] * mX[i];
        avgXY /= len;
    }

    private JButton getJButton() {
        if (jButton == null) {
            jButton = new JButton();
            jButton.setText("Прийняти відповідь");
            jButton.setBounds(new Rectangle(231, 217, 150, 26));
            jButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {

                    // If reading any field throws, badInput keeps the dialog open so the user can
                    // correct the entry, and result stays at 0.0.
                    boolean badInput = false;
                    double responseSigmaX = -1;
                    double responseSigmaY = -1;
                    int responseAvgX = -1;
                    int responseAvgY = -1;
                    double responseDX = -1;
                    double responseDY = -1;
                    double responseK = -1;
                    result = 0.0;
                    try {
                        responseSigmaX = getChooseDataSigma().getDouble();
                        responseSigmaY = getChooseDataSigma1().getDouble();
                        responseAvgX = getChooseDataAvg().getInt();
                        responseAvgY = getChooseDataAvg1().getInt();
                        responseDX = getChooseDataD().getDouble();
                        responseDY = getChooseDataD1().getDouble();
                        responseK = getChooseDataKoefCorr().getDouble();
                    } catch (Exception ex) {
                        badInput = true;
                    }
                    if (!badInput) {

                        // The dialog is hidden before grading, so every early return below still
                        // closes it; the remaining checks run inside this handler, so result is
                        // final when the handler returns.
                        setVisible(false);
                        // Grading is cumulative and stops at the first failed stage: exact means
                        // give 0.2, variances within 0.1 raise it to 0.4, sigmas within 0.15 to
                        // 0.5, and a correlation within 0.1 sets the full score.
                        if (responseAvgX != avgX || responseAvgY != avgY)
                            return;
                        result += 0.2;
                        // Written as a negated less-than, so a NaN response also fails this stage.
                        if (!(Math.abs(responseDX - dX) < 0.1) || !(Math.abs(responseDY - dY) < 0.1))
                            return;
                        result += 0.2;
                        if (!(Math.abs(responseSigmaX - sigmaX) < 0.15)
                            || !(Math.abs(responseSigmaY - sigmaY) < 0.15))
                            return;
                        result += 0.1;
                        // k is the Pearson correlation, covariance divided by both sigmas.
                        // Continuing the example with avgY = 4 and Y = 5 3 4 4 2 6 7 1 5 3, avgXY
                        // = 21.4, so k = (21.4 - 20) / 1.732 / 1.732, about 0.467.
                        double k = (avgXY - avgX * avgY) / sigmaX / sigmaY;
                        // Only this stage overwrites result instead of adding to it, jumping from
                        // 0.5 to 1.
                        if (Math.abs(responseK - k) < 0.1)
                            result = 1;
                    }
                }
            });
        }
        return jButton;
    }

    /**
     * This method initializes chooseDataAvg1
     *
     * @return widgets.ChooseData
     */
    private ChooseData getChooseDataAvg1() {
        // Lazily creates the field on first call and then returns the same instance, so the panel,
        // the grader and hideButton all act on one component.
        if (chooseDataAvg1 == null) {
            chooseDataAvg1 = new ChooseData();
            // Y fields sit on the row at y = 149, in the same columns as the X fields on the row
            // at y = 89.
            chooseDataAvg1.setBounds(new Rectangle(35, 149, 102, 48));
            chooseDataAvg1.setTitle("СереднєY");
            chooseDataAvg1.setHorizontalAlignment(JTextField.CENTER);
        }
        return chooseDataAvg1;
    }

    /**
     * This method initializes chooseDataD1
     *
     * @return widgets.ChooseData
     */
    private ChooseData getChooseDataD1() {
        if (chooseDataD1 == null) {
            chooseDataD1 = new ChooseData();
            chooseDataD1.setBounds(new Rectangle(151, 149, 119, 48));
            chooseDataD1.setTitle("ДисперсіяY");
            chooseDataD1.setHorizontalAlignment(JTextField.CENTER);
        }
        return chooseDataD1;
    }

    /**
     * This method initializes chooseDataSigma1
     *
     * @return widgets.ChooseData
     */
    private ChooseData getChooseDataSigma1() {
        if (chooseDataSigma1 == null) {
            chooseDataSigma1 = new ChooseData();
            chooseDataSigma1.setBounds(new Rectangle(286, 149, 113, 48));
            chooseDataSigma1.setTitle("СігмаY");
            chooseDataSigma1.setHorizontalAlignment(JTextField.CENTER);
        }
        return chooseDataSigma1;
    }

    /**
     * This method initializes chooseDataKoefCorr
     *
     * @return widgets.ChooseData
     */
    private ChooseData getChooseDataKoefCorr() {
        if (chooseDataKoefCorr == null) {
            chooseDataKoefCorr = new ChooseData();
            // The correlation field sits alone on the bottom row, to the left of the submit
            // button.
            chooseDataKoefCorr.setBounds(new Rectangle(75, 207, 126, 48));
            chooseDataKoefCorr.setTitle("Коеф. кореляції");
            chooseDataKoefCorr.setHorizontalAlignment(JTextField.CENTER);
        }
        return chooseDataKoefCorr;
    }

    public static void main(String[] args) {
        // Because the dialog is modal, setVisible blocks until an answer is accepted or the dialog
        // is closed.
        new TestAvgSigmaKoef().setVisible(true);
    }

    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jLabel21 = new JLabel();
            jLabel21.setBounds(new Rectangle(313, 44, 10, 16));
            jLabel21.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel21.setText("Y");
            jLabel21.setToolTipText("X");
            jLabel2 = new JLabel();
            jLabel2.setBounds(new Rectangle(119, 44, 18, 16));
            jLabel2.setText("Х");
            jLabel2.setToolTipText("X");
            jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel1 = new JLabel();
            jLabel1.setBounds(new Rectangle(237, 65, 177, 16));
            jLabel1.setText("JLabel");
            jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
            // jLabel and jLabel1 keep placeholder text until createQuestion replaces it with the X
            // and Y sequences.
            jLabel = new JLabel();
            jLabel.setBounds(new Rectangle(34, 65, 177, 16));
            jLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel.setText("JLabel");
            jContentPane = new JPanel();
            // With a null layout, every component is placed only by its setBounds rectangle.
            jContentPane.setLayout(null);
            jContentPane.add(getChooseDataSigma(), null);
            jContentPane.add(jLabel, null);
            jContentPane.add(getJTextArea(), null);
            jContentPane.add(getChooseDataAvg(), null);
            jContentPane.add(getChooseDataD(), null);
            jContentPane.add(getJButton(), null);
            jContentPane.add(jLabel1, null);
            jContentPane.add(jLabel2, null);
            jContentPane.add(jLabel21, null);
            jContentPane.add(getChooseDataAvg1(), null);
            jContentPane.add(getChooseDataD1(), null);
            jContentPane.add(getChooseDataSigma1(), null);
            jContentPane.add(getChooseDataKoefCorr(), null);
        }
        return jContentPane;
    }

    /**
     * This method initializes chooseDataSigma
     *
     * @return widgets.ChooseData
     */
    private ChooseData getChooseDataSigma() {
        if (chooseDataSigma == null) {
            chooseDataSigma = new ChooseData();
            chooseDataSigma.setBounds(new Rectangle(286, 89, 113, 48));
            chooseDataSigma.setHorizontalAlignment(JTextField.CENTER);
            chooseDataSigma.setTitle("СігмаX");
        }
        return chooseDataSigma;
    }


    /*
    * (non-Javadoc)
    *
    * @see t.ItestDialog#getResult()
    */
    public double getResult() {
        // Returns the last score in 0..1; before any accepted submission this is the default 0.0.
        return result;
    }

    /**
     * This method initializes jTextArea
     *
     * @return javax.swing.JTextArea
     */
    private JTextArea getJTextArea() {
        if (jTextArea == null) {
            jTextArea = new JTextArea();
            jTextArea.setBounds(new Rectangle(45, 8, 343, 34));
            jTextArea.setText("  Визначте параметри випадкових послідовностей X та Y та підрахуйте значення коефіцієнту кореляції");
            jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
            jTextArea.setBackground(new Color(238, 238, 238));
            jTextArea.setLineWrap(true);
            jTextArea.setEditable(false);
            jTextArea.setWrapStyleWord(true);
        }
        return jTextArea;
    }

    /**
     * This method initializes chooseDataAvg
     *
     * @return widgets.ChooseData
     */
    private ChooseData getChooseDataAvg() {
        if (chooseDataAvg == null) {
            chooseDataAvg = new ChooseData();
            chooseDataAvg.setBounds(new Rectangle(35, 89, 102, 48));
            chooseDataAvg.setTitle("СереднєX");
            chooseDataAvg.setHorizontalAlignment(JTextField.CENTER);
        }
        return chooseDataAvg;
    }

    /**
     * This method initializes chooseDataD
     *
     * @return widgets.ChooseData
     */
    private ChooseData getChooseDataD() {
        if (chooseDataD == null) {
            chooseDataD = new ChooseData();
            chooseDataD.setBounds(new Rectangle(151, 89, 119, 48));
            chooseDataD.setTitle("ДисперсіяX");
            chooseDataD.setHorizontalAlignment(JTextField.CENTER);
        }
        return chooseDataD;
    }

    /* (non-Javadoc)
    * @see t.ItestDialog#hideButton()
    */
    public void hideButton() {
        // Hides the submit button and makes every answer field read-only, leaving the sequences
        // and any entered values visible.
        getJButton().setVisible(false);
        getChooseDataAvg().setEditable(false);
        getChooseDataD().setEditable(false);
        getChooseDataSigma().setEditable(false);
        getChooseDataAvg1().setEditable(false);
        getChooseDataD1().setEditable(false);
        getChooseDataSigma1().setEditable(false);
        getChooseDataKoefCorr().setEditable(false);
    }

}
  //  @jve:decl-index=0:visual-constraint="10,10"
