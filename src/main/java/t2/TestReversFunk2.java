/*
 * Asks a multiple-answer question about which distributions use the inverse-function method, with
 * seven independent checkboxes. The option order is shuffled once at construction, after the panel
 * exists. The accept button computes a partial score: the fraction of correct options that were
 * checked. That score is stored only when no incorrect option is checked. Callers read it through
 * `getResult` after the dialog hides.
 */
package t2;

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

public class TestReversFunk2 extends JDialog implements ItestDialog{



	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Stays 0 until a score is assigned by the accept handler.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;

	public TestReversFunk2() {
		super();
		initialize();		
	}
	
	/**
	 * Checkbox that records whether it belongs to the set of correct answers.
	 */
	private class TchB extends JCheckBox{
		private boolean rightCheck;
		
		TchB(String s,boolean b){
			rightCheck=b;
			setText(s);
		}
		
	}
	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(27, 7, 319, 34));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Для яких законів розподілу у фреймворку Simulation"+
					         "     використовується  метод оберненої функції?");
		}
		return jTextArea;
	}
	
	/**
	 * Five of the seven entries are marked true, so `rightCount` is 5 whenever the loop runs to
	 * the end.
	 */
	private TchB[] mas = {new TchB("нормальний",false),
						  new TchB("експоненційний",true),
						  new TchB("Ерланга",false),
						  new TchB("дискретний",true),
						  new TchB("трикутний",true),
						  new TchB("довільний",true),
						  new TchB("рівномірний",true)
	                      };

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(81, 234, 162, 24));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {
					// Scoring example: checking 3 of the 5 correct options and none of the wrong
					// ones gives 3/5 = 0.6.
					int resultCount=0;
					int rightCount=0;
					boolean error=false;
					for(int i=0;i<mas.length;i++){
						if (mas[i].rightCheck){
							rightCount++;
						}
						if (mas[i].rightCheck && mas[i].isSelected()==mas[i].rightCheck){
							resultCount++;
						}
						// Checking any wrong option stops the loop at once, so `rightCount` may be
						// incomplete; it is not used on this path.
						if (!mas[i].rightCheck && mas[i].isSelected()){
							error=true;
							break;
						}
					}
					
					if (error){
						resultCount=0;
					}else{
						// The division requires at least one option marked true, which this array
						// provides.
						result = (double)resultCount/rightCount;
					}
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
			jPanel.setLayout(new BoxLayout(getJPanel(),BoxLayout.Y_AXIS));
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
			jScrollPane.setBounds(new Rectangle(95, 49, 134, 173));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		TestReversFunk2 ts = new TestReversFunk2();
		ts.setVisible(true);		
	}
	
	private void initialize() {
		this.setSize(361, 301);
		this.setContentPane(getJContentPane());
		createQuestion();
	}
	
	/**
	 * Unlike the single-choice dialog, no ButtonGroup is used, so any number of boxes can be
	 * checked.
	 */
	private void createQuestion(){
		// замінюємо на місцях
		Random rnd = new Random();
		// Fixed 20 random swaps, then the options are added to the panel in their new order.
		for (int i=0;i<20;i++){
			int i1 = rnd.nextInt(mas.length);
			int i2 = rnd.nextInt(mas.length);
			TchB t = mas[i1];
			mas[i1]=mas[i2];
			mas[i2]=t;
		}				
		for (int i=0;i<mas.length;i++){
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
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}	
	
	public double getResult() {		
		return result;
	}
	/**
	 * Hides the accept button and disables every checkbox, so the selections stay visible but
	 * cannot be changed.
	 */
	public void hideButton(){
		getJButton().setVisible(false);
		for (TchB el:mas){
			el.setEnabled(false);
		}
	}	
	
}
