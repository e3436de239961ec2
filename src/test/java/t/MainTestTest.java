/*
 * Runs the lab tests built by MainTest factory methods through Dialogs.pass. Questions are
 * answered correctly, with zeros, or partly wrong. The test then checks each mark, the report's
 * score and full-answer count, the review pass, and the finish button. One test opens every
 * question class marked as implementing ItestDialog through its own main. Another checks that the
 * all-labs test names only existing question classes.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

import org.junit.Test;

import rnd.Randomable;
import widgets.ChooseData;

/**
 * Студент проходить тести лабораторних так, як їх запускає t.MainTest.main.
 */
public class MainTestTest {

	/**
	 * A mark counts as full when it rounds to at least 0.99. The score is 50 × the mean rounded
	 * mark, truncated; for example, 7 marks summing to 4.5 give 32.
	 */
	private static void check(MainTest test, List<JDialog> asked, String report, int count) {
		assertEquals(count, asked.size());
		double sum = 0;
		int full = 0;
		for (JDialog d : asked) {
			double res = stat.StatTables.roundTo(((ItestDialog) d).getResult(), 0.01);
			sum += res;
			if (res >= 0.99)
				full++;
		}
		assertTrue(report, report.contains("Ви отримали " + (int) (50 * sum / count) + " балів"));
		assertTrue(report, report.contains("Правильних відповідей: " + full + "."));
		// The review is run last because it reopens every question. The first title must carry the
		// word for result.
		List<String> titles = Dialogs.review(test.getJFrame(), count);
		assertEquals(count, titles.size());
		assertTrue(titles.get(0), titles.get(0).contains("результат"));
		Dialogs.onEdt(() -> Dialogs.button(test.getJFrame(), "Завершити").doClick());
		// After the finish button, the frame must be hidden.
		assertFalse(test.getJFrame().isVisible());
	}

	@Test
	public void lab0() {
		MainTest test = MainTest.getTestForLab0();
		List<JDialog> asked = new ArrayList<JDialog>();
		String report = Dialogs.pass(test.getJFrame(), dlg -> {
			if (dlg instanceof t0.Test1AvgSigma) {
				ChooseData avg = (ChooseData) Dialogs.field(dlg, "chooseDataAvg");
				Dialogs.onEdt(() -> {
					// A letter goes into the average field first, and the d and sigma fields take
					// the dialog's own values.
					avg.setText("x");
					((ChooseData) Dialogs.field(dlg, "chooseDataD")).setText("" + Dialogs.field(dlg, "d"));
					((ChooseData) Dialogs.field(dlg, "chooseDataSigma")).setText("" + Dialogs.field(dlg, "sigma"));
					Dialogs.button(dlg, "Прийняти відповідь").doClick();
				});
				// літера у числовому полі: питання лишається відкритим
				assertTrue(dlg.isShowing());
				// After the rejected attempt, the correct average is entered. acceptWithZeros
				// below then submits, leaving the filled fields as they are.
				Dialogs.onEdt(() -> avg.setText("" + Dialogs.field(dlg, "avg")));
			} else if (dlg instanceof t0.Test5CalcIntFunk) {
				// правильна відповідь - F(to) - F(from) намальованої функції
				Randomable r = (Randomable) Dialogs.field(Dialogs.field(dlg, "selectedRBH"), "r");
				Object q = Dialogs.field(dlg, "seleQVT");
				// The right answer is F(to) − F(from).
				double p = r.probability((Integer) Dialogs.field(q, "to")) - r.probability((Integer) Dialogs.field(q, "from"));
				Dialogs.onEdt(() -> ((ChooseData) Dialogs.field(dlg, "chooseData")).setText("" + p));
			}
			// Every question is submitted here, and any empty field becomes 0.
			Dialogs.acceptWithZeros(dlg);
		}, asked);
		// The corrected first question and the probability question must both get full marks.
		assertEquals(1.0, ((ItestDialog) asked.get(0)).getResult(), 1e-9);
		assertEquals(1.0, ((ItestDialog) asked.get(4)).getResult(), 1e-9);
		check(test, asked, report, 6);
	}

	@Test
	public void lab3() {
		MainTest test = MainTest.getTestForLab3();
		List<JDialog> asked = new ArrayList<JDialog>();
		String report = Dialogs.pass(test.getJFrame(), dlg -> {
			if (dlg instanceof t3.Test3Fields)
				Dialogs.acceptWithZeros(dlg); // нічого не позначено - помилка
			else
				Dialogs.acceptRightChecks(dlg);
		}, asked);
		// The first question, with nothing marked, scores 0.
		assertEquals(0.0, ((ItestDialog) asked.get(0)).getResult(), 1e-9);
		assertEquals(1.0, ((ItestDialog) asked.get(5)).getResult(), 1e-9);
		check(test, asked, report, 7);
	}

	/**
	 * Кожне питання відкривається і самостійно, через свій main (з потоку Swing:
	 * деякі main показують діалог з іншого потоку, що може заблокувати Swing).
	 */
	static void openThroughMain(String... names) throws Exception {
		for (String name : names) {
			Class<?> cl = Class.forName(name);
			// Scheduled on the event thread and not awaited, because main may itself block.
			javax.swing.SwingUtilities.invokeLater(() -> {
				try {
					cl.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			JDialog dlg = null;
			// Waits up to 600 × 50 ms = 30 s for a showing instance of the class.
			for (int i = 0; dlg == null && i < 600; i++) {
				for (java.awt.Window w : java.awt.Window.getWindows())
					if (cl.isInstance(w) && w.isShowing())
						dlg = (JDialog) w;
				Dialogs.sleep(50);
			}
			assertTrue(name, dlg != null);
			JDialog d = dlg;
			Dialogs.onEdt(() -> d.dispose());
		}
	}

	@Test
	public void everyQuestionOpensThroughItsMain() throws Exception {
		List<String> names = new ArrayList<String>();
		// Scans the source folders t0…t7, relative to the working directory, for files whose text
		// contains "implements ItestDialog". It derives each class name from the file name.
		for (int lab = 0; lab <= 7; lab++)
			for (java.io.File f : new java.io.File("src/main/java/t" + lab).listFiles())
				if (new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8").contains("implements ItestDialog"))
					names.add("t" + lab + "." + f.getName().replace(".java", ""));
		assertEquals(71, names.size());
		openThroughMain(names.toArray(new String[0]));
	}

	/** Лабораторні 1, 2, 4, 5, 6: усі питання відкриваються, оцінюються, звіт і перегляд працюють. */
	@Test
	public void otherLabs() throws Exception {
		int[] counts = { 6, 6, 6, 7, 8 };
		for (int i = 0; i < counts.length; i++) {
			// Calls getTestForLab1, 2, 4, 5 and 6 through reflection, one digit of "12456" per
			// count.
			MainTest test = (MainTest) MainTest.class.getMethod("getTestForLab" + "12456".charAt(i)).invoke(null);
			List<JDialog> asked = new ArrayList<JDialog>();
			// Writes 0 into every editable field, including filled ones, and submits.
			String report = Dialogs.pass(test.getJFrame(), dlg -> Dialogs.zeros(dlg, true), asked);
			check(test, asked, report, counts[i]);
		}
	}

	/** Тест з усіх лабораторних називає лише наявні питання, по три з кожної. */
	@Test
	public void allLabsNameExistingQuestions() throws Exception {
		// The test is built 100 times, so any variation in which questions are chosen is
		// exercised. The 24 names are three for each of the eight labs 0 to 7.
		for (int i = 0; i < 100; i++) {
			MainTest test = MainTest.getTestForAllLab();
			List<?> names = (List<?>) Dialogs.field(test, "classNames");
			assertEquals(24, names.size());
			for (Object name : names)
				assertTrue(ItestDialog.class.isAssignableFrom(Class.forName((String) name)));
		}
	}
}
