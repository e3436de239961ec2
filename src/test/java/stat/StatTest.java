/*
 * Checks Histo and DiscretHisto from package stat and the rounding, formatting and F-table helpers
 * of StatTables. Histo is tested with fixed borders from initFromTo and with automatic borders
 * from init(), then through its frequency arrays, text and diagram maximum. DiscretHisto is tested
 * on its time-weighted mean. Diagrams are built on the Swing thread before a histogram draws into
 * them.
 */
package stat;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.junit.Test;

import rnd.Erlang;
import rnd.Norm;
import widgets.Diagram;

/**
 * Перевірка гістограм (розкладка частот, автоматичні межі, діаграма, текст)
 * та статистичних таблиць.
 */
public class StatTest {

	private static Diagram newDiagram() throws Exception {
		// A one-element array carries the Diagram out of the anonymous Runnable.
		final Diagram[] d = new Diagram[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				d[0] = new Diagram();
			}
		});
		return d[0];
	}

	/** initFromTo: n+1 межа, n+2 частоти з недобором і переповненням, накопичені частки */
	@Test
	public void testHistoFixedLayout() {
		Histo h = new Histo();
		// Six intervals on 0..6 give 7 borders and 8 frequencies: underflow, six bins, overflow.
		h.initFromTo(0, 6, 6);
		// Traced values: −1 goes to underflow; 0 and 0.999 to [0, 1); 1 to [1, 2); 2.5 to [2, 3);
		// 5.99 to [5, 6); 6 and 7 to overflow. Each bin includes its lower border and excludes its
		// upper one.
		for (double x : new double[] { -1, 0, 0.999, 1, 5.99, 6, 7, 2.5 })
			h.add(x);
		assertArrayEquals(new double[] { 0, 1, 2, 3, 4, 5, 6 }, h.getBorders(), 1e-12);
		assertArrayEquals(new double[] { 1, 2, 1, 1, 0, 0, 1, 2 }, h.absolutFrequency(), 0);
		// accumFrequency is cumulative shares of all 8 values, so scaling by 8 turns it back into
		// counts.
		assertArrayEquals(new double[] { 1, 3, 4, 5, 5, 5, 6, 8 }, scale(h.accumFrequency(), 8), 1e-12);
		// TestHi2: 5 інтервалів на 0..1
		h.initFromTo(0, 1, 5);
		for (int i = 0; i < 100; i++)
			h.add(i / 100.0);
		// 0.00…0.99 fall 20 to each of the five bins, and 1.0 is never added, so overflow stays 0.
		assertArrayEquals(new double[] { 0, 20, 20, 20, 20, 20, 0 }, h.absolutFrequency(), 0);
		assertEquals(6, h.getBorders().length);
		// Width 10 with 0 decimals right-aligns 20 in ten characters.
		assertEquals("        20", StatTables.format(h.absolutFrequency()[1], 10, 0));
	}

	private static double sum(double[] a) {
		double s = 0;
		for (double x : a)
			s += x;
		return s;
	}

	/**
	 * Multiplies in place and returns the same array.
	 */
	private static double[] scale(double[] a, double f) {
		for (int i = 0; i < a.length; i++)
			a[i] *= f;
		return a;
	}

	/** Test4CalcHisto: частки з гістограми відповідають функції розподілу; текст і діаграма */
	@Test
	public void testHistoOfSamplesShown() throws Exception {
		Erlang g = new Erlang(2, 2);
		Histo h = new Histo();
		h.initFromTo(0, 6, 6);
		for (int i = 0; i < 5000; i++)
			h.add(g.next());
		double[] acc = h.accumFrequency();
		assertEquals(8, acc.length);
		assertEquals(1, acc[7], 1e-12);
		// The share in [1, 4) is acc[4] − acc[1] and must match F(4) − F(1) of the sampled law
		// within 0.04.
		assertEquals(g.probability(1, 4), acc[4] - acc[1], 0.04);
		// The last cell is the share at or above 6 and must match 1 − F(6).
		assertEquals(1 - g.probability(6), acc[7] - acc[6], 0.02);
		String s = h.toString();
		assertTrue(s, s.contains("5000") && s.contains("< 0") && s.contains(">= 6"));
		Diagram d = newDiagram();
		h.showRelFrec(d);
		double[] abs = h.absolutFrequency();
		// The diagram's vertical maximum must cover every bin's relative frequency while staying
		// below 1.
		double vMax = Double.parseDouble(d.getVerticalMaxText());
		for (int i = 1; i <= 6; i++)
			assertTrue(vMax >= abs[i] / 5000);
		assertTrue(vMax < 1);
	}

	/** init(): автоматичні межі за мінімумом і максимумом, повторний init() очищує */
	@Test
	public void testHistoAutoRange() {
		// A new Histo without init() already chooses its borders from the data.
		Histo h = new Histo(); // без init() - уже автоматичний режим
		Norm g = new Norm(1, .1);
		double min = 1e9, max = -1e9;
		for (int i = 0; i < 5000; i++) {
			double v = g.next();
			min = Math.min(min, v);
			max = Math.max(max, v);
			h.add(v);
		}
		double[] b = h.getBorders(), abs = h.absolutFrequency();
		assertTrue(b.length >= 9 && b.length <= 22);
		// The automatic borders must enclose the sample without exceeding three times its range.
		assertTrue(b[0] <= min && b[b.length - 1] >= max && b[b.length - 1] - b[0] < 3 * (max - min));
		assertEquals(b.length + 1, abs.length);
		// In automatic mode nothing falls into underflow or overflow.
		assertEquals(0, abs[0] + abs[abs.length - 1], 0);
		assertEquals(5000, sum(abs), 0);
		h.initFromTo(0, 1, 5);
		// init() after initFromTo returns to automatic mode and clears the counts. Two equal
		// values must still give borders of positive width.
		h.init();
		h.add(3);
		h.add(3);
		abs = h.absolutFrequency();
		b = h.getBorders();
		assertTrue(b[b.length - 1] > b[0]);
		assertEquals(1, h.accumFrequency()[abs.length - 1], 0);
		assertEquals(0, abs[0] + abs[abs.length - 1], 0);
		assertEquals(2, sum(abs), 0);
	}

	/** Зважене (за часом) середнє дискретної гістограми, її діаграма й текст */
	@Test
	public void testDiscretHisto() throws Exception {
		DiscretHisto dh = new DiscretHisto();
		assertEquals(0, dh.getAverage(), 0);
		// The first argument is the weight (duration) and the second is the value. The mean is
		// (2·0 + 1·3 + 1·1 + 0·7)/4 = 1, so a zero weight contributes nothing.
		dh.addFrequencyForValue(2.0, 0); // черга 0 тривала 2 одиниці часу
		dh.addFrequencyForValue(1.0, 3);
		dh.addFrequencyForValue(1.0, 1);
		dh.addFrequencyForValue(0.0, 7);
		assertEquals(1.0, dh.getAverage(), 1e-12);
		Diagram d = newDiagram();
		dh.showRelFrec(d);
		// The largest share is value 0 with weight 2 of 4, so the maximum is .5.
		assertEquals(0.5, Double.parseDouble(d.getVerticalMaxText()), 1e-12);
		assertTrue(dh.toString().contains("1.0000"));
		// init() clears the weights, so a single value 2 with weight 4 averages to 2.
		dh.init();
		dh.addFrequencyForValue(4, 2);
		assertEquals(2, dh.getAverage(), 0);
	}

	/** roundTo, format, fisher05 */
	@Test
	public void testStatTables() {
		// Rounds to the nearest multiple of the step: 0.57 becomes 0.6 and 10.7 becomes 11.
		assertEquals(0.6, StatTables.roundTo(0.57, 0.1), 0);
		assertEquals(11.0, StatTables.roundTo(10.7, 1), 0);
		// An input just below 1 must not drop under .99 through floating error.
		assertTrue(StatTables.roundTo(0.9999999999999999, 0.01) >= 0.99);
		assertEquals(3.3, StatTables.roundTo(3.3000001, 0.1), 0);
		assertEquals("20", StatTables.format(20.0, 0, 0));
		assertEquals("   3.1", StatTables.format(3.14159, 6, 1));
		assertEquals("-12.50", StatTables.format(-12.5, 4, 2));
		assertEquals("   7", StatTables.format(7, 4));
		// числа підряд (Test6KoefRegres) не злипаються, навіть коли заповнюють поле
		assertEquals("  5 21 104 12345", StatTables.format(5, 3) + StatTables.format(21, 3) + StatTables.format(104, 3) + StatTables.format(12345, 3));
		int[] df2 = { 30, 56, 90, 132 };
		double[] exact = { 3.316, 3.162, 3.098, 3.065 }, shown = { 3.3, 3.2, 3.1, 3.1 };
		for (int i = 0; i < df2.length; i++) {
			// fisher05 returns a boxed number. Its float value must match the exact table entry,
			// and rounded to 0.1 it must give the displayed 3.3, 3.2, 3.1 and 3.1.
			double f = StatTables.fisher05(2, df2[i]).floatValue();
			assertEquals(exact[i], f, 0.001);
			assertEquals(shown[i], StatTables.roundTo(f, 0.1), 0);
		}
		assertEquals(4.965, StatTables.fisher05(1, 10), 0.001);
		assertEquals(9.013, StatTables.fisher05(5, 3), 0.001);
	}
}
