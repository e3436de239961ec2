/*
 * Presses the start button of a ToLab5UI form twice and, after each press, reads its private model
 * field by reflection. It checks that both discrete histograms have positive averages, that both
 * time histograms have received data, and that a new model replaced the previous one. No
 * simulation threads may remain parked at the end.
 */
package toLab5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.SwingUtilities;

import org.junit.Test;

import process.SimThreads;
import t.Dialogs;
import stat.Histo;

/**
 * toLab5.ToLab5UI: "Старт" моделює двофазну систему; обидві черги і обидві
 * гістограми часу заповнені; повторний запуск працює.
 */
public class ToLab5UITest {

	@Test
	public void startFillsBothQueuesAndHistos() throws Exception {
		final ToLab5UI ui = new ToLab5UI();
		Field modelField = ToLab5UI.class.getDeclaredField("model");
		modelField.setAccessible(true);
		// The text of a freshly built Histo is the empty baseline: a histogram that still prints
		// this text has received no samples.
		String emptyH = new Histo().toString();
		ToLab5Model previous = null;
		for (int run = 0; run < 2; run++) {
			Dialogs.run(Dialogs.button(ui.getContentPane(), "Старт"));
			ToLab5Model m = (ToLab5Model) modelField.get(ui);
			// On the first pass previous is null, so this only shows that a model exists; on the
			// second pass it shows that the start button built a new model.
			assertNotSame(previous, m);
			assertTrue(m.getDiscretHisto1().getAverage() > 0);
			assertTrue(m.getDiscretHisto2().getAverage() > 0);
			assertNotEquals(emptyH, m.getHistoDevice().toString());
			assertNotEquals(emptyH, m.getHistoFullTime().toString());
			previous = m;
		}
		assertEquals(0, SimThreads.parked());
		SwingUtilities.invokeAndWait(() -> ui.dispose());
	}
}
