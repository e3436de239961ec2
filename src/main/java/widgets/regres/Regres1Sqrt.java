/*
 * Basis function √x, fitting y = k·√x; negative x gives NaN.
 */
package widgets.regres;

/**
 * Регресія y = k · √x.
 */
public class Regres1Sqrt extends Regres1 {

	@Override
	protected double fi1(double x) {
		return Math.sqrt(x);
	}

	@Override
	public String getLabelName() {
		return "y = k · √x";
	}
}
