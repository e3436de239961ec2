/*
 * Shows a randomly built curve on a diagram and asks the user to pick, from shuffled radio
 * buttons, what kind of function it is, storing 1 or 0 as the score. When the window opens, the
 * listener shuffles the answer buttons, picks a variant code from 1 to 3, chooses a generator for
 * it and draws that generator's probability(x) curve, either as is, multiplied by a random factor
 * or with a dip added. Each button carries a code, and the answer button compares the chosen
 * button's code with the variant. The radio buttons are added to the panel only in that open
 * handler, so the content pane must be built first.
 */
package t0;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import paint.Painter;

import rnd.Discret;
import rnd.Erlang;
import rnd.Linear;
import rnd.Negexp;
import rnd.Norm;
import rnd.RandomGenerators;
import rnd.Uniform;

import t.ItestDialog;

import widgets.Diagram;

public class Test3Funk1 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Score read through getResult: 1 for a correct answer, otherwise 0, which is also its value
	 * before any answer.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;

	private ButtonGroup btgr = new ButtonGroup();
	private Diagram diagram = null;
	/**
	 * Answer code drawn on open: 1 and 2 mean a plain curve from masGen1 or masGen2, 3 means a
	 * scaled or distorted curve; it is matched against TRB.rightCheck.
	 */
	private int variant;

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(79, 17, 357, 19));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setText("На що схожа функція, графік якої зображено на діаграмі?");
		}
		return jTextArea;
	}

	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new Rectangle(16, 42, 306, 178));
			diagram.setGridByY(6);
			diagram.setTitleText("Що за функція");
		}
		return diagram;
	}

	/**
	 * masGen1 serves variant 1 and masGen2 variant 2, and both are reused by variant 3. Each
	 * Discret in masGen2 has values 1 to 4 with probabilities summing to 1, for example 0.2 + 0.3
	 * + 0.4 + 0.1.
	 */
	private RandomGenerators[] masGen1 = { new Erlang(2, 3), new Negexp(2), new Uniform(1, 4), new Norm(2.5, 0.5),
			new Linear(new double[] { 0, 1, 2, 3, 4 }, new double[] { 0, 0.3, 0.4, 0.8, 1 }) },
			masGen2 = { new Discret(new double[] { 1, 2, 3, 4 }, new double[] { 0.2, 0.3, 0.4, 0.1 }),
					new Discret(new double[] { 1, 2, 3, 4 }, new double[] { 0.1, 0.6, 0.2, 0.1 }),
					new Discret(new double[] { 1, 2, 3, 4 }, new double[] { 0.5, 0.3, 0.1, 0.1 }) };

	private class TRB extends JRadioButton {
		/**
		 * Variant code this answer counts for; 0 never equals a drawn variant, which only runs
		 * from 1 to 3, so buttons with 0 are always wrong.
		 */
		private int rightCheck;

		TRB(String l, int qual) {
			super();
			rightCheck = qual;
			this.setText(l);
		}
	}

	/**
	 * Order here is only the starting order, because the open handler swaps elements of this array
	 * in place before adding them to the panel.
	 */
	private TRB[] mas = {
			new TRB("Інтегральна функція для безперервної випадкової величини", 1),
			new TRB("Інтегральна функція для дискретної випадкової величини", 2),
			new TRB("Функція щільності ймовірностей для безперервної випадкової величини", 0),
			new TRB("Функція розподілення ймовірностей для дискретної випадкової величини", 0),
			new TRB("Щось інше", 3) };

	/**
	 * This is the default constructor
	 */
	public Test3Funk1() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(506, 409);
		this.setContentPane(getJContentPane());
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {

				int kff = 0;
				Random rnd1 = new Random();
				RandomGenerators selectedRBH = null;

				// The bound 5 + rnd1.nextInt(10) is drawn again on every test, so the number of
				// swaps varies; a swap with i1 equal to i2 leaves the order unchanged.
				for (int i = 0; i < 5 + rnd1.nextInt(10); i++) {
					int i1 = rnd1.nextInt(mas.length), i2 = rnd1.nextInt(mas.length);
					TRB t = mas[i1];
					mas[i1] = mas[i2];
					mas[i2] = t;
				}

				variant = rnd1.nextInt(3) + 1;

				if (variant == 1 || variant == 2) {

					if (variant == 1) {
						selectedRBH = masGen1[rnd1.nextInt(masGen1.length)];
					}
					if (variant == 2) {
						selectedRBH = masGen2[rnd1.nextInt(masGen2.length)];
					}

					getDiagram().setVerticalMaxText("1.2");
					// The x range runs 0.3 past the generator's max(), so the curve is also drawn
					// a little beyond that point.
					double max = selectedRBH.max() + 0.3;
					getDiagram().setHorizontalMaxText(String.valueOf(max));

					getDiagram().setGridByY(6);
					getDiagram().getPainter().setColor(Color.magenta);

					getDiagram().clear();

					int n = 1000;
					Painter p = getDiagram().getPainter();
					// Start the pen at the origin, so the first segment runs from (0,0) to the
					// first sample.
					p.placeToXY(0, 0);
					for (int i = 0; i <= n; i++) {
						// i from 0 to n gives 1001 points with x from 0 to max inclusive; with max
						// 4.3, i = 500 gives x = 2.15.
						double x = max * i / n;
						p.drawToXY((float) x, (float) selectedRBH.probability(x));
					}
				}

				if (variant == 3) {

					int var = rnd1.nextInt(2) + 1;

					if (var == 1) {
						// kff is a multiple of 10 from 100 to 190; it becomes the vertical label,
						// so the scaled curve is drawn against a different axis from the 1.2 used
						// elsewhere.
						kff = (rnd1.nextInt(10) + 10) * 10;
						if (rnd1.nextInt(2) == 1) {
							selectedRBH = masGen1[rnd1.nextInt(masGen1.length)];
						} else {
							selectedRBH = masGen2[rnd1.nextInt(masGen2.length)];
						}

						getDiagram().setVerticalMaxText(String.valueOf(kff));
						double max = selectedRBH.max() + 0.3;
						getDiagram().setHorizontalMaxText(String.valueOf(max));

						getDiagram().setGridByY(6);
						getDiagram().getPainter().setColor(Color.magenta);

						getDiagram().clear();

						int n = 1000;
						Painter p = getDiagram().getPainter();
						p.placeToXY(0, 0);
						for (int i = 0; i <= n; i++) {
							double x = max * i / n;
							p.drawToXY((float) x, kff * (float) selectedRBH.probability(x));
						}

					}

					if (var == 2) {

						if (rnd1.nextInt(2) == 1) {
							// Only the first three entries of masGen1 are drawn from here, so the
							// Norm and Linear generators never get a distorted curve.
							selectedRBH = masGen1[rnd1.nextInt(3)];
						} else {
							selectedRBH = masGen2[rnd1.nextInt(masGen2.length)];
						}
						getDiagram().setVerticalMaxText(String.valueOf(1.2));
						// Fixed width of 5, the same as distortion's range of 2 to 4 plus room on
						// both sides.
						double max = 5;
						getDiagram().setHorizontalMaxText(String.valueOf(max));
						getDiagram().setGridByY(6);
						getDiagram().getPainter().setColor(Color.magenta);

						getDiagram().clear();

						int n = 1000;
						Painter p = getDiagram().getPainter();
						p.placeToXY(0, 0);
						for (int i = 0; i <= n; i++) {
							double x = max * i / n;
							double y = selectedRBH.probability(x) + distortion(x);
							p.drawToXY((float) x, (float) y);
						}
					}

				}
				// Adding the buttons after the shuffle makes the panel list them in the shuffled
				// order; jPanel is read directly because getJContentPane has already created it
				// through getJScrollPane.
				for (int i = 0; i < mas.length; i++) {
					btgr.add(mas[i]);
					jPanel.add(mas[i], null);
				}
			}

			// Adds a V-shaped dip of depth k between x = 2 and x = 4 and is 0 elsewhere; it is
			// continuous, for example -0.2 at x = 2.5, -0.4 at x = 3, -0.2 at x = 3.5 and back to
			// 0 at x = 4.
			private double distortion(double x) {
				double k = 0.4;

				if (x > 2 && x < 3) {
					return -k * (x - 2);
				} else if (x >= 3 && x < 4) {
					return k * (x - 3) - k;
				}
				return 0;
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
			jButton.setBounds(new Rectangle(337, 112, 138, 25));
			jButton.setMargin(new Insets(2, 4, 2, 4));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					// Reset first, so no selection or a wrong one leaves 0; the ButtonGroup allows
					// at most one selected button.
					result = 0;
					for (int j = 0; j < mas.length; j++) {
						if (mas[j].isSelected() && mas[j].rightCheck == variant) {
							result = 1;
							break;
						}
					}
					// Closes the dialog after any answer, including none selected.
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
			// getJPanel() here returns the panel just assigned, since the field is already
			// non-null.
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
			jScrollPane.setBounds(new Rectangle(18, 233, 466, 135));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Test3Funk1 application = new Test3Funk1();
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
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getDiagram(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	/**
	 * Locks the dialog for display only: the answer button is hidden and every answer button is
	 * disabled.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		for (TRB el : mas) {
			el.setEnabled(false);
		}
	}
}
