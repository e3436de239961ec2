/*
 * Builds a quiz dialog asking which value of the correlation coefficient counts as large, with
 * four radio-button answers in random order. Construction sizes the window, places the question,
 * scrollable option list and accept button at fixed coordinates, then createQuestion shuffles and
 * adds the options. Pressing the accept button scores the choice as 1 or 0 in result and hides the
 * dialog so a caller can fetch the score with getResult. hideButton switches the dialog to a
 * non-interactive view.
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

public class TestKoefCorr4 extends JDialog implements ItestDialog {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * 0.0 until the accept button is pressed; set to 1.0 only when the chosen option is the
	 * correct one.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;

	public TestKoefCorr4() {
		super();
		initialize();
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 15, 303, 31));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText(
					"Яке значення коефіцієнта кореляції можна вважати                                         великим?");
		}
		return jTextArea;
	}

	/**
	 * Radio button paired with a flag saying whether choosing it is the right answer.
	 */
	private class TRB extends JRadioButton {

		private boolean rightCheck;

		TRB(String t, boolean right) {
			rightCheck = right;
			setText(t);
		}
	}

	/**
	 * The "0.8" entry is the only one flagged correct; the leading spaces in the labels are shown
	 * as part of the button text.
	 */
	private TRB[] mas = { new TRB("    0.1 ", false), new TRB("    251", false), new TRB("    0.8", true),
			new TRB("    65000", false) };

	/**
	 * The content pane is built first because that creates jPanel, which createQuestion accesses
	 * directly and would find null otherwise.
	 */
	private void initialize() {
		this.setSize(347, 250);
		this.setContentPane(getJContentPane());

		createQuestion();
	}

	/**
	 * Ready before the constructor body executes; adding all options to it keeps the choice to
	 * one.
	 */
	ButtonGroup btgr = new ButtonGroup();

	private void createQuestion() {
		Random rnd = new Random();
		// Twenty swaps of randomly chosen positions; identical indices make a step a no-op.
		for (int i = 0; i < 20; i++) {
			int i1 = rnd.nextInt(mas.length);
			int i2 = rnd.nextInt(mas.length);
			TRB t = mas[i1];
			mas[i1] = mas[i2];
			mas[i2] = t;
		}

		// The shuffled order becomes the top-to-bottom display order in the vertical box.
		for (int i = 0; i < mas.length; i++) {
			btgr.add(mas[i]);
			jPanel.add(mas[i], null);
		}
	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(84, 189, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(
					new java.awt.event.ActionListener() {

						// Starts from a pass and fails on the first option whose selection
						// disagrees with its flag. Selecting "0.1" makes that option true !=
						// false, so result becomes 0.
						public void actionPerformed(
								java.awt.event.ActionEvent e) {
							result = 1;
							for (int i = 0; i < mas.length; i++)
								if (mas[i].isSelected() != mas[i].rightCheck) {
									result = 0;
									break;
								}
							// Hidden rather than disposed, so the caller can read the score
							// afterwards.
							TestKoefCorr4.this.setVisible(false);
						}
					});
		}
		return jButton;
	}

	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// The nested getJPanel call sees the field already set and returns the same panel,
			// which BoxLayout needs as its target.
			jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));
		}
		return jPanel;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(116, 59, 108, 116));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		TestKoefCorr4 ts = new TestKoefCorr4();
		ts.setVisible(true);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// Components are placed only by their own bounds rectangles because no layout manager
			// is set.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(),
					null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(),
					null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	/**
	 * Removes the way to submit and disables every option, leaving the current choice visible but
	 * fixed.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		for (TRB el : mas)
			el.setEnabled(false);

	}

}
