/*
 * Builds each calculation question by reflection on the Swing thread, derives the right answers
 * from the dialog's own fields, and grades them through check. check shows the dialog modally and
 * submits a copy with a letter in the second field, which must give 0 and leave the dialog
 * visible. It then submits the right answers, which must give 1 and hide it. A fresh instance with
 * one wrong field must give 1 - 1/n. All Swing access goes through onEdt.
 */
package t1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

import t.ItestDialog;
import widgets.ChooseData;

/**
 * Питання лабораторної роботи 1 з обчисленнями (TestAMKM, TestStohos2, TestStohos3): правильна відповідь,
 * обчислена з даних самого питання, дає 1, помилкова -- менше, літера в числовому полі не закриває вікно.
 */
public class CalculationQuestionsTest {

	/**
	 * invokeAndWait blocks the caller until the task has run; f.get returns its value or rethrows
	 * its exception wrapped in ExecutionException.
	 */
	private static <T> T onEdt(Callable<T> c) throws Exception {
		FutureTask<T> f = new FutureTask<T>(c);
		SwingUtilities.invokeAndWait(f);
		return f.get();
	}

	/** Створює питання так, як це робить MainTest. */
	private static JDialog build(String name) throws Exception {
		return onEdt(() -> (JDialog) Class.forName(name).getDeclaredConstructor().newInstance());
	}

	private static double answer(JDialog d, ChooseData[] fields, JButton button, String[] texts) throws Exception {
		return onEdt(() -> {
			for (int i = 0; i < fields.length; i++) fields[i].setText(texts[i]);
			button.doClick();
			return ((ItestDialog) d).getResult();
		});
	}

	/**
	 * Питання показується модальним (як у MainTest): літера в полі лишає його відкритим і без оцінки,
	 * правильні відповіді дають 1 і ховають вікно; інше таке ж питання з однією помилкою дає частковий бал.
	 */
	private static void check(String name, java.util.function.Function<JDialog, String[]> right,
			java.util.function.Function<JDialog, ChooseData[]> fields,
			java.util.function.Function<JDialog, JButton> button) throws Exception {
		JDialog d = build(name);
		// invokeLater is used because a modal setVisible blocks until the dialog is hidden; the
		// loop below polls for up to 200 × 20 ms = 4 s.
		SwingUtilities.invokeLater(() -> d.setVisible(true));
		for (int i = 0; i < 200 && !d.isShowing(); i++) Thread.sleep(20);
		assertTrue(d.isShowing());
		String[] texts = right.apply(d);
		// Cloned so that the right texts stay intact for the next submission.
		String[] bad = texts.clone();
		bad[1] = "1a";
		assertEquals(0.0, answer(d, fields.apply(d), button.apply(d), bad), 0);
		assertTrue("літера у полі не повинна закривати питання", d.isVisible());
		assertEquals(1.0, answer(d, fields.apply(d), button.apply(d), texts), 1e-9);
		assertFalse(d.isVisible());

		JDialog d2 = build(name);
		String[] wrong = right.apply(d2);
		// Appending "7" makes the first answer wrong; with 5 fields the expected score is 1 - 1/5
		// = 0.8.
		wrong[0] = wrong[0] + "7";
		double res = answer(d2, fields.apply(d2), button.apply(d2), wrong);
		assertEquals(1.0 - 1.0 / wrong.length, res, 1e-9);
		onEdt(() -> { d.dispose(); d2.dispose(); return null; });
	}

	@Test
	public void amkm() throws Exception {
		check("t1.TestAMKM", dlg -> {
			TestAMKM d = (TestAMKM) dlg;
			// A power of two has one set bit, so m & (m-1) is 0, e.g. 8 & 7 = 0.
			assertEquals("модуль 2^k", 0, d.m & (d.m - 1));
			String[] s = new String[5];
			long x = d.x0;
			for (int i = 0; i < 5; i++) {
				// Five successive values of x = (a·x + c) mod m from x0; with a=5, c=3, m=16, x0=1
				// they are 8, 11, 10, 5, 12.
				x = (d.a * x + d.c) % d.m;
				s[i] = String.valueOf(x);
			}
			return s;
		}, dlg -> ((TestAMKM) dlg).getChooseData(), dlg -> ((TestAMKM) dlg).getJButton());
	}

	@Test
	public void stohos2CountsSeries() throws Exception {
		check("t1.TestStohos2", dlg -> {
			String series = ((TestStohos2) dlg).series;
			// The series is 20 to 30 signs and always ends with '-'.
			assertTrue(series.matches("[+-]{19,29}-"));
			// кожен '-' закриває серію з '+' перед ним
			String[] runs = series.substring(0, series.length() - 1).split("-", -1);
			int[] n = new int[4];
			// Only runs of length 0 to 3 are counted; longer runs are ignored.
			for (String run : runs) if (run.length() < 4) n[run.length()]++;
			String[] s = new String[4];
			for (int i = 0; i < 4; i++) s[i] = String.valueOf(n[i]);
			return s;
		}, dlg -> ((TestStohos2) dlg).getChooseData(), dlg -> ((TestStohos2) dlg).getJButton());
	}

	@Test
	public void stohos3AccumulatedFrequencies() throws Exception {
		check("t1.TestStohos3", dlg -> {
			int[] n = ((TestStohos3) dlg).counts;
			String[] s = new String[4];
			int sum = 0;
			// Accumulated frequency is the running sum over 20 series: counts 3 and 5 give 0.15
			// and 0.4.
			for (int i = 0; i < 4; i++) {
				sum += n[i];
				s[i] = String.valueOf(sum / 20.0);
			}
			assertEquals("20 серій", 20, sum);
			return s;
		}, dlg -> ((TestStohos3) dlg).getChooseData(), dlg -> ((TestStohos3) dlg).getJButton());
	}
}
