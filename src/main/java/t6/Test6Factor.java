/*
 * Generates a random one-factor, three-level experiment, plots it, and grades the student's
 * estimates of the variance of the means, the factor variance and the Fisher ratio, plus a yes/no
 * answer on whether the factor matters. When the window first opens, createQuestion builds the
 * data and draws it on the Diagram. It also writes a summary per level into the masL labels and
 * stores the reference values dSr, dF, ratio and factorInfluences in fields. The accept button
 * reads the three ChooseData inputs, compares them with those fields and adds partial credit into
 * result, which getResult returns.
 */
package t6;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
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
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import paint.Painter;

import stat.StatTables;

import t.ItestDialog;

import widgets.ChooseData;
import widgets.Diagram;

public class Test6Factor extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JButton jButton = null;
	/**
	 * Score from 0 to 1, built from parts of 0.3, 0.3, 0.3 and 0.1; reset to 0 on each press of
	 * the accept button.
	 */
	protected double result;
	private JTextArea jTextArea = null;
	private ChooseData chooseDataDsr = null;
	private ChooseData chooseDataRatio = null;
	/**
	 * Reference answers computed by createQuestion and read by the accept button; they keep their
	 * defaults of 0 and false until the window has opened.
	 */
	private boolean factorInfluences;
	private double dSr, dF, ratio;
	private JPanel jPanel = null;
	private JTextArea jTextArea1 = null;
	private JRadioButton jRadioButton = null;
	/**
	 * Critical Fisher value that ratio is compared against; it must match the 3.3 printed in the
	 * prompt built by getJTextArea1.
	 */
	private double fisher = 3.3;
	private Diagram diagram = null;
	/**
	 * One label per experiment level; createQuestion writes masL[k] for each level, so the level
	 * count must not exceed this length.
	 */
	private JLabel[] masL = { new JLabel(), new JLabel(), new JLabel() };
	private ChooseData chooseDataDf = null;

	public Test6Factor() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(411, 445);
		this.setModal(true);
		this.setContentPane(getJContentPane());
		// The question is built when the window is first shown, not in the constructor; AWT
		// delivers windowOpened only once per window, so hiding and reshowing the dialog keeps the
		// same data.
		this.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				createQuestion();
			}
		});
	}

	private void createQuestion() {

		// n must be even: points are generated in mirrored pairs, so an odd n would leave the last
		// entry of m at 0.
		int n = 10;
		double sumD = 0;
		double sumAvg = 0;
		int level = 3;
		double[] sr = new double[level];
		Random rnd = new Random();
		Painter pnt = this.getDiagram().getPainter();
		pnt.setColor(Color.BLUE);
		for (int k = 0; k < level; k++) {
			// Level mean is an integer from 3 to 9 inclusive.
			int avg = 3 + rnd.nextInt(7); // average
			sr[k] = avg;
			sumAvg = sumAvg + avg;
			float[] m = new float[n];
			for (int i = 0; i < m.length / 2; i++) {  // create an experiment
				// Deviation d lies in [0, 8); writing avg+d and avg-d as a pair keeps the level's
				// sample mean at avg (up to float rounding), so avg is used directly as the mean
				// below.
				float d = (float) (rnd.nextInt(9) * Math.random());
				m[2 * i] = avg + d;
				m[2 * i + 1] = avg - d;
				// paint the point on the diagram
				pnt.setColor(Color.BLUE);
				// Only the plotted y gets a random offset of up to 0.2, so coincident points stay
				// visible; the values in m are not shifted. The x coordinate is the level number,
				// 1 to 3.
				pnt.drawOvalAtXY(k + 1, (float) (m[2 * i] + Math.random() * 0.2), 3, 3); //paint +d
				pnt.drawOvalAtXY(k + 1, (float) (m[2 * i + 1] - Math.random() * 0.2), 3, 3); //paint -d

			}
			double d = 0;
			// paint  avg 
			pnt.setColor(Color.RED);
			// Concentric red ovals, from size 4 down to 1, mark the level mean.
			pnt.drawOvalAtXY(k + 1, avg, 4, 4);
			pnt.drawOvalAtXY(k + 1, avg, 3, 3);
			pnt.drawOvalAtXY(k + 1, avg, 2, 2);
			pnt.drawOvalAtXY(k + 1, avg, 1, 1);

			// Population variance of the level: squared deviations from avg divided by n, not n-1.
			// Example: pair deviations 1, 1, 2, 2, 0 give (2+2+8+8+0)/10 = 2.
			for (int i = 0; i < m.length; i++)
				d = d + (m[i] - avg) * (m[i] - avg);
			d = d / m.length;
			// tell  about results of the level  in Labels
			masL[k]
					.setText("На рівні "
							+ (k + 1)
							+ " :  експериментів "
							+ n
							+ ",   cереднє = "
							+ avg
							+ ",   дисперсія ="
							+ StatTables.format(d, 4, 2));
			sumD = sumD + d; // accumulate the dispersions of the levels

		} // level

		// algebra calculation of dF, dSr and ratio
		double sum = 0;
		double srAvg = sumAvg / level;

		for (int k = 0; k < level; k++)
			sum = sum + (sr[k] - srAvg) * (sr[k] - srAvg);
		// dF is the sample variance of the level means, with divisor level-1. Example: means 4, 6
		// and 8 give srAvg 6, sum 4+0+4 = 8 and dF 8/2 = 4.
		dF = sum / (level - 1);
		// dSr is the mean of the level variances divided by n. Example: level variances 2, 3 and 1
		// give sumD 6 and dSr (6/3)/10 = 0.2, so ratio = 4/0.2 = 20, which exceeds 3.3 and makes
		// factorInfluences true.
		dSr = (sumD / level) / n;
		ratio = dF / dSr;
		factorInfluences = ratio > fisher;
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(191, 381, 150, 26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// If parsing any of the three fields throws, badInput is set; the dialog then
					// stays open with result 0, so the input can be corrected.
					boolean badInput = false;
					double responseDsr = -1;
					double responseDf = -1;
					double responseRatio = -1;

					result = 0;

					try {
						responseDsr = getChooseDataDsr().getDouble();
						responseDf = getChooseDataDf().getDouble();
						responseRatio = getChooseDataRatio().getDouble();

					} catch (Exception ex) {
						badInput = true;
					}

					if (!badInput) {
						// The dialog is hidden before grading; each wrong answer turns its input
						// red, which shows if the dialog is displayed again.
						setVisible(false);

						// dSr and dF need an absolute error under 0.1: with dSr 0.2, any answer in
						// (0.1, 0.3) earns 0.3. The ratio check below is relative instead: with
						// ratio 20, answers from 18 to 22 score.
						if (Math.abs(responseDsr - dSr) < 0.1)
							result = result + 0.3;
						else
							getChooseDataDsr().setForeground(Color.RED);

						if (Math.abs(responseDf - dF) < 0.1)
							result = result + 0.3;
						else
							getChooseDataDf().setForeground(Color.RED);

						// відносна похибка до 10%; нульове відношення - лише точна відповідь
						if (Math.abs(responseRatio - ratio) <= 0.1 * ratio)
							result = result + 0.3;
						else
							getChooseDataRatio().setForeground(Color.RED);

						// The radio button alone answers the yes/no part: selected means the
						// student claims the factor matters, and it is compared with
						// factorInfluences.
						if (getJRadioButton().isSelected() == factorInfluences)
							result = result + 0.1;
						else
							getJRadioButton().setForeground(Color.RED);

					}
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
		// Three rows by one column, one row per masL label.
		if (jPanel == null) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(3);
			gridLayout.setVgap(2);
			gridLayout.setHgap(2);
			gridLayout.setColumns(1);
			jPanel = new JPanel();
			jPanel.setLayout(gridLayout);
			jPanel.setBounds(new Rectangle(17, 45, 374, 50));
			for (int k = 0; k < masL.length; k++)
				jPanel.add(masL[k]);
		}
		return jPanel;
	}

	/**
	 * This method initializes jTextArea1
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextArea1() {
		if (jTextArea1 == null) {
			jTextArea1 = new JTextArea();
			jTextArea1.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea1
					.setText("          Підрахуйте  дисперсію середніх, дисперсію фактору,  значення критерію Фішера, та визначте, чи можна вважати вплив фактору значущим. Неоднорідністю дисперсій нехтувати.\n                  Критичне значення критерію Фішера\n                  для даного експерименту дорівнює 3.3");
			jTextArea1.setEditable(false);
			jTextArea1.setLineWrap(true);
			jTextArea1.setWrapStyleWord(true);
			jTextArea1.setBounds(new Rectangle(11, 243, 380, 85));
			jTextArea1.setBackground(new Color(238, 238, 238));
		}
		return jTextArea1;
	}

	/**
	 * This method initializes jRadioButton
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButton() {
		if (jRadioButton == null) {
			jRadioButton = new JRadioButton();
			jRadioButton.setBounds(new Rectangle(55, 384, 124, 21));
			jRadioButton.setText("Фактор впливає");
		}
		return jRadioButton;
	}

	/**
	 * This method initializes diagram
	 * 
	 * @return Diagram
	 */
	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new Rectangle(17, 96, 374, 146));
			diagram.setVerticalMaxEnabled(true);
			diagram.setVerticalMaxText("12");
			diagram.setVerticalMinEnabled(true);
			diagram.setTitleText("Результати експерименту");

		}
		return diagram;
	}

	/**
	 * This method initializes chooseDataDf
	 * 
	 * @return ChooseData
	 */
	private ChooseData getChooseDataDf() {
		if (chooseDataDf == null) {
			chooseDataDf = new ChooseData();
			chooseDataDf.setBounds(new Rectangle(139, 327, 123, 48));
			chooseDataDf.setTitle("Дисперсія фактору");
			chooseDataDf.setText("0.00");
			chooseDataDf.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataDf;
	}

	/**
	 * @param args
	 *            is unused
	 */
	public static void main(String[] args) {
		// Standalone launch; setVisible on a modal dialog blocks until the dialog is hidden.
		Test6Factor ts = new Test6Factor();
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
			// Null layout: every child sets its own bounds in its getter, so those Rectangles fix
			// the whole form.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getChooseDataDsr(), null);
			jContentPane.add(getChooseDataRatio(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJRadioButton(), null);
			jContentPane.add(getDiagram(), null);
			jContentPane.add(getChooseDataDf(), null);
			jContentPane.add(getJTextArea1(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	/**
	 * This method initializes jTextArea
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(30, 7, 345, 32));
			jTextArea
					.setText("                     Нижче наведено результати попередньої обробки однофакторного багаторівневого експерименту");
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setLineWrap(true);
			jTextArea.setEditable(false);
			jTextArea.setWrapStyleWord(true);
		}
		return jTextArea;
	}

	/**
	 * This method initializes chooseDataDsr
	 * 
	 * @return ChooseData
	 */
	private ChooseData getChooseDataDsr() {
		if (chooseDataDsr == null) {
			chooseDataDsr = new ChooseData();
			chooseDataDsr.setBounds(new Rectangle(8, 327, 123, 48));
			chooseDataDsr.setTitle("Дисперсія середніх");
			chooseDataDsr.setText("0.00");
			chooseDataDsr.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataDsr;
	}

	/**
	 * This method initializes chooseDataRatio
	 * 
	 * @return ChooseData
	 */
	private ChooseData getChooseDataRatio() {
		if (chooseDataRatio == null) {
			chooseDataRatio = new ChooseData();
			chooseDataRatio.setBounds(new Rectangle(270, 327, 123, 48));
			chooseDataRatio.setTitle("Значення критерію");
			chooseDataRatio.setText("0.00");
			chooseDataRatio.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return chooseDataRatio;
	}

	/**
	 * Locks the form for display only: hides the accept button and disables every answer input,
	 * leaving the entered values and any red marks visible.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		getChooseDataDsr().setEditable(false);
		getChooseDataDf().setEditable(false);
		getChooseDataRatio().setEditable(false);
		getJRadioButton().setEnabled(false);
	}

}
