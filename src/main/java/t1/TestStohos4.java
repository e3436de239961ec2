/*
 * Builds a quiz dialog on the Kolmogorov–Smirnov statistic. createQuestion simulates twenty series
 * lengths with rnd.Discret and turns the counts into relative cumulative frequencies for lengths 0
 * to 3. It shows these frequencies and stores their largest absolute gap from fixed theoretical
 * values as the expected answer. The number typed into the ChooseData widget is parsed and
 * accepted if it lies within 0.005 of that gap, giving result 1.0 or 0.0 for getResult. hideButton
 * leaves a read-only view.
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

public class TestStohos4 extends JDialog  implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JTextField jTextField = null;
	private double r;
	private JButton jButton = null;
	private double result;
	private JTextArea jTextArea0 = null;
	/**
	 * First holds the count per length, then running sums, then those sums divided by n; the last
	 * entry always ends at 1.0, because each of the n draws adds to exactly one bucket.
	 */
	double[] arrRndS;
	/**
	 * Largest absolute difference between empirical and theoretical values over the four lengths;
	 * this is the value the user must enter.
	 */
	private double rightReply;
	private ChooseData chooseData = null;

	/**
	 * This method initializes jTextArea0	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea0() {
		if (jTextArea0 == null) {
			jTextArea0 = new JTextArea();
			jTextArea0.setBounds(new Rectangle(55, 12, 296, 61));
			jTextArea0.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea0.setText("За результатами перших трьох кроків аналізу послідовності чисел на стохостичність для r=0.4 отримані такі значення відносних накопичених частот для серій довжиною   0   1    2    3");
			jTextArea0.setLineWrap(true);
			jTextArea0.setWrapStyleWord(true);
			jTextArea0.setEditable(false);
			jTextArea0.setBackground(new Color(238,238,238));
		}
		return jTextArea0;
	}


	public TestStohos4() {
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
		// Matches the r=0.4 stated in jTextArea0's text.
		this.r = 4./10.; 
		int n = 20; // Кількість серій у тестуємой послідовності
	    arrRndS = new double[4];
		// Each entry equals 1 - 0.4^(k+1) for k = 0..3; for example, k=2 gives 1 - 0.064 = 0.936.
		double []arrTeorS = new double[]{0.6, 0.84, 0.936, 0.9744}; // Теоретичні накопичені імовірності для серій різної довжини зі списку {0,1,2,3,...}
		StringBuffer sb1 = new StringBuffer (); // рядок з сумою накопичених частот (для роздруківки)

		// Метод Монте-Карло, кладемо у відповідний розряд на одиницю більше. 
		double[] x = {0., 1., 2., 3.};
		// Weights for lengths 0..3; they are passed with x to Discret, whose next() supplies each
		// simulated length.
		double[] p = {0.6, 0.25, 0.1, 0.05};
		Discret rnd = new Discret(x, p, true);
		
		for (int i=0; i<n; i++) {
			// If next() throws, the draw is counted as length 3; otherwise the returned double is
			// truncated to an array index.
			int index = 3; try { index = (int) rnd.next();  } catch (Exception e) {} 
			arrRndS[index]++;
		}
		
			// Ця ж сама кількість серій, але відносні накопичені частоти
		for (int i=1; i<arrRndS.length; i++) arrRndS[i]+=arrRndS[i-1];
		  
		// Starting at 0 is enough, because every difference compared below is non-negative.
		rightReply = 0;
		for (int i=0; i<arrRndS.length; i++) {
			// Worked example: counts {12,5,2,1} give running sums {12,17,19,20}, which divide to
			// {0.6,0.85,0.95,1.0}. The gaps from the table are then {0,0.01,0.014,0.0256}, so
			// rightReply is 0.0256.
			arrRndS[i] = arrRndS[i]/n;
			// Values are printed with Double.toString and separated by spaces, leaving a trailing
			// space, for example "0.6 0.85 0.95 1.0 ".
			sb1.append(arrRndS[i]+" ");
			double d = Math.abs( arrRndS[i] - arrTeorS[i]);
			if  (d>rightReply) rightReply = d; // беремо найбільше відхилення -- це і буде правильна відповідь
		  }
		
		getJTextField().setText(sb1.toString());
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(33, 106, 341, 49));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238,238,238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Знайдіть числову характеристику відхілення цих значень від теоретичних, що буде використовуватися у тесті на стохостичність за критерієм Колмогорова-Смирнова.");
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
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(185, 171, 153, 25));
			jButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					double reply = 0.;
					try {
						  // Empty or non-numeric input makes parseDouble throw; the handler then
						  // returns, leaving the dialog open and result unchanged.
						  reply = Double.parseDouble(getChooseData().getText());
						 } 
						 catch (Exception e2) {
						return;
					}
					 setVisible(false);
					 // Accepts answers within 0.005 of rightReply; for example, 0.03 against
					 // 0.0256 differs by 0.0044 and scores 1.0.
					 if  (Math.abs(reply-rightReply)<0.005) result = 1.0;
					 else result = 0.0;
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
			chooseData.setBounds(new Rectangle(64, 161, 90, 48));
			chooseData.setHorizontalAlignment(JTextField.CENTER);
			chooseData.setFont(new Font("Dialog", Font.BOLD, 14)); 
			chooseData.setTitle("Результат");
		}
		return chooseData;
	}
	
	 public static void main(String[] args){
		  TestStohos4 ts = new TestStohos4();
		  ts.setVisible(true);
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
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJTextArea0(), null);
			jContentPane.add(getChooseData(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(75, 82, 227, 17));
			jTextField.setFont(new Font("Courier New", Font.BOLD, 14));
			jTextField.setHorizontalAlignment(JTextField.CENTER);
			jTextField.setEditable(false);
		}
		return jTextField;
	}
	
	/**
	 * Stays 0.0 unless a parseable answer was accepted through the button.
	 */
	public double getResult() {
		return result;
	}
	
	public void hideButton() {
		// Hides the button and makes the answer widget read-only, so the entered value stays
		// visible but can no longer be re-submitted.
		getJButton().setVisible(false);
		getChooseData().setEditable(false);
	}

}
