/*
 * Drives NewCoffeeHouseUI with a non-numeric finish time first, which must show an error dialog
 * while leaving the start button enabled. It then sets the time to 600 and makes two full runs.
 * Each run clears both text areas, clicks start on the event thread, and polls until the button is
 * enabled again and both areas hold text. It then checks that neither area shows an empty
 * DiscretHisto's text and that no simulation threads are left parked.
 */
package tolab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import process.SimThreads;
import t.Dialogs;
import stat.DiscretHisto;

/**
 * tolab4.NewCoffeeHouseUI: кафе і перукарі (копії MultiActor); після кінця
 * моделювання обидві дискретні гістограми показано, кнопка "Старт" знову
 * доступна, жоден потік актора не залишився; повторний запуск працює.
 */
public class NewCoffeeHouseUITest {

	@Test
	public void runEndsAndFillsBothHistos() throws Exception {
		final NewCoffeeHouseUI ui = new NewCoffeeHouseUI();
		final AbstractButton start = Dialogs.button(ui.getContentPane(), "Старт");
		final List<JTextArea> areas = Dialogs.all(ui.getContentPane(), JTextArea.class);
		// The polling loop reads areas 0 and 1, so the form must hold exactly two text areas.
		assertEquals(2, areas.size());
		String empty = new DiscretHisto().toString();
		// нечисловий час моделювання: повідомлення, кнопка знову доступна
		JTextField finish = (JTextField) Dialogs.field(ui, "jTextFieldFinishTime");
		// Setting the text and clicking inside one event-thread task makes the click read the bad
		// value.
		SwingUtilities.invokeAndWait(() -> {
			finish.setText("abc");
			start.doClick();
		});
		JDialog message = Dialogs.waitDialog("Не можу прочитати дані");
		assertTrue(start.isEnabled());
		SwingUtilities.invokeAndWait(() -> {
			message.dispose();
			finish.setText("600");
		});
		for (int run = 0; run < 2; run++) {
			SwingUtilities.invokeAndWait(() -> {
				// Clearing the areas first stops text left from the previous run from satisfying
				// the completion check.
				for (JTextArea a : areas)
					a.setText("");
				start.doClick();
			});
			long deadline = System.currentTimeMillis() + 20000;
			while (!(start.isEnabled() && !areas.get(0).getText().isEmpty() && !areas.get(1).getText().isEmpty())) {
				// The assertion inside the loop fails the test after 20 seconds instead of letting
				// it wait forever.
				assertTrue("моделювання не завершилося", System.currentTimeMillis() < deadline);
				Thread.sleep(50);
			}
			for (JTextArea a : areas)
				assertNotEquals(empty, a.getText());
			assertEquals(0, SimThreads.parked());
		}
		SwingUtilities.invokeAndWait(() -> ui.dispose());
	}
}
