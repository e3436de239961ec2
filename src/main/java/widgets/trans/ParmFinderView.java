package widgets.trans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import paint.Painter;
import widgets.regres.IRegresable;

/**
 * Панель пошуку параметрів перехідного процесу: за даними монітора (середні по
 * моделях у моменти часу) знаходить k і b кривої y = k·(1 − exp(−t/b)),
 * наносить її на діаграму монітора і показує тривалість перехідного процесу.
 */
public class ParmFinderView extends JPanel {

	private static final long serialVersionUID = 1L;
	private JTextArea jTextArea = null;
	private JButton jButtonFind = null;
	private Painter painter;
	private IRegresable regresable;

	public ParmFinderView() {
		super();
		setLayout(new BorderLayout(0, 4));
		add(new JScrollPane(getJTextArea()), BorderLayout.CENTER);
		add(getJButtonFind(), BorderLayout.SOUTH);
	}

	JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setEditable(false);
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setText("Перехідний процес: y = k·(1 − exp(−t/b))");
		}
		return jTextArea;
	}

	private JButton getJButtonFind() {
		if (jButtonFind == null) {
			jButtonFind = new JButton("Знайти параметри перехідного процесу");
			jButtonFind.addActionListener(this::runFindRegres);
		}
		return jButtonFind;
	}

	public void setParmFinderPainter(Painter painter) {
		this.painter = painter;
	}

	public void setIRegresable(IRegresable regresable) {
		this.regresable = regresable;
	}

	/** Знайти параметри за даними монітора (можна викликати з будь-якого потоку, e може бути null). */
	public void runFindRegres(ActionEvent e) {
		// Without a data source, or before any modelling, only a message is shown.
		double[] x = regresable == null ? null : regresable.getRegresX();
		double[][] y = regresable == null ? null : regresable.getRegresY();
		if (x == null || y == null || x.length == 0) {
			showText("Спочатку проведіть моделювання монітором");
			return;
		}
		// середні по моделях для кожного моменту часу
		double[] avg = new double[x.length];
		// Each time point's model results are averaged, and the curve is fitted to these averages.
		for (int i = 0; i < x.length; i++) {
			for (double v : y[i])
				avg[i] += v;
			avg[i] /= y[i].length;
		}
		TransParmFinder finder = new TransParmFinder();
		finder.fit(x, avg);
		// кінець останнього інтервалу (x - середини інтервалів)
		double xMax = x[x.length - 1] + x[0];
		if (painter != null) {
			painter.setColor(Color.BLUE);
			// The fitted curve passes through the origin, so the 200 segments start at (0,0).
			painter.placeToXY(0, 0);
			for (int j = 1; j <= 200; j++) {
				float t = (float) (xMax * j / 200);
				painter.drawToXY(t, (float) finder.f(t));
			}
		}
		showText("y = k·(1 − exp(−t/b))\n"
				+ "k = " + round(finder.getK()) + " (усталена середня довжина черги)\n"
				+ "b = " + round(finder.getB()) + " (стала часу)\n"
				+ "Тривалість перехідного процесу (до 95% від k): 3·b = " + round(3 * finder.getB()));
	}

	private static double round(double v) {
		// Rounds to three decimal places for display.
		return Math.round(v * 1000) / 1000.0;
	}

	private void showText(String s) {
		// The text is set on the event thread, which is why this method may be called from any
		// thread.
		SwingUtilities.invokeLater(() -> getJTextArea().setText(s));
	}
}
