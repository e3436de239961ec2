package rnd;

/**
 * Довільний розподіл: кусково-лінійна інтегральна функція, що проходить
 * через точки (x[i], F[i]); F не спадає від 0 до 1 і може мати горизонтальні ділянки.
 */
public class Linear extends RandomGenerators {
	/** Вузли за аргументом */
	private volatile double[] x;
	/** Значення інтегральної функції у вузлах */
	private final double[] f;

	/**
	 * @param x вузли (за зростанням)
	 * @param cumulativeF значення функції розподілу у вузлах
	 */
	public Linear(double[] x, double[] cumulativeF) {
		this.x = x.clone();
		f = cumulativeF.clone();
	}

	/** Лінійна інтерполяція на першому відрізку, де F[i] < r <= F[i+1] */
	@Override
	public double basicNext(double r) {
		double[] xx = x;
		if (r <= f[0])
			return xx[0];
		for (int i = 0; i + 1 < xx.length; i++)
			if (f[i] < r && r <= f[i + 1])
				return xx[i] + (r - f[i]) / (f[i + 1] - f[i]) * (xx[i + 1] - xx[i]);
		return xx[xx.length - 1];
	}

	@Override
	public double probability(double arg) {
		double[] xx = x;
		int n = xx.length;
		if (arg <= xx[0])
			return 0;
		if (arg >= xx[n - 1])
			return 1;
		for (int i = 0; i + 1 < n; i++)
			if (arg < xx[i + 1])
				return f[i] + (arg - xx[i]) / (xx[i + 1] - xx[i]) * (f[i + 1] - f[i]);
		return 1;
	}

	@Override
	public double average() {
		double[] xx = x;
		double s = 0;
		for (int i = 0; i + 1 < xx.length; i++)
			s += (f[i + 1] - f[i]) * (xx[i] + xx[i + 1]) / 2;
		return s;
	}

	/** Масштабує вузли (або зсуває їх, якщо середнє нульове) */
	@Override
	public void average(double m) {
		x = scaled(x, average(), m);
	}

	@Override
	public double max() {
		return x[x.length - 1];
	}

	@Override
	public String toString() {
		return "Linear(x=" + text(x) + ", F=" + text(f) + ")";
	}
}
