/*
 * Shows a multiple-choice quiz question with checkboxes and exposes a partial-credit grade through
 * ItestDialog. The constructor builds the question text, a scrolling options panel and the submit
 * button, then shuffles the nine options and adds them to the panel. With no ButtonGroup, any
 * number of options can be checked at once. Pressing the button counts the correct options
 * checked, stops early if a wrong one is checked, stores the share in result and hides the dialog.
 * hideButton turns the dialog into a read-only display of the answer.
 */
package t1;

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

import t.ItestDialog;

public class TestRandom2 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Fraction of correct options that were checked, from 0.0 to 1.0; defaults to 0.0 before any
	 * submission.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;

	/**
	 * This is the default constructor
	 */
	public TestRandom2() {
		super();
		// Runs after mas is initialized, so createQuestion can shuffle it.
		initialize();
	}
	/**
	 * Checkbox holding whether it belongs to the set of correct answers, read by the grading
	 * listener.
	 */
	private class TchB extends JCheckBox {
		private boolean rightCheck;
		TchB( String text, boolean isRight) {
		      super();
		      rightCheck=isRight;
		      this.setText(text);
		}
	}
	/**
	 * Four options are correct and five are wrong; the shuffle later reorders them in place.
	 */
	private TchB[] mas=   {  new TchB("на період", true),
			                 new TchB("на рівномірність", true),
			                 new TchB("на стохастичність", true),
			                 new TchB("на незалежність", true),
			                 new TchB("на суверенітет", false),
			                 new TchB("на адитивність", false),
			                 new TchB("на мультиплікативність", false),
			                 new TchB("на конгруентність", false),
			                 new TchB("на модуль", false),
			                   };
	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(134, 288, 153, 24));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					int resCount=0,rightCount=0;
					boolean error=false;
					for(int i=0;i<mas.length;i++){
						if(mas[i].rightCheck) rightCount++;
						// For a correct option, the comparison is true only when the box is
						// checked, so this counts checked correct options.
						if(mas[i].rightCheck&&mas[i].isSelected()==mas[i].rightCheck)
							resCount++;
						// Any checked wrong option ends the loop at once.
						if(!mas[i].rightCheck&&mas[i].isSelected()){
							error=true;
							break;
						}
					}
					// When no wrong option was checked, result becomes the share of correct
					// options checked. For example, checking three of the four correct ones gives
					// 3/4 = 0.75, and all four give 1.0. After a full pass rightCount is four, so
					// the division never sees zero.
					if(error) resCount=0;
					else result=(double)resCount/rightCount;
					TestRandom2.this.setVisible(false);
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
			// jPanel is assigned just above, so the nested getJPanel call returns it for
			// BoxLayout; the options stack one per row.
			jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));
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
			jScrollPane.setBounds(new Rectangle(116, 54, 201, 220));
			// The options panel scrolls inside the narrow fixed rectangle.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		TestRandom2 ts=new TestRandom2();
		ts.setVisible(true);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(421, 347);
		this.setContentPane(getJContentPane());
		// Must follow setContentPane, because jPanel only exists once getJScrollPane has run
		// inside getJContentPane.
		createQuestion();
	}
	private void createQuestion(){
		Random rnd=new Random();
		// Twenty swaps of random position pairs reorder the options; a swap of a position with
		// itself has no effect.
		for(int i=0;i<20;i++){
			int index1=rnd.nextInt(mas.length);
			int index2=rnd.nextInt(mas.length);
			TchB t=mas[index1];
			mas[index1]=mas[index2];
			mas[index2]=t;
		}
		for(int i=0;i<mas.length;i++){
			// No button group is used, so each checkbox toggles on its own.
			jPanel.add(mas[i],null);
		}
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// Null layout, so every child relies on its setBounds.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(48, 9, 327, 34));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Які тести генератора випадкових чисел Ви проводили             під час виконання лабораторної роботи № 1?");
		}
		return jTextArea;
	}

	/*
	 * (non-Javadoc)
	 * @see t.ItestDialog#getResult()
	 */
	public double getResult() {
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see t.ItestDialog#hideButton()
	 */
	public void hideButton() {
		// Review mode: the button is hidden and every checkbox disabled, leaving the checked set
		// visible but fixed.
		getJButton().setVisible(false);
        for(TchB el:mas){
        	el.setEnabled(false);
        }
	}


}
