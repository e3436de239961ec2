/*
 * Plays the lab-7 questions as a student would, through Dialogs.pass, and checks each mark and the
 * score in the report. answer() waits until a dialog has prepared its data, then dispatches on the
 * dialog class. Fibo0 and Fibo are solved by running the search through the dialog's input fields
 * and experiment button. The other questions take their values from the dialog's stored answer
 * fields, its right-choice flags, or zeros. In the full pass, Fibo0 gets a right border one past
 * the found one, and the mark check expects a result between 0.5 and 1 for it.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import widgets.ChooseData;

/**
 * Студент проходить тест лабораторної 7 (t.MainTest 7): пошук мінімуму
 * методом чисел Фібоначчі (Fibo0 - межі, Fibo - мінімум), дихотомія, питання
 * про монітор і кількість потоків.
 */
public class MainTestLab7Test {

	/**
	 * Only lengths up to 89 are covered: pred returns 89 for anything larger, and next returns −1
	 * from 89 on.
	 */
	private static final int[] FIB = { 1, 2, 3, 5, 8, 13, 21, 34, 55, 89 };

	/**
	 * Largest listed number strictly below n, or 1 if there is none. For example, pred(13) = 8 and
	 * pred(1) = 1.
	 */
	private static int pred(int n) {
		int p = 1;
		for (int f : FIB)
			if (f < n)
				p = f;
		return p;
	}

	/**
	 * Smallest listed number strictly above n. For example, next(2) = 3.
	 */
	private static int next(int n) {
		for (int f : FIB)
			if (f > n)
				return f;
		return -1;
	}

	/**
	 * ChooseData fields take text through their own setText and all others as text components. The
	 * value is always converted to a string.
	 */
	private static void set(JDialog dlg, String field, Object text) {
		Object f = Dialogs.field(dlg, field);
		if (f instanceof ChooseData)
			((ChooseData) f).setText("" + text);
		else
			((JTextComponent) f).setText("" + text);
	}

	/**
	 * Throws NumberFormatException if the field does not hold an integer, for example before an
	 * experiment fills it.
	 */
	private static int get(JDialog dlg, String field) {
		return Integer.parseInt(((JTextComponent) Dialogs.field(dlg, field)).getText());
	}

	private static void check(JDialog dlg, boolean left, boolean right) {
		((JCheckBox) Dialogs.field(dlg, "jCheckBoxLeft")).setSelected(left);
		((JCheckBox) Dialogs.field(dlg, "jCheckBoxRight")).setSelected(right);
	}

	/** Fibo0: межі області мінімуму кроками, що зростають як числа Фібоначчі. */
	private static void fibo0(JDialog dlg, boolean right) {
		// The triple is widened to the right until the point is no higher than the right border.
		// Starting from 0, 1, 3, the step 2 becomes next(2) = 3, giving 1, 3, 6, and then next(3)
		// = 5, giving 3, 6, 11.
		int[] s = { 0, 1, 3 }; // ліва межа, точка, права межа
		int[] answer = null;
		while (answer == null) {
			Dialogs.onEdt(() -> {
				set(dlg, "chooseDataLeftBorder", s[0]);
				set(dlg, "chooseDataPoint", s[1]);
				set(dlg, "chooseDataRightBorder", s[2]);
				// Only the right-border box is checked for this experiment.
				check(dlg, false, true);
				Dialogs.button(dlg, "Провести експеримент(експерименти) в точках").doClick();
			});
			int yp = get(dlg, "jTextFieldPointY");
			int yr = get(dlg, "jTextFieldRightBorderY");
			// An equal value bounds the minimum by the point and the right border, and a lower
			// point value by the left and right borders. Otherwise the triple moves right.
			if (yp == yr)
				answer = new int[] { s[1], s[2] };
			else if (yp < yr)
				answer = new int[] { s[0], s[2] };
			else {
				int r = s[2] + next(s[2] - s[1]);
				s[0] = s[1];
				s[1] = s[2];
				s[2] = r;
			}
		}
		int[] a = answer;
		Dialogs.onEdt(() -> {
			set(dlg, "chooseDataLBorder", a[0]);
			set(dlg, "chooseDataRBorder", right ? a[1] : a[1] + 1);
			Dialogs.button(dlg, "Прийняти відповідь").doClick();
		});
	}

	/** Fibo: мінімум на [0, F] у точках predFibo(довжини) і predFibo(predFibo(довжини)). */
	private static void fibo(JDialog dlg) {
		int lb = 0;
		// The right end comes from the dialog, and the search starts at 0.
		int rb = Integer.parseInt(((ChooseData) Dialogs.field(dlg, "chooseDataRightBorder")).getText());
		boolean lc = true;
		boolean rc = true;
		int best = lb;
		// The best point so far starts at the left border and its value.
		int yBest = get(dlg, "jTextFieldLeftBorderY");
		while (rb - lb >= 2) {
			// Packs the values for the lambda. Probes sit at pred(pred(len)) and pred(len) from
			// lb; for a length of 13 that is lb + 5 and lb + 8. The last two items are the border
			// check flags.
			int[] p = { lb, rb, pred(pred(rb - lb)), pred(rb - lb), lc ? 1 : 0, rc ? 1 : 0 };
			Runnable step = () -> {
				set(dlg, "chooseDataLeftBorder", p[0]);
				set(dlg, "chooseDataRightBorder", p[1]);
				set(dlg, "jTextFieldRightBorder0", p[1] - p[0]);
				set(dlg, "chooseDataLeftPoint", p[0] + p[2]);
				set(dlg, "chooseDataRightPoint", p[0] + p[3]);
				set(dlg, "jTextFieldLeftPoint0", p[2]);
				set(dlg, "jTextFieldRightPoint0", p[3]);
				check(dlg, p[4] == 1, p[5] == 1);
				Dialogs.button(dlg, "Провести експеримент(експерименти) в точках").doClick();
			};
			// onEdt waits, so the result fields read next already hold this experiment's values.
			Dialogs.onEdt(step);
			int lp = lb + p[2];
			int rp = lb + p[3];
			int ylb = get(dlg, "jTextFieldLeftBorderY");
			int yl = get(dlg, "jTextFieldLeftPointY");
			int yr = get(dlg, "jTextFieldRightPointY");
			int yrb = get(dlg, "jTextFieldRightBorderY");
			Dialogs.onEdt(step); // повтор тих самих точок ігнорується
			// The smallest of the four measured values wins, and strict < keeps the first point on
			// ties.
			int[][] seen = { { lb, ylb }, { lp, yl }, { rp, yr }, { rb, yrb } };
			for (int[] xy : seen)
				if (xy[1] < yBest) {
					best = xy[0];
					yBest = xy[1];
				}
			// When rb moves onto rp and rc is cleared, that border's value is already known from
			// the probe, so it is not measured again. The same holds for lb and lc. The loop stops
			// once the interval is shorter than 2.
			lc = rc = true;
			if (yl == yr) {
				lb = lp;
				rb = rp;
			} else if (yl < yr) {
				if (yl != ylb) {
					rb = rp;
					rc = false;
				} else
					rb = lp;
			} else if (yr != yrb) {
				lb = lp;
				lc = false;
			} else
				lb = rp;
		}
		int answer = best;
		Dialogs.onEdt(() -> {
			set(dlg, "chooseData", answer);
			Dialogs.button(dlg, "Прийняти відповідь").doClick();
		});
	}

	/**
	 * Looks only at the dialog's own class, unlike Dialogs.field, which also searches
	 * superclasses.
	 */
	private static boolean hasField(Object o, String name) {
		try {
			o.getClass().getDeclaredField(name);
			return true;
		} catch (NoSuchFieldException e) {
			return false;
		}
	}

	/** Відповідь студента на питання лабораторної 7 */
	private static void answer(JDialog dlg) {
		// чекаємо, доки windowOpened підготує питання
		while (dlg instanceof t7.HowManyThreads ? ((JLabel) Dialogs.field(dlg, "jLabel")).getIcon() == null
				: hasField(dlg, "oldLeftBorder") && Dialogs.field(dlg, "oldLeftBorder") == null)
			Dialogs.sleep(20);
		// Each question type gets its answer and then presses the accept button.
		if (dlg instanceof t7.Fibo0)
			fibo0(dlg, false);
		else if (dlg instanceof t7.Fibo)
			fibo(dlg);
		else if (dlg instanceof t7.Dihotomia) {
			// Copies the dialog's own optimum field into the answer.
			Dialogs.onEdt(() -> set(dlg, "chooseData", Dialogs.field(dlg, "optimum")));
			Dialogs.acceptWithZeros(dlg);
		} else if (dlg instanceof t7.HowManyThreads) {
			// Answers with the dialog's stored right response converted to int.
			Dialogs.onEdt(() -> set(dlg, "chooseData", ((Number) Dialogs.field(dlg, "rightResponse")).intValue()));
			Dialogs.acceptWithZeros(dlg);
		} else if (dlg.getClass().getSimpleName().startsWith("Monitor"))
			Dialogs.acceptRightChecks(dlg);
		else
			Dialogs.acceptWithZeros(dlg); // SearchMethods: нічого не позначено
	}

	/** Оцінки питань і бали у звіті */
	private static void check(List<JDialog> asked, String report) {
		// Marks in order: Fibo0 gets a part mark (checked below), the last two are full, and the
		// rest follow expected.
		assertEquals(6, asked.size());
		double[] expected = { 0, 0, 1, 0.2, 1, 1 }; // Fibo0 з хибною межею - менше 1
		double sum = 0;
		for (int i = 0; i < 6; i++) {
			double r = ((ItestDialog) asked.get(i)).getResult();
			// The expected score is 50 × the mean of marks rounded to 0.01, truncated by the int
			// cast. For example, marks summing to 3.9 give 50·3.9/6 = 32.5, reported as 32.
			sum += stat.StatTables.roundTo(r, 0.01);
			if (i == 1)
				assertTrue("" + r, r > 0.5 && r < 1);
			else
				assertEquals(asked.get(i).getClass().getName(), expected[i], r, 1e-9);
		}
		assertTrue(report, report.contains("Ви отримали " + (int) (50 * sum / 6) + " балів"));
	}

	@Test(timeout = 60000)
	public void lab7() {
		MainTest test = MainTest.getTestForLab7();
		List<JDialog> asked = new ArrayList<JDialog>();
		check(asked, Dialogs.pass(test.getJFrame(), MainTestLab7Test::answer, asked));
		Dialogs.onEdt(() -> test.getJFrame().dispose());
	}

	/** Старіша програма: t.CopyOfMainTest 7 ставить питання лабораторної 7, закриття вікна завершує програму. */
	@Test(timeout = 90000)
	public void copyOfMainTestAsksLab7() {
		// Windows open before the call, so the loop below can find the new frame.
		List<Window> before = java.util.Arrays.asList(Window.getWindows());
		CopyOfMainTest.main(new String[] { "7" });
		JFrame frame = null;
		while (frame == null) {
			Dialogs.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JFrame && w.isShowing() && !before.contains(w))
					frame = (JFrame) w;
		}
		// Closing this frame ends the program.
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		List<JDialog> asked = new ArrayList<JDialog>();
		check(asked, Dialogs.pass(frame, MainTestLab7Test::answer, asked));
		// The review yields six titles only if no review dialog shows a visible accept button.
		assertEquals(6, Dialogs.review(frame, 6).size());
		JFrame f = frame;
		Dialogs.onEdt(() -> f.dispose());
	}

	@Test(timeout = 60000)
	public void fibo0RightBordersGiveFullMark() {
		// The dialog is built directly and never shown, so each window listener gets windowOpened
		// by hand on the event thread to prepare the question.
		t7.Fibo0[] dlg = new t7.Fibo0[1];
		Dialogs.onEdt(() -> {
			dlg[0] = new t7.Fibo0();
			for (java.awt.event.WindowListener l : dlg[0].getWindowListeners())
				l.windowOpened(null);
		});
		// With the correct right border, Fibo0 gives a full mark.
		fibo0(dlg[0], true);
		assertEquals(1.0, dlg[0].getResult(), 1e-9);
	}
}
