/*
 * Tests the rgr GUI through its three tabs, and tests the Lorry and Loader rules directly without
 * the GUI's buttons. The GUI tests click a button and then poll, within 30 s, until the button is
 * re-enabled or a result appears. The last test builds models on fresh dispatchers and reads the
 * body size from the GUI's input field.
 */
package rgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

import org.junit.Test;

import paint.Painter;
import process.Dispatcher;
import process.SimThreads;
import stat.DiscretHisto;
import stat.Histo;
import t.Dialogs;
import widgets.experiments.ExperimentControl;
import widgets.regres.RegresAnaliser;

/**
 * rgr.GUI: вкладки "Тест моделі", "Статистика" і "Експеримент"; правила
 * самоскида і навантажувача, на яких вони тримаються.
 */
public class GUITest {

	private static GUI newGui() {
		GUI[] g = new GUI[1];
		Dialogs.onEdt(() -> g[0] = new GUI());
		return g[0];
	}

	/**
	 * Counts the figures a Painter holds by reading its figures field through Dialogs.field,
	 * locking on the list while its size is read.
	 */
	private static int figures(Painter p) {
		List<?> f = (List<?>) Dialogs.field(p, "figures");
		synchronized (f) {
			return f.size();
		}
	}

	/**
	 * Polls every 50 ms and fails with the message what once 30 s pass without done becoming true.
	 */
	private static void await(String what, java.util.function.BooleanSupplier done) {
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue(what, System.currentTimeMillis() < end);
			Dialogs.sleep(50);
		}
	}

	@Test
	public void testTabDrawsAndStartComesBack() throws Exception {
		GUI g = newGui();
		Container panel = g.getDiagramHeepSize().getParent();
		AbstractButton start = Dialogs.button(panel, "Старт");
		Dialogs.onEdt(() -> start.doClick());
		await("Старт не повернувся", start::isEnabled);
		// Also waits for the dispatcher and actor threads to end, so the painters hold the
		// complete drawing when counted.
		SimThreads.awaitEnd();
		assertTrue(figures(g.getDiagramHeepSize().getPainter()) > 10);
		assertTrue(figures(g.getDiagramQueueToLoader().getPainter()) > 10);
		assertTrue(figures(g.getDiagramLorryOnRoad().getPainter()) > 10);
		Dialogs.onEdt(() -> g.dispose());
	}

	@Test
	public void statTabFillsBothHistos() {
		GUI g = newGui();
		AbstractButton stat = Dialogs.button(g, "Почати експеримент");
		JTextPane queue = Dialogs.all(stat.getParent(), JTextPane.class).get(0);
		JTextArea wait = Dialogs.all(stat.getParent(), JTextArea.class).get(0);
		Dialogs.onEdt(() -> {
			g.getChooseDataFinishTime().setText("1000");
			stat.doClick();
		});
		await("статистику не показано", () -> stat.isEnabled() && !wait.getText().isEmpty());
		assertNotEquals(new DiscretHisto().toString(), queue.getText());
		assertTrue(wait.getText(), wait.getText().startsWith("Кількість значень: ")
				&& !wait.getText().equals(new Histo().toString()));
		Dialogs.onEdt(() -> g.dispose());
	}

	@Test
	public void experimentOverLorryCounts() {
		GUI g = newGui();
		ExperimentControl ec = Dialogs.all(g, ExperimentControl.class).get(0);
		RegresAnaliser ra = Dialogs.all(g, RegresAnaliser.class).get(0);
		Dialogs.onEdt(() -> {
			g.getChooseDataFinishTime().setText("300");
			ec.setTextFactors("1 4 9");
			ec.setTextNExpr("2");
			Dialogs.button(ec, "Старт").doClick();
		});
		await("експеримент не завершився", () -> ec.getRegresY() != null);
		double[][] y = ec.getRegresY();
		assertEquals(3, y.length);
		// 9 самоскидів на одного навантажувача чекають довше за один
		assertTrue(y[2][0] + y[2][1] > y[0][0] + y[0][1]);
		JTextArea out = Dialogs.all(ra, JTextArea.class).get(0);
		Dialogs.onEdt(() -> Dialogs.button(ra, "Обчислити").doClick());
		assertTrue(out.getText(), out.getText().contains("k = "));
		Dialogs.onEdt(() -> g.dispose());
	}

	@Test
	public void lorryFullAtBodySizeAndLoaderNeedsSoil() throws Exception {
		GUI g = newGui();
		Dialogs.onEdt(() -> g.getChooseDataBodySize().setText("3"));
		// With body size 3, the lorry reports full only after the third portion.
		Lorry l = new Lorry("Самоскид", g, new Model(new Dispatcher(), g));
		l.addPortion();
		l.addPortion();
		assertFalse(l.isFull());
		l.addPortion();
		assertTrue(l.isFull());

		// навантажувач і самоскид без бульдозера: з порожньої купи нічого не береться,
		// з купи у 2 порції самоскид (кузов 1) завантажується двічі
		Dialogs.onEdt(() -> g.getChooseDataBodySize().setText("1"));
		// Runs with soil 0 and then with soil 2. Both times the heap must end empty, and the
		// waiting-time histogram must count soil values: 0 for the empty heap, 2 for the two
		// loads.
		for (int soil = 0; soil <= 2; soil += 2) {
			Dispatcher d = new Dispatcher();
			d.setProtocolFileName("");
			Model m = new Model(d, g);
			m.getHeep().add(soil);
			d.addStartingActor(new Loader("Навантажувач", g, m));
			d.addStartingActor(new Lorry("Самоскид", g, m));
			d.start();
			// Joins without a timeout, so a rule that never finishes would hang the test.
			d.getThread().join();
			assertEquals(0, m.getHeep().getSize(), 0);
			assertTrue(m.getHistoWaitTime().toString().startsWith("Кількість значень: " + soil + "\n"));
		}
		Dialogs.onEdt(() -> g.dispose());
	}
}
