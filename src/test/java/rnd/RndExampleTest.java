/*
 * Drives the RndExample window through reflection and the Swing event thread: generating a number,
 * computing an interval probability, writing a file of 100 numbers and echoing it to the console.
 * Fields are found by name through Dialogs.field and read on the event thread, so the test sees
 * what the last handler wrote. File-chooser buttons are clicked with invokeLater, and the test
 * then polls until the chooser shows before approving a file.
 */
package rnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import t.Dialogs;
import widgets.ChooseRandom;

/**
 * Приклад роботи з розподілами: наступне число, ймовірність інтервалу, файл чисел.
 */
public class RndExampleTest {

	/**
	 * Created on the event thread in the test and read by the helpers below.
	 */
	private RndExample app;

	private String text(String field) {
		// A one-element array carries the text out of the lambda run on the event thread.
		String[] s = new String[1];
		Dialogs.onEdt(() -> s[0] = ((JTextField) Dialogs.field(app, field)).getText());
		return s[0];
	}

	/** Натискає кнопку, що відкриває вибір файлу, і обирає у ньому файл. */
	private void chooseFile(String button, File file) {
		// invokeLater is used instead of waiting, because the click opens the chooser dialog, and
		// waiting for the click would block until it closes.
		SwingUtilities.invokeLater(() -> Dialogs.button(app, button).doClick());
		JFileChooser fc = (JFileChooser) Dialogs.field(app, "ivjJFileChooser1");
		// Polls every 50 ms with no limit of its own until the chooser field is set and showing.
		while (fc == null || !fc.isShowing()) {
			Dialogs.sleep(50);
			fc = (JFileChooser) Dialogs.field(app, "ivjJFileChooser1");
		}
		JFileChooser chooser = fc;
		Dialogs.onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** Чекає, доки у файлі (або на консолі) не з'являться всі 100 чисел. */
	private static void waitLines(java.util.function.Supplier<Integer> count) {
		// Waits at most 200 × 50 ms = 10 s and then returns even with fewer than 100 lines. The
		// later size assertion reports any shortage.
		for (int i = 0; i < 200 && count.get() < 100; i++)
			Dialogs.sleep(50);
	}

	@Test
	public void nextProbabilityAndFile() throws Exception {
		Dialogs.onEdt(() -> {
			app = new RndExample();
			app.setVisible(true);
		});
		ChooseRandom cr = (ChooseRandom) Dialogs.field(app, "ivjChooseRandom1");
		// Ерланг за замовчуванням: додатні числа
		Dialogs.onEdt(() -> Dialogs.button(app, "Очередное случайное число").doClick());
		// The default law produces positive numbers.
		assertTrue(Double.parseDouble(text("ivjJTextField1")) > 0);
		// інший закон - інші числа
		Dialogs.onEdt(() -> cr.setRandom(new Uniform(-3, -2)));
		Dialogs.onEdt(() -> Dialogs.button(app, "Очередное случайное число").doClick());
		double x = Double.parseDouble(text("ivjJTextField1"));
		// Uniform(-3, -2) must yield numbers inside [−3, −2].
		assertTrue(x >= -3 && x <= -2);
		// F(b) - F(a)
		Dialogs.onEdt(() -> {
			((JTextField) Dialogs.field(app, "ivjJTextField2")).setText("-2.9");
			((JTextField) Dialogs.field(app, "ivjJTextField21")).setText("-2.5");
			Dialogs.button(app, "Вероятность попадания в интервал").doClick();
		});
		// F(−2.5) − F(−2.9) = .5 − .1 = .4 on Uniform(−3, −2).
		assertEquals(0.4, Double.parseDouble(text("ivjJTextField22")), 1e-9);
		// межа - не число: нічого не ламається, результат лишається
		Dialogs.onEdt(() -> {
			((JTextField) Dialogs.field(app, "ivjJTextField21")).setText("abc");
			Dialogs.button(app, "Вероятность попадания в интервал").doClick();
		});
		// A non-numeric bound must leave the previous result in place.
		assertEquals(0.4, Double.parseDouble(text("ivjJTextField22")), 1e-9);
		// файл зі 100 чисел і виведення його на консоль
		File f = File.createTempFile("rnd", ".txt");
		f.deleteOnExit();
		chooseFile("Создать файл случайных чисел", f);
		waitLines(() -> {
			try {
				// While the file is still missing or being written, a read failure counts as 0
				// lines so polling continues.
				return Files.readAllLines(f.toPath()).size();
			} catch (java.io.IOException e) {
				return 0;
			}
		});
		List<String> lines = Files.readAllLines(f.toPath());
		assertEquals(100, lines.size());
		for (String s : lines)
			assertTrue(s, Double.parseDouble(s) >= -3 && Double.parseDouble(s) <= -2);
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush makes each printed line visible in buf while the test polls.
		System.setOut(new PrintStream(buf, true));
		try {
			chooseFile("Вывести файл на консоль", f);
			// Counts console lines by splitting on any line break.
			waitLines(() -> buf.toString().split("\\R").length);
		} finally {
			// Restores the real console even if the chooser wait fails.
			System.setOut(out);
		}
		assertEquals(lines, List.of(buf.toString().trim().split("\\R")));
		Dialogs.onEdt(() -> app.dispose());
		// Also disposes any windows left open, such as chooser dialogs.
		for (Window w : Window.getWindows())
			w.dispose();
	}
}
