/*
 * Poses a question on cumulative relative frequencies of series lengths 0 to 3 and grades the
 * answer. createQuestion draws 20 random series lengths, counts them, stores the correct running
 * sums divided by 20 in rightReply and shows the counts in a read-only field. The accept button
 * reads four answers, marks each one that is off by 0.005 or more in red, and sets result to the
 * share that are within it. getResult returns 0.0 until an answer has been accepted.
 */
package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rnd.Discret;

import t.ItestDialog;

import widgets.ChooseData;

/**
 * Третій крок аналізу послідовності чисел на стохастичність (тест серій): за кількостями серій
 * довжиною 0, 1, 2, 3 (20 серій, як у TestStohos4) треба знайти відносні накопичені частоти
 * F(k) = (n0 + ... + nk) / n. Кожна правильна частота (з точністю 0.005) дає 1/4 результату.
 */
public class TestStohos3 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	/**
	 * Sizes counts, rightReply and the answer fields alike; index i holds series length i.
	 */
	private static final int LENGTHS = 4; // серії довжиною 0, 1, 2, 3
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JTextField jTextField = null;
	private JButton jButton = null;
	private ChooseData[] chooseData = null;
	private double result;
	/**
	 * Each of the 20 draws adds one to exactly one entry, so the entries always sum to 20.
	 */
	int[] counts; // кількість серій довжиною 0..3
	double[] rightReply; // відносні накопичені частоти

	public TestStohos3() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 	
	 */
	private void initialize() {
		this.setSize(405, 246);
		setContentPane(getJContentPane());
		// Runs after the content pane exists, so the question text lands in the field that is
		// already on screen.
		createQuestion();
	}

	private void createQuestion() {
		int n = 20; // Кількість серій у тестуємой послідовності
		// Метод Монте-Карло, як у TestStohos4: довжини серій для r=0.4
		double[] x = {0., 1., 2., 3.};
		// The weights sum to 1.0, and the values in x double as array indices, so each draw from
		// rnd is cast to an index from 0 to 3.
		double[] p = {0.6, 0.25, 0.1, 0.05};
		Discret rnd = new Discret(x, p, true);
		counts = new int[LENGTHS];
		for (int i = 0; i < n; i++) counts[(int) rnd.next()]++;

		rightReply = new double[LENGTHS];
		StringBuffer sb = new StringBuffer();
		// Running total of counts[0..i]. For counts 12, 5, 2, 1 the answers are 0.6, 0.85, 0.95
		// and 1.0; the last is always 1.0 because sum reaches n.
		int sum = 0;
		for (int i = 0; i < LENGTHS; i++) {
			sum += counts[i];
			rightReply[i] = (double) sum / n;
			sb.append("n" + i + "=" + counts[i] + "  ");
		}
		getJTextField().setText(sb.toString().trim());
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(15, 8, 370, 68));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("   На другому кроці аналізу послідовності чисел на стохастичність полічено 20 серій: "
					+ "nk -- кількість серій довжиною k. Знайдіть відносні накопичені частоти для серій довжиною 0, 1, 2, 3.");
		}
		return jTextArea;
	}

	/**
	 * This method initializes jTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(30, 82, 340, 22));
			jTextField.setFont(new Font("Courier New", Font.BOLD, 14));
			jTextField.setHorizontalAlignment(JTextField.CENTER);
			jTextField.setEditable(false);
		}
		return jTextField;
	}

	/**
	 * Поля для накопичених частот серій довжиною 0..3
	 * 	
	 * @return widgets.ChooseData[]	
	 */
	ChooseData[] getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData[LENGTHS];
			for (int i = 0; i < LENGTHS; i++) {
				chooseData[i] = new ChooseData();
				// Four fields of width 92 placed 96 apart, starting at x 8, 104, 200 and 296, so
				// the last ends at 388 inside the 405-wide dialog.
				chooseData[i].setBounds(new Rectangle(8 + 96 * i, 112, 92, 48));
				chooseData[i].setHorizontalAlignment(JTextField.CENTER);
				chooseData[i].setFont(new Font("Dialog", Font.BOLD, 14));
				chooseData[i].setTitle("довжина " + i);
			}
		}
		return chooseData;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(110, 172, 180, 25));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					double[] reply = new double[LENGTHS];
					try {
						// If any field does not parse, the handler returns before hiding the
						// dialog, and result keeps its previous value.
						for (int i = 0; i < LENGTHS; i++) reply[i] = getChooseData()[i].getDouble();
					} catch (Exception e2) {
						return; // не число -- вікно лишається відкритим
					}
					setVisible(false);
					int right = 0;
					for (int i = 0; i < LENGTHS; i++) {
						// A strict tolerance: for a correct 0.85, an answer of 0.853 counts and
						// 0.86 does not. Three right answers give a result of 0.75.
						if (Math.abs(reply[i] - rightReply[i]) < 0.005) right++;
						else getChooseData()[i].setForeground(Color.RED);
					}
					result = (double) right / LENGTHS;
				}
			});
		}
		return jButton;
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
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJTextField(), null);
			for (ChooseData cd : getChooseData()) jContentPane.add(cd, null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	public static void main(String[] args) {
		TestStohos3 ts = new TestStohos3();
		ts.setVisible(true);
	}

	public double getResult() {
		return result;
	}

	public void hideButton() {
		// Also locks the answer fields, so an accepted dialog can be shown again for viewing, with
		// wrong answers still red.
		getJButton().setVisible(false);
		for (ChooseData cd : getChooseData()) cd.setEditable(false);
	}

}
