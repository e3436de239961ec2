/*
 * Builds a quiz dialog around a simulated one-factor, multi-level regression experiment. When the
 * window first opens, it picks one of several random regression functions, a random number of runs
 * per level and a random level count. It passes these to an ExperimentControl that draws into a
 * Diagram, then starts the run. The learner enters the total number of runs and how many levels
 * exceed the function's minimum. The answer button adds 0.5 to result for each correct value, and
 * getResult exposes that score through ItestDialog.
 */
package t6;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import stat.StatTables;

import t.ItestDialog;
import t.model6.Factory;
import t.model6.Ifunk;

import widgets.ChooseData;
import widgets.Diagram;
import widgets.experiments.ExperimentControl;

public class Test6ExCtrl extends JDialog implements ItestDialog {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	/**
	 * nExpr is the number of runs per level, nLevel is the level count and nLevelMin is the chosen
	 * function's minimum level count; windowOpened sets all three and the answer check reads them.
	 */
	private int nExpr, nLevel, nLevelMin;
	private ExperimentControl experimentControl = null;
	private Diagram diagram = null;
	/**
	 * Declared before masF because the function coefficients drawn in masF's initializers use it,
	 * and field initializers run in declaration order.
	 */
	private Random rnd = new Random(); 

	private ChooseData chooseDataN = null;
	private ChooseData chooseDataL = null;
	
	/**
	 * Pairs a candidate regression function with its displayed formula and the minimum number of
	 * factor levels it needs.
	 */
	private class CF {
		private int minLevel;
		private String text;
		private Ifunk f;
		
		CF(int n, String s, Ifunk f) {
			this.minLevel = n;
			this.text = s;
			this.f = f;
		}
	}
	
	/**
	 * Character constants spliced into the formula strings below; like rnd, they must be declared
	 * before masF to be set when its initializers run.
	 */
	private char mlt = 183, stp = 178;
	
	/**
	 * Each entry's coefficients are drawn once, when the dialog is constructed, so a dialog
	 * instance keeps the same random values; max() supplies the diagram's vertical scale.
	 */
	private CF[] masF = {
			new CF(3, " y = a " + mlt + " x" + stp + " + b "+ mlt + " x", new Ifunk() {
						private double a = 1 + rnd.nextInt(4),
		             			      b = 5 + rnd.nextInt(4);	
						public double f(double x) {return a * x * x + b; }
						public int max() { return Math.round((float) (90 * a + b)); }
					}),
			new CF(4, " y = a " + mlt + " x" + stp + " - b "+ mlt + " x + c", new Ifunk() {
				// d is 7 minus 0..3, so it lies in 4..7 and is never zero; a = c / d² makes the
				// downward parabola peak at height c when x equals d.
				private double c = 30 + 70 * Math.random(), 
							   d = 7 - rnd.nextInt(4),
					           a = c / d / d;
				public double f(double x) { return -a * (x - d) * (x - d) + c; }
				public int max() { return Math.round((float) (c * 1.3)); }
			}),
			new CF(4, " y = - a " + mlt + " ( b - x )" + stp + " + c",  new Ifunk() {
				// d lies in 3..7, and a = c / d² places the vertex at x = d.
				private double d = 7 - rnd.nextInt(5),
					           c = 30 + 70 * Math.random(),
		  		               a = c / d / d;
				public double f(double x) { return a * x * x - 2 * a * d * x + c + 5; }
				public int max() { return Math.round( d < 5 ? (float) (a * 81 - 18 * a * d + c) : (float) c); }
				}),
			new CF(2, " y = k " + mlt + " x" + stp, new Ifunk() {
				private double k = 5 + 10 * Math.random();
				public double f(double x) { return k * x * x; }
				public int max() { return Math.round((float) (k * 121)); }
			}),
			new CF(2, " y = k " + mlt + " x", new Ifunk() {
				private double k = 5 + 10 * Math.random();
				public double f(double x) { return k * x; }
				public int max() { return Math.round((float) (k * 12)); }
			}),
			new CF(3, " y = a " + mlt + " x + b", new Ifunk() {
				private double a = 5 + 5 * Math.random(), 
							   b = 10 + 10 * Math.random();
				public double f(double x) { return a * x + b; }
				public int max() { return Math.round((float) (a * 12 + 20)); }
			}),
			new CF(3, " y = b - k " + mlt + " x", new Ifunk() {
				// k = b / 10 makes the line fall to zero at x = 10, the diagram's horizontal
				// maximum.
				private double b = 10 + 10 * Math.random(),
							   k = b / 10;
				public double f(double x) { return b - k * x;	}
				public int max() { return Math.round((float) b * 1.1F); }
			}),
			};	
 
	/**
	 * This is the default constructor
	 */
	public Test6ExCtrl() {
		super();
		// Builds every widget eagerly, because getJContentPane calls each lazy getter.
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return   void
	 */
	private void initialize() {
		this.setSize(512, 472);
		this.setContentPane(getJContentPane());
		// Task generation waits for windowOpened, which AWT fires only on the window's first
		// showing, so the random task is made once per dialog.
		this.addWindowListener(new WindowAdapter() {

			public void windowOpened(WindowEvent e) {

				int nF = rnd.nextInt(masF.length);
				CF mf = masF[nF];
				nLevelMin = mf.minLevel;
				// Gives 5..9 runs at each level.
				nExpr = 5 + rnd.nextInt(5);
				String textNExpr = String.valueOf(nExpr);
				// The result ranges from nLevelMin + 1 to 9, so there is always at least one level
				// above the minimum; with nLevelMin 2, nextInt(7) gives 3..9, and with nLevelMin 4
				// it gives 5..9.
				nLevel = nLevelMin + 1 + rnd.nextInt(9 - nLevelMin); // Количество уровней
				double[] masFactor = new double[nLevel];
				masFactor[0] = 1.0;
				masFactor[nLevel - 1] = 9.;
				String sF = "1";
				// Interior levels are spaced evenly between the fixed ends 1 and 9; with nLevel 5
				// they are 3, 5 and 7, so the text is 1, then those three values formatted by
				// StatTables.format, then 9.
				for(int i = 1; i < nLevel - 1; i++) {
					masFactor[i] = 1 + 8 * (double) i / (nLevel - 1.0);
					sF += StatTables.format(masFactor[i], 6, 1);
				}
				sF += "  9";
				Ifunk f = mf.f;
				// The control is fully configured with the factory, level text, run count and
				// diagram before buttonStartClick starts the experiment.
				getExperimentControl().setFactory(new Factory(f));
				getExperimentControl().setTextFactors(sF);
				getExperimentControl().setTextNExpr(textNExpr);
				getExperimentControl().setDiagram(getDiagram());
				// The vertical axis label comes from the chosen function's max().
				getDiagram().setVerticalMaxText(String.valueOf(f.max()));
				getDiagram().setTitleText("Очікуване рівняння регресії: " + mf.text);
				getExperimentControl().buttonStartClick();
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
			jTextArea.setBounds(new Rectangle(19, 12, 462, 89));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setText("      За допомогою компоненту ExperimentControl проведено " +
					"однофакторний багаторівневий експеримент для визначення " +
					"коефіцієнтв та проведення перевірки на адекватність функції регресії, " +
					"що наведена у заголовку діаграми.\n" +
					" 1. Визначте загальну кількість проведених експериментів.\n" +
					" 2. На скільки було перевщено мінімально необхідну кількість рівнів фактору?");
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
			jButton.setBounds(new Rectangle(332, 386, 157, 34));
			jButton.setMargin(new Insets(2, 2, 2, 2));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int responseN = -1,responseL = -1;
					// Reset before checking so repeated clicks do not accumulate; if either field
					// fails to parse, the score stays 0 and the dialog stays open.
					result = 0;
					boolean badInput = false;
					try {
						responseN = getChooseDataN().getInt();
						responseL = getChooseDataL().getInt();
					} catch (Exception e2) {
						badInput = true;
					}
					if (!badInput) {
						// Example: nExpr 6, nLevel 7 and nLevelMin 3 expect 42 total runs and 4
						// extra levels; each match adds 0.5, and each miss turns its field red.
						if (responseL == nLevel - nLevelMin) result += 0.5;
						else getChooseDataL().setForeground(Color.RED);
						if (responseN == nExpr * nLevel) result += 0.5;
						else getChooseDataN().setForeground(Color.RED);
						// Any parsed answer, right or wrong, closes the dialog, so only one scored
						// attempt is taken.
						setVisible(false);
					}
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes experimentControl	
	 * 	
	 * @return widgets.experiments.ExperimentControl	
	 */
	private ExperimentControl getExperimentControl() {
		if (experimentControl == null) {
			experimentControl = new ExperimentControl();
			experimentControl.setBounds(new Rectangle(30, 100, 438, 88));
			// Left disabled; only windowOpened drives it, through its setters and
			// buttonStartClick.
			experimentControl.setEnabled(false);
		}
		return experimentControl;
	}
	
	/**
	 * This method initializes diagram	
	 * 	
	 * @return widgets.Diagram	
	 */
	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new Rectangle(16, 199, 453, 161));
			diagram.setHorizontalMaxText("10");
			diagram.setTitleText("Результати експериментів");
		}
		return diagram;
	}

	/**
	 * This method initializes chooseDataN	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataN() {
		if (chooseDataN == null) {
			chooseDataN = new ChooseData();
			chooseDataN.setBounds(new Rectangle(16, 373, 145, 52));
			chooseDataN.setText("0");
			chooseDataN.setTitle("Усього експериментів");
		}
		return chooseDataN;
	}

	/**
	 * This method initializes chooseDataL	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataL() {
		if (chooseDataL == null) {
			chooseDataL = new ChooseData();
			chooseDataL.setBounds(new Rectangle(172, 373, 145, 52));
			chooseDataL.setText("0");
			chooseDataL.setTitle("Перебільшено рівнів на");
		}
		return chooseDataL;
	}

	/**
	 * Метод main
	 *
	 * @param args
	 */
	public static void main(String[] args) {
		// Runs the dialog on its own, creating it on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Test6ExCtrl application = new Test6ExCtrl();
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
			// With a null layout, every child relies on the bounds set in its getter.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getExperimentControl(), null);
			jContentPane.add(getDiagram(), null);
			jContentPane.add(getChooseDataN(), null);
			jContentPane.add(getChooseDataL(), null);
		}
		return jContentPane;
	}

	/**
	 * Returns 0, 0.5 or 1 from the last accepted answer, and 0 before any answer.
	 */
	@Override
	public double getResult() {
		return result;
	}

	/**
	 * Hides the answer button and makes both inputs non-editable, so the dialog can only be
	 * viewed.
	 */
	@Override
	public void hideButton() {
		getJButton().setVisible(false);
		getChooseDataL().setEditable(false);
		getChooseDataN().setEditable(false);
	}
}
