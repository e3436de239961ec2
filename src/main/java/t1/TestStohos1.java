/*
 * Builds a self-checking quiz dialog. getQuestionText picks a threshold r. createQuestion then
 * shows ten random two-decimal numbers and stores the expected string of '+' and '-' marks. The
 * button compares the typed answer with that string. Construction order matters, because r is
 * chosen while the content pane is built and is only afterwards read by createQuestion. The
 * verdict is kept in result as 1.0 or 0.0 for getResult, and hideButton turns the dialog into a
 * read-only view.
 */
package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import t.ItestDialog;

public class TestStohos1  extends JDialog  implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JLabel jLabel = null;
	private JTextField jTextField = null;
	/**
	 * Threshold set by getQuestionText; it is always one of 0.3, 0.4, 0.5, 0.6 or 0.7.
	 */
	private double r;
	private JTextField jTextField1 = null;
	private JButton jButton = null;
	/**
	 * Expected answer, with one '+' or '-' per shown number in display order, set by
	 * createQuestion.
	 */
	private String rightResponse;
	/**
	 * Holds 1.0 for a correct answer and 0.0 otherwise; it keeps the default 0.0 until the button
	 * is pressed.
	 */
	private double result;

	/**
	 * This method initializes jTextField1	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField1() {
		if (jTextField1 == null) {
			jTextField1 = new JTextField();
			jTextField1.setBounds(new Rectangle(126, 165, 170, 20));
			jTextField1.setHorizontalAlignment(JTextField.CENTER);
			jTextField1.setFont(new Font("Courier New", Font.BOLD, 18));
		}
		return jTextField1;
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
			jButton.setBounds(new Rectangle(127, 196, 153, 19));
			jButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					 // Only surrounding whitespace is forgiven; the comparison is exact, so inner
					 // spaces or any extra characters make the answer wrong.
					 String response = getJTextField1().getText().trim();
					 if (response.equals(rightResponse)) result = 1.0;
					 else result = 0.0;
					 // The dialog is hidden only after result is assigned, so anyone reading
					 // getResult once it closes sees the verdict.
					 setVisible(false);
				}
				
			});
		}
		return jButton;
	}
	
	 public static void main(String[] args){
		  TestStohos1 ts = new TestStohos1();
		  ts.setVisible(true);
	   }

	public TestStohos1() {
		super();
		initialize(); 
	}

	public TestStohos1(Frame owner) {
		super(owner);
		initialize(); 
	}

	private void initialize() {
		this.setSize(420, 253);
		// Must run before createQuestion, because building the pane calls getQuestionText, which
		// sets r, and createQuestion compares every number with r.
		setContentPane(getJContentPane());
		createQuestion();
	}
	
	private void createQuestion() {
		StringBuffer sb1 = new StringBuffer(); // рядок формується з послідовностей чисел
		StringBuffer sb2 = new StringBuffer(); // рядок з відповідями "плюс мінус"
		// DecimalFormat uses the default locale, so the decimal separator shown may be a comma
		// rather than a dot.
		DecimalFormat df = new DecimalFormat("0.00");
		int n = 10;
		double x = 0;
		for (int i=0; i<n; i++) {
				while (Math.abs( ((x = Math.random()*0.94)-r)) < 0.1 );
				sb1.append(df.format(x) + "  ");
				// A number below r gives '+' and any other gives '-'; with r=0.5, the number 0.23
				// gives '+' and 0.71 gives '-'.
				if (x < r) sb2.append('+'); else sb2.append('-');
		}
		this.rightResponse = sb2.toString(); // зберігаємо рядок з відповідями для наступної перевірки	
		getJTextField().setText(sb1.toString());
	}

	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(75, 13, 233, 16));
			jLabel.setText("Дано послідовність випадкових чисел");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null); 
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextField(), null); 
			jContentPane.add(getJTextField1(), null); 
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(27, 75, 365, 81));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238,238,238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText(getQuestionText());
		}
		return jTextArea;
	}

	private String getQuestionText() {
		StringBuffer sb = new StringBuffer ("C\u0444ормуйте для неї послідовність символів, яка буде використовуватися для аналізу послідовності чисел на стохостичність для параметру r="); 
		// (int)(Math.random()*5) is 0..4, so r ranges from 0.3 to 0.7 in steps of 0.1; for
		// example, 2 gives 0.2+0.3=0.5.
		this.r = ((int)(Math.random()*5)/10.)+0.3; 
		sb.append(r+".");
		sb.append(" Елементи кожної серії позначайте символом 'плюс', а в якості розділового символу використовуйте символ 'мінус'."); // сформулювати питання
		return sb.toString(); 
	}

	/**
	 * This method initializes jTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(32, 40, 356, 21));
			jTextField.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextField.setHorizontalAlignment(JTextField.CENTER);
			jTextField.setEditable(false);
		}
		return jTextField;
	}
	
	public double getResult() {
		return result;
	}

	public void hideButton() {
		// Hides the button and locks the answer field, so the entered answer stays visible but can
		// no longer be changed or re-checked.
		getJButton().setVisible(false);
		getJTextField1().setEditable(false);
	}

}
