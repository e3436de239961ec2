/*
 * Shows a Swing dialog with a single question and six shuffled answer options, one of which is
 * flagged correct. Construction builds the content pane lazily, then shuffles the options and
 * places them in a vertical panel inside a scroll pane. The accept button turns the current
 * selection into a 1.0 or 0.0 score and hides the dialog. getResult returns that score, and
 * hideButton locks the dialog for display only.
 */
package t1;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

public class TestRandom4 extends JDialog implements ItestDialog{
   
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
    /**
     * Holds 1.0 for a correct answer and 0.0 otherwise; before any answer is accepted it is the
     * default 0.0.
     */
    private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	
	public TestRandom4() {
		super();
		initialize();
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(25, 7, 268, 37));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("   Який зв'язок у лабораторному застосуванні між кількістю біт у масці (к) та модулем (m)?");
		}
		return jTextArea;
	}

	/**
	 * Answer button paired with a flag that tells the scoring loop whether this option is the
	 * correct one.
	 */
	private class TRB extends JRadioButton{
		private boolean rightCheck;
		
		TRB(String s, boolean b){
			rightCheck = b;
			setText(s);
		}
	}
	
	/**
	 * Six options, only the first flagged true; the displayed order comes from the shuffle, not
	 * from this list.
	 */
	private TRB mas[] = {
		new TRB("m = 2^k", true),
		new TRB("m = 2^k - 1",false),
		new TRB("m = k - 1",false),
		new TRB("m = k + 1",false),
		new TRB("ніякого зв'язку нема",false),
		new TRB("m = k",false)
	};
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(308, 282);
		this.setContentPane(getJContentPane());
		// The shuffle and placement depend on jPanel, which setContentPane's argument has already
		// created, so these two calls cannot swap order.
		createQuestion();
	}
	
	/**
	 * Button group ensuring a single selection among the answers.
	 */
	ButtonGroup btgr = new ButtonGroup();
	
	private void createQuestion(){
		Random rnd = new Random();
		//перемешать
		for (int i = 0; i < 20; i++) {
			int i1 = rnd.nextInt(mas.length); 
			int i2 = rnd.nextInt(mas.length);
			TRB t = mas[i1];
			mas[i1] = mas[i2];
			mas[i2] = t;
		}
		// Each button joins the group and is appended to the BoxLayout panel, so the shuffled
		// order is the top-to-bottom display order.
		for (int i = 0; i < mas.length; i++) {
			btgr.add(mas[i]);
			jPanel.add(mas[i],null);
		}
	}
	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(68, 219, 153, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					result = 1.0;
					// The loop stops at the first button whose selection differs from its flag.
					// For example, selecting "m = k" makes that button mismatch at once, so the
					// score is 0.0. Selecting the true option leaves every flag matched, so the
					// score is 1.0.
					for (int i = 0; i < mas.length; i++) {
						if(mas[i].isSelected() != mas[i].rightCheck){
							result = 0.0;
							break;
						}
					}
					// Hides without disposing, which keeps the dialog and its score for later use.
					setVisible(false);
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
			// BoxLayout is given the very panel it lays out; the nested getter returns the
			// instance just stored.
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
			jScrollPane.setBounds(new Rectangle(45, 44, 201, 166));
			// The answer panel becomes the scrolled view, so buttons beyond the pane's bounds can
			// be reached by scrolling.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	
	public static void main(String[] args){
		
		TestRandom4 ts=new TestRandom4();
		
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
			// Absolute positioning: children keep the bounds set in their getters.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}
	
	public double getResult(){
		return result;
	}
	public void hideButton(){
		getJButton().setVisible(false);
		// Leaves the chosen answer shown while preventing any new selection.
		for(TRB el:mas)el.setEnabled(false);
	}

}
