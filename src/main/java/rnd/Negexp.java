package rnd;

/**
 * Експоненціальний (показниковий) розподіл з середнім значенням m:
 * F(x) = 1 - exp(-x/m), x >= 0.
 */
public class Negexp extends RandomGenerators {
	/** Середнє значення (математичне сподівання) */
	private volatile double m;

	/** Розподіл з середнім значенням 1 */
	public Negexp() {
		this(1);
	}

	/** @param m середнє значення */
	public Negexp(double m) {
		this.m = m;
	}

	/** Встановлює середнє значення */
	public void setM(double m) {
		this.m = m;
	}

	@Override
	public double basicNext(double r) {
		return -m * Math.log(1 - r);
	}

	@Override
	public double probability(double x) {
		if (x <= 0)
			return 0;
		return 1 - Math.exp(-x / m);
	}

	@Override
	public double average() {
		return m;
	}

	@Override
	public void average(double m) {
		this.m = m;
	}

	/** Середнє плюс три середньоквадратичних відхилення (сігма = m) */
	@Override
	public double max() {
		return 4 * m;
	}

	@Override
	public String toString() {
		return "Negexp(m=" + text(m) + ")";
	}
}
