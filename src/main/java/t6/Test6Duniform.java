/*
 * Shows a modal exercise dialog that, when first opened, generates three levels of ten integer
 * measurements, then lists and plots them. It stores three expected answers: the experiment
 * variance, the ratio of the largest level variance to their sum, and whether that ratio is below
 * a fixed critical value. The user enters the two numbers in ChooseData fields and ticks a radio
 * button. The accept button scores these against the stored answers into result, which getResult
 * returns after the modal dialog closes. Components are built lazily by getters and placed by
 * absolute bounds.
 */
package t6;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import paint.Painter;

import t.ItestDialog;

import widgets.ChooseData;
import widgets.Diagram;

public class Test6Duniform extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JButton jButton = null;
	protected double result;
	private JTextArea jTextArea = null;
	private ChooseData chooseDataDexp = null;
	private ChooseData chooseDataRatio = null;
	private boolean uni;
	private double dExp;
	private double ratio;
	private JPanel jPanel = null;
	private JTextArea jTextArea1 = null;
	private JRadioButton jRadioButton = null;
	/**
	 * Critical value, printed in the task text and used as the strict upper bound that sets uni in
	 * createQuestion.
	 */
	private double kochren = .62;
	private Diagram diagram = null;
	/**
	 * One label per level; createQuestion writes masL[k] for k from 0 to 2, so its length must be
	 * at least the level count.
	 */
	private JLabel[] masL ={new JLabel(),new JLabel(),new JLabel()};
	/**
	 * This method initializes 
	 * 
	 */
	public Test6Duniform() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(411, 442);
		this.setModal(true);
		this.setContentPane(getJContentPane());
		// windowOpened fires only on the first showing, so each dialog instance generates one
		// question; showing it again keeps the same data and answers.
		addWindowListener(new WindowAdapter() {

			public void windowOpened(WindowEvent e) {
				createQuestion();
			}
		});

	}
	// Generates random samples for three levels, plots them and computes the expected answers
	private void createQuestion(){
		int n = 10;
		double maxD=0;
		double sumD = 0;
		Random rnd = new Random();
		int level = 3;
		Painter pnt = getDiagram().getPainter();
		pnt.setColor(Color.BLUE);
		for(int k=0;k<level;k++){
			// Level mean is 3 to 6, and each pair is avg+d and avg-d with d in 0..2. The sample
			// mean is therefore exactly avg, and values stay in 1..8, under the diagram's vertical
			// max of 10.
			int avg = rnd.nextInt(4)+3;
			StringBuffer stb = new StringBuffer();
			int[] m = new int[n];
			for(int i = 0;i<m.length/2;i++){
				int d = rnd.nextInt(3);
				m[2*i]=avg+d;
				m[2*i+1]=avg-d;
				stb.append(m[2*i]+"   "+m[2*i+1]+"   ");
				// The small random offsets, up for the first value and down for the second, keep
				// equal points from overlapping at x = k+1; they do not change the stored values.
				pnt.drawOvalAtXY(k+1,(float)(m[2*i]+.2*Math.random()),3,3);
				pnt.drawOvalAtXY(k+1,(float)(m[2*i+1]-.2*Math.random()),3,3);
			}
			masL[k].setText("На рівні "+(k+1)+" :    "+stb.toString());
			double d = 0;
			// Population variance about avg, divided by n. For example, d values 1,0,2,1,0 give
			// squared deviations summing to 2+0+8+2+0 = 12, so d = 1.2.
			for(int i=0;i<m.length;i++)
				d+=(m[i]-avg)*(m[i]-avg);
			d/=m.length;
			sumD+=d; if(d>maxD) maxD=d;
		}
		// Variances 1.2, 0.8 and 2.0 give 2.0/4.0 = 0.5, below 0.62, so uni is true. If every
		// deviation is zero, sumD is 0, ratio is NaN and the comparison makes uni false.
		ratio = maxD/sumD;
		dExp = sumD/level;
		uni = ratio<kochren;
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
			jButton.setBounds(new Rectangle(218, 371, 150, 26));
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Parsing either field can throw; then nothing is scored, result stays 0 and
					// the dialog remains open for another try.
					boolean badInput = false;
					double responseDexp = -1;
					double responseRatio = -1;
					// Reset on each click, so the score reflects only the latest accepted answer.
					result = 0;
					try{
					responseDexp = getChooseDataDexp().getDouble();
					responseRatio = getChooseDataRatio().getDouble();
					}catch (Exception e2) {
						badInput=true;
					}
					if(!badInput){
					// Hiding the modal dialog returns control to the code that showed it, which
					// can then read getResult.
					setVisible(false);
					// An answer counts if it is within 0.1 of the stored value; the variance earns
					// 0.4, the ratio 0.5 and the uniformity choice 0.1, so a fully correct answer
					// totals 1. Each wrong field is coloured red.
					if(Math.abs(responseDexp - dExp)<.1) result+=.4; else
					getChooseDataDexp().setForeground(Color.RED);
					if(Math.abs(responseRatio - ratio)<.1) result+=.5; else
						getChooseDataRatio().setForeground(Color.RED);
					// The radio button must match uni: selected when the ratio is below the
					// critical value, unselected otherwise.
					if(getJRadioButton().isSelected()==uni) result+=.1; else
						getJRadioButton().setForeground(Color.RED);
					}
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
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(3);
			gridLayout.setVgap(2);
			gridLayout.setHgap(2);
			gridLayout.setColumns(1);
			jPanel = new JPanel();
			jPanel.setLayout(gridLayout);
			jPanel.setBounds(new Rectangle(66, 45, 250, 50));
			// Three rows, one per level label, whose text is filled later by createQuestion.
			for(int k= 0;k<masL.length;k++)jPanel.add(masL[k]);
			
		}
		return jPanel;
	}

	/**
	 * This method initializes jTextArea1	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea1() {
		if (jTextArea1 == null) {
			jTextArea1 = new JTextArea();
			jTextArea1.setBounds(new Rectangle(11, 242, 379, 64));
			jTextArea1.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea1.setText("          Підрахуйте  дисперсію експерименту,  значення критерію Кочрена, та визначте, чи можна вважати дисперсії однорідними.\n"+
			"                      Критичне значення критерію Кочрена\n"+
			"                      для даного експерименту дорівнює "+kochren);
			jTextArea1.setEditable(false);
			jTextArea1.setLineWrap(true);
			jTextArea1.setWrapStyleWord(true);
			jTextArea1.setBackground(new Color(238, 238, 238));
		}
		return jTextArea1;
	}

	/**
	 * This method initializes jRadioButton	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton() {
		if (jRadioButton == null) {
			jRadioButton = new JRadioButton();
			jRadioButton.setBounds(new Rectangle(52, 375, 144, 21));
			jRadioButton.setText("Дисперсіі однорідні");
		}
		return jRadioButton;
	}

	/**
	 * This method initializes diagram	
	 * 	
	 * @return widgets.Diagram	
	 */
	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new Rectangle(23, 96, 331, 146));
			diagram.setVerticalMaxEnabled(true);
			diagram.setVerticalMaxText("10");
			diagram.setVerticalMinEnabled(true);
			diagram.setTitleText("Результати експерименту");
			
		}
		return diagram;
	}

	/**
	 * Standalone launch; setVisible blocks here because the dialog is modal.
	 */
	public static void main(String[] args) {
		new Test6Duniform().setVisible(true);

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			
			jContentPane = new JPanel();
			// With a null layout, each child is positioned only by the bounds set in its getter,
			// all chosen to fit the 411 by 442 dialog.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getChooseDataDexp(), null);
			jContentPane.add(getChooseDataRatio(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJTextArea1(), null);
			jContentPane.add(getJRadioButton(), null);
			jContentPane.add(getDiagram(), null);
			
		}
		return jContentPane;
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
			jTextArea.setBounds(new Rectangle(37, 9, 293, 32));
			jTextArea.setText("                     Нижче наведено результати однофакторного багаторівневого експерименту");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setLineWrap(true);
			jTextArea.setEditable(false);
			jTextArea.setWrapStyleWord(true);
		}
		return jTextArea;
	}

	/**
	 * This method initializes chooseDataDexp	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataDexp() {
		if (chooseDataDexp == null) {
			chooseDataDexp = new ChooseData();
			chooseDataDexp.setBounds(new Rectangle(14, 315, 182, 48));
			chooseDataDexp.setTitle("Дисперсія експерименту");
			chooseDataDexp.setText("0.00");
			chooseDataDexp.setHorizontalAlignment(JTextField.CENTER);
		}
		return chooseDataDexp;
	}

	/**
	 * This method initializes chooseDataRatio	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataRatio() {
		if (chooseDataRatio == null) {
			chooseDataRatio = new ChooseData();
			chooseDataRatio.setBounds(new Rectangle(210, 315, 183, 48));
			chooseDataRatio.setTitle("Обчислене значення критерію");
			chooseDataRatio.setText("0.00");
			chooseDataRatio.setHorizontalAlignment(JTextField.CENTER);
		}
		return chooseDataRatio;
	}
	/**
	 * Puts the dialog into a read-only state. With the accept button hidden and the answer
	 * controls locked, result can no longer change through this dialog.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		getChooseDataDexp().setEditable(false);
		getChooseDataRatio().setEditable(false);
		getJRadioButton().setEnabled(false);
	}

}
