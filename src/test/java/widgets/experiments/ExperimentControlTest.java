/*
 * Runs ExperimentControl over the factor levels 1, 2.5 and 4 with two runs each, wrapping the
 * model6 factory so that every created model is counted. Configuration and the start click happen
 * in one event-thread task. The test thread then polls getRegresY for up to 20 seconds and checks
 * the levels, the 3×2 shape of the results, the six models, and that each result lies near 10·x.
 */
package widgets.experiments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import quaritro.IModelFactory;

import t.Dialogs;
import t.model6.Factory;
import t.model6.Ifunk;

import widgets.Diagram;

/**
 * Експеримент 3 значення × 2 прогони через t.model6, як його запускає Test6ExCtrl.
 */
public class ExperimentControlTest {

	@Test
	public void threeLevelsTwoRuns() {
		Ifunk f = new Ifunk() {
			public double f(double x) { return 10 * x; }
			public int max() { return 100; }
		};
		Factory model6 = new Factory(f);
		AtomicInteger models = new AtomicInteger();
		IModelFactory counting = d -> {
			models.incrementAndGet();
			return model6.createModel(d);
		};
		ExperimentControl ec = new ExperimentControl();
		Dialogs.onEdt(() -> {
			ec.setEnabled(false);
			ec.setFactory(counting);
			// The levels use uneven spacing and a decimal comma, and getRegresX must return 2,5 as
			// 2.5.
			ec.setTextFactors("1  2,5   4");
			ec.setTextNExpr("2");
			ec.setDiagram(new Diagram());
			ec.buttonStartClick();
		});
		long end = System.currentTimeMillis() + 20000;
		while (ec.getRegresY() == null && System.currentTimeMillis() < end)
			Dialogs.sleep(20);
		double[][] y = ec.getRegresY();
		assertArrayEquals(new double[] { 1, 2.5, 4 }, ec.getRegresX(), 0);
		assertEquals(3, y.length);
		assertEquals(6, models.get()); // нова модель на кожен прогін
		for (int i = 0; i < 3; i++) {
			assertEquals(2, y[i].length);
			for (double v : y[i]) // фактор задано до старту: 10·x з шумом ±13%
				assertTrue(v >= 8.7 * ec.getRegresX()[i] && v <= 11.4 * ec.getRegresX()[i]);
		}
	}
}
