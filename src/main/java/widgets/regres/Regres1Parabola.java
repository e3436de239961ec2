/*
 * Basis function x squared, giving the one-coefficient fit y = k·x².
 */
package widgets.regres;

/**
 * Регресія y = k · x².
 */
public class Regres1Parabola extends Regres1 {

	@Override
	protected double fi1(double x) {
		return x * x;
	}

	@Override
	public String getLabelName() {
		return "y = k · x²";
	}
}
