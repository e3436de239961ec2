package testGradient;

import widgets.ChooseData;

/**
 * Панель оптимізатора: градієнтний спуск за коефіцієнтами регулятора
 * {Kp, Ki, Kd}, що зменшує інтегральну помилку перехідного процесу. Градієнт
 * оцінюється скінченними різницями (пробний крок δ), крок спуску h. Помилка на
 * кожному кроці малюється на діаграмі, кращі коефіцієнти лишаються в полях
 * регулятора. Оптимізація йде в окремому потоці, щоб діаграми оновлювались.
 */
public class OptimizerView extends javax.swing.JPanel {
	private static final long serialVersionUID = 1L;
	/** Поле кроку спуску h */
	private ChooseData ivjGradientStep = null;
	/** Поле пробного кроку δ */
	private ChooseData ivjProbe = null;
	/** Поле кількості кроків */
	private ChooseData ivjIterations = null;
	private javax.swing.JButton ivjJButtonOptimize = null;
	/** Надпис з поточною помилкою */
	private javax.swing.JLabel ivjJLabelCriterion = null;
	/** Панель полів */
	private javax.swing.JPanel ivjJPanelFields = null;
	/** Панель кнопки і надпису */
	private javax.swing.JPanel ivjJPanelButton = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private IController controller = null;
	private IStepTimer stepTimer = null;
	private paint.Painter painter = null;

	/**
	 * Обробник подій
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == OptimizerView.this.getJButtonOptimize())
				connEtoM1(e);
		}
	}

	/**
	 * Конструктор панелі оптимізатора
	 */
	public OptimizerView() {
		super();
		initialize();
	}

	/**
	 * Кнопка "Оптимизация": запуск пошуку в окремому потоці
	 */
	private void connEtoM1(java.awt.event.ActionEvent arg1) {
		if (controller == null || stepTimer == null)
			return;
		getJButtonOptimize().setEnabled(false);
		new Thread("Optimizer") {
			public void run() {
				try {
					optimize();
				} catch (NumberFormatException e) {
					showText("Ошибка в данных");
				} finally {
					javax.swing.SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							getJButtonOptimize().setEnabled(true);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Градієнтний спуск; на кроці k малюється точка (k, J). Наприкінці в
	 * регуляторі лишаються найкращі з пройдених коефіцієнтів і з ними робиться
	 * прогін з малюванням.
	 */
	private void optimize() {
		double h = getGradientStep().getDouble();
		double delta = getProbe().getDouble();
		int n = getIterations().getInt();
		double[] p = controller.getParameters();
		double[] best = p.clone();
		double jBest = Double.MAX_VALUE;
		for (int k = 0; k <= n; k++) {
			double j0 = criterion(p);
			drawCriterion(k, j0);
			if (j0 < jBest) {
				jBest = j0;
				best = p.clone();
			}
			if (k == n)
				break;
			double[] gradient = new double[p.length];
			for (int i = 0; i < p.length; i++) {
				double[] probe = p.clone();
				probe[i] += delta;
				gradient[i] = (criterion(probe) - j0) / delta;
			}
			for (int i = 0; i < p.length; i++)
				p[i] = Math.max(0, p[i] - h * gradient[i]);
		}
		controller.setParameters(best);
		stepTimer.runSimulation(true);
		showText("Лучшая ошибка " + Math.round(jBest * 1000) / 1000.0);
	}

	/**
	 * @return інтегральна помилка прогону без малювання з коефіцієнтами p
	 */
	private double criterion(double[] p) {
		controller.setParameters(p);
		stepTimer.runSimulation(false);
		return controller.getCriterion();
	}

	private void drawCriterion(int k, double j) {
		if (painter != null) {
			if (k == 0)
				painter.placeToXY(0, (float) j);
			else
				painter.drawToXY(k, (float) j);
		}
		showText("Шаг " + k + ": ошибка " + Math.round(j * 1000) / 1000.0);
	}

	private void showText(final String s) {
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				getJLabelCriterion().setText(s);
			}
		});
	}

	/**
	 * @param newValue
	 *            регулятор, коефіцієнти якого підбираються
	 */
	public void setIController(IController newValue) {
		controller = newValue;
	}

	/**
	 * @param newValue
	 *            таймер, що проводить прогони
	 */
	public void setIStepTimer(IStepTimer newValue) {
		stepTimer = newValue;
	}

	/**
	 * @param newValue
	 *            художник діаграми помилки по кроках
	 */
	public void setPainter(paint.Painter newValue) {
		painter = newValue;
	}

	private ChooseData getGradientStep() {
		if (ivjGradientStep == null) {
			try {
				ivjGradientStep = new ChooseData();
				ivjGradientStep.setName("GradientStep");
				ivjGradientStep.setTitle("h");
				ivjGradientStep.setText("0.01");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGradientStep;
	}

	private ChooseData getIterations() {
		if (ivjIterations == null) {
			try {
				ivjIterations = new ChooseData();
				ivjIterations.setName("Iterations");
				ivjIterations.setTitle("N");
				ivjIterations.setText("100");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjIterations;
	}

	private javax.swing.JButton getJButtonOptimize() {
		if (ivjJButtonOptimize == null) {
			try {
				ivjJButtonOptimize = new javax.swing.JButton();
				ivjJButtonOptimize.setName("JButtonOptimize");
				ivjJButtonOptimize.setText("Оптимизация");
				ivjJButtonOptimize.setMargin(new java.awt.Insets(2, 2, 2, 2));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonOptimize;
	}

	private javax.swing.JLabel getJLabelCriterion() {
		if (ivjJLabelCriterion == null) {
			try {
				ivjJLabelCriterion = new javax.swing.JLabel();
				ivjJLabelCriterion.setName("JLabelCriterion");
				ivjJLabelCriterion.setText(" ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelCriterion;
	}

	private javax.swing.JPanel getJPanelButton() {
		if (ivjJPanelButton == null) {
			try {
				ivjJPanelButton = new javax.swing.JPanel();
				ivjJPanelButton.setName("JPanelButton");
				ivjJPanelButton.setLayout(new java.awt.BorderLayout());
				ivjJPanelButton.add(getJButtonOptimize(), "Center");
				ivjJPanelButton.add(getJLabelCriterion(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelButton;
	}

	private javax.swing.JPanel getJPanelFields() {
		if (ivjJPanelFields == null) {
			try {
				ivjJPanelFields = new javax.swing.JPanel();
				ivjJPanelFields.setName("JPanelFields");
				ivjJPanelFields.setLayout(new java.awt.GridLayout(1, 3));
				ivjJPanelFields.add(getGradientStep());
				ivjJPanelFields.add(getProbe());
				ivjJPanelFields.add(getIterations());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelFields;
	}

	private ChooseData getProbe() {
		if (ivjProbe == null) {
			try {
				ivjProbe = new ChooseData();
				ivjProbe.setName("Probe");
				ivjProbe.setTitle("δ");
				ivjProbe.setText("0.01");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjProbe;
	}

	private void handleException(java.lang.Throwable exception) {
		/* При бажанні тут можна обробити виняток */
	}

	private void initConnections() throws java.lang.Exception {
		getJButtonOptimize().addActionListener(ivjEventHandler);
	}

	private void initialize() {
		try {
			setName("OptimizerView");
			setBorder(javax.swing.BorderFactory.createTitledBorder("Оптимизатор"));
			setLayout(new java.awt.BorderLayout());
			setPreferredSize(new java.awt.Dimension(180, 150));
			add(getJPanelFields(), "Center");
			add(getJPanelButton(), "South");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
