/*
 * Lets the user pick one of the regression forms and fits it to the latest experiment data read
 * from an IRegresable. It draws the fitted curve in red over the experiment points on the Diagram.
 * Parameters, variances, F, its critical value and the adequacy verdict go into a read-only text
 * area. Nothing is cached: each press of the button reads the data again and refits the chosen
 * form.
 */
package widgets.regres;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import paint.Painter;

import widgets.Diagram;

/**
 * Панель регресійного аналізу: вибір вигляду функції регресії, підбір її
 * коефіцієнта за даними експериментів (IRegresable), побудова кривої поверх
 * точок експериментів і перевірка адекватності за критерієм Фішера.
 */
public class RegresAnaliser extends JPanel {

	private static final long serialVersionUID = 1L;
	private JComboBox<String> jComboBox = null;
	private JButton jButtonCalc = null;
	private JScrollPane jScrollPane = null;
	private JTextArea jTextArea = null;
	private IRegresable iRegresable = null;
	private Diagram diagram = null;
	// функції регресії, з яких обирає користувач
	private RegresTesters[] testers = { new Regres1Parabola(), new Regres1Sqrt(), new Regres1Giperbola() };

	/**
	 * Конструктор за замовчуванням
	 */
	public RegresAnaliser() {
		super();
		initialize();
	}

	private void initialize() {
		setLayout(new BorderLayout(2, 2));
		add(getJComboBox(), BorderLayout.NORTH);
		add(getJScrollPane(), BorderLayout.CENTER);
		add(getJButtonCalc(), BorderLayout.SOUTH);
	}

	private JComboBox<String> getJComboBox() {
		if (jComboBox == null) {
			jComboBox = new JComboBox<String>();
			for (RegresTesters t : testers)
				jComboBox.addItem(t.getLabelName());
		}
		return jComboBox;
	}

	private JButton getJButtonCalc() {
		if (jButtonCalc == null) {
			jButtonCalc = new JButton("Обчислити");
			jButtonCalc.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					calculate();
				}
			});
		}
		return jButtonCalc;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane(getJTextArea());
		}
		return jScrollPane;
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setEditable(false);
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
		}
		return jTextArea;
	}

	/** Джерело даних експериментів. */
	public void setIRegresable(IRegresable iRegresable) {
		this.iRegresable = iRegresable;
	}

	/** Діаграма, на якій нанесено точки експериментів. */
	public void setDiagram(Diagram diagram) {
		this.diagram = diagram;
	}

	/**
	 * Підбір обраної функції регресії, її крива на діаграмі і висновок
	 * про адекватність.
	 */
	private void calculate() {
		double[] x = iRegresable == null ? null : iRegresable.getRegresX();
		double[][] y = iRegresable == null ? null : iRegresable.getRegresY();
		// Also covers a panel with no data source set or a series not finished yet, since the
		// getters then give null.
		if (x == null || y == null || x.length == 0) {
			getJTextArea().setText("Спочатку проведіть експерименти");
			return;
		}
		// The testers array follows the combo box order, so the selected index picks the tester
		// directly; it is 0 unless the user changed it.
		RegresTesters tester = testers[getJComboBox().getSelectedIndex()];
		// testMatrix receives the data before any result getter is read; the same tester object is
		// refitted on every press.
		tester.testMatrix(y, x);
		if (diagram != null) drawCurve(tester, x);
		DecimalFormat df = new DecimalFormat("0.0###");
		String text = tester.getLabelName() + "\n" + tester.parametersAsString() + "\n"
				+ "Дисперсія експерименту: " + df.format(tester.getDExpr()) + "\n"
				+ "Дисперсія середніх: " + df.format(tester.getDSr()) + "\n"
				+ "Дисперсія неадекватності: " + df.format(tester.getDAdeq()) + "\n"
				+ "F = " + df.format(tester.getF()) + "\n"
				+ "Fкр(0.05) = " + df.format(tester.getFCrit()) + "\n";
		// A NaN F or critical value means the test cannot be done, and this is checked before
		// isAdequate() is consulted.
		if (Double.isNaN(tester.getF()) || Double.isNaN(tester.getFCrit()))
			text += "Перевірити адекватність неможливо: замало рівнів або дослідів";
		else if (tester.isAdequate())
			text += "Функція регресії адекватна";
		else
			text += "Функція регресії неадекватна";
		getJTextArea().setText(text);
		// Moves the caret to the start so the text area shows the first lines.
		getJTextArea().select(0, 0);
	}

	/** Крива регресії від 0 до найбільшого рівня фактору, без очищення діаграми. */
	private void drawCurve(RegresTesters tester, double[] x) {
		// The curve spans 0 to the largest level; starting from x[0] keeps the maximum correct
		// when all levels are negative.
		double xMax = x[0];
		for (double v : x)
			xMax = Math.max(xMax, v);
		Painter painter = diagram.getPainter();
		painter.setColor(Color.RED);
		int steps = 200;
		boolean penDown = false;
		for (int i = 0; i <= steps; i++) {
			// 201 samples; example: xMax 10 gives steps of 0.05. A NaN or infinite value, such as
			// k / x at x = 0, lifts the pen, and the next finite point starts a new segment with
			// placeToXY.
			double dx = xMax * i / steps;
			double fy = tester.f(dx);
			if (Double.isNaN(fy) || Double.isInfinite(fy)) {
				penDown = false;
				continue;
			}
			if (penDown) {
				painter.drawToXY((float) dx, (float) fy);
			} else {
				painter.placeToXY((float) dx, (float) fy);
				penDown = true;
			}
		}
	}
}
