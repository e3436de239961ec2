/*
 * Builds a modal quiz dialog about a single-server queue with random arrivals, shows a random mean
 * arrival interval and service time, and scores the user's load factor, mean queue length and mean
 * waiting time. The constructor lays out the widgets, then createQuestion picks the hidden load
 * factor w and interval b and fills in the labels. The button handler derives the reference
 * answers from w and b, reads the three ChooseData fields and adds weighted points to result,
 * turning wrong fields red. Callers read getResult once the modal dialog closes and may call
 * hideButton to show the answers read-only.
 */
package t5;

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
import javax.swing.SwingUtilities;

import t.ItestDialog;

import widgets.ChooseData;

public class TestQPrmtr extends JDialog implements ItestDialog{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private ChooseData chooseDataWait = null;
	private JButton jButton = null;
	/**
	 * Score from 0 to 1: 0.2 for the load factor and 0.4 each for queue length and waiting time;
	 * reset on every press and left at 0 on unreadable input.
	 */
	protected double result;
	private JLabel jLabel = null;
	private JTextArea jTextArea = null;
	private ChooseData chooseDataW = null;
	private ChooseData chooseDataQsr = null;
	/**
	 * Load factor drawn by createQuestion; together with b it determines all reference answers.
	 */
	private double w;
	/**
	 * Mean interval between arrivals in minutes, one of 30 to 80 in steps of 10.
	 */
	private int b;
	private JLabel jLabel1 = null;
	/**
	 * This is the default constructor
	 */
	public TestQPrmtr() {
		super();
		initialize();
	}
/**
 * This method initializes this
 * 
 * @return void
 */
	private void initialize() {
        this.setSize(516, 225);
        this.setModal(true);
        this.setContentPane(getJContentPane());
        // Must follow getJContentPane, since it writes into labels that are only created there.
        createQuestion();
	}
	/**
	 * Picks random arrival interval and load factor and fills in the question labels
	 */
	private void createQuestion(){
		int masb[]={30,40,50,60,70,80};
		double masw[]={0.5,0.6,0.7,0.8,.9};
        Random rnd = new Random(); 
        b = masb[rnd.nextInt(masb.length)];          
        String s;
        s = "До пункту обслуговувння звідусіль приходять клієнти, у середньому через " + String.valueOf(b) + " хв.";            
        jLabel.setText(s); 
        w = masw[rnd.nextInt(masw.length)];          
        // Displayed mean service time is w*b truncated to an int, e.g. b=40 and w=0.8 give 32
        // minutes; grading uses w directly.
        int d=(int)(w*b);
        s = "Час обслуговування одного клієнта випадковий, у середньому становить " + String.valueOf(d) + " хв.";            
        jLabel1.setText(s); 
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
			jButton.setBounds(new Rectangle(175, 157, 150, 26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					boolean badInput=false;
					double responseWait=-1,responseW=-1,responseQsr=-1;
					result=0;
					// Mean queue length is w²/(1-w) and mean wait is that times b, e.g. w=0.8 and
					// b=40 give about 3.2 clients and 128 minutes; w never reaches 1, so the
					// division is defined.
					double qsr = w*w/(1-w);
					double tay = b*qsr;
					try{
						responseWait=getChooseDataWait().getDouble();
						responseW=getChooseDataW().getDouble();
						responseQsr=getChooseDataQsr().getDouble();
					} catch(Exception e2){
						badInput=true;
					}
					if(!badInput){
						// Hiding the modal dialog releases the caller blocked in setVisible(true).
						setVisible(false);
						if(Math.abs(responseW-w)<0.05)
							result+=0.2;
						else {
							getChooseDataW().setForeground(Color.RED);
						}
						// Queue length and waiting time use a 10% relative tolerance, the load
						// factor an absolute one of 0.05.
						if(Math.abs(responseQsr-qsr)/qsr<0.1)
							result+=0.4;
						else {
							getChooseDataQsr().setForeground(Color.RED);
						}
						if(Math.abs(responseWait-tay)/tay<0.1)
							result+=0.4;
						else {
							getChooseDataWait().setForeground(Color.RED);
						}
						
						
					}
				
				}
			});
		}
		return jButton;
	}
	/**
	 * Launches this dialog
	 */
	public static void main(String[] args) {
        TestQPrmtr wwindow = new TestQPrmtr();
        wwindow.setVisible(true);
        
	}
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(10, 22, 487, 16));
			jLabel1.setText("Час обслуговування одного клієнта випадковий, у середньому становить 15 хв.");
			jLabel1.setHorizontalAlignment(SwingUtilities.LEFT);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(10, 4, 487, 16));
			jLabel.setHorizontalAlignment(SwingUtilities.LEFT);
			jLabel.setText("До пункту обслуговувння звідусіль приходять клієнти, у середньому через 20 хв.");
			jContentPane = new JPanel();
			// Null layout, so components depend on their fixed bounds; the default label texts are
			// overwritten by createQuestion.
			jContentPane.setLayout(null);
			jContentPane.add(getChooseDataWait(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getChooseDataW(), null);
			jContentPane.add(getChooseDataQsr(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(jLabel1, null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes chooseDataWait	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataWait() {
		if (chooseDataWait == null) {
			chooseDataWait = new ChooseData();
			chooseDataWait.setBounds(new Rectangle(330, 97, 142, 48));
			chooseDataWait.setHorizontalAlignment(SwingUtilities.CENTER);
			chooseDataWait.setText("0.00");
			chooseDataWait.setTitle("Середній час чекання");
		}
		return chooseDataWait;
	}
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
			jTextArea.setBounds(new Rectangle(50, 54, 425, 32));
			jTextArea.setText("Визначте коефіцієнт завантаження, середні  значення "
					+ "довжини черги та часу чекання у черзі для такої системи");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setLineWrap(true);
			jTextArea.setEditable(false);
			jTextArea.setWrapStyleWord(true);
		}
		return jTextArea;
	}
	/**
	 * This method initializes chooseDataW	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataW() {
		if (chooseDataW == null) {
			chooseDataW = new ChooseData();
			chooseDataW.setBounds(new Rectangle(32, 96, 131, 48));
			chooseDataW.setTitle("Коеф.завантаження");
			chooseDataW.setText("0.00");
			chooseDataW.setHorizontalAlignment(SwingUtilities.CENTER);
		}
		return chooseDataW;
	}
	/**
	 * This method initializes chooseDataQsr	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataQsr() {
		if (chooseDataQsr == null) {
			chooseDataQsr = new ChooseData();
			chooseDataQsr.setBounds(new Rectangle(170, 96, 156, 48));
			chooseDataQsr.setTitle("Середня довжина черги");
			chooseDataQsr.setText("0.00");
			chooseDataQsr.setHorizontalAlignment(SwingUtilities.CENTER);
		}
		return chooseDataQsr;
	}
	/**
	 * Hides the submit button and locks the three answer fields, so a reopened dialog only
	 * displays the answers and any red marks.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		getChooseDataW().setEditable(false);
		getChooseDataQsr().setEditable(false);
		getChooseDataWait().setEditable(false);
	}

}
