package rnd;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Спільна основа генераторів випадкових величин: метод зворотної функції,
 * округлення результату до цілого, інтервальна ймовірність.
 */
public abstract class RandomGenerators implements Randomable {
	/** Ознака округлення значень next() до цілих */
	private volatile boolean nextAsRound = false;

	/**
	 * Чергове випадкове значення (з округленням до цілого, якщо його
	 * увімкнено). Безпечно для виклику з різних потоків.
	 */
	public double next() {
		double v = nextValue();
		if (nextAsRound)
			return Math.round(v);
		return v;
	}

	/**
	 * Генерування значення без округлення. За замовчуванням - метод
	 * зворотної функції; підкласи можуть використати інший алгоритм.
	 */
	protected double nextValue() {
		return basicNext(uniform());
	}

	/** @return рівномірно розподілене число з інтервалу (0, 1) */
	protected static double uniform() {
		double u;
		do {
			u = ThreadLocalRandom.current().nextDouble();
		} while (u == 0.0);
		return u;
	}

	/**
	 * Метод зворотної функції: найменше x, для якого F(x) >= r.
	 * 
	 * @param r число з інтервалу (0, 1)
	 */
	public abstract double basicNext(double r);

	/** Інтегральна функція розподілу F(x) */
	public abstract double probability(double x);

	/** Ймовірність попадання в інтервал: F(b) - F(a) */
	public double probability(double a, double b) {
		return probability(b) - probability(a);
	}

	/** @return математичне сподівання */
	public abstract double average();

	/**
	 * Змінює параметри так, щоб математичне сподівання дорівнювало m,
	 * зберігаючи форму розподілу.
	 */
	public abstract void average(double m);

	/** @return права межа інтервалу, на якому варто будувати F(x) */
	public abstract double max();

	/** Вмикає (вимикає) округлення значень next() до цілих */
	public void setNextAsRound(boolean b) {
		nextAsRound = b;
	}

	/** Копія x, масштабована (або зсунута, якщо середнє avg нульове) так, щоб середнє стало m */
	protected static double[] scaled(double[] x, double avg, double m) {
		double[] xx = x.clone();
		for (int i = 0; i < xx.length; i++)
			xx[i] = avg != 0 ? xx[i] * (m / avg) : xx[i] + m;
		return xx;
	}

	/** Коротке подання числа для toString() */
	protected static String text(double v) {
		if (Double.isNaN(v) || Double.isInfinite(v))
			return String.valueOf(v);
		String s = new BigDecimal(v).round(new MathContext(10)).stripTrailingZeros().toPlainString();
		return s.contains(".") ? s : s + ".0";
	}

	/** Коротке подання масиву для toString() */
	protected static String text(double[] a) {
		String[] s = new String[a.length];
		for (int i = 0; i < a.length; i++)
			s[i] = text(a[i]);
		return Arrays.toString(s).replace(" ", "");
	}
}
