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

import t.ItestDialog;

import widgets.ChooseData;

/**
 * Другий крок аналізу послідовності чисел на стохастичність (тест серій): у рядку з символів
 * 'плюс' і 'мінус' (як його будує TestStohos1) треба полічити серії довжиною 0, 1, 2 і 3.
 * Серія -- це підряд розташовані 'плюси', які закриває 'мінус'; 'мінус' одразу після 'мінуса'
 * (або на початку рядка) -- серія довжиною 0. Кожна правильна кількість дає 1/4 результату.
 */
public class TestStohos2 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private static final int LENGTHS = 4; // серії довжиною 0, 1, 2, 3
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JTextField jTextField = null;
	private JButton jButton = null;
	private ChooseData[] chooseData = null;
	private double result;
	String series; // рядок з символів '+' і '-'
	int[] rightReply; // кількість серій довжиною 0..3

	public TestStohos2() {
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
		createQuestion();
	}

	private void createQuestion() {
		double r = ((int) (Math.random() * 5) / 10.) + 0.3; // параметр r, як у TestStohos1
		int n = 20 + (int) (Math.random() * 11); // довжина рядка 20..30
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < n - 1; i++) {
			if (Math.random() < r) sb.append('+'); else sb.append('-');
		}
		sb.append('-'); // остання серія теж закрита
		series = sb.toString();
		rightReply = new int[LENGTHS];
		int len = 0; // довжина поточної серії
		for (int i = 0; i < series.length(); i++) {
			if (series.charAt(i) == '+') len++;
			else {
				if (len < LENGTHS) rightReply[len]++;
				len = 0;
			}
		}
		getJTextField().setText(series);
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
			jTextArea.setText("   Перший крок аналізу послідовності чисел на стохастичність дав такий рядок "
					+ "('плюс' -- елемент серії, 'мінус' -- розділовий символ). "
					+ "Скільки в ньому серій довжиною 0, 1, 2 і 3?");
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
	 * Поля для кількості серій довжиною 0..3
	 * 	
	 * @return widgets.ChooseData[]	
	 */
	ChooseData[] getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData[LENGTHS];
			for (int i = 0; i < LENGTHS; i++) {
				chooseData[i] = new ChooseData();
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
					int[] reply = new int[LENGTHS];
					try {
						for (int i = 0; i < LENGTHS; i++) reply[i] = getChooseData()[i].getInt();
					} catch (Exception e2) {
						return; // не число -- вікно лишається відкритим
					}
					setVisible(false);
					int right = 0;
					for (int i = 0; i < LENGTHS; i++) {
						if (reply[i] == rightReply[i]) right++;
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
		TestStohos2 ts = new TestStohos2();
		ts.setVisible(true);
	}

	public double getResult() {
		return result;
	}

	public void hideButton() {
		getJButton().setVisible(false);
		for (ChooseData cd : getChooseData()) cd.setEditable(false);
	}

}
