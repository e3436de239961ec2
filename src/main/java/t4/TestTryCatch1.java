/*
 * Asks a single-choice question about what belongs in a catch block and scores the selected radio
 * button as 0 or 1. The constructor builds a fixed-layout pane with the question text, a scrolling
 * panel and an accept button. createQuestion then shuffles the six options and adds each one both
 * to a ButtonGroup and to the panel. Pressing the button stores the score in result and hides the
 * dialog; getResult reads that score, and hideButton removes the button and disables the options.
 */
package t4;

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

public class TestTryCatch1 extends JDialog implements ItestDialog{                // @jve:decl-index=0:visual-constraint="32,-1"

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * 1 only after an accepted correct choice, otherwise 0.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	/**
	 * This is the default constructor
	 */
	public TestTryCatch1() {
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
			jTextArea.setBounds(new Rectangle(39, 7, 275, 114));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Що треба написати замість знаків запитання\n"+
							  "для правильної реакції на виключну ситуацію\n"+
							  "try {\n"+
							  "     waitForCondition(heapSize);\n"+
							  "}catch (DispatcherFinishException e1) {\n"+
							  "     ?????????????????????\n"+
							  "}");
		}
		return jTextArea;
	}
	
	/**
	 * Radio button flagged with whether it is the correct option.
	 */
	private class TRB extends JRadioButton {
		private boolean rightCheck;
		TRB(String text,boolean right) { 
			rightCheck = right;
			this.setText(text);
		}
	}
	
	/**
	 * Exactly one option is flagged true; createQuestion reorders this array in place, which also
	 * sets the display order.
	 */
	private TRB[] mas = new TRB[]{
			new TRB("e1.printStackTrace();",false),
			new TRB("нічого не писати",false),
			new TRB("return;",true),
			new TRB("System.exit;",false),
			new TRB("Console.out.writln(\"Error\");",false),
			new TRB("System.out.println(\"Error\");",false),
	};
	
	/**
	 * createQuestion uses jPanel directly, so the content pane, which creates it, must be built
	 * first.
	 */
	private void initialize() {
		this.setSize(347, 357);
		this.setContentPane(getJContentPane());
		createQuestion();
	}
	/**
	 * Grouping makes the radio buttons mutually exclusive, so at most one can be selected at a
	 * time.
	 */
	ButtonGroup btgr = new ButtonGroup();                       // @jve:decl-index=0:

	private void createQuestion() {
		Random rnd = new Random();
		// Twenty random swaps of two positions mix the order; a swap of a position with itself
		// changes nothing.
		for(int i=0; i<20; i++) {
			int index1 = rnd.nextInt(mas.length);
			int index2 = rnd.nextInt(mas.length);
			TRB tmp = mas[index1];
			mas[index1] = mas[index2];
			mas[index2] = tmp;
		}
		for(int i=0; i<mas.length; i++) {
			// Each button joins the group for exclusivity and the panel for display.
			btgr.add(mas[i]);
			jPanel.add(mas[i], null);
		}
	}
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(85, 292, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Starts at 1 and drops to 0 at the first option whose selection differs from
					// its flag: choosing the true option gives 1, choosing a false one gives 0,
					// and choosing nothing leaves the true option unmatched, also 0.
					result = 1;
					for(int i=0; i<mas.length; i++) {
						if(mas[i].isSelected() != mas[i].rightCheck) {
							result = 0;
							break;
						}
					}
					// Hiding the dialog returns control to the caller, which reads the score
					// through getResult.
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
			// The inner getJPanel call returns the panel already stored in the field, so BoxLayout
			// lays out that same panel vertically.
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
			jScrollPane.setBounds(new Rectangle(69, 130, 191, 150));
			
			// The scroll pane keeps all six options reachable within its 150-pixel-high view.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		TestTryCatch1 ts = new TestTryCatch1();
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
			// With a null layout every child keeps the rectangle set by its own setBounds.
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
	/* (non-Javadoc)
	 * @see t.ItestDialog#hideButton()
	 */
	public void hideButton() {
		// getJButton returns the existing button; hiding it and disabling every option stops the
		// choice and the score from changing.
		getJButton().setVisible(false);
		for(TRB el:mas) {
			el.setEnabled(false);
		}
	}

}
