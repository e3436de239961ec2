/*
 * Builds a modal quiz dialog about a single-channel Markov queue, shows randomly chosen service
 * and arrival intensities, and scores the four probabilities the user enters. The constructor lays
 * out the widgets, then createQuestion picks the hidden load factor w and service intensity d and
 * writes them into the labels. The button handler computes the reference answers from w, reads the
 * four ChooseData fields and adds 0.25 to result for each answer within tolerance, turning wrong
 * fields red. Callers read the score through getResult after the modal dialog closes, and can call
 * hideButton to show the answers read-only.
 */
package t5;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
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

public class TestQPrbblt extends JDialog implements ItestDialog{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private ChooseData chooseDataNoQueue = null;
	private JButton jButton = null;
	/**
	 * Score from 0 to 1 in steps of 0.25; reset to 0 on every button press and left at 0 when any
	 * input fails to parse.
	 */
	protected double result;
	private JLabel jLabel = null;
	private JTextArea jTextArea = null;
	private ChooseData chooseDataW = null;
	private ChooseData chooseDataQmore1 = null;
	/**
	 * Load factor picked by createQuestion; every reference answer in the button handler is
	 * derived from it alone.
	 */
	private double w;
	/**
	 * Service intensity in clients per hour, one of 10, 20 or 30.
	 */
	private int d;
	private JLabel jLabel1 = null;
	private ChooseData chooseDataQ1 = null;
	private JLabel jLabel2 = null;
	/**
	 * This is the default constructor
	 */
	public TestQPrbblt() {
		super();
		initialize();
	}
/**
 * This method initializes this
 * 
 * @return void
 */
	private void initialize() {
        this.setSize(526, 248);
        this.setModal(true);
        this.setContentPane(getJContentPane());
        // Must run after getJContentPane, because it writes into jLabel and jLabel1, which are
        // only created there.
        createQuestion();
	}
	/**
	 * Picks random service intensity and load factor and fills in the question labels
	 */
	private void createQuestion(){
		// Candidate service intensities and load factors; one of each is drawn independently with
		// a fresh Random, so every dialog instance gets its own question.
		int masd[]={10,20,30};
		double masw[]={0.5,0.6,0.7,0.8,.9};
        Random rnd = new Random(); 
        d = masd[rnd.nextInt(masd.length)];          
        String s;
        s = "Інтенсивність обслуговування клієнтів становить " + String.valueOf(d) + " клієнтів за годину";            
        jLabel1.setText(s); 

        w = masw[rnd.nextInt(masw.length)];          
        // Arrival intensity shown to the user is w*d truncated to an int, e.g. d=20 and w=0.6 give
        // 12 clients per hour; grading compares against w itself, not against b/d.
        int b=(int)(w*d);
        s = "Інтенсивність потоку клієнтів на обслуговувння становить " + String.valueOf(b) + " клієнтів за годину";            

        jLabel.setText(s); 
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
			jButton.setMargin(new Insets(2, 2, 2, 2));
			jButton.setBounds(new Rectangle(189, 120, 133, 56));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					boolean badInput=false;
					double responseNoQueue=-1,responseW=-1,responseQmore1=-1,responseQ1=-1;
					result=0;
					// Reference answers from w: no queue is 1-w², a queue of exactly one is
					// (1-w)w², and a longer queue is the remainder, e.g. w=0.8 gives 0.36, 0.128
					// and 0.512.
					double noQueue=1-w*w, q1=(1-w)*w*w, qMore1=1-noQueue-q1;
					// If reading any field throws, badInput is set, the dialog stays open and
					// result remains 0 so the user can correct the entry.
					try{
						responseNoQueue=getChooseDataNoQueue().getDouble();
						responseW=getChooseDataW().getDouble();
						responseQmore1=getChooseDataQmore1().getDouble();
						responseQ1=getChooseDataQ1().getDouble();
					} catch(Exception e2){
						badInput=true;
					}
					if(!badInput){
						// Hiding the modal dialog returns control to whoever called
						// setVisible(true); the red marking below still applies to the hidden
						// widgets.
						setVisible(false);
						// The load factor and the no-queue probability are checked with an
						// absolute tolerance of 0.05.
						if(Math.abs(responseW-w)<0.05)
							result+=0.25;
						else {
							getChooseDataW().setForeground(Color.RED);
						}
						if(Math.abs(responseNoQueue-noQueue)<0.05)
							result+=0.25;
						else {
							getChooseDataNoQueue().setForeground(Color.RED);
						}
						// The two queue-length probabilities use a 10% relative tolerance, e.g.
						// q1=0.128 accepts answers from about 0.1152 to 0.1408; q1 and qMore1 are
						// positive for every w in the table.
						if(Math.abs(responseQ1-q1)/q1<0.1)
							result+=0.25;
						else {
							getChooseDataQ1().setForeground(Color.RED);
						}
						if(Math.abs(responseQmore1-qMore1)/qMore1<0.1)
							result+=0.25;
						else {
							getChooseDataQmore1().setForeground(Color.RED);
						}
						
						
					}
				
				}
			});
		}
		return jButton;
	}
	/**
	 * This method initializes chooseDataQ1	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataQ1() {
		if (chooseDataQ1 == null) {
			chooseDataQ1 = new ChooseData();
			chooseDataQ1.setBounds(new Rectangle(6, 151, 176, 48));
			chooseDataQ1.setTitle("Ймовірність черги розміром 1");
			chooseDataQ1.setText("0.00");
			chooseDataQ1.setHorizontalAlignment(SwingUtilities.CENTER);
		}
		return chooseDataQ1;
	}
	/**
	 * Launches this dialog
	 */
	public static void main(String[] args) {
        TestQPrbblt wwindow = new TestQPrbblt();
        wwindow.setVisible(true);
        
	}
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(29, 3, 441, 16));
			jLabel2.setText("Маємо одноканальну однофазну марківську СМО");
			jLabel2.setHorizontalAlignment(SwingUtilities.LEFT);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(28, 38, 473, 16));
			jLabel1.setText("Інтенсивність обслуговування клієнтів становить 10 клієнтів/годину");
			jLabel1.setHorizontalAlignment(SwingUtilities.LEFT);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(28, 20, 473, 16));
			jLabel.setHorizontalAlignment(SwingUtilities.LEFT);
			jLabel.setText("Інтенсивність потоку клієнтів на обслуговувння становить 5 клієнтів/годину");
			jContentPane = new JPanel();
			// Null layout, so every component relies on the fixed bounds set on it; the label
			// texts set here are replaced by createQuestion.
			jContentPane.setLayout(null);
			jContentPane.add(getChooseDataNoQueue(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getChooseDataW(), null);
			jContentPane.add(getChooseDataQmore1(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(getChooseDataQ1(), null);
			jContentPane.add(jLabel2, null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes chooseDataNoQueue	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataNoQueue() {
		if (chooseDataNoQueue == null) {
			chooseDataNoQueue = new ChooseData();
			chooseDataNoQueue.setBounds(new Rectangle(328, 98, 184, 48));
			chooseDataNoQueue.setHorizontalAlignment(SwingUtilities.CENTER);
			chooseDataNoQueue.setText("0.00");
			chooseDataNoQueue.setTitle(" Ймовірність відсутності черги");
		}
		return chooseDataNoQueue;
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
			jTextArea.setBounds(new Rectangle(27, 55, 466, 37));
			jTextArea.setText("Визначте коефіцієнт завантаження системи, ймовірність відсутності черги у системі,"
					+ " ймовірність появи черги довжиною 1 та ймовірість черги більшої за 1");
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
			chooseDataW.setBounds(new Rectangle(6, 98, 176, 48));
			chooseDataW.setTitle("Коеф.завантаження");
			chooseDataW.setText("0.00");
			chooseDataW.setHorizontalAlignment(SwingUtilities.CENTER);
		}
		return chooseDataW;
	}
	/**
	 * This method initializes chooseDataQmore1	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataQmore1() {
		if (chooseDataQmore1 == null) {
			chooseDataQmore1 = new ChooseData();
			chooseDataQmore1.setBounds(new Rectangle(328, 151, 184, 48));
			chooseDataQmore1.setTitle("Ймовірність черги більшої 1");
			chooseDataQmore1.setText("0.00");
			chooseDataQmore1.setHorizontalAlignment(SwingUtilities.CENTER);
		}
		return chooseDataQmore1;
	}
	/**
	 * Hides the submit button and makes all four answer fields read-only, leaving the entered
	 * values and any red marking visible without allowing resubmission.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		getChooseDataW().setEditable(false);
		getChooseDataQmore1().setEditable(false);
		getChooseDataNoQueue().setEditable(false);
		getChooseDataQ1().setEditable(false);
	}

}
