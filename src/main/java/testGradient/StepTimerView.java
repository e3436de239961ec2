package testGradient;

import widgets.ChooseData;

/**
 * Панель таймера з фіксованим кроком: крок, час закінчення і кнопка "Пуск".
 * Таймер по кроках проводить регулятор і об'єкт з запізненням через перехідний
 * процес. Зміна поля FinishTime повідомляється слухачам
 * {@link StepTimerViewListener}.
 */
public class StepTimerView extends javax.swing.JPanel implements IStepTimer {
	private static final long serialVersionUID = 1L;
	/** Поле кроку за часом */
	private ChooseData ivjStep = null;
	/** Поле часу закінчення моделювання */
	private ChooseData ivjFinishTime = null;
	/** Кнопка одного прогону з малюванням */
	private javax.swing.JButton ivjJButtonStart = null;
	/**
	 * Field initializers run after super() and before initialize(), so the handler exists by the
	 * time initConnections registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/** Слухачі зміни часу закінчення */
	private java.util.List<StepTimerViewListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<StepTimerViewListener>();
	/** Регулятор */
	private IController controller = null;
	/** Об'єкт керування */
	private IOperatingObject operatingObject = null;
	/** Поточний модельний час */
	private volatile double time = 0;
	/** Чи малювати поточний прогін */
	private volatile boolean drawing = false;

	/**
	 * Обробник подій
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, javax.swing.event.CaretListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == StepTimerView.this.getJButtonStart())
				connEtoM1(e);
		}
		public void caretUpdate(javax.swing.event.CaretEvent e) {
			// Fires on every caret move in the field, not only when its text changes.
			fireFinishTime_caretUpdate(new java.util.EventObject(StepTimerView.this));
		}
	}

	/**
	 * Конструктор панелі таймера
	 */
	public StepTimerView() {
		super();
		initialize();
	}

	/**
	 * @param newListener
	 *            слухач зміни часу закінчення
	 */
	public void addStepTimerViewListener(StepTimerViewListener newListener) {
		listeners.add(newListener);
	}

	/**
	 * @param newListener
	 *            слухач, якого більше не сповіщати
	 */
	public void removeStepTimerViewListener(StepTimerViewListener newListener) {
		listeners.remove(newListener);
	}

	/**
	 * Сповіщення слухачів про зміну поля FinishTime
	 */
	protected void fireFinishTime_caretUpdate(java.util.EventObject newEvent) {
		for (StepTimerViewListener l : listeners)
			l.FinishTime_caretUpdate(newEvent);
	}

	/**
	 * Кнопка "Пуск": прогін з малюванням
	 */
	private void connEtoM1(java.awt.event.ActionEvent arg1) {
		try {
			runSimulation(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * @return текст поля часу закінчення
	 */
	public String getFinishTimeText() {
		return getFinishTime().getText();
	}

	/**
	 * @return крок з поля "Шаг" (NumberFormatException при помилці в ньому)
	 */
	public double getStep() {
		return getStepField().getDouble();
	}

	public double getTime() {
		return time;
	}

	public boolean isDrawing() {
		return drawing;
	}

	/**
	 * Прогін перехідного процесу: регулятор і об'єкт крокують разом від 0 до
	 * часу закінчення. Дані беруться з полів панелі (NumberFormatException при
	 * помилці в них або при кроці, не більшому за нуль).
	 */
	public synchronized void runSimulation(boolean drawing) {
		// A run with either part unset returns without doing anything and without an error.
		if (controller == null || operatingObject == null)
			return;
		double step = getStep();
		if (step <= 0)
			throw new NumberFormatException("Шаг " + step);
		double finish = getFinishTime().getDouble();
		this.drawing = drawing;
		// Both parts are reset before the first step, so each run starts from zero state and a
		// cleared criterion.
		time = 0;
		controller.reset();
		operatingObject.reset();
		// The count is rounded and the loop is inclusive, so it makes n+1 steps. With step 0.05
		// and finish 5 that is 101 steps at t = 0 .. 5. Computing time as i * step avoids the
		// drift that repeated addition would cause.
		long n = Math.round(finish / step);
		for (long i = 0; i <= n; i++) {
			time = i * step;
			// The controller steps first. The object then receives the output the controller
			// produced on this same tick.
			controller.step();
			operatingObject.step(controller.getOutput());
		}
	}

	/**
	 * @param newValue
	 *            регулятор
	 */
	public void setIController(IController newValue) {
		controller = newValue;
	}

	/**
	 * @param newValue
	 *            об'єкт керування
	 */
	public void setIOperatingObject(IOperatingObject newValue) {
		operatingObject = newValue;
	}

	private ChooseData getFinishTime() {
		if (ivjFinishTime == null) {
			try {
				ivjFinishTime = new ChooseData();
				ivjFinishTime.setName("FinishTime");
				ivjFinishTime.setTitle("Время окончания");
				ivjFinishTime.setText("5");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFinishTime;
	}

	private javax.swing.JButton getJButtonStart() {
		if (ivjJButtonStart == null) {
			try {
				ivjJButtonStart = new javax.swing.JButton();
				ivjJButtonStart.setName("JButtonStart");
				ivjJButtonStart.setText("Пуск");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonStart;
	}

	private ChooseData getStepField() {
		if (ivjStep == null) {
			try {
				ivjStep = new ChooseData();
				ivjStep.setName("Step");
				ivjStep.setTitle("Шаг");
				ivjStep.setText("0.05");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjStep;
	}

	private void handleException(java.lang.Throwable exception) {
		/* Помилки в полях: прогін не виконується */
	}

	private void initConnections() throws java.lang.Exception {
		getJButtonStart().addActionListener(ivjEventHandler);
		getFinishTime().addCaretListener(ivjEventHandler);
	}

	private void initialize() {
		try {
			setName("StepTimerView");
			setLayout(new java.awt.GridLayout(1, 3, 4, 0));
			setPreferredSize(new java.awt.Dimension(470, 50));
			add(getStepField());
			add(getFinishTime());
			add(getJButtonStart());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
