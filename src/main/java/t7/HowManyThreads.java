/*
 * Builds a one-question test dialog that asks for a count of streams for a randomly chosen model
 * structure picture and a random number of models, then grades the typed answer as right or wrong.
 * The widgets are created lazily by the get methods and placed at fixed pixel positions on a panel
 * with no layout manager. The question data is chosen in a window listener the first time the
 * dialog opens, which also stores the expected answer in rightResponse. The accept button compares
 * the typed integer with that value, stores 1 or 0 in result and hides the dialog, so callers read
 * getResult after the dialog closes.
 */
package t7;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import t.ItestDialog;

import widgets.ChooseData;

public class HowManyThreads extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JTextArea jTextArea = null;

	private JButton jButton = null;

	/**
	 * Score for this question: 1 if the answer matched exactly, otherwise 0; stays 0 until the
	 * accept button is pressed.
	 */
	private double result;

	/**
	 * Expected answer, computed only in windowOpened; before the dialog is first shown it holds 0.
	 */
	private double rightResponse;

	/**
	 * Input widget from which the button reads the user's answer as an integer.
	 */
	private ChooseData chooseData = null;

	private JTextArea jTextArea1 = null;

	/**
	 * Read-only field that shows the generated number of models next to the question text.
	 */
	private JTextField jTextField = null;

	public HowManyThreads() {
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
			jTextArea.setBounds(new Rectangle(68, 9, 461, 19));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea
					.setText("Під час дослідження перехідного процесу монітор створив "
							+ "моделі у кількості ");
		}
		return jTextArea;
	}

	/**
	 * Picture of a model structure and the number of streams it has
	 */
	private class Frm {
		/**
		 * Number of streams per model that this picture's structure contributes to the expected
		 * answer.
		 */
		private int number;

		/**
		 * Classpath resource path, loaded with getClass().getResource when the question is built.
		 */
		private String fileName;

		private Frm(String s, int n) {
			this.number = n;
			this.fileName = s;
		}

	}

	/**
	 * Six structure pictures paired with their per-model stream counts; one entry is picked at
	 * random each time a dialog is opened for the first time.
	 */
	private Frm[] masF = { new Frm("/t4/gif/Smo1f1k.GIF", 2),
			new Frm("/t4/gif/Smo1fNk.GIF", 4),
			new Frm("/t4/gif/SmoNf1k.GIF", 3),
			new Frm("/t4/gif/SmoNf1kZ.GIF", 4),
			new Frm("/t4/gif/SmoNfNk.GIF", 6),
			new Frm("/t4/gif/SmoNfNkZ.GIF", 6) };

	private JLabel jLabel = null;

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(652, 339);
		this.setContentPane(getJContentPane());
		// windowOpened fires only the first time the dialog is made visible, so the picture, model
		// count and expected answer stay fixed for the life of this dialog.
		this.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				Random rnd = new Random();
				Frm schema = masF[rnd.nextInt(masF.length)];

				// jLabel is guaranteed non-null here because getJContentPane created it before
				// this listener was added.
				jLabel.setIcon(new ImageIcon(getClass().getResource(schema.fileName)));

				// nextInt(10) gives 0..9, so the model count is a multiple of 50 from 50 to 500.
				int nModel = (rnd.nextInt(10) + 1) * 50;
				// The shown count feeds the expected answer: with 200 models and an entry whose
				// number is 4, rightResponse = 200 * 4 + 2 = 802.
				getJTextField().setText(String.valueOf(nModel));
				// streams of every model plus two more
				rightResponse =nModel * schema.number + 2;
			}
		});

	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(445, 258, 138, 25));
			jButton.setMargin(new Insets(2, 4, 2, 4));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					// Reset first so a second press after a wrong answer cannot keep an earlier
					// score of 1.
					result = 0;
					// Only an exact match earns credit; any other value, however close, leaves
					// result at 0.
					if (getChooseData().getInt() - rightResponse == 0)
						result = 1;
					// Hiding the dialog ends the question; the caller then reads the score through
					// getResult.
					setVisible(false);
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes chooseData
	 * 
	 * @return widgets.ChooseData
	 */
	private ChooseData getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData();
			chooseData.setBounds(new Rectangle(242, 250, 112, 48));
			chooseData.setHorizontalAlignment(JTextField.CENTER);
			chooseData.setFont(new Font("Dialog", Font.BOLD, 12));
			chooseData.setTitle("Відповідь");
		}
		return chooseData;
	}

	/**
	 * This method initializes jTextArea1
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextArea1() {
		if (jTextArea1 == null) {
			jTextArea1 = new JTextArea();
			jTextArea1.setBounds(new Rectangle(68, 25, 508, 38));
			jTextArea1.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea1
					.setText("Визначте кількість потоків, що має обслуговувати диспетчер у процесі моделювання, включаючи його самого, якщо"
							+ " модель має таку структуру");
			jTextArea1.setEditable(false);
			jTextArea1.setLineWrap(true);
			jTextArea1.setWrapStyleWord(true);
			jTextArea1.setBackground(new Color(238, 238, 238));
		}
		return jTextArea1;
	}

	/**
	 * This method initializes jTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(530, 9, 33, 19));
			jTextField.setEditable(false);
			jTextField.setFont(new Font("Dialog", Font.BOLD, 12));
			// Placeholder value, replaced with the generated count when the dialog first opens.
			jTextField.setText("200");
			jTextField.setHorizontalAlignment(JTextField.CENTER);
		}
		return jTextField;
	}

	/**
	 * Creates and shows the dialog on the Swing event thread for standalone testing.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				HowManyThreads application = new HowManyThreads();
				application.setVisible(true);
			}
		});
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// jLabel is created here rather than in its own getter; it must exist before
			// initialize adds the window listener that sets its icon.
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(14, 63, 615, 179));
			jLabel.setText("JLabel");
			jContentPane = new JPanel();
			// With no layout manager every child relies on the bounds set in its getter.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getChooseData(), null);
			jContentPane.add(getJTextArea1(), null);
			jContentPane.add(getJTextField(), null);
			jContentPane.add(jLabel, null);
		}
		return jContentPane;
	}

	/**
	 * @return result
	 */
	public double getResult() {
		// Returns 1 or 0 once answered; 0 if the button was never pressed.
		return result;
	}

	/**
	 * hides button and makes the answer read-only
	 */
	public void hideButton() {
		// Puts the dialog into display-only mode: without the button the answer can no longer be
		// submitted, and the input cannot be edited.
		getJButton().setVisible(false);
		getChooseData().setEditable(false);
	}
}
