/*
 * Shows a picture of one randomly chosen statistical formula and asks which quantity it computes,
 * offering six shuffled radio-button answers. masF pairs each answer text with an image resource,
 * and masRB holds one button per entry, labelled with that text. createQuestion picks the formula,
 * shows its image in jLabel, shuffles the buttons and adds them to the scrolling panel. The accept
 * button sets result to 1 only when the selected button's text equals the chosen formula's answer,
 * otherwise 0.
 */
package t6;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

public class Test6Formula extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * 1 for a correct pick, 0 otherwise; set by the accept button and returned by getResult.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	/**
	 * Groups all answer buttons, so at most one can be selected.
	 */
	private ButtonGroup btgr = new ButtonGroup();
	private JLabel jLabel = new JLabel();
	/**
	 * Entry picked by createQuestion; the accept button compares the selection against its
	 * rightAnswer.
	 */
	private Frm formula = null;

	/**
	 * This is the default constructor
	 */
	public Test6Formula() {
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
			jTextArea.setBounds(new Rectangle(41, 16, 311, 24));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea
					.setText("Який показник підраховується за такою формулою?");
		}
		return jTextArea;
	}

	/**
	 * Pairs an answer text with the classpath path of its formula image.
	 */
	private class Frm {
		// answer and icon name
		private String rightAnswer, icon;

		Frm(String answer, String iconPath) {
			rightAnswer = answer;
			icon = iconPath;
		}

	}

	//the list of answers and images
	private Frm[] masF = {
			new Frm("дисперсія адекватності", "/t6/gif/lab6Da.GIF"),
			new Frm("дисперсія експерименту", "/t6/gif/lab6Dexp.GIF"),
			new Frm("дисперсія фактору", "/t6/gif/lab6Df.GIF"),
			new Frm("півширина довірчого інтервалу", "/t6/gif/lab6DovInt.GIF"),
			new Frm("дисперсія середніх значень", "/t6/gif/lab6Dsr.GIF"),
			new Frm(
					"цільова функція методу найменших квадратів",
					"/t6/gif/lab6min2.GIF") };

	// the same quantity of buttons
	private JRadioButton[] masRB = {
			new JRadioButton(masF[0].rightAnswer),
			new JRadioButton(masF[1].rightAnswer),
			new JRadioButton(masF[2].rightAnswer),
			new JRadioButton(masF[3].rightAnswer),
			new JRadioButton(masF[4].rightAnswer),
			new JRadioButton(masF[5].rightAnswer) };

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(408, 375);
		this.setContentPane(getJContentPane());
		// createQuestion must run after getJContentPane, because that call creates jPanel through
		// getJScrollPane, and createQuestion adds the buttons to jPanel.
		createQuestion();
	}

	private void createQuestion() {
		// pick a random formula and show its image
		Random rnd = new Random();
		// Uniform pick among the entries of masF.
		formula = masF[rnd.nextInt(masF.length)];

		// The image is loaded as a classpath resource from the path stored in the chosen entry.
		ImageIcon image = new ImageIcon(this.getClass().getResource(
				formula.icon));

		jLabel.setIcon(image);
		// randomize the list of answers
		for (int i = 0; i < 20; i++) {
			// Twenty swaps of random index pairs shuffle the button order; answers are matched by
			// button text, not position, so the order does not affect grading.
			int index1 = rnd.nextInt(masRB.length);
			int index2 = rnd.nextInt(masRB.length);
			JRadioButton t = masRB[index1];
			masRB[index1] = masRB[index2];
			masRB[index2] = t;
		}

		// puts all available answers into the panel
		for (int i = 0; i < masRB.length; i++) {
			// Adding each button to btgr makes the choices mutually exclusive.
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
			jButton.setBounds(new Rectangle(130, 305, 146, 25));
			jButton.setMargin(new Insets(2, 4, 2, 4));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The dialog closes on every press; with nothing selected, the loop finds no
					// match and result stays 0.
					result = 0;
					// Check all the buttons
					for (int i = 0; i < masRB.length; i++) {
						// If the activated button contains right answer
						if (masRB[i].isSelected()
								&& masRB[i].getText().equals(
										formula.rightAnswer)) {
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
			// The nested getJPanel call returns the panel already assigned on the line above, so
			// BoxLayout targets this same panel.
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
			jScrollPane.setBounds(new Rectangle(29, 125, 345, 164));
			// The answer panel scrolls inside a fixed 345 by 164 area.
			jScrollPane.setViewportView(getJPanel());
		}

		return jScrollPane;
	}

	/**
	 * @param args
	 *            is unused
	 */
	public static void main(String[] args) {
		Test6Formula ts = new Test6Formula();
		ts.setVisible(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// Place for an image
			jLabel.setBounds(new Rectangle(95, 30, 210, 95));
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(jLabel, null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	/**
	 * Locks the question for display only: hides the accept button and disables all answer
	 * buttons, keeping the current selection visible.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		for (JRadioButton el : masRB)
			el.setEnabled(false);
	}

}
