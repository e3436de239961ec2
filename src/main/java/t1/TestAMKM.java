package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import t.ItestDialog;

import widgets.ChooseData;

/**
 * Питання до лабораторної роботи 1 (завжди перше): адитивно-мультиплікативний конгруентний метод (АМКМ).
 * За випадковими константами a, c, початковим числом x0 і модулем m = 2^k студент обчислює
 * п'ять наступних чисел x(i+1) = (a*x(i) + c) mod m. Кожне правильне число дає 1/5 результату.
 */
public class TestAMKM extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private static final int COUNT = 5; // скільки чисел послідовності треба обчислити
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JTextField jTextField = null;
	private JButton jButton = null;
	private ChooseData[] chooseData = null;
	private double result;
	int m, a, c, x0; // модуль (2^k), мультиплікативна та адитивна константи, початкове число
	int[] rightReply; // правильні x1..x5

	public TestAMKM() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 	
	 */
	private void initialize() {
		this.setSize(420, 240);
		setContentPane(getJContentPane());
		createQuestion();
	}

	private void createQuestion() {
		Random rnd = new Random();
		int k = 4 + rnd.nextInt(2); // кількість біт у масці
		m = 1 << k;
		rightReply = new int[COUNT];
		a = 3 + 2 * rnd.nextInt(m / 2 - 1); // мультиплікативна константа непарна
		c = 1 + 2 * rnd.nextInt(m / 2); // адитивна константа непарна, тому x(i+1) != x(i)
		x0 = rnd.nextInt(m);
		int x = x0;
		for (int i = 0; i < COUNT; i++) {
			x = (a * x + c) & (m - 1); // mod m для m = 2^k -- це маска з k біт
			rightReply[i] = x;
		}
		getJTextField().setText("m=" + m + "  a=" + a + "  c=" + c + "  x0=" + x0);
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 8, 370, 64));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("   Псевдовипадкові числа отримують адитивно-мультиплікативним конгруентним методом (АМКМ): "
					+ "x(i+1) = (a*x(i) + c) mod m. Обчисліть п'ять наступних чисел x1..x5 для таких даних:");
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
			jTextField.setBounds(new Rectangle(45, 76, 320, 20));
			jTextField.setFont(new Font("Courier New", Font.BOLD, 14));
			jTextField.setHorizontalAlignment(JTextField.CENTER);
			jTextField.setEditable(false);
		}
		return jTextField;
	}

	/**
	 * Поля для відповідей x1..x5
	 * 	
	 * @return widgets.ChooseData[]	
	 */
	ChooseData[] getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData[COUNT];
			for (int i = 0; i < COUNT; i++) {
				chooseData[i] = new ChooseData();
				chooseData[i].setBounds(new Rectangle(12 + 78 * i, 104, 72, 48));
				chooseData[i].setHorizontalAlignment(JTextField.CENTER);
				chooseData[i].setFont(new Font("Dialog", Font.BOLD, 14));
				chooseData[i].setTitle("x" + (i + 1));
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
			jButton.setBounds(new Rectangle(115, 164, 180, 25));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int[] reply = new int[COUNT];
					try {
						for (int i = 0; i < COUNT; i++) reply[i] = getChooseData()[i].getInt();
					} catch (Exception e2) {
						return; // не число -- вікно лишається відкритим
					}
					setVisible(false);
					int right = 0;
					for (int i = 0; i < COUNT; i++) {
						if (reply[i] == rightReply[i]) right++;
						else getChooseData()[i].setForeground(Color.RED);
					}
					result = (double) right / COUNT;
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
		TestAMKM ts = new TestAMKM();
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
