/*
 * Checks the distribution classes of package rnd against fixed expected values: cumulative
 * probabilities on a table of intervals, inverse-function values at r = 0.1 … 0.9, sample means
 * and support of next(), and rescaling through average(m). Every check goes through the shared
 * RandomGenerators methods probability(x), probability(a, b), basicNext(r), next(), average() and
 * max(). The same assertions therefore apply to every law. Apart from the constant interval table,
 * the tests share no state.
 */
package rnd;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Перевірка функцій розподілу, зворотних функцій і генераторів на значеннях,
 * за якими оцінюються відповіді тестів (t0/Test5CalcIntFunk, t2/TestReversFunk3, t1/TestStohos4).
 */
public class DistributionsTest {

	/**
	 * Interval [a, b] pairs, indexed in step with the expected arrays passed to checkIntervals. A
	 * caller may pass fewer expected values than there are rows, but not more.
	 */
	private static final double[][] INTERVALS = { { 1, 3 }, { 2, 4 }, { 0, 3 }, { 3, 5 }, { 4, 6 }, { 3, 7 }, { 0, 2 },
			{ 4, 7 } };

	/**
	 * Checks probability(a, b) against a three-decimal answer within 0.0015. It also requires
	 * probability(a, b) to equal F(b) − F(a) with zero tolerance, so the two-argument form must
	 * produce exactly that difference.
	 */
	private static void checkIntervals(RandomGenerators g, double... expected) {
		for (int i = 0; i < expected.length; i++) {
			double a = INTERVALS[i][0], b = INTERVALS[i][1];
			// The generator and the interval go into the message so a failing row can be
			// identified.
			assertEquals(g + " " + a + ".." + b, expected[i], g.probability(a, b), 0.0015);
			assertEquals(g.probability(b) - g.probability(a), g.probability(a, b), 0);
		}
	}

	/** Інтегральні функції Test5CalcIntFunk і межі носія */
	@Test
	public void testDistributionFunctions() {
		// Norm(3, .6) is symmetric about 3, so an interval from far below 3 up to 3 gives about
		// .5. The interval 2..4 spans ±1.67 sigma, which gives .904. The interval 4..6 keeps only
		// the upper tail beyond 1.67 sigma, which gives .048.
		checkIntervals(new Norm(3, .6), .5, .904, .5, .5, .048, .5, .048, .048);
		// These values fit mean 2 with k = 2. For example, F(2) = 1 − e^−2·(1 + 2) ≈ .594 for the
		// interval 0..2.
		checkIntervals(new Erlang(2, 2), .537, .314, .801, .159, .074, .192, .594, .084);
		// These values fit F(x) = 1 − e^(−x/2). For example, 1..3 gives e^−0.5 − e^−1.5 ≈ .607 −
		// .223 = .383.
		checkIntervals(new Negexp(2), .383, .233, .777, .141, .086, .193, .632, .105);
		checkIntervals(new Uniform(0, 6), 1 / 3., 1 / 3., .5, 1 / 3., 1 / 3., .5, 1 / 3., 1 / 3.);
		// F is the broken line through the listed points, so 1..3 gives .5 − .2 = .3.
		checkIntervals(new Linear(new double[] { 0, 1, 2, 3, 4, 5, 6 }, new double[] { 0, .2, .3, .5, .6, .9, 1 }),
				.3, .3, .5, .4, .4, .5, .3, .4);
		// плоска ділянка функції розподілу
		Linear flat = new Linear(new double[] { 1, 2, 3, 4 }, new double[] { 0, .5, .5, 1 });
		// F stays at .5 over the whole flat segment between 2 and 3.
		assertEquals(.5, flat.probability(2.5), 1e-12);
		// Half the mass lies uniformly on [1, 2] (mean 1.5) and half on [3, 4] (mean 3.5), which
		// gives 2.5.
		assertEquals(2.5, flat.average(), 1e-12);
		// поза носієм 0 і 1, max() дає межу, де F майже 1
		RandomGenerators[] all = { new Negexp(2), new Erlang(2, 3), new Uniform(1, 4), new Linear(new double[] { 0, 4 },
				new double[] { 0, 1 }), new Triangular(1, 3.8, 4), new Discret(new double[] { 1, 2, 3, 4 },
						new double[] { .2, .3, .4, .1 }) };
		// For each law, F is exactly 0 below the support, above .97 just past max(), and 1 far to
		// the right.
		for (RandomGenerators g : all) {
			assertEquals(g.toString(), 0, g.probability(-0.5), 0);
			assertTrue(g.toString(), g.probability(g.max() + 0.3) > 0.97);
			assertEquals(g.toString(), 1, g.probability(1000), 1e-12);
		}
		// The difference quotient over 0.01 approximates the density at the mode, 1/(0.5·√(2π)) ≈
		// .798.
		assertEquals(.8, new Norm(2.5, .5).probability(2.5, 2.51) / .01, 0.01); // щільність у вершині
		// The point mass at 3 (.4) is counted, and nothing lies in (2.5, 3). So F(3) − F(2.5) =
		// .4, and F includes the jump at x itself.
		assertEquals(.4, new Discret(new double[] { 1, 2, 3, 4 }, new double[] { .2, .3, .4, .1 }).probability(2.5, 3),
				1e-12);
	}

	/** Метод зворотної функції: відповіді TestReversFunk3 при r = k*0.1 */
	@Test
	public void testBasicNext() {
		// Each case pairs a generator with its expected basicNext(k·0.1) for k = 1…9, compared to
		// two decimals. For Discret, r = .1 stays within the first share .15 and gives 2, while r
		// = .2….4 fall in the next share and give 6. For Triangular(0, 10, 20), F(x) = x²/200 left
		// of the mode, so r = .1 gives √20 ≈ 4.47.
		Object[][] cases = {
				{ new Uniform(5, 15), new double[] { 6, 7, 8, 9, 10, 11, 12, 13, 14 } },
				{ new Discret(new double[] { 2, 6, 10, 14, 18 }, new double[] { .15, .25, .15, .27, .18 }),
						new double[] { 2, 6, 6, 6, 10, 14, 14, 14, 18 } },
				{ new Linear(new double[] { 0, 4, 10, 16, 20 }, new double[] { 0, .2, .3, .9, 1 }),
						new double[] { 2, 4, 10, 11, 12, 13, 14, 15, 16 } },
				{ new Triangular(0, 10, 20), new double[] { 4.47, 6.32, 7.75, 8.94, 10, 11.06, 12.25, 13.68, 15.53 } },
				{ new Triangular(0, 18, 20), new double[] { 6, 8.49, 10.39, 12, 13.42, 14.70, 15.87, 16.97, 18 } },
				{ new Triangular(0, 0, 20), new double[] { 1.03, 2.11, 3.27, 4.51, 5.86, 7.35, 9.05, 11.06, 13.68 } } };
		for (Object[] c : cases) {
			RandomGenerators g = (RandomGenerators) c[0];
			double[] exp = (double[]) c[1];
			for (int k = 1; k <= 9; k++)
				assertEquals(g + " r=" + k * 0.1, exp[k - 1], g.basicNext(k * 0.1), 0.006);
		}
		// With the mode on the right border, r = 1 must return that border exactly.
		assertEquals(20, new Triangular(0, 20, 20).basicNext(1), 1e-12); // мода на правій межі
		// для неперервних законів basicNext обертає F
		RandomGenerators[] cont = { new Erlang(2, 3), new Norm(2.5, .5), new Negexp(0.8) };
		// For continuous laws, F(basicNext(r)) must return r within 1e-6 for r = .05, .20, … up to
		// .95.
		for (RandomGenerators g : cont)
			for (double r = 0.05; r < 1; r += 0.15)
				assertEquals(g.toString(), r, g.probability(g.basicNext(r)), 1e-6);
	}

	/** next(): значення з носія, середнє вибірки, точні значення Discret, округлення */
	@Test
	public void testNext() {
		double[] xs = { 0, 1, 2, 3 };
		// With shares .6, .25, .1 and .05, 20000 draws give a standard error of about .0035 for
		// the .6 share, well inside the .02 tolerance.
		Discret d = new Discret(xs, new double[] { 0.6, 0.25, 0.1, 0.05 }, true);
		int[] counts = new int[xs.length];
		for (int i = 0; i < 20000; i++) {
			double v = d.next();
			assertTrue(v == 0.0 || v == 1.0 || v == 2.0 || v == 3.0);
			// The values are exactly 0…3, so the cast indexes the counter array directly.
			counts[(int) v]++;
		}
		assertEquals(0.6, counts[0] / 20000., 0.02);
		assertEquals(0.05, counts[3] / 20000., 0.01);
		RandomGenerators[] all = { new Negexp(2), new Erlang(2, 3), new Norm(2.5, .5), new Uniform(1, 4),
				new Triangular(0, 0, 20), new Linear(new double[] { 1, 2, 3, 4 }, new double[] { 0, .5, .5, 1 }),
				new Discret(new double[] { 1, 2, 3 }, new double[] { .2, .4, .4 }), new Negexp(), new Erlang(),
				new Norm() };
		for (RandomGenerators g : all) {
			double s = 0;
			for (int i = 0; i < 20000; i++) {
				double v = g.next();
				assertFalse(g.toString(), Double.isNaN(v) || Double.isInfinite(v));
				// A value counts as inside the support when F is positive at v or just to its
				// right. This admits the left end, such as 0 for Negexp, where F(v) is 0. Norm is
				// left out of this check.
				if (!(g instanceof Norm))
					assertTrue(g + " " + v, g.probability(v) > 0 || g.probability(v + 1e-9) > 0);
				s += v;
			}
			// The sample mean must be within 5% of max(1, average()), so laws with means below 1
			// get an absolute tolerance of 0.05.
			assertEquals(g.toString(), g.average(), s / 20000, 0.05 * Math.max(1, g.average()));
		}
		Erlang e = new Erlang();
		e.setM(10);
		// With m = 10 and rounding switched on, every value must already be a whole number.
		e.setNextAsRound(true);
		for (int i = 0; i < 1000; i++) {
			double v = e.next();
			assertEquals(Math.rint(v), v, 0);
		}
	}

	/** average(m) змінює середнє, зберігаючи форму; toString показує нові параметри */
	@Test
	public void testAverageSetter() {
		// In each pair, the first generator is an untouched reference and the second is rescaled.
		RandomGenerators[][] pairs = { { new Negexp(2), new Negexp(2) }, { new Erlang(2, 3), new Erlang(2, 3) },
				{ new Norm(2.5, .5), new Norm(2.5, .5) }, { new Uniform(1, 4), new Uniform(1, 4) },
				{ new Triangular(1, 3.8, 4), new Triangular(1, 3.8, 4) },
				{ new Linear(new double[] { 0, 4, 10 }, new double[] { 0, .2, 1 }),
						new Linear(new double[] { 0, 4, 10 }, new double[] { 0, .2, 1 }) },
				{ new Discret(new double[] { 1, 2, 3 }, new double[] { .2, .4, .4 }),
						new Discret(new double[] { 1, 2, 3 }, new double[] { .2, .4, .4 }) } };
		for (RandomGenerators[] p : pairs) {
			double f = 1.5;
			// After rescaling by f = 1.5, the new law at x·1.5 must equal the old law at x for x =
			// 0.25…11.75. This shows the shape is stretched, not shifted.
			p[1].average(p[0].average() * f);
			assertEquals(p[1].toString(), p[0].average() * f, p[1].average(), 1e-9);
			for (double x = 0.25; x < 12; x += 0.5)
				assertEquals(p[1] + " x=" + x, p[0].probability(x), p[1].probability(x * f), 1e-9);
		}
		// Scaling cannot move a zero mean, so average(2) shifts [−1, 1] to [1, 3]. The asserts
		// below confirm F(1) = 0, F(2) = .5 and F(3) = 1.
		Uniform u = new Uniform(-1, 1); // середнє 0: зсув
		u.average(2);
		assertEquals(0, u.probability(1), 0);
		assertEquals(.5, u.probability(2), 1e-12);
		assertEquals(1, u.probability(3), 0);
		Negexp n = new Negexp();
		n.setM(0.8);
		// toString reports the current mean after setM.
		assertEquals("Negexp(m=0.8)", n.toString());
		Erlang e = new Erlang(1, 2);
		e.average(1.2);
		assertEquals("Erlang(m=1.2, k=2)", e.toString());
		assertEquals("Norm(avg=1.0, sigma=0.2)", new Norm().toString());
	}
}
