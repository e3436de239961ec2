package rnd;

/**
 * Трикутний розподіл на [a, b] з модою c (a <= c <= b); мода може
 * збігатися з однією з меж.
 */
public class Triangular extends RandomGenerators {
	/** Ліва межа */
	private volatile double a;
	/** Мода */
	private volatile double c;
	/** Права межа */
	private volatile double b;

	/**
	 * @param min ліва межа
	 * @param mode мода (вершина трикутника)
	 * @param max права межа
	 */
	public Triangular(double min, double mode, double max) {
		a = min;
		c = mode;
		b = max;
	}

	@Override
	public double basicNext(double r) {
		if (r < (c - a) / (b - a))
			return a + Math.sqrt(r * (b - a) * (c - a));
		return b - Math.sqrt((1 - r) * (b - a) * (b - c));
	}

	@Override
	public double probability(double x) {
		if (x <= a)
			return 0;
		if (x >= b)
			return 1;
		if (x < c)
			return (x - a) * (x - a) / ((b - a) * (c - a));
		return 1 - (b - x) * (b - x) / ((b - a) * (b - c));
	}

	@Override
	public double average() {
		return (a + b + c) / 3;
	}

	/** Масштабує всі три параметри (або зсуває їх, якщо середнє нульове) */
	@Override
	public void average(double m) {
		double[] s = scaled(new double[] { a, c, b }, average(), m);
		a = s[0];
		c = s[1];
		b = s[2];
	}

	@Override
	public double max() {
		return b;
	}

	@Override
	public String toString() {
		return "Triangular(min=" + text(a) + ", mode=" + text(c) + ", max=" + text(b) + ")";
	}
}
