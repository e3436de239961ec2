/*
 * Shows a modal quiz dialog with a random ten-number sample and asks for its mean, variance and
 * 95% confidence half-width, using the critical value 2.23 stated in the question text.
 * createQuestion builds the sample and stores the exact answers in avg, d and d95. The answer
 * button reads the three ChooseData inputs, awards 0.2, 0.3 and 0.5 for the matching values and
 * hides the dialog. getResult returns that score and hideButton freezes the inputs.
 */
package t6;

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

/**
 * Визначити середнє, дисперсію та півширину 95% довірчого інтервалу для заданої вибірки
 */
public class Test6DovInterval extends JDialog implements ItestDialog {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private ChooseData chooseDataD95 = null;
	private JButton jButton = null;
	protected double result;
	private JLabel jLabel = null;
	private JTextArea jTextArea = null;
	private ChooseData chooseDataAvg = null;
	private ChooseData chooseDataD = null;

	/**
	 * This is the default constructor
	 */
	public Test6DovInterval() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(389, 233);
		// Modal, so setVisible(true) blocks the caller until the answer button hides the dialog.
		this.setModal(true);
		this.setContentPane(getJContentPane());
		// Must follow getJContentPane, which creates the jLabel that createQuestion writes the
		// sample into.
		createQuestion();
	}

	/**
	 * Це середні - точково обчислені значення, що стосуються даної, конкретної 
	 * вибірки.
	 */
	private int avg;
	/**
	 * d is the variance divided by n, not n-1, and d95 is 2.23·sqrt(d/n).
	 */
	private double d, d95;
	  /** Generates a random sample around avg and computes its variance d and d95
	   */
	  private void createQuestion(){
		  int n=10;
		  Random rnd=new Random();
		  // nextInt(4) gives 0 to 3, so the mean is 3 to 6.
		  avg=rnd.nextInt(4)+3;
		  StringBuffer stb=new StringBuffer();
		  int[] m=new int[n];
		  // Writes values in pairs avg+k and avg-k with k from 0 to 2, so the sample mean is
		  // exactly avg whatever k is drawn; the local d in this loop shadows the field d.
		  for(int i=0; i<m.length/2;i++){
			  int d=rnd.nextInt(3);
			  m[2*i]=avg+d;
			  m[2*i+1]=avg-d;
			  stb.append(m[2*i]+"  "+m[2*i+1]+"  ");
		  }
		  jLabel.setText(stb.toString());
		  d=0.0;
		  for(int i=0; i<m.length;i++){
			  d+=(m[i]-avg)*(m[i]-avg);
		  }
		  // For avg 5 and deviations 1,0,2,1,0 the sample is 6 4 5 5 7 3 6 4 5 5, the squares sum
		  // to 12, d = 1.2 and d95 = 2.23·sqrt(0.12) ≈ 0.77.
		  d/=m.length;
		  d95=2.23*Math.sqrt(d/m.length);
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
			jButton.setBounds(new Rectangle(107,161,150,26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					boolean badInput = false;
					double responseD95 = -1;
					int responseAvg = -1;
					double responseD = -1;
					result = 0;
					// If any read throws, the inputs after it are not read, nothing is scored or
					// coloured and the dialog stays open for another attempt.
					try {
						responseD95 = getChooseDataD95().getDouble();
						responseAvg = getChooseDataAvg().getInt();
						responseD = getChooseDataD().getDouble();
					} catch (Exception ex) {
						badInput = true;
					}
					if (!badInput) {
						// The mean must match exactly as an integer, while variance and half-width
						// each pass within 0.1 of the stored value.
						if (responseAvg == avg) result += 0.2;
						else getChooseDataAvg().setForeground(Color.RED);
						if (Math.abs(responseD - d) < 0.1) result += 0.3;
						else  getChooseDataD().setForeground(Color.RED);
						if (Math.abs(responseD95 - d95) < 0.1) result += 0.5;
						else getChooseDataD95().setForeground(Color.RED);
						// Reached only after all three inputs were read; a full score is 0.2 + 0.3
						// + 0.5 = 1.0.
						setVisible(false);
					}
				}
			});
		}
		return jButton;
	}

	public static void main(String[] args) {
		new Test6DovInterval().setVisible(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(49,78,265,16));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel.setText("JLabel");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getChooseDataD95(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getChooseDataAvg(), null);
			jContentPane.add(getChooseDataD(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes chooseDataD95	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataD95() {
		if (chooseDataD95 == null) {
			chooseDataD95 = new ChooseData();
			chooseDataD95.setBounds(new Rectangle(261,101,113,48));
			chooseDataD95.setHorizontalAlignment(SwingConstants.CENTER);
			chooseDataD95.setText("0.00");
			chooseDataD95.setTitle("d95");
		}
		return chooseDataD95;
	}

	/* (non-Javadoc)
	 * @see t.ItestDialog#getResult()
	 */
	public double getResult() {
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
			jTextArea.setBounds(new Rectangle(10,8,365,62));
			jTextArea.setText("Визначте середнє  значення, дисперсію та півширину 95% довірчого інтервалу d95 для наведеної нижче вибірки чисел. Критичне значення розподілення Ст’юдента для даної вибірки дорівнює 2.23");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238,238,238));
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
			chooseDataAvg.setBounds(new Rectangle(10,101,102,48));
			chooseDataAvg.setTitle("Середне");
			chooseDataAvg.setText("0.00");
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
			chooseDataD.setBounds(new Rectangle(126,101,119,48));
			chooseDataD.setTitle("Дисперсія");
			chooseDataD.setText("0.00");
			chooseDataD.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataD;
	}
	 public void hideButton(){
		 // Leaves the question and its entries visible for review while preventing edits or
		 // another submission.
		 getJButton().setVisible(false);
		 getChooseDataAvg().setEditable(false);
		 getChooseDataD().setEditable(false);
		 getChooseDataD95().setEditable(false);
	  }
}
