/*
 * Displays a single multiple-choice question as a Swing dialog, with six shuffled radio-button
 * answers and an accept button. Components are created lazily by the get* methods when the
 * constructor sets the content pane. createQuestion then shuffles the answers and adds them to the
 * inner panel. Accepting scores the selection into result and hides the dialog; getResult exposes
 * the score, and hideButton makes the dialog read-only.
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

public class TestRandom5 extends JDialog implements ItestDialog{
   
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
    /**
     * Score written by the accept button: 1.0 when the selection is correct, otherwise 0.0, which
     * is also its value before any answer is accepted.
     */
    private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	
	public TestRandom5() {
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
			jTextArea.setBounds(new Rectangle(25, 7, 384, 37));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("   Треба отримати псевдовипадкові числа за модулем 16. "+
			"\nЯкий із наведених варіантів констант АМКМ буде найгіршим?");
		}
		return jTextArea;
	}

	/**
	 * Carries a per-option correctness flag alongside the normal radio-button state.
	 */
	private class TRB extends JRadioButton{
		private boolean rightCheck;
		
		TRB(String s, boolean b){
			rightCheck = b;
			setText(s);
		}
	}
	
	/**
	 * The last entry is the only one flagged true; after shuffling it may appear at any position.
	 */
	private TRB mas[] = {
		new TRB("адитивна 11, мультиплікативна 7", false),
		new TRB("адитивна 9,  мультиплікативна 8",false),
		new TRB("адитивна 2,  мультиплікативна 15",false),
		new TRB("адитивна 1,  мультиплікативна 1",false),
		new TRB("адитивна 3,  мультиплікативна 4",false),
		new TRB("адитивна 16,  мультиплікативна 8'",true)
	};
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(411, 316);
		this.setContentPane(getJContentPane());
		// Order matters: jPanel is created inside getJContentPane, and createQuestion adds buttons
		// to it directly.
		createQuestion();
	}
	
	/**
	 * Allows at most one selected answer at a time.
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
		// Adding in array order makes the shuffled sequence the visual order in the vertical
		// BoxLayout.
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
			jButton.setBounds(new Rectangle(123, 245, 153, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					result = 1.0;
					// Scoring compares each button's selection with its flag and stops at the
					// first difference. If no button is selected, the true entry is unselected, so
					// the score is 0.0. If one false option is selected, it mismatches
					// immediately. Only selecting the flagged option keeps result at 1.0.
					for (int i = 0; i < mas.length; i++) {
						if(mas[i].isSelected() != mas[i].rightCheck){
							result = 0.0;
							break;
						}
					}
					// The dialog is hidden instead of disposed, so the caller can still read the
					// score.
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
			// Because jPanel is already assigned, the nested getJPanel call returns it, and
			// BoxLayout targets the same panel it arranges.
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
			jScrollPane.setBounds(new Rectangle(66, 46, 255, 181));
			// The answer panel sits in the viewport, so it scrolls if its buttons exceed the
			// pane's area.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	
	public static void main(String[] args){
		
		TestRandom5 ts=new TestRandom5();
		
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
			// Without a layout manager, each child relies on the bounds given in its getter.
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
		// Freezes the dialog for display: the button is hidden, each answer is disabled, and the
		// selection and result are kept.
		getJButton().setVisible(false);
		for(TRB el:mas)el.setEnabled(false);
	}

}
