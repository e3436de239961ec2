package widgets.trans;

/**
 * Пошук параметрів перехідного процесу y = k·(1 − exp(−t/b)) за середніми
 * значеннями у моменти часу t: стала часу b шукається методом чисел Фібоначчі
 * (мінімум суми квадратів відхилень), k при заданому b - методом найменших квадратів.
 * Також дає числа Фібоначчі для тестів t7.
 */
public class TransParmFinder {

	// кількість кроків сітки для b (число Фібоначчі)
	private static final int N_STEPS = 1597;
	private double[] x;
	private double[] y;
	private double k = Double.NaN;
	private double b = Double.NaN;

	/** Найменше число Фібоначчі, більше за n (n <= 0 дає 1). */
	public static int nextFibo(int n) {
		int a = 1;
		int f = 1;
		while (f <= n) {
			int c = a + f;
			a = f;
			f = c;
		}
		return f;
	}

	/** Найбільше число Фібоначчі, менше за n; predFibo(1) = 1, n <= 0 дає 0. */
	public static int predFibo(int n) {
		if (n <= 0)
			return 0;
		int a = 1;
		int f = 2;
		while (f < n) {
			int c = a + f;
			a = f;
			f = c;
		}
		return a;
	}

	/** Знайти k і b за моментами часу x та середніми значеннями y. */
	public void fit(double[] x, double[] y) {
		this.x = x;
		this.y = y;
		double xMax = 0;
		for (double t : x)
			xMax = Math.max(xMax, t);
		double step = 2 * xMax / N_STEPS;
		// інтервал [lb, rb] з кроків сітки; його довжина - число Фібоначчі
		int lb = 0;
		int rb = N_STEPS;
		while (rb - lb > 2) {
			int rp = lb + predFibo(rb - lb);
			int lp = lb + predFibo(rp - lb);
			if (sse(step * (lp + 1)) <= sse(step * (rp + 1)))
				rb = rp;
			else
				lb = lp;
		}
		int best = lb;
		for (int j = lb + 1; j <= rb; j++)
			if (sse(step * (j + 1)) < sse(step * (best + 1)))
				best = j;
		b = step * (best + 1);
		k = kFor(b);
	}

	// k за методом найменших квадратів при заданому b
	private double kFor(double b) {
		double sFY = 0;
		double sFF = 0;
		for (int i = 0; i < x.length; i++) {
			double fi = 1 - Math.exp(-x[i] / b);
			sFY += fi * y[i];
			sFF += fi * fi;
		}
		return sFY / sFF;
	}

	// сума квадратів відхилень при заданому b
	private double sse(double b) {
		double kb = kFor(b);
		double s = 0;
		for (int i = 0; i < x.length; i++) {
			double d = y[i] - kb * (1 - Math.exp(-x[i] / b));
			s += d * d;
		}
		return s;
	}

	/** Значення знайденої кривої у момент t. */
	public double f(double t) {
		return k * (1 - Math.exp(-t / b));
	}

	/** Усталене значення k. */
	public double getK() {
		return k;
	}

	/** Стала часу b. */
	public double getB() {
		return b;
	}
}
