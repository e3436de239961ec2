/*
 * Runs Model61 five times on a diagram whose painter integrates the plotted queue-length step
 * graph, then checks that the model's result equals that area divided by the final time.
 * AreaPainter keeps the pen position. placeToXY moves the pen; drawToXY adds y·Δx for horizontal
 * segments, requires vertical segments to keep x, and treats a red draw as the end-of-run marker
 * that releases the latch. The test waits on the latch and reads the painter under its lock.
 */
package t.model61;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import paint.Painter;
import process.SimThreads;
import widgets.Diagram;

/**
 * Model61 (питання Test5QAvg): результат дорівнює середній у часі довжині
 * черги, обчисленій вручну за намальованим графіком.
 */
public class Model61Test {

	/** Перо, що рахує площу під ступінчастим графіком черги */
	static class AreaPainter extends Painter {
		/**
		 * x and y are the current pen point, area is the running integral, and xMax is the largest
		 * x drawn.
		 */
		double x, y, area, xMax;
		final CountDownLatch endLine = new CountDownLatch(1);
		Color color;

		AreaPainter(Diagram d) {
			super(d);
		}

		public synchronized void placeToXY(float x, float y) {
			this.x = x;
			this.y = y;
		}

		public synchronized void drawToXY(float x, float y) {
			// The red end marker must be vertical at the current x; it is not added to the area.
			if (Color.RED.equals(color)) { // червона риска кінця моделювання
				assertEquals(this.x, x, 0);
				endLine.countDown();
				return;
			}
			assertTrue("час не спадає", x >= this.x);
			// A horizontal step adds a rectangle: from x=2 to x=5 at y=3 it adds 9.
			if (y == this.y)
				area += (x - this.x) * y;
			else
				assertEquals("вертикальний крок", this.x, x, 0);
			xMax = Math.max(xMax, x);
			this.x = x;
			this.y = y;
		}

		public void setColor(Color c) {
			color = c;
		}
	}

	@Test
	public void resultIsTimeAverageOfPlottedQueue() throws Exception {
		for (int run = 0; run < 5; run++) {
			final Diagram diagram = new Diagram() {
				final AreaPainter p = new AreaPainter(this);

				public Painter getPainter() {
					return p;
				}
			};
			diagram.setVerticalMaxText("10");
			Model61 model = new Model61();
			model.setDiagram(diagram);
			model.start();
			AreaPainter p = (AreaPainter) diagram.getPainter();
			assertTrue(p.endLine.await(5, TimeUnit.SECONDS));
			// The lock is the same one the synchronized draw methods hold, so the fields are read
			// as a consistent set.
			synchronized (p) {
				assertTrue("кінець після 16: " + p.xMax, p.xMax > 16 && p.x == p.xMax);
				assertEquals(p.area / p.xMax, model.getResult(), 1e-6);
			}
		}
		// Checked once after all five runs.
		assertEquals(0, SimThreads.parked());
	}
}
