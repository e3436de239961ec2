package rnd;

/**
 * Рівномірний розподіл на інтервалі [min, max].
 */
public class Uniform extends RandomGenerators {
	/** Ліва межа */
	private volatile double min;
	/** Права межа */
	private volatile double max;

	/**
	 * @param min ліва межа
	 * @param max права межа
	 */
	public Uniform(double min, double max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public double basicNext(double r) {
		return min + r * (max - min);
	}

	@Override
	public double probability(double x) {
		if (x <= min)
			return 0;
		if (x >= max)
			return 1;
		return (x - min) / (max - min);
	}

	@Override
	public double average() {
		return (min + max) / 2;
	}

	/** Масштабує межі (або зсуває їх, якщо середнє нульове) */
	@Override
	public void average(double m) {
		double[] s = scaled(new double[] { min, max }, average(), m);
		min = s[0];
		max = s[1];
	}

	@Override
	public double max() {
		return max;
	}

	@Override
	public String toString() {
		return "Uniform(min=" + text(min) + ", max=" + text(max) + ")";
	}
}
