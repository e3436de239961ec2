/*
 * Creates TestStream1 dialogs until all five stream variants have appeared, with at most 300
 * tries, and disposes repeats. For each new variant it checks by reflection that the Stream panel
 * draws that same variant, then clicks the panel's buttons to draw it. It grades three tick sets
 * through tickAndAccept: the variant's KEY set must give 1, only "ординарний" must give 1/size,
 * and all five properties must give 0.
 */
package t2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * TestStream1: питання про властивості потоку, який малює панель t2.Stream.
 * Для кожного з п'яти варіантів потоку правильні позначки дають 1, лише "ординарний" -- частку,
 * зайва позначка -- 0; панель малює саме той варіант, за яким оцінюється відповідь.
 */
public class TestStream1Test {

	// правильні властивості варіантів 1..5 (регулярний, Norm, Negexp, Uniform, нестаціонарний)
	private static final List<Set<String>> KEY = Arrays.asList(
			set("стаціонарний", "ординарний", "регулярний"),
			set("стаціонарний", "ординарний"),
			set("стаціонарний", "ординарний", "без післядії", "найпростіший"),
			set("стаціонарний", "ординарний"),
			set("ординарний"));

	/**
	 * Duplicates collapse; the returned set is a new HashSet.
	 */
	private static Set<String> set(String... s) {
		return new HashSet<String>(Arrays.asList(s));
	}

	/**
	 * Each checkbox is set from scratch, ticked when its label is in ticks and unticked otherwise,
	 * so earlier ticks do not carry over between gradings.
	 */
	private static double tickAndAccept(TestStream1 d, Set<String> ticks) throws Exception {
		FutureTask<Double> f = new FutureTask<Double>(() -> {
			for (JCheckBox cb : d.mas) cb.setSelected(ticks.contains(cb.getText()));
			d.getJButton().doClick();
			return d.getResult();
		});
		SwingUtilities.invokeAndWait(f);
		return f.get();
	}

	@Test
	public void everyVariantIsGradedByItsProperties() throws Exception {
		Set<Integer> seen = new HashSet<Integer>();
		Set<String> all = set("стаціонарний", "ординарний", "без післядії", "найпростіший", "регулярний");
		for (int i = 0; i < 300 && seen.size() < 5; i++) {
			FutureTask<TestStream1> f = new FutureTask<TestStream1>(
					() -> (TestStream1) Class.forName("t2.TestStream1").getDeclaredConstructor().newInstance());
			SwingUtilities.invokeAndWait(f);
			TestStream1 d = f.get();
			int v = d.variant;
			// A repeated variant is disposed and skipped.
			if (!seen.add(v)) {
				SwingUtilities.invokeAndWait(d::dispose);
				continue;
			}
			Field sf = TestStream1.class.getDeclaredField("stream");
			sf.setAccessible(true);
			Stream stream = (Stream) sf.get(d);
			Field vf = Stream.class.getDeclaredField("variant");
			vf.setAccessible(true);
			assertEquals("панель показує варіант, за яким оцінюється відповідь", v, vf.getInt(stream));
			// "Run" малює потік цього варіанту без помилок
			SwingUtilities.invokeAndWait(() -> {
				for (Component c : stream.getComponents())
					if (c instanceof JButton) ((JButton) c).doClick();
			});
			// Variants are numbered from 1, while KEY is indexed from 0.
			Set<String> right = KEY.get(v - 1);
			assertEquals("варіант " + v, 1.0, tickAndAccept(d, right), 1e-9);
			// "ординарний" is in every KEY set, so it earns one share: variant 3 with four
			// properties gives 0.25.
			assertEquals("варіант " + v, 1.0 / right.size(), tickAndAccept(d, set("ординарний")), 1e-9);
			assertEquals("варіант " + v, 0.0, tickAndAccept(d, all), 0);
			SwingUtilities.invokeAndWait(d::dispose);
		}
		assertTrue("усі п'ять варіантів", seen.size() == 5);
	}
}
