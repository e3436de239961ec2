/*
 * Runs the milaTia GUI twice with finish time 500. Each press of Старт must change both statistics
 * texts away from the empty-histogram text. The second run's waiting-time text must differ from
 * the first. No actor thread may stay parked at the end.
 */
package milaTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

import process.SimThreads;
import t.Dialogs;
import stat.DiscretHisto;
import stat.Histo;

/**
 * milaTia.GUI: "Старт" моделює систему і заповнює таблиці довжини черги та
 * часу чекання; повторний запуск теж працює.
 */
public class GUITest {

	@Test
	public void startFillsQueueAndWaitTables() throws Exception {
		final GUI gui = new GUI();
		SwingUtilities.invokeAndWait(() -> {
			gui.getJFrame().setVisible(true);
			gui.getChooseDataFinishTime().setText("500");
		});
		final List<JTextArea> areas = Dialogs.all(gui.getJFrame().getContentPane(), JTextArea.class);
		assertEquals(2, areas.size());
		String emptyQueue = new DiscretHisto().toString(), emptyWait = new Histo().toString();
		String firstWait = null;
		// firstWait is null on the first pass, so that inequality holds there trivially; on the
		// second pass it compares against the first run's text.
		for (int run = 0; run < 2; run++) {
			Dialogs.run(Dialogs.button(gui.getJFrame().getContentPane(), "Старт"));
			// вкладки "Довжина черги" і "Час чекання"
			String queue = areas.get(0).getText(), wait = areas.get(1).getText();
			assertNotEquals(emptyQueue, queue);
			assertNotEquals(emptyWait, wait);
			assertNotEquals("новий запуск - нові дані", firstWait, wait);
			firstWait = wait;
		}
		assertEquals(0, SimThreads.parked());
		SwingUtilities.invokeAndWait(() -> gui.getJFrame().dispose());
	}
}
