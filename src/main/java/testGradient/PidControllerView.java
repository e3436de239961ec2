package testGradient;

import widgets.ChooseData;

/**
 * Панель ПІД-регулятора: коефіцієнти Kp, Ki, Kd і уставка. На кожному кроці
 * таймера обчислює керуючий сигнал u = Kp·e + Ki·∫e dt + Kd·de/dt (обмежений
 * діапазоном 0..50) за помилкою e = уставка - вихід об'єкта, накопичує
 * інтегральну помилку ∫|e| dt і малює u(t).
 */
public class PidControllerView extends javax.swing.JPanel implements IController {
	private static final long serialVersionUID = 1L;
	/** Верхня межа керуючого сигналу (межа діаграми) */
	private static final double U_MAX = 50;
	private ChooseData ivjKp = null;
	private ChooseData ivjKi = null;
	private ChooseData ivjKd = null;
	/** Поле уставки */
	private ChooseData ivjSetPoint = null;
	private IStepTimer stepTimer = null;
	private IOperatingObject operatingObject = null;
	private paint.Painter painter = null;
	/** Коефіцієнти і уставка поточного прогону */
	private double kp, ki, kd, setPoint, dt;
	/** Інтеграл помилки */
	private double integral;
	/** Помилка на попередньому кроці */
	private double lastError;
	/** Інтегральна помилка перехідного процесу */
	private double criterion;
	/** Вихід регулятора */
	private double output;
	/** Перший крок після reset() */
	private boolean first;

	/**
	 * Конструктор панелі регулятора
	 */
	public PidControllerView() {
		super();
		initialize();
	}

	public void reset() {
		kp = getKp().getDouble();
		ki = getKi().getDouble();
		kd = getKd().getDouble();
		setPoint = getSetPoint().getDouble();
		dt = stepTimer.getStep();
		integral = 0;
		lastError = 0;
		criterion = 0;
		output = 0;
		first = true;
	}

	public void step() {
		double e = setPoint - operatingObject.getOutput();
		integral += e * dt;
		// на першому кроці похідної ще немає (без удару від стрибка уставки)
		double derivative = first ? 0 : (e - lastError) / dt;
		lastError = e;
		output = Math.max(0, Math.min(U_MAX, kp * e + ki * integral + kd * derivative));
		criterion += Math.abs(e) * dt;
		if (painter != null && stepTimer.isDrawing()) {
			if (first)
				painter.placeToXY((float) stepTimer.getTime(), (float) output);
			else
				painter.drawToXY((float) stepTimer.getTime(), (float) output);
		}
		first = false;
	}

	public double getOutput() {
		return output;
	}

	public double getCriterion() {
		return criterion;
	}

	public double[] getParameters() {
		return new double[] { getKp().getDouble(), getKi().getDouble(), getKd().getDouble() };
	}

	/**
	 * Записує коефіцієнти в поля панелі (з потоку Swing), щоб хід оптимізації
	 * було видно.
	 */
	public void setParameters(double[] kpKiKd) {
		final String[] s = new String[3];
		for (int i = 0; i < 3; i++)
			s[i] = String.valueOf(Math.round(kpKiKd[i] * 10000) / 10000.0);
		Runnable r = new Runnable() {
			public void run() {
				getKp().setText(s[0]);
				getKi().setText(s[1]);
				getKd().setText(s[2]);
			}
		};
		if (javax.swing.SwingUtilities.isEventDispatchThread())
			r.run();
		else
			try {
				javax.swing.SwingUtilities.invokeAndWait(r);
			} catch (Exception e) {
				handleException(e);
			}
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
	 *            об'єкт керування
	 */
	public void setIOperatingObject(IOperatingObject newValue) {
		operatingObject = newValue;
	}

	/**
	 * @param newValue
	 *            художник діаграми виходу регулятора
	 */
	public void setPainter(paint.Painter newValue) {
		painter = newValue;
	}

	private ChooseData getKd() {
		if (ivjKd == null) {
			try {
				ivjKd = new ChooseData();
				ivjKd.setName("Kd");
				ivjKd.setTitle("Kd");
				ivjKd.setText("0.0");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjKd;
	}

	private ChooseData getKi() {
		if (ivjKi == null) {
			try {
				ivjKi = new ChooseData();
				ivjKi.setName("Ki");
				ivjKi.setTitle("Ki");
				ivjKi.setText("0.5");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjKi;
	}

	private ChooseData getKp() {
		if (ivjKp == null) {
			try {
				ivjKp = new ChooseData();
				ivjKp.setName("Kp");
				ivjKp.setTitle("Kp");
				ivjKp.setText("1.0");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjKp;
	}

	private ChooseData getSetPoint() {
		if (ivjSetPoint == null) {
			try {
				ivjSetPoint = new ChooseData();
				ivjSetPoint.setName("SetPoint");
				ivjSetPoint.setTitle("Уставка");
				ivjSetPoint.setText("20");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSetPoint;
	}

	private void handleException(java.lang.Throwable exception) {
		/* При бажанні тут можна обробити виняток */
	}

	private void initialize() {
		try {
			setName("PidControllerView");
			setBorder(javax.swing.BorderFactory.createTitledBorder("ПИД-регулятор"));
			setLayout(new java.awt.GridLayout(2, 2));
			setPreferredSize(new java.awt.Dimension(180, 150));
			add(getKp());
			add(getKi());
			add(getKd());
			add(getSetPoint());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
