/*
 * Asks a single-choice question about the inverse-function method, with four radio buttons.
 * Exactly one option is marked correct through `rightCheck`. `createQuestion` shuffles the options
 * and adds them to a button group and the scroll panel; it runs from `initialize` right after the
 * content pane is built, because only then does `jPanel` exist. Pressing the accept button stores
 * 1 or 0 in `result` and hides the dialog.
 */
package t2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

public class TestReversFunk1 extends JDialog implements ItestDialog{


	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;

	public TestReversFunk1() {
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
			jTextArea.setBounds(new Rectangle(128, 8, 348, 18));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText(" Метод оберненої функції використовується для того, щоб");
		}
		return jTextArea;
	}
	
	/**
	 * Radio button that records whether it is the correct answer; `rightCheck` is read directly by
	 * the accept handler.
	 */
	private class TRB extends JRadioButton{
		private boolean rightCheck;
		TRB(String s,boolean b){
			rightCheck=b;
			setText(s);
		}
		
	}
	
	/**
	 * Only the last entry is marked true; the shuffle moves it to a random position.
	 */
	private TRB[] mas = {new TRB("перевірити гіпотезу про відповідність розподілу, заданому інтегральною функцією", false),
		   				 new TRB("перевірити гіпотезу про відповідність розподілу, заданому функцією щільності ймовірностей", false),
		   				 new TRB("отримати випадкове число, що відповідає розподілу, заданому функцією щільності ймовірностей", false),
		  				 new TRB("отримати випадкове число, що відповідає розподілу, заданому інтегральною функцією ",true)		   			    
		                 };
	
	/**
	 * The order matters: `createQuestion` adds buttons to `jPanel`, which is created through
	 * `getJContentPane` → `getJScrollPane` → `getJPanel`.
	 */
	private void initialize() {
		this.setSize(647, 229);
		this.setContentPane(getJContentPane());
		createQuestion();
	}
	
	ButtonGroup btgr = new ButtonGroup();
	private void createQuestion(){
		// замінюємо на місцях
		Random rnd = new Random();
		// Runs a fixed 20 random pair swaps; a swap of an index with itself changes nothing.
		for (int i=0;i<20;i++){
			int i1 = rnd.nextInt(mas.length);
			int i2 = rnd.nextInt(mas.length);
			TRB t = mas[i1];
			mas[i1]=mas[i2];
			mas[i2]=t;
		}				
		for (int i=0;i<mas.length;i++){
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
			jButton.setBounds(new Rectangle(209, 163, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					// Starts at 1 and drops to 0 at the first option whose selected state differs
					// from `rightCheck`. Because the group allows only one selection, this gives 1
					// only when the true option is selected. With nothing selected, the true
					// option mismatches and the result is 0.
					result = 1;
					for(int i=0;i<mas.length;i++){
						if (mas[i].isSelected() != mas[i].rightCheck){
							result = 0; break;
						}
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
			jScrollPane.setBounds(new Rectangle(15, 34, 608, 121));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	
	/**
	 * Builds and shows the dialog directly from `main`.
	 */
	public static void main(String[] args) {
		TestReversFunk1 ts = new TestReversFunk1();
		ts.setVisible(true);		
	}
		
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
	 * Hides the accept button and disables every option, freezing the displayed answer.
	 */
	public void hideButton(){
		getJButton().setVisible(false);
		for (TRB el:mas){
			el.setEnabled(false);
		}
	}	
	

}
