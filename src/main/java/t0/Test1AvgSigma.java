/*
 * Modal quiz dialog that generates ten integers, shows them in a label and asks for their mean,
 * variance and sigma. The correct answers are worked out when the question is built. The button
 * parses the three inputs, hides the dialog and scores them into result, which getResult returns.
 * hideButton turns the dialog into a read-only view of the entered answers.
 */
package t0;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import t.ItestDialog;

import widgets.ChooseData;

public class Test1AvgSigma extends JDialog implements ItestDialog{
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private ChooseData chooseDataSigma = null;
	private JButton jButton = null;
	/**
	 * Score from 0 to 1, made up of 0.2 for the mean, 0.4 for the variance and 0.4 for sigma.
	 */
	protected double result;
	private JLabel jLabel = null;
	private JTextArea jTextArea = null;
	private ChooseData chooseDataAvg = null;
	private ChooseData chooseDataD = null;
	//тут будуть правильні відповычі на його питання
	//генеруємо сами його питання так, щоб відповіді були
	//відомі наперед
	private int avg;
	/**
	 * Population variance (the sum is divided by n, not n−1); sigma is its square root.
	 */
	private double d;
	private double sigma;
	/**
	 * This is the default constructor
	 */
	public Test1AvgSigma() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(392, 225);
		this.setModal(true);
		this.setContentPane(getJContentPane());
		// Must follow setContentPane, because createQuestion writes to jLabel, which only exists
		// once getJContentPane has run.
		createQuestion();
	}
	private void createQuestion(){
		int n = 10;
		Random rnd = new Random();
		//для спрощення обчислень можливо, довіримось рандому
		//в тому смислі, що він дійсно згенерує нам дані
		//які дозволять краси його обчислити
		//визначимо середнє:
		avg = rnd.nextInt(4) + 3;
		//тепер будемо заповняти дані таким чином,щоб
		//він не повторював завдання
		StringBuffer stb = new StringBuffer();
		// Values are filled in pairs avg+k and avg−k, so the sample mean is exactly avg. Example:
		// avg = 5 with offsets 2,0,1,2,1 gives 7 3 5 5 6 4 7 3 6 4.
		int[] m = new int[n];
		for(int i = 0; i < m.length / 2; i++){
			// This local d hides the field d. It is an offset from 0 to 2, so values range over
			// 1..8 because avg is 3..6.
			int d = rnd.nextInt(3);
			m[2 * i] = avg + d;
			m[2 * i + 1] = avg - d;
			stb.append(m[2 * i] + "  " + m[2 * i + 1]+ "  ");
		}
		jLabel.setText(stb.toString());
		// Each pair adds 2k², so d lies between 0 and 4. In the example the squares sum to 20,
		// giving d = 2.0 and sigma ≈ 1.414.
		d = 0;
		for(int i = 0; i < m.length; i++){
			d += (m[i] - avg) * (m[i] - avg);
		}
		d/=m.length;
		sigma = Math.sqrt(d);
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
			jButton.setBounds(new Rectangle(107, 156, 150, 26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					double responseSigma;
					int responseAvg;
					double responseD;
					boolean badInput = false;
					responseSigma = -1;
					responseAvg = -1;
					responseD = -1;
					// The score is reset on every click, so a resubmission is scored from scratch.
					result = 0;
					try{
						responseSigma = getChooseDataSigma().getDouble();
						responseAvg = getChooseDataAvg().getInt();
						responseD = getChooseDataD().getDouble();
					}catch(Exception ex){
						// If any field fails to parse, the dialog stays open and result stays 0.
						badInput = true;
					}
					if(!badInput){
						// The dialog is hidden first, but scoring still finishes inside this
						// handler.
						setVisible(false);
					
					// The mean must match exactly as an int. A wrong answer is marked with green
					// text instead of earning points.
					if(responseAvg == avg)
						result += 0.2;
					else
						getChooseDataAvg().setForeground(Color.GREEN);
					
					// Strict tolerance: with d = 2.0, an answer of 2.05 scores but 2.1 does not.
					if(Math.abs(responseD - d) < 0.1)
						result += 0.4;
					else
						getChooseDataD().setForeground(Color.GREEN);
					
					// With sigma ≈ 1.414, an answer of 1.3 scores (difference 0.114) but 1.25 does
					// not.
					if(Math.abs(responseSigma - sigma) < 0.15)
						result += 0.4;
					else
						getChooseDataSigma().setForeground(Color.GREEN);
					}
				}
			});
		}
		return jButton;
	}
	public static void main(String[] args) {
		new Test1AvgSigma().setVisible(true);
	}
	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// The label is created here, before createQuestion runs, so the generated numbers have
			// a target.
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(48, 60, 265, 16));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel.setText("JLabel");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getChooseDataSigma(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getChooseDataAvg(), null);
			jContentPane.add(getChooseDataD(), null);
			jContentPane.add(getJButton(), null);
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
			chooseDataSigma.setBounds(new Rectangle(261, 89, 113, 48));
			chooseDataSigma.setHorizontalAlignment(SwingConstants.CENTER);
			chooseDataSigma.setTitle("Сігма");
		}
		return chooseDataSigma;
	}
	public double getResult(){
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
			jTextArea.setBounds(new Rectangle(26, 16, 315, 32));
			jTextArea.setText("  Визначте середнє  значення, дисперсію" +
					" та середнє квадратичне відхилення(сігма) для такої вибірки чисел");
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
			chooseDataAvg.setBounds(new Rectangle(10, 89, 102, 48));
			chooseDataAvg.setTitle("Середне");
			chooseDataAvg.setHorizontalAlignment(SwingConstants.CENTER);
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
			chooseDataD.setBounds(new Rectangle(126, 89, 119, 48));
			chooseDataD.setTitle("Дисперсія");
			chooseDataD.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataD;
	}
	/**
	 * Removes the button and locks all three fields, so reopening the dialog shows the answers and
	 * their green marks without letting them be resubmitted.
	 */
	public void hideButton(){
		getJButton().setVisible(false);
		getChooseDataAvg().setEditable(false);
		getChooseDataD().setEditable(false);
		getChooseDataSigma().setEditable(false);
		
	}

}  //  @jve:decl-index=0:visual-constraint="10,10"
