package widgets.regres;

import stat.StatTables;

/**
 * Корінь класів регресії: зберігає матрицю результатів експериментів,
 * обчислює дисперсію експерименту, підбирає параметри (у нащадках) і
 * перевіряє адекватність функції регресії за критерієм Фішера.
 */
public abstract class RegresTesters {

	// рівні фактору
	protected double[] x;
	// результати: y[i][j] - j-й дослід на рівні x[i]
	protected double[][] y;
	// середні на рівнях
	protected double[] ySr;
	private double dExpr;
	private int nTotal;

	/** Значення функції регресії з підібраними параметрами. */
	public abstract double f(double x);

	/** Кількість коефіцієнтів функції регресії. */
	public abstract int k();

	/** Підбір параметрів методом найменших квадратів за збереженими x, y. */
	protected abstract void calculateParameters();

	/** Вигляд рівняння, наприклад "y = k · x²". */
	public abstract String getLabelName();

	/** Підібрані параметри текстом, наприклад "k = 0.87". */
	public abstract String parametersAsString();

	/**
	 * Обробка результатів експериментів: середні на рівнях, дисперсія
	 * експерименту і параметри регресії.
	 * @param y - y[i][j]: j-й дослід на рівні x[i]
	 * @param x - рівні фактору
	 */
	public void testMatrix(double[][] y, double[] x) {
		this.x = x;
		this.y = y;
		int p = x.length;
		ySr = new double[p];
		nTotal = 0;
		double sumD = 0;
		for (int i = 0; i < p; i++) {
			int n = y[i].length;
			nTotal += n;
			double sum = 0;
			for (int j = 0; j < n; j++)
				sum += y[i][j];
			ySr[i] = sum / n;
			double d = 0;
			for (int j = 0; j < n; j++)
				d += (y[i][j] - ySr[i]) * (y[i][j] - ySr[i]);
			sumD += d / n;
		}
		// дисперсія на рівні з дільником n, усереднена за рівнями (як у курсі)
		dExpr = sumD / p;
		calculateParameters();
	}

	/** Дисперсія експерименту (відтворюваності). */
	public double getDExpr() {
		return dExpr;
	}

	/** Дисперсія середніх: дисперсія експерименту, поділена на середню кількість дослідів на рівні. */
	public double getDSr() {
		return dExpr * x.length / nTotal;
	}

	/** Дисперсія неадекватності; NaN, якщо рівнів не більше, ніж коефіцієнтів. */
	public double getDAdeq() {
		int df = x.length - k();
		if (df <= 0) return Double.NaN;
		double sum = 0;
		for (int i = 0; i < x.length; i++)
			sum += (f(x[i]) - ySr[i]) * (f(x[i]) - ySr[i]);
		return sum / df;
	}

	/** Розрахункове значення критерію Фішера. */
	public double getF() {
		return getDAdeq() / getDSr();
	}

	/** Критичне значення критерію Фішера (5%); NaN, якщо ступенів свободи немає. */
	public double getFCrit() {
		int df1 = x.length - k();
		int df2 = nTotal - x.length;
		if (df1 <= 0 || df2 <= 0) return Double.NaN;
		return StatTables.fisher05(df1, df2).doubleValue();
	}

	/** Чи адекватна функція регресії (F менше критичного). */
	public boolean isAdequate() {
		return getF() < getFCrit();
	}
}
