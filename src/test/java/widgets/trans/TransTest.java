/*
 * Tests the Fibonacci step helpers of TransParmFinder, the time-weighted average queue length of
 * TransProcessQueue inside a Dispatcher simulation, and ParmFinderView's fit of a saturating
 * exponential. The queue test records getAvg at chosen simulated times within an actor's rule and
 * compares the values after the dispatcher thread ends. The view test first supplies a source with
 * no data, then 20 noisy samples of 3.2·(1 − e^(−x/37)), and parses k, b and 3·b from the report
 * text.
 */
package widgets.trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.junit.Test;

import process.Actor;
import process.Dispatcher;

/**
 * Числа Фібоначчі для ключів тестів t7, середня у часі довжина черги
 * TransProcessQueue та пошук параметрів перехідного процесу.
 */
public class TransTest {

	@Test
	public void fibonacciNumbersOfTheT7Keys() {
		// Fibo0: крок межі rb + nextFibo(rb - pnt): 0, 1, 3, 6, 11, 19, 32, 53
		int[][] next = { { 0, 1 }, { 1, 2 }, { 2, 3 }, { 3, 5 }, { 5, 8 }, { 8, 13 }, { 13, 21 }, { 21, 34 }, { 4, 5 } };
		for (int[] p : next)
			assertEquals("nextFibo(" + p[0] + ")", p[1], TransParmFinder.nextFibo(p[0]));
		int pnt = 1;
		int rb = 3;
		// Starting from pnt=1 and rb=3: 3+nextFibo(2)=6, then 6+nextFibo(3)=11, then
		// 11+nextFibo(5)=19.
		for (int expected : new int[] { 6, 11, 19, 32, 53 }) {
			int r = rb + TransParmFinder.nextFibo(rb - pnt);
			pnt = rb;
			rb = r;
			assertEquals(expected, rb);
		}
		// Fibo: точки на відстанях predFibo(rb0) і predFibo(predFibo(rb0)); остання точка - 1 і 1
		int[][] pred = { { 55, 34 }, { 34, 21 }, { 21, 13 }, { 13, 8 }, { 8, 5 }, { 5, 3 }, { 3, 2 }, { 2, 1 }, { 1, 1 },
				{ 0, 0 }, { 4, 3 } };
		for (int[] p : pred)
			assertEquals("predFibo(" + p[0] + ")", p[1], TransParmFinder.predFibo(p[0]));
	}

	@Test
	public void queueAveragesItsLengthOverTimeSinceReset() throws Exception {
		TransProcessQueue q = new TransProcessQueue();
		double[] avg = new double[4];
		Dispatcher d = new Dispatcher();
		d.setProtocolFileName("");
		q.setDispatcher(d);
		d.addStartingActor(new Actor() {
			@Override
			protected void rule() {
				q.addLast("a");
				q.addLast("b");
				holdForTime(2);
				q.resetAccum(); // t=2, довжина 2
				avg[0] = q.getAvg(); // інтервал нульової довжини - поточна довжина
				holdForTime(1);
				q.add("c"); // t=3, довжина 3
				holdForTime(1);
				q.removeFirst();
				q.remove("c"); // t=4, довжина 1
				holdForTime(4);
				avg[1] = q.getAvg(); // (2*1 + 3*1 + 1*4) / 6
				q.resetAccum(); // t=8
				holdForTime(5);
				avg[2] = q.getAvg(); // черга не змінювалась: 1
				q.init(); // t=13, довжина 0
				holdForTime(2);
				avg[3] = q.getAvg(); // (1*5 + 0*2) / 7
			}
		});
		d.start();
		// Joining the dispatcher's thread makes every value the actor wrote into avg complete and
		// visible before the assertions run.
		d.getThread().join();
		assertEquals(2, avg[0], 1e-12);
		assertEquals(9.0 / 6, avg[1], 1e-12);
		assertEquals(1, avg[2], 1e-12);
		assertEquals(5.0 / 7, avg[3], 1e-12);
	}

	@Test
	public void finderFitsTheTransientCurveAndViewReportsIt() throws Exception {
		double[] x = new double[20];
		double[][] y = new double[20][2];
		for (int i = 0; i < x.length; i++) {
			// The points run from 7.5 to 292.5, about eight time constants, so the curve clearly
			// levels off near 3.2.
			x[i] = (i + 0.5) * 15;
			double f = 3.2 * (1 - Math.exp(-x[i] / 37.0));
			// Each level gets two runs at ±0.1 around the exact curve, so their mean is the curve
			// itself.
			y[i][0] = f - 0.1;
			y[i][1] = f + 0.1;
		}
		ParmFinderView view = new ParmFinderView();
		// монітор ще не проводив моделювання
		view.setIRegresable(new widgets.regres.IRegresable() {
			public double[] getRegresX() {
				return null;
			}

			public double[][] getRegresY() {
				return null;
			}
		});
		view.runFindRegres(null);
		SwingUtilities.invokeAndWait(() -> assertTrue(view.getJTextArea().getText(),
				view.getJTextArea().getText().startsWith("Спочатку проведіть")));
		view.setIRegresable(new widgets.regres.IRegresable() {
			public double[] getRegresX() {
				return x;
			}

			public double[][] getRegresY() {
				return y;
			}
		});
		view.runFindRegres(null);
		String[] text = new String[1];
		SwingUtilities.invokeAndWait(() -> text[0] = view.getJTextArea().getText());
		// k must come first, b on a following line and 3·b later; DOTALL lets .* cross line
		// breaks.
		Matcher m = Pattern.compile("k = (\\S+) .*\\nb = (\\S+) .*3·b = (\\S+)", Pattern.DOTALL).matcher(text[0]);
		assertTrue(text[0], m.find());
		assertEquals(3.2, Double.parseDouble(m.group(1)), 0.01);
		assertEquals(37, Double.parseDouble(m.group(2)), 0.2);
		// 3·b is checked against three times the printed b, with 0.002 tolerance for rounding in
		// the printed text.
		assertEquals(3 * Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3)), 0.002);
	}
}
