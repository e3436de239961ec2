/*
 * Shows a multiple-choice question as a shuffled column of check boxes and scores the user's
 * selection as a fraction of the correct options. Each option is an inner check-box subclass that
 * carries whether it is a correct choice. The constructor builds the widgets, then shuffles the
 * option array and adds the boxes to a scrolling panel in that order. Pressing the accept button
 * walks the same array, computes the score into result and hides the dialog; getResult exposes the
 * score and hideButton locks the dialog for review.
 */
package t7;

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

public class Monitor1 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JTextArea jTextArea = null;

	private JButton jButton = null;

	/**
	 * Fraction of correct options that were checked, between 0 and 1, set only when no wrong
	 * option is checked.
	 */
	private double result;

	private JPanel jPanel = null;

	private JScrollPane jScrollPane = null;

	public Monitor1() {
		super();
		initialize();
	}

	/**
	 * Special class for checkbox component class contains field rightCheck,
	 * that contains right response
	 */
	private class TchB extends JCheckBox {
		/**
		 * True when checking this box is part of the correct answer.
		 */
		private boolean rightCheck;

		TchB(String s, boolean right) {
			this.rightCheck = right;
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
			jTextArea.setBounds(new Rectangle(22, 12, 400, 36));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea
					.setText("Що з нижче наведеного відноситься до об'єкту класу TransMonitor, який використовується при дослідженні перехідних процесів?");
		}
		return jTextArea;
	}

	/**
	 * Nine options, five of them correct, so a full run of the grading loop counts rightCount = 5.
	 */
	private TchB[] mas = {
			new TchB("є спадкоємцем класу Actor", true),
			new TchB("є спадкоємцем класу Disatcher", false),
			new TchB("є спадкоємцем класу TransProcessQueue", false),
			new TchB("створює потрібну кількість моделей", true),
			new TchB("обчислює час, необхідний для проведення експериментів",
					true),
			new TchB("передає моделі до стартового списку диспетчера", true),
			new TchB(
					"усереднює інформацію про довжину черг по реалізаціям",
					true), 
			new TchB(
					"усереднює інформацію про довжину черг у часі",
					false),
			new TchB("забезпечує пошук параметрів переходного процесу", false) };

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(142, 286, 153, 24));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Counts the correct options and how many of them were checked, stopping at
					// the first checked wrong option.
					int resultCount = 0; // keeps number of right responses
					int rightCount = 0; // keeps number right response
					// boolean variable keeps true if error response found
					boolean error = false;
					for (int i = 0; i < mas.length; i++) {
						// increment number of right responses
						if (mas[i].rightCheck)
							rightCount++;

						// Both sides are true only for a correct option that is checked, so
						// unchecked correct options and all wrong options add nothing.
						if (mas[i].rightCheck
								&& mas[i].isSelected() == mas[i].rightCheck)
							// increment user result
							resultCount++;

						// Stopping here leaves rightCount partial, but it is not used on this
						// path, and result is not assigned, so it keeps its previous value, 0 on a
						// fresh dialog. Example with no wrong box checked: 3 of the 5 correct
						// boxes checked gives result = 3 / 5 = 0.6.
						if (!mas[i].rightCheck && mas[i].isSelected()) {
							error = true;
							break;
						}
					}
					// if errors found result is left unchanged
					if (error)
						resultCount = 0;
					else
						result = (double) resultCount / rightCount;

					// Hiding the dialog returns control to the caller, which reads getResult.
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
			// The nested getJPanel call returns the panel just created, since the field is already
			// assigned, so there is no recursion loop.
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
			jScrollPane.setBounds(new Rectangle(20, 53, 407, 219));
			// The check boxes are added to this panel later by createQuestion, so the scroll pane
			// shows them once they are added.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		Monitor1 ts = new Monitor1();
		ts.setVisible(true);
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(453, 356);
		this.setContentPane(getJContentPane());
		// Must run after getJContentPane, because createQuestion uses the jPanel field directly
		// and relies on it having been created through getJScrollPane.
		createQuestion();
	}

	/**
	 * Shuffle and add check boxes
	 */
	private void createQuestion() {

		Random rnd = new Random();
		// Twenty random pairwise swaps reorder the options; a swap whose two indices are equal
		// leaves the order unchanged.
		for (int i = 0; i < 20; i++) {
			int first = rnd.nextInt(mas.length);
			int second = rnd.nextInt(mas.length);
			TchB t = mas[first];
			mas[first] = mas[second];
			mas[second] = t;
		}

		// Boxes are added in the shuffled order; grading walks the same array, so the order does
		// not affect the score.
		for (int i = 0; i < mas.length; i++)
			jPanel.add(mas[i], null);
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

	/**
	 * @return result
	 */
	public double getResult() {
		return result;
	}

	/**
	 * hides button
	 */
	public void hideButton() {
		// Used for review: the button disappears and every option is disabled, so the shown
		// selection can no longer change or be resubmitted.
		getJButton().setVisible(false);
		// iterate all check boxes and close them
		for (TchB el : mas)
			el.setEnabled(false);
	}
}
