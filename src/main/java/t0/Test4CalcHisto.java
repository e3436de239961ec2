/*
 * Asks the user to estimate from a histogram the probability that a random value falls in a named
 * interval, and scores the typed answer. When the window opens, one of five generators is picked
 * and sampled 5000 times into a histogram. Its relative frequencies go to the diagram and its text
 * to a side pane. A random interval is then chosen and its expected answer is computed from the
 * accumulated frequencies. The answer button reads a number and sets the score to 1 if it is
 * within 0.1 of that expected value.
 */
package t0;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import rnd.Erlang;
import rnd.Linear;
import rnd.Negexp;
import rnd.Norm;
import rnd.Randomable;
import rnd.Uniform;

import stat.Histo;

import t.ItestDialog;

import widgets.ChooseData;
import widgets.Diagram;

public class Test4CalcHisto extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private Diagram diagram = null;
	/**
	 * Generator picked on open; its radio button only carries the generator and is not added to
	 * any panel.
	 */
	private RBH selectedRBH;
	private QVT seleQVT;
	private JScrollPane jScrollPane = null;
	private JTextPane jTextPane = null;
	private JLabel jLabel = null;
	private ChooseData chooseData = null;
	/**
	 * Expected answer computed on open and compared with the user's reply.
	 */
	private double response;

	private class RBH extends JRadioButton {
		private Randomable r;

		private RBH(String s, Randomable r) {
			super(s);
			this.r = r;
		}

		public Randomable getRnd() {
			return r;
		}
	}

	private RBH[] mas = { new RBH("Нормальний", new Norm(3, 0.6)), new RBH("Ерланга", new Erlang(2, 2)),
			new RBH("Ексоненційний", new Negexp(2)), new RBH("Рівномірний", new Uniform(0, 6)),
			new RBH("Довільний", new Linear(new double[] { 0, 1, 2, 3, 4, 5, 6 }, new double[] { 0, 0.2, 0.3, 0.5, 0.6, 0.9,
					1 })) };

	public Test4CalcHisto() {
		super();
		initialize();
	}

	/**
	 * Interval shown to the user as text, with from and to used as indices into the histogram's
	 * accumulated frequencies.
	 */
	private class QVT {
		private String text;
		private int from, to;

		private QVT(String txt, int from, int to) {
			this.text = txt;
			this.from = from;
			this.to = to;
		}
	}

	/**
	 * from and to here run from 0 to 7, so each must be a valid index of accumFrequency(); "від 0
	 * до 3" appears twice, so that interval is drawn twice as often, and "менше 3" uses the same
	 * bounds.
	 */
	private QVT[] qvt = { new QVT("від 1 до 3", 1, 3), new QVT("від 2 до 4", 2, 4), new QVT("від 0 до 3", 0, 3),
			new QVT("від 3 до 5", 3, 5), new QVT("від 4 до 6", 4, 6), new QVT("менше 3", 0, 3), new QVT("більше 3", 3, 7),
			new QVT("менше 2", 0, 2), new QVT("більше 4", 4, 7), new QVT("від 0 до 3", 0, 3) };

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(456, 390);
		this.setContentPane(getJContentPane());
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				Random rnd1 = new Random();

				selectedRBH = mas[rnd1.nextInt(mas.length)];
				Histo histo = new Histo();
				// Range 0 to 6 with 6 as the third argument, matching the 0..6 support of the
				// Uniform and Linear generators.
				histo.initFromTo(0, 6, 6);
				for (int i = 0; i < 5000; i++) {
					histo.add(selectedRBH.getRnd().next());
				}
				histo.showRelFrec(getDiagram());
				getJTextPane().setText(histo.toString());

				seleQVT = qvt[rnd1.nextInt(qvt.length)];
				// jLabel exists only because initialize built the content pane before this
				// listener can run.
				jLabel.setText(seleQVT.text);

				// Probability mass between the two bounds is the difference of accumulated
				// frequencies; if those were 0.30 at from and 0.75 at to, response would be 0.45.
				response = histo.accumFrequency()[seleQVT.to] - histo.accumFrequency()[seleQVT.from];
			}
		});
	}

	/**
	 * This method initializes jTextArea
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(59, 9, 309, 33));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea
					.setText("      Оцініть за допомогою гістограми імовірність того, що випадкова величина х може отримати значення ");
		}
		return jTextArea;
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(122, 325, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					boolean badInput = false;
					double reply = -1;

					try {
						reply = getChooseData().getDouble();
					} catch (Exception e2) {
						// A reply that cannot be read as a double keeps the dialog open with
						// result unchanged, so the user can try again.
						badInput = true;
					}

					if (!badInput) {

						result = 0;
						// Tolerance is strict: with response 0.45, replies from 0.36 to 0.54 score
						// 1, and a difference of exactly 0.1 scores 0.
						if (Math.abs(response - reply) < 0.1) {
							result = 1;
						}
						setVisible(false);
					}
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes diagram
	 * 
	 * @return widgets.Diagram
	 */
	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new Rectangle(16, 80, 228, 178));
			diagram.setTitleText("Гістограма");
		}
		return diagram;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(257, 83, 177, 175));
			jScrollPane.setViewportView(getJTextPane());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jTextPane
	 * 
	 * @return javax.swing.JTextPane
	 */
	private JTextPane getJTextPane() {
		if (jTextPane == null) {
			jTextPane = new JTextPane();
		}
		return jTextPane;
	}

	/**
	 * This method initializes chooseData
	 * 
	 * @return widgets.ChooseData
	 */
	private ChooseData getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData();
			chooseData.setBounds(new Rectangle(143, 267, 117, 48));
			chooseData.setHorizontalAlignment(SwingConstants.CENTER);
			chooseData.setTitle("Відповідь");
		}
		return chooseData;
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Test4CalcHisto application = new Test4CalcHisto();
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
			// jLabel is created here rather than in its own getter, so it is null until
			// getJContentPane runs.
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(88, 43, 244, 16));
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel.setText("JLabel");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getDiagram(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getChooseData(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	/**
	 * Hides the answer button and disables the generator buttons; the answer field stays enabled.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		for (RBH el : mas) {
			el.setEnabled(false);
		}
	}

}
