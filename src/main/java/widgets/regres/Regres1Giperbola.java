/*
 * Basis function 1/x, giving the one-coefficient fit y = k / x.
 */
package widgets.regres;

/**
 * Регресія y = k / x.
 */
public class Regres1Giperbola extends Regres1 {

	@Override
	protected double fi1(double x) {
		return 1 / x;
	}

	@Override
	public String getLabelName() {
		return "y = k / x";
	}
}
