/*
 * Reads a list of factor levels and a run count, then runs models on a background thread. For
 * every level and every run it builds a fresh Dispatcher and model, sets the level, starts the
 * dispatcher and waits for its thread, then reads the result and plots it as a blue dot. The
 * running flag refuses a second start and keeps the button disabled. The results are published as
 * regresX and regresY under the object's lock only when the whole series finishes, for a
 * regression panel to read.
 */
package widgets.experiments;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import paint.Painter;

import process.Dispatcher;

import quaritro.IModelFactory;

import widgets.Diagram;
import widgets.regres.IRegresable;

/**
 * Панель керування однофакторним багаторівневим експериментом: для кожного
 * значення фактору виконує задану кількість прогонів моделі (щоразу новий
 * диспетчер і нова модель від фабрики), наносить результат кожного прогону
 * точкою на діаграму і зберігає дані для регресійного аналізу.
 */
public class ExperimentControl extends JPanel implements IRegresable {

	private static final long serialVersionUID = 1L;
	private JLabel jLabelFactors = null;
	private JTextField jTextFieldFactors = null;
	private JLabel jLabelNExpr = null;
	private JTextField jTextFieldNExpr = null;
	private JButton jButtonStart = null;
	private Diagram diagram = null;
	private IModelFactory factory = null;
	// чи йде зараз серія прогонів
	private volatile boolean running = false;
	// дані останньої завершеної серії
	private double[] regresX = null;
	private double[][] regresY = null;

	/**
	 * Конструктор за замовчуванням
	 */
	public ExperimentControl() {
		super();
		initialize();
	}

	private void initialize() {
		// розміщення - у doLayout(): рядками на широкій панелі, стовпчиком на вузькій
		setLayout(null);
		add(getJLabelFactors());
		add(getJTextFieldFactors());
		add(getJLabelNExpr());
		add(getJTextFieldNExpr());
		add(getJButtonStart());
	}

	@Override
	public void doLayout() {
		Insets in = getInsets();
		int x = in.left + 4, y = in.top + 2;
		int w = getWidth() - in.left - in.right - 8;
		int h = getHeight() - in.top - in.bottom - 4;
		// Example: width 400 and height 60 give rows 24 pixels high starting 4 pixels down, labels
		// at most half the width, and an 80-pixel button centred vertically at the right.
		if (w >= 300) {
			// два рядки "підпис - поле", кнопка праворуч
			int lw = Math.min(w / 2, 8 + Math.max(getJLabelFactors().getPreferredSize().width,
					getJLabelNExpr().getPreferredSize().width));
			int bw = 80, rh = Math.min(24, h / 2 - 2);
			int y0 = y + (h - 2 * rh - 4) / 2;
			getJLabelFactors().setBounds(x, y0, lw, rh);
			getJTextFieldFactors().setBounds(x + lw, y0, w - lw - bw - 8, rh);
			getJLabelNExpr().setBounds(x, y0 + rh + 4, lw, rh);
			getJTextFieldNExpr().setBounds(x + lw, y0 + rh + 4, w - lw - bw - 8, rh);
			getJButtonStart().setBounds(x + w - bw, y + (h - 28) / 2, bw, 28);
		} else {
			// стовпчиком: підпис, поле, підпис, поле, кнопка
			int rh = Math.min(26, h / 5);
			// Example: height 100 gives rows of 20 pixels; on a tall panel rows stop growing at
			// 26.
			getJLabelFactors().setBounds(x, y, w, rh);
			getJTextFieldFactors().setBounds(x, y + rh, w, rh);
			getJLabelNExpr().setBounds(x, y + 2 * rh, w, rh);
			getJTextFieldNExpr().setBounds(x, y + 3 * rh, w, rh);
			getJButtonStart().setBounds(x, y + 4 * rh + 2, w, rh);
		}
	}

	@Override
	public Dimension getPreferredSize() {
		if (isPreferredSizeSet()) return super.getPreferredSize();
		Insets in = getInsets();
		// Default width of 430 is above the 300 threshold, so the preferred layout is the two-row
		// one.
		return new Dimension(430 + in.left + in.right, 64 + in.top + in.bottom);
	}

	@Override
	public Dimension getMinimumSize() {
		if (isMinimumSizeSet()) return super.getMinimumSize();
		Insets in = getInsets();
		return new Dimension(100 + in.left + in.right, 64 + in.top + in.bottom);
	}

	private JLabel getJLabelFactors() {
		if (jLabelFactors == null) {
			jLabelFactors = new JLabel("Значення фактору");
		}
		return jLabelFactors;
	}

	private JLabel getJLabelNExpr() {
		if (jLabelNExpr == null) {
			jLabelNExpr = new JLabel("Кількість експериментів");
		}
		return jLabelNExpr;
	}

	private JTextField getJTextFieldFactors() {
		if (jTextFieldFactors == null) {
			jTextFieldFactors = new JTextField();
			jTextFieldFactors.setColumns(12);
		}
		return jTextFieldFactors;
	}

	private JTextField getJTextFieldNExpr() {
		if (jTextFieldNExpr == null) {
			jTextFieldNExpr = new JTextField();
			jTextFieldNExpr.setColumns(4);
			jTextFieldNExpr.setText("5");
		}
		return jTextFieldNExpr;
	}

	private JButton getJButtonStart() {
		if (jButtonStart == null) {
			jButtonStart = new JButton("Старт");
			jButtonStart.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					buttonStartClick();
				}
			});
		}
		return jButtonStart;
	}

	/** Задати значення фактору (числа через пропуски). */
	public void setTextFactors(String s) {
		getJTextFieldFactors().setText(s);
		// Caret at 0, so a long list shows from its start.
		getJTextFieldFactors().setCaretPosition(0);
	}

	/** Задати кількість прогонів на кожному значенні фактору. */
	public void setTextNExpr(String s) {
		getJTextFieldNExpr().setText(s);
		getJTextFieldNExpr().setCaretPosition(0);
	}

	public void setDiagram(Diagram diagram) {
		this.diagram = diagram;
	}

	public void setFactory(IModelFactory factory) {
		this.factory = factory;
	}

	/**
	 * Вмикає/вимикає лише поля і кнопку; сам експеримент можна запустити
	 * викликом buttonStartClick() і на вимкненій панелі.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		getJTextFieldFactors().setEnabled(enabled);
		getJTextFieldNExpr().setEnabled(enabled);
		// The button stays off while a series runs, even if the panel is enabled.
		getJButtonStart().setEnabled(enabled && !running);
	}

	/**
	 * Запуск серії експериментів. Повертається одразу: прогони йдуть у
	 * окремому потоці, точки з'являються на діаграмі по мірі готовності.
	 */
	public void buttonStartClick() {
		// Ignores clicks while a series is running.
		if (running) return;
		final double[] x;
		final int n;
		try {
			// Levels are split on whitespace and commas are read as decimal points: "1,5 2 3"
			// gives 1.5, 2.0, 3.0. Empty text yields one empty token, which fails to parse and
			// shows the message.
			String[] tokens = getJTextFieldFactors().getText().trim().split("\\s+");
			x = new double[tokens.length];
			for (int i = 0; i < tokens.length; i++)
				x[i] = Double.parseDouble(tokens[i].replace(',', '.'));
			n = Integer.parseInt(getJTextFieldNExpr().getText().trim());
		} catch (NumberFormatException e) {
			showMessage("Помилка у значеннях фактору або у кількості експериментів");
			return;
		}
		if (n < 1) {
			showMessage("Кількість експериментів має бути не менше 1");
			return;
		}
		if (factory == null || diagram == null) {
			showMessage("Не задано фабрику моделей або діаграму");
			return;
		}
		// Old data is cleared before the run, so the getters return null until this series
		// completes instead of the previous results.
		synchronized (this) {
			regresX = null;
			regresY = null;
		}
		// Set before the thread starts, so a second click in between is already refused.
		running = true;
		getJButtonStart().setEnabled(false);
		// Earlier points are erased so the diagram shows only this series.
		diagram.clear();
		Thread thread = new Thread("ExperimentControl") {
			@Override
			public void run() {
				runExperiments(x, n);
			}
		};
		thread.start();
	}

	/**
	 * Усі прогони: n на кожному значенні фактору, кожен з новим диспетчером
	 * і новою моделлю.
	 */
	private void runExperiments(double[] x, int n) {
		// Row i holds the n results for level x[i].
		double[][] y = new double[x.length][n];
		Painter painter = diagram.getPainter();
		boolean completed = false;
		try {
			for (int i = 0; i < x.length; i++) {
				for (int r = 0; r < n; r++) {
					Dispatcher dispatcher = new Dispatcher();
					// The factory receives the dispatcher; if the model does not implement
					// IExperimentable the series stops with a message and no data is published.
					Object model = factory.createModel(dispatcher);
					if (!(model instanceof IExperimentable)) {
						showMessage("Модель не реалізує IExperimentable");
						return;
					}
					IExperimentable m = (IExperimentable) model;
					// The level is set before the dispatcher starts, and join() waits for the
					// dispatcher's thread, so the result is read only after the run ends.
					m.initForExperiment(x[i]);
					dispatcher.start();
					dispatcher.getThread().join();
					y[i][r] = m.getResultOfExperiment();
					painter.setColor(Color.BLUE);
					painter.drawOvalAtXY((float) x[i], (float) y[i][r], 3, 3);
				}
			}
			completed = true;
		} catch (InterruptedException e) {
			// Restores the interrupt flag; the series is abandoned without publishing data.
			Thread.currentThread().interrupt();
		} catch (RuntimeException e) {
			showMessage("Помилка під час експерименту: " + e);
		} finally {
			// Only a fully completed series replaces regresX and regresY; the arrays are stored as
			// they are, so the getters return these same objects.
			if (completed) {
				synchronized (this) {
					regresX = x;
					regresY = y;
				}
			}
			// Cleared on every exit path; the button is re-enabled on the event thread, and only
			// if the panel itself is enabled.
			running = false;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					getJButtonStart().setEnabled(isEnabled());
				}
			});
		}
	}

	/**
	 * Queues the dialog on the event thread, so the worker thread can report errors without
	 * touching Swing directly.
	 */
	private void showMessage(final String text) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JOptionPane.showMessageDialog(ExperimentControl.this, text);
			}
		});
	}

	/** Значення фактору останньої завершеної серії (null, якщо її немає). */
	public synchronized double[] getRegresX() {
		return regresX;
	}

	/** Результати [рівень][прогін] останньої завершеної серії (null, якщо її немає). */
	public synchronized double[][] getRegresY() {
		return regresY;
	}
}
