/*
 * Models a normal distribution with mean avg and standard deviation sigma. next() draws directly
 * from ThreadLocalRandom's Gaussian generator. basicNext instead maps a uniform r through an
 * approximate inverse CDF, and probability evaluates an approximate CDF built on erfc. average(m)
 * rescales sigma together with avg so the shape stays the same.
 */
package rnd;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Нормальний розподіл з середнім avg і середньоквадратичним відхиленням sigma.
 */
public class Norm extends RandomGenerators {
	/** Математичне сподівання */
	private volatile double avg;
	/** Середньоквадратичне відхилення */
	private volatile double sigma;

	/** Розподіл з середнім 1 і сігмою 0.2 */
	public Norm() {
		this(1, 0.2);
	}

	/**
	 * @param avg математичне сподівання
	 * @param sigma середньоквадратичне відхилення
	 */
	public Norm(double avg, double sigma) {
		this.avg = avg;
		this.sigma = sigma;
	}

	@Override
	protected double nextValue() {
		// Overrides the inverse-function default, so next() never calls uniform() or basicNext for
		// this distribution.
		return avg + sigma * ThreadLocalRandom.current().nextGaussian();
	}

	@Override
	public double basicNext(double r) {
		return avg + sigma * inverseStdNormal(r);
	}

	@Override
	public double probability(double x) {
		return stdNormal((x - avg) / sigma);
	}

	@Override
	public double average() {
		return avg;
	}

	/** Масштабує avg і sigma (або зсуває avg, якщо воно нульове) */
	@Override
	public void average(double m) {
		// Scaling sigma by the same ratio keeps sigma/avg fixed: avg 2, sigma 0.4, m 3 gives sigma
		// 0.6, still 0.2 of the mean; a zero avg only shifts the mean and leaves sigma unchanged.
		if (avg != 0)
			sigma *= m / avg;
		avg = m;
	}

	@Override
	public double max() {
		return avg + 3 * sigma;
	}

	@Override
	public String toString() {
		return "Norm(avg=" + text(avg) + ", sigma=" + text(sigma) + ")";
	}

	/** Функція стандартного нормального розподілу через erfc (похибка < 1.2e-7) */
	static double stdNormal(double z) {
		// Uses Φ(z) = erfc(-z/√2)/2, so the rest of the method works in terms of erfc.
		double x = -z / Math.sqrt(2);
		// erfc(x) за Numerical Recipes (наближення Чебишева)
		double t = 1 / (1 + 0.5 * Math.abs(x));
		double e = t * Math.exp(-x * x - 1.26551223 + t * (1.00002368 + t * (0.37409196
				+ t * (0.09678418 + t * (-0.18628806 + t * (0.27886807 + t * (-1.13520398
				+ t * (1.48851587 + t * (-0.82215223 + t * 0.17087277)))))))));
		// The polynomial holds for x >= 0; negative x uses the symmetry erfc(-x) = 2 - erfc(x).
		double erfc = x >= 0 ? e : 2 - e;
		return 0.5 * erfc;
	}

	/** Обернена функція стандартного нормального розподілу (алгоритм Акклема) */
	static double inverseStdNormal(double p) {
		final double[] a = { -3.969683028665376e+01, 2.209460984245205e+02, -2.759285104469687e+02,
				1.383577518672690e+02, -3.066479806614716e+01, 2.506628277459239e+00 };
		final double[] b = { -5.447609879822406e+01, 1.615858368580409e+02, -1.556989798598866e+02,
				6.680131188771972e+01, -1.328068155288572e+01 };
		final double[] c = { -7.784894002430293e-03, -3.223964580411365e-01, -2.400758277161838e+00,
				-2.549732539343734e+00, 4.374664141464968e+00, 2.938163982698783e+00 };
		final double[] d = { 7.784695709041462e-03, 3.224671290700398e-01, 2.445134137142996e+00,
				3.754408661907416e+00 };
		// The bounds give ±infinity; uniform() excludes 0, so these arise only from direct
		// basicNext calls.
		if (p <= 0)
			return Double.NEGATIVE_INFINITY;
		if (p >= 1)
			return Double.POSITIVE_INFINITY;
		double q, r;
		// Lower tail is a rational function in q = sqrt(-2 ln p); the upper tail below reuses it
		// on 1 - p with the sign flipped.
		if (p < 0.02425) {
			q = Math.sqrt(-2 * Math.log(p));
			return (((((c[0] * q + c[1]) * q + c[2]) * q + c[3]) * q + c[4]) * q + c[5])
					/ ((((d[0] * q + d[1]) * q + d[2]) * q + d[3]) * q + 1);
		}
		if (p > 1 - 0.02425) {
			q = Math.sqrt(-2 * Math.log(1 - p));
			return -(((((c[0] * q + c[1]) * q + c[2]) * q + c[3]) * q + c[4]) * q + c[5])
					/ ((((d[0] * q + d[1]) * q + d[2]) * q + d[3]) * q + 1);
		}
		// Central region is a rational function of r = q², times q, so p = 0.5 maps exactly to 0.
		q = p - 0.5;
		r = q * q;
		return (((((a[0] * r + a[1]) * r + a[2]) * r + a[3]) * r + a[4]) * r + a[5]) * q
				/ (((((b[0] * r + b[1]) * r + b[2]) * r + b[3]) * r + b[4]) * r + 1);
	}
}
