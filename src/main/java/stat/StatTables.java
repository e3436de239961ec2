package stat;

import java.util.Locale;

/**
 * Статистичні допоміжні функції: округлення, форматування чисел у колонки,
 * критичне значення розподілу Фішера.
 */
public class StatTables {

	/**
	 * Округлення до найближчого кратного кроку step.
	 * 
	 * @param v число
	 * @param step крок (0.1, 0.01, 1 ...)
	 */
	public static double roundTo(double v, double step) {
		if (step < 1) {
			long inv = Math.round(1 / step);
			// для кроків 0.1, 0.01, ... ділимо на ціле, щоб не мати 3.3000000000000003
			if (Math.abs(inv * step - 1) < 1e-9)
				return Math.round(v / step) / (double) inv;
		}
		return Math.round(v / step) * step;
	}

	/**
	 * Число з фіксованою кількістю знаків після крапки, доповнене
	 * пробілами зліва до ширини width (без обрізання).
	 */
	public static String format(double v, int width, int decimals) {
		return pad(String.format(Locale.ROOT, "%." + decimals + "f", v), width);
	}

	/**
	 * Ціле число, вирівняне праворуч у полі ширини width; перед числом, що
	 * заповнює поле, лишається пробіл, щоб числа підряд не злипалися.
	 */
	public static String format(int v, int width) {
		String s = String.valueOf(v);
		return pad(s, Math.max(width, s.length() + 1));
	}

	/** Доповнення пробілами зліва */
	private static String pad(String s, int width) {
		StringBuilder sb = new StringBuilder();
		for (int i = s.length(); i < width; i++)
			sb.append(' ');
		return sb.append(s).toString();
	}

	/**
	 * Критичне значення розподілу Фішера для рівня значущості 0.05
	 * (квантиль 0.95).
	 * 
	 * @param df1 ступені свободи чисельника
	 * @param df2 ступені свободи знаменника
	 */
	public static Double fisher05(int df1, int df2) {
		// Якщо X ~ F(df1, df2), то df1*X/(df1*X+df2) ~ Beta(df1/2, df2/2)
		double a = df1 / 2.0, b = df2 / 2.0;
		double lo = 0, hi = 1;
		for (int i = 0; i < 200; i++) {
			double mid = (lo + hi) / 2;
			if (incompleteBeta(a, b, mid) < 0.95)
				lo = mid;
			else
				hi = mid;
		}
		double q = (lo + hi) / 2;
		return df2 * q / (df1 * (1 - q));
	}

	/** Регуляризована неповна бета-функція I_x(a, b) */
	private static double incompleteBeta(double a, double b, double x) {
		if (x <= 0)
			return 0;
		if (x >= 1)
			return 1;
		double bt = Math.exp(lnGamma(a + b) - lnGamma(a) - lnGamma(b) + a * Math.log(x) + b * Math.log(1 - x));
		if (x < (a + 1) / (a + b + 2))
			return bt * betaFraction(a, b, x) / a;
		return 1 - bt * betaFraction(b, a, 1 - x) / b;
	}

	/** Ланцюговий дріб для неповної бета-функції (метод Лентца) */
	private static double betaFraction(double a, double b, double x) {
		final double tiny = 1e-300;
		double qab = a + b, qap = a + 1, qam = a - 1;
		double c = 1, d = 1 - qab * x / qap;
		if (Math.abs(d) < tiny)
			d = tiny;
		d = 1 / d;
		double h = d;
		for (int m = 1; m <= 1000; m++) {
			int m2 = 2 * m;
			double aa = m * (b - m) * x / ((qam + m2) * (a + m2));
			d = 1 + aa * d;
			if (Math.abs(d) < tiny)
				d = tiny;
			c = 1 + aa / c;
			if (Math.abs(c) < tiny)
				c = tiny;
			d = 1 / d;
			h *= d * c;
			aa = -(a + m) * (qab + m) * x / ((a + m2) * (qap + m2));
			d = 1 + aa * d;
			if (Math.abs(d) < tiny)
				d = tiny;
			c = 1 + aa / c;
			if (Math.abs(c) < tiny)
				c = tiny;
			d = 1 / d;
			double del = d * c;
			h *= del;
			if (Math.abs(del - 1) < 1e-15)
				break;
		}
		return h;
	}

	/** Логарифм гамма-функції (наближення Ланцоша) */
	private static double lnGamma(double x) {
		final double[] cof = { 76.18009172947146, -86.50532032941677, 24.01409824083091,
				-1.231739572450155, 0.1208650973866179e-2, -0.5395239384953e-5 };
		double y = x, tmp = x + 5.5;
		tmp -= (x + 0.5) * Math.log(tmp);
		double ser = 1.000000000190015;
		for (double c : cof)
			ser += c / ++y;
		return -tmp + Math.log(2.5066282746310005 * ser / x);
	}
}
