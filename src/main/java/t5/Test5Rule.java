/*
 * Quiz dialog that loads one randomly chosen code sample from the classpath into a text pane and
 * asks which modelling abstraction the code belongs to. The user answers with one of seven
 * shuffled radio buttons. Construction builds the components lazily, then createQuestion picks the
 * sample, loads it and fills the answer panel, so that panel must already exist. The submit button
 * sets result to 1 when the selected label equals the sample's answer, otherwise 0, and hides the
 * dialog. getResult returns that score and hideButton locks the controls.
 */
package t5;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

import t.ItestDialog;

public class Test5Rule extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private ButtonGroup btgr = new ButtonGroup();
	/**
	 * The sample in play, set once per dialog; its answer is read again when the button is
	 * pressed.
	 */
	private Frm schema = null;
	private JScrollPane jScrollPane1 = null;
	private JTextPane jTextPane = null;
	/**
	 * This is the default constructor
	 */
	public Test5Rule() {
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
			jTextArea.setBounds(new Rectangle(74, 10, 361, 21));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238,238,238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("До якої з абстракцій має вiдношення наведений код?");
		}
		return jTextArea;
	}

	/**
	 * Couples a classpath text file with the label of its correct answer; the constructor takes
	 * the file name first, the reverse of the field order.
	 */
	private class Frm{
		private String answer; 
		private String fileName;
		
		private Frm(String fileName, String answer){
			this.answer = answer;
			this.fileName = fileName;
		}
	}
	
	/**
	 * Both the radio buttons and the Frm answers take their strings from this array, which is what
	 * makes matching by text work.
	 */
	String names[] = new String[]{
			"Генератор транзакцій",
			"Обслуговуючий пристрій",
			"Фабрика моделей", 
			"Модель",
			"Черга транзакцій",
			"Гістограма для часу чекання", 
			"Гістограма для довжини черги"
	};
	
	/**
	 * Two samples map to each of the first two labels, and no sample maps to the last two labels,
	 * so those appear only as wrong choices.
	 */
	private Frm masF[] = new Frm[]{
		new Frm("/t5/txt/queue.txt", names[4]),
		new Frm("/t5/txt/CMod.txt", names[3]),
		new Frm("/t5/txt/generRule.txt", names[0] ),
		new Frm("/t5/txt/devRule.txt", names[1]),
		new Frm("/t5/txt/CFact.txt", names[2]),
		new Frm("/t5/txt/CGen.txt", names[0]),
		new Frm("/t5/txt/CDev.txt", names[1])
	};
	
	/**
	 * One button per label, so a selected button's text can be compared directly with a sample's
	 * answer.
	 */
	private JRadioButton[] masRB = new JRadioButton[]{
			new JRadioButton(names[0]),new JRadioButton(names[1]), new JRadioButton(names[2]), new JRadioButton(names[3]), 
			new JRadioButton(names[4]), new JRadioButton(names[5]), new JRadioButton(names[6])
		};
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(488, 466);
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	/**
	 * Picks a random code sample, loads it into the text pane and shuffles the answer buttons.
	 */
	private void createQuestion() {
		Random rnd = new Random();
		
		// Each of the seven samples is equally likely, so the first two labels are correct with
		// chance 2/7 each and the next three with 1/7 each.
		schema = masF[rnd.nextInt(masF.length)]; 
		String s = schema.fileName;
		try {
			// An IOException from loading is only printed; the dialog still opens with its buttons
			// and can still be scored.
			getJTextPane().setPage(this.getClass().getResource(schema.fileName));
		} catch (IOException e) {
			System.out.println("PROBLEMS WITH FILE "+s);
			e.printStackTrace();
		} 
		
		// Twenty random swaps reorder the buttons; a swap may hit the same index twice and change
		// nothing.
		for (int i = 0; i < 20; i++) { //перемішали
			int index1 = rnd.nextInt(masRB.length);
			int index2 = rnd.nextInt(masRB.length);
			JRadioButton t = masRB[index1];
			masRB[index1] = masRB[index2];
			masRB[index2] = t;
		}

		// jPanel is used as a field here, so getJContentPane must have created it beforehand; one
		// ButtonGroup makes the choices mutually exclusive.
		for (int i = 0; i < masRB.length; i++) {
			jPanel.add(masRB[i], null);
			btgr.add(masRB[i]);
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
			jButton.setMargin(new Insets(2, 4, 2, 4));
			jButton.setBounds(new Rectangle(304, 318, 130, 26));
			jButton.setText("Прийняти відповідь");
		    jButton.addActionListener(new ActionListener() {  
		    	public void actionPerformed(ActionEvent e) {   
		    		String ans = schema.answer;
		    		// Cleared first, so a later press without a matching selection cannot keep an
		    		// earlier 1.
		    		result = 0;
		    		for (int i = 0; i < masRB.length; i++) {  //go through all of radio buttons
						if(masRB[i].isSelected() && masRB[i].getText().equals(ans)){
							result = 1;
							break;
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
			// The inner getJPanel call already returns the newly assigned panel, so the vertical
			// BoxLayout is bound to this panel.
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
			jScrollPane.setBounds(new Rectangle(22, 235, 251, 184));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jScrollPane1	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane1() {
		if (jScrollPane1 == null) {
			jScrollPane1 = new JScrollPane();
			jScrollPane1.setBounds(new Rectangle(18, 35, 448, 196));
			// The sample has its own scroll pane, so files longer than the visible area can be
			// scrolled.
			jScrollPane1.setViewportView(getJTextPane());
		}
		return jScrollPane1;
	}

	/**
	 * This method initializes jTextPane	
	 * 	
	 * @return javax.swing.JTextPane	
	 */
	private JTextPane getJTextPane() {
		if (jTextPane == null) {
			jTextPane = new JTextPane();
			jTextPane.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		return jTextPane;
	}

	public static void main(String[] args) {
		Test5Rule ts = new Test5Rule();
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
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getJScrollPane1(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	public void hideButton() {
		getJButton().setVisible(false);
		// Every button is disabled, not only the selected one, so the shown choice stays fixed.
		for (JRadioButton el : masRB) {
			el.setEnabled(false);
		}
	}





}
