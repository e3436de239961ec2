package widgets.regres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * МНК-коефіцієнт, дисперсія експерименту і перевірка адекватності на
 * матриці, порахованій вручну.
 */
public class Regres1Test {

	@Test
	public void leastSquaresAndVariances() {
		// y = k·x²: рівні 1, 2, 3, по два досліди; середні 2, 8, 17
		Regres1 r = new Regres1Parabola();
		r.testMatrix(new double[][] { { 1, 3 }, { 6, 10 }, { 16, 18 } }, new double[] { 1, 2, 3 });
		// Both runs count: 2·(1·2 + 4·8 + 9·17) = 374 and 2·(1 + 16 + 81) = 196.
		double k = 374.0 / 196; // сума x²·y / сума x⁴
		assertEquals(k, r.f(1), 1e-12);
		assertEquals(9 * k, r.f(3), 1e-12);
		assertEquals(2.0, r.getDExpr(), 1e-12); // (1 + 4 + 1) / 3
		// Experiment variance divided by 2 runs per level.
		assertEquals(1.0, r.getDSr(), 1e-12);
		// The sum of squared deviations of the level means is divided by 3 levels minus 1
		// coefficient.
		double dAd = ((k - 2) * (k - 2) + (4 * k - 8) * (4 * k - 8) + (9 * k - 17) * (9 * k - 17)) / 2;
		assertEquals(dAd, r.getDAdeq(), 1e-12);
		assertTrue(r.isAdequate()); // F ≈ 0.09 < F(2, 3)

		// y = k / x на тих самих даних неадекватна
		RegresTesters g = new Regres1Giperbola();
		g.testMatrix(new double[][] { { 1, 3 }, { 6, 10 }, { 16, 18 } }, new double[] { 1, 2, 3 });
		assertFalse(g.isAdequate());
		// k / x at x = 0 gives infinity, not an exception.
		assertTrue(Double.isInfinite(g.f(0)));

		// один дослід на рівні і один рівень: без винятків, перевірка неможлива
		r.testMatrix(new double[][] { { 2 }, { 8 } }, new double[] { 1, 2 });
		assertEquals(0.0, r.getDExpr(), 0);
		assertEquals(2.0, r.f(1), 1e-12);
		// One run per level leaves no degrees of freedom for the experiment variance, so the
		// critical F is NaN.
		assertTrue(Double.isNaN(r.getFCrit()));
		r.testMatrix(new double[][] { { 4, 6 } }, new double[] { 2 });
		// One level and one coefficient leave zero degrees of freedom.
		assertTrue(Double.isNaN(r.getDAdeq()));
		assertFalse(r.isAdequate());
	}
}
