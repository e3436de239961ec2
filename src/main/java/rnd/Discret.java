package rnd;

/**
 * Дискретний розподіл: значення x[i] з ймовірностями p[i]
 * (не накопиченими, їх сума дорівнює 1).
 */
public class Discret extends RandomGenerators {
	/** Можливі значення */
	private volatile double[] x;
	/** Ймовірності значень */
	private final double[] p;
	/** Накопичені ймовірності */
	private final double[] cum;

	/**
	 * @param x можливі значення
	 * @param p їх ймовірності
	 */
	public Discret(double[] x, double[] p) {
		this(x, p, false);
	}

	/**
	 * @param x можливі значення
	 * @param p їх ймовірності
	 * @param normalize нормувати ймовірності, щоб їх сума дорівнювала 1
	 */
	public Discret(double[] x, double[] p, boolean normalize) {
		this.x = x.clone();
		this.p = p.clone();
		if (normalize) {
			double s = 0;
			for (double pi : p)
				s += pi;
			if (s > 0 && s != 1)
				for (int i = 0; i < this.p.length; i++)
					this.p[i] /= s;
		}
		cum = new double[this.p.length];
		double s = 0;
		for (int i = 0; i < cum.length; i++) {
			s += this.p[i];
			cum[i] = s;
		}
	}

	/** Найменше x[k], для якого r <= p[0]+...+p[k]; інакше останнє значення */
	@Override
	public double basicNext(double r) {
		double[] xx = x;
		for (int k = 0; k < cum.length; k++)
			if (r <= cum[k])
				return xx[k];
		return xx[xx.length - 1];
	}

	/** Сума ймовірностей значень, що не перевищують arg */
	@Override
	public double probability(double arg) {
		double[] xx = x;
		double s = 0;
		for (int i = 0; i < xx.length; i++)
			if (xx[i] <= arg)
				s += p[i];
		return s;
	}

	@Override
	public double average() {
		double[] xx = x;
		double s = 0;
		for (int i = 0; i < xx.length; i++)
			s += xx[i] * p[i];
		return s;
	}

	/** Масштабує значення (або зсуває їх, якщо середнє нульове) */
	@Override
	public void average(double m) {
		x = scaled(x, average(), m);
	}

	@Override
	public double max() {
		double mx = Double.NEGATIVE_INFINITY;
		for (double v : x)
			mx = Math.max(mx, v);
		return mx;
	}

	@Override
	public String toString() {
		return "Discret(x=" + text(x) + ", p=" + text(p) + ")";
	}
}
