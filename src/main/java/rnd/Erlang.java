package rnd;

/**
 * Розподіл Ерланга порядку k з середнім значенням m: сума k незалежних
 * експоненціальних величин, кожна з середнім m/k.
 */
public class Erlang extends RandomGenerators {
	/** Середнє значення всієї величини */
	private volatile double m;
	/** Порядок (кількість фаз) */
	private volatile int k;

	/** Розподіл з середнім 1 і порядком 2 */
	public Erlang() {
		this(1, 2);
	}

	/**
	 * @param m середнє значення
	 * @param k порядок розподілу
	 */
	public Erlang(double m, int k) {
		this.m = m;
		this.k = k;
	}

	/** Встановлює середнє значення */
	public void setM(double m) {
		this.m = m;
	}

	/** Встановлює порядок розподілу */
	public void setK(int k) {
		this.k = k;
	}

	/** Сума k експоненціальних величин: -(m/k)*ln(П(1-u)) */
	@Override
	protected double nextValue() {
		int kk = k;
		double s = 0;
		for (int i = 0; i < kk; i++)
			s += Math.log(1 - uniform());
		return -m / kk * s;
	}

	/** Зворотна функція знаходиться методом половинного ділення */
	@Override
	public double basicNext(double r) {
		if (r <= 0)
			return 0;
		double lo = 0, hi = m;
		for (int i = 0; i < 100 && probability(hi) < r; i++) {
			lo = hi;
			hi *= 2;
		}
		for (int i = 0; i < 100; i++) {
			double mid = (lo + hi) / 2;
			if (probability(mid) < r)
				lo = mid;
			else
				hi = mid;
		}
		return hi;
	}

	/** F(x) = 1 - exp(-lx) * сума_{j<k} (lx)^j / j!, де l = k/m */
	@Override
	public double probability(double x) {
		if (x <= 0)
			return 0;
		double lx = k / m * x;
		double term = Math.exp(-lx), sum = term;
		for (int j = 1; j < k; j++) {
			term *= lx / j;
			sum += term;
		}
		return Math.max(0, 1 - sum);
	}

	@Override
	public double average() {
		return m;
	}

	@Override
	public void average(double m) {
		this.m = m;
	}

	/** Середнє плюс три середньоквадратичних відхилення (сігма = m/sqrt(k)) */
	@Override
	public double max() {
		return m + 3 * m / Math.sqrt(k);
	}

	@Override
	public String toString() {
		return "Erlang(m=" + text(m) + ", k=" + k + ")";
	}
}
