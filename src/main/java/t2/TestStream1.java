package t2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import t.ItestDialog;

/**
 * Питання до лабораторної роботи 2: панель t2.Stream малює (кнопка "Run") потік подій одного з п'яти
 * варіантів (регулярний, нормальний, експоненційний, рівномірний інтервали, нестаціонарний),
 * а студент позначає властивості цього потоку. Оцінка -- частка позначених правильних властивостей,
 * 0 при будь-якій зайвій позначці (як у TestRandom2).
 */
public class TestStream1 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	// властивості потоку (номер властивості -- індекс у рядку KEY)
	private static final String[] PROPERTIES = {"стаціонарний", "ординарний", "без післядії", "найпростіший", "регулярний"};
	// правильні властивості для варіантів потоку 1..5 панелі Stream
	private static final boolean[][] KEY = {
		{true, true, false, false, true},   // 1 -- регулярний, інтервал 1
		{true, true, false, false, false},  // 2 -- інтервали Norm(1, 0.2)
		{true, true, true, true, false},    // 3 -- інтервали Negexp(1): найпростіший потік
		{true, true, false, false, false},  // 4 -- інтервали Uniform(1, 3)
		{false, true, false, false, false}  // 5 -- спочатку регулярний, потім Uniform(1, 3)
	};
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private Stream stream = null;
	int variant; // варіант потоку, що показує панель

	class TChB extends JCheckBox {
		private static final long serialVersionUID = 1L;
		private int property;
		private TChB(int property) {
			super(TestStream1.PROPERTIES[property]);
			this.property = property;
		}
	}
	TChB[] mas;

	/**
	 * This is the default constructor
	 */
	public TestStream1() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(600, 490);
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	private void createQuestion() {
		Random rnd = new Random();
		variant = 1 + rnd.nextInt(KEY.length);
		getStream().setVariant(variant);
		mas = new TChB[PROPERTIES.length];
		for (int i = 0; i < mas.length; i++) mas[i] = new TChB(i);
		//перемішати
		for (int i = 0; i < 20; i++) {
			int i1 = rnd.nextInt(mas.length);
			int i2 = rnd.nextInt(mas.length);
			TChB t = mas[i1];
			mas[i1] = mas[i2];
			mas[i2] = t;
		}
		for (int i = 0; i < mas.length; i++) getJPanel().add(mas[i], null);
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(78, 10, 447, 32));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Позначте властивості потоку подій, що створюється при натисканні на кнопку Run (можна натиснути кілька разів).");
		}
		return jTextArea;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(359, 350, 180, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int resCount = 0, rightCount = 0;
					boolean error = false;
					for (TChB el : mas) {
						boolean right = KEY[variant - 1][el.property];
						if (right) rightCount++;
						if (right && el.isSelected()) resCount++;
						if (!right && el.isSelected()) error = true;
					}
					result = error ? 0 : (double) resCount / rightCount;
					TestStream1.this.setVisible(false);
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
			jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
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
			jScrollPane.setBounds(new Rectangle(123, 297, 202, 140));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes stream	
	 * 	
	 * @return t2.Stream	
	 */
	private Stream getStream() {
		if (stream == null) {
			stream = new Stream();
			stream.setBounds(new Rectangle(4, 45, 595, 242));
		}
		return stream;
	}

	/**
	 * Launches this dialog
	 * 
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				TestStream1 application = new TestStream1();
				application.setVisible(true);
			}
		});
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
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getStream(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	public void hideButton() {
		getJButton().setVisible(false);
		for (TChB el : mas) el.setEnabled(false);
	}
}
