package testGradient;

import widgets.ChooseData;

/**
 * Панель об'єкта з запізненням: аперіодична ланка першого порядку з коефіцієнтом
 * підсилення K, сталою часу T і транспортним запізненням τ,
 * W(p) = K·e^(-τp) / (Tp + 1). На кожному кроці таймера обчислює вихід y і
 * малює y(t).
 */
public class DelayObjectView extends javax.swing.JPanel implements IOperatingObject {
	private static final long serialVersionUID = 1L;
	/** Поле коефіцієнта підсилення */
	private ChooseData ivjGain = null;
	/** Поле сталої часу */
	private ChooseData ivjTimeConstant = null;
	/** Поле запізнення */
	private ChooseData ivjDelay = null;
	private IStepTimer stepTimer = null;
	private paint.Painter painter = null;
	/** Входи, що ще не пройшли через запізнення */
	private java.util.ArrayDeque<Double> delayLine = new java.util.ArrayDeque<Double>();
	/** Коефіцієнт підсилення, крок і множник exp(-dt/T) поточного прогону */
	private double gain, dt, decay;
	/** Вихід об'єкта */
	private double output;
	/** Перший крок після reset() */
	private boolean first;

	/**
	 * Конструктор панелі об'єкта
	 */
	public DelayObjectView() {
		super();
		initialize();
	}

	public void reset() {
		gain = getGain().getDouble();
		dt = stepTimer.getStep();
		decay = Math.exp(-dt / getTimeConstant().getDouble());
		long n = Math.round(getDelay().getDouble() / dt);
		delayLine.clear();
		for (long i = 0; i < n; i++)
			delayLine.addLast(0.0);
		output = 0;
		first = true;
	}

	/**
	 * Крок dt: вхід проходить через лінію запізнення, вихід аперіодичної ланки
	 * рахується точно для сталого на кроці входу.
	 */
	public void step(double input) {
		delayLine.addLast(input);
		double delayed = delayLine.removeFirst();
		double before = output;
		output = gain * delayed + (output - gain * delayed) * decay;
		if (painter != null && stepTimer.isDrawing()) {
			double t = stepTimer.getTime();
			if (first)
				painter.placeToXY((float) t, (float) before);
			painter.drawToXY((float) (t + dt), (float) output);
		}
		first = false;
	}

	public double getOutput() {
		return output;
	}

	/**
	 * @param newValue
	 *            таймер
	 */
	public void setIStepTimer(IStepTimer newValue) {
		stepTimer = newValue;
	}

	/**
	 * @param newValue
	 *            художник діаграми виходу об'єкта
	 */
	public void setPainter(paint.Painter newValue) {
		painter = newValue;
	}

	private ChooseData getDelay() {
		if (ivjDelay == null) {
			try {
				ivjDelay = new ChooseData();
				ivjDelay.setName("Delay");
				ivjDelay.setTitle("Запазд. τ");
				ivjDelay.setText("0.5");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDelay;
	}

	private ChooseData getGain() {
		if (ivjGain == null) {
			try {
				ivjGain = new ChooseData();
				ivjGain.setName("Gain");
				ivjGain.setTitle("K");
				ivjGain.setText("1.0");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGain;
	}

	private ChooseData getTimeConstant() {
		if (ivjTimeConstant == null) {
			try {
				ivjTimeConstant = new ChooseData();
				ivjTimeConstant.setName("TimeConstant");
				ivjTimeConstant.setTitle("T");
				ivjTimeConstant.setText("1.0");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTimeConstant;
	}

	private void handleException(java.lang.Throwable exception) {
		/* При бажанні тут можна обробити виняток */
	}

	private void initialize() {
		try {
			setName("DelayObjectView");
			setBorder(javax.swing.BorderFactory.createTitledBorder("Объект с запаздыванием"));
			setLayout(new java.awt.GridLayout(2, 2));
			setPreferredSize(new java.awt.Dimension(180, 150));
			add(getGain());
			add(getTimeConstant());
			add(getDelay());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
