package toLab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.AbstractButton;

import org.junit.Test;

import t.Dialogs;

/**
 * toLab3.DiscoGUI: після "Старт" кількість тих, що танцюють, малюється,
 * після закриття дискотеки вона повертається до 0, кнопка знову доступна,
 * повторний прогін працює.
 */
public class DiscoGUITest {

	@Test
	public void twoRunsDrawDancers() {
		DiscoGUI[] g = new DiscoGUI[1];
		Dialogs.onEdt(() -> g[0] = new DiscoGUI());
		AbstractButton start = Dialogs.button(g[0].getContentPane(), "Старт");
		// The painter's figure list is read directly to get the drawn values.
		List<?> figures = (List<?>) Dialogs.field(g[0].getDiagram().getPainter(), "figures");
		for (int run = 0; run < 2; run++) {
			Dialogs.onEdt(() -> start.doClick());
			long end = System.currentTimeMillis() + 20000;
			// The start button becoming enabled again marks the end of the simulation; wait up to
			// 20 s.
			while (!start.isEnabled() && System.currentTimeMillis() < end)
				Dialogs.sleep(50);
			assertTrue("моделювання не завершилося", start.isEnabled());
			float max = 0, last = -1, x = 0;
			// Iterate under the list's lock; the last figure's y2 and x2 are the final count and
			// its time.
			synchronized (figures) {
				for (Object f : figures) {
					last = (Float) Dialogs.field(f, "y2");
					max = Math.max(max, last);
					x = (Float) Dialogs.field(f, "x2");
				}
			}
			// 30 клієнтів: багато танцює, а після закриття (t = 70) не танцює ніхто
			assertTrue("max " + max, max >= 10 && max <= 30);
			assertEquals(0, last, 0);
			// 70.0001 gives float rounding slack at closing time.
			assertTrue("x " + x, x > 10 && x <= 70.0001);
		}
		Dialogs.onEdt(() -> g[0].dispose());
	}
}
