package widgets.regres;

import java.text.DecimalFormat;

/**
 * Регресія з одним коефіцієнтом: y = a · fi1(x). Нащадки задають лише
 * функцію fi1 і вигляд рівняння.
 */
public abstract class Regres1 extends RegresTesters {

	// коефіцієнт регресії (до підбору - NaN)
	private double a = Double.NaN;

	/** Базисна функція регресії. */
	protected abstract double fi1(double x);

	@Override
	public double f(double x) {
		return a * fi1(x);
	}

	@Override
	public int k() {
		return 1;
	}

	/** МНК: a = сума fi1(x)·y / сума fi1(x)² по всіх дослідах. */
	@Override
	protected void calculateParameters() {
		double sumFY = 0, sumF2 = 0;
		for (int i = 0; i < x.length; i++) {
			double fi = fi1(x[i]);
			for (int j = 0; j < y[i].length; j++) {
				sumFY += fi * y[i][j];
				sumF2 += fi * fi;
			}
		}
		a = sumFY / sumF2;
	}

	@Override
	public String parametersAsString() {
		return "k = " + new DecimalFormat("0.0###").format(a);
	}
}
