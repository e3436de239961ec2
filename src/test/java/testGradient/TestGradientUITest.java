package testGradient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import widgets.ChooseData;

/**
 * Тести програми TestGradientUI: прогін контуру з ПІД-регулятором, оптимізація
 * коефіцієнтів градієнтним спуском і перехідна характеристика об'єкта з
 * запізненням.
 */
public class TestGradientUITest {

	/** Компонент з іменем name всередині c (пошук в глибину) */
	private static Component find(Container c, String name) {
		// Depth-first: a child's name is checked, then its subtree, before the next sibling; c
		// itself is never matched; null if absent.
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName()))
				return child;
			if (child instanceof Container) {
				Component found = find((Container) child, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Checked exceptions are wrapped, so invokeAndWait reports them as InvocationTargetException.
	 */
	private static <T> T onEdt(final Callable<T> job) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					result.set(job.call());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		return result.get();
	}

	/** Зображення компонента */
	private static int[] snap(final Component c) throws Exception {
		return onEdt(new Callable<int[]>() {
			public int[] call() {
				// Width and height must be non-zero, or BufferedImage throws
				// IllegalArgumentException.
				BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
				c.paint(img.getGraphics());
				return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
			}
		});
	}

	/**
	 * Both snapshots must be the same size; returns the number of differing pixels.
	 */
	private static int changed(int[] a, int[] b) {
		int n = 0;
		for (int i = 0; i < a.length; i++)
			if (a[i] != b[i])
				n++;
		return n;
	}

	private static void click(final AbstractButton b) throws Exception {
		onEdt(new Callable<Object>() {
			public Object call() {
				b.doClick();
				return null;
			}
		});
	}

	/**
	 * Робота програми, як її з'єднує initApp(): "Пуск" малює вихід об'єкта і
	 * регулятора; "Оптимизация" в окремому потоці зменшує інтегральну помилку,
	 * малює її по кроках і лишає кращі коефіцієнти в полях регулятора; зміна часу
	 * закінчення перемасштабовує діаграми.
	 */
	@Test(timeout = 120000)
	public void runOptimizeAndRescale() throws Exception {
		final TestGradientUI ui = onEdt(new Callable<TestGradientUI>() {
			public TestGradientUI call() {
				TestGradientUI f = new TestGradientUI();
				f.setVisible(true);
				// initApp must follow setVisible, as the window-opened handler would.
				f.initApp(); // те, що робить windowOpened
				return f;
			}
		});
		try {
			Container pane = ui.getContentPane();
			IController controller = (IController) find(pane, "PidControllerView");
			IOperatingObject object = (IOperatingObject) find(pane, "DelayObjectView");
			Component diagramObject = find(pane, "DiagramForObject");
			Component diagramController = find(pane, "DiagramForController");
			Component diagramMonitor = find(pane, "DiagramForMonitor");
			final AbstractButton optimize = (AbstractButton) find(pane, "JButtonOptimize");
			AbstractButton start = (AbstractButton) find(pane, "JButtonStart");
			// Reference images before any run.
			int[] object0 = snap(diagramObject), controller0 = snap(diagramController), monitor0 = snap(diagramMonitor);

			click(start);
			double before = controller.getCriterion();
			// The integral error after one run must lie between 10 and 100.
			assertTrue(before > 10 && before < 100);
			assertEquals(20, object.getOutput(), 5); // вихід підійшов до уставки
			int[] object1 = snap(diagramObject);
			// More than 50 changed pixels counts as something drawn.
			assertTrue(changed(object0, object1) > 50);
			assertTrue(changed(controller0, snap(diagramController)) > 50);

			double[] p0 = controller.getParameters();
			click(optimize);
			// Optimisation runs on another thread with the button disabled; its state is polled on
			// the event thread every 50 ms for up to 30 s.
			long deadline = System.currentTimeMillis() + 30000;
			while (!onEdt(new Callable<Boolean>() {
				public Boolean call() {
					return optimize.isEnabled();
				}
			})) {
				assertTrue("оптимізація не завершилась", System.currentTimeMillis() < deadline);
				Thread.sleep(50);
			}
			double after = controller.getCriterion();
			// At least a 20% reduction, e.g. 50 must fall below 40.
			assertTrue("J " + before + " -> " + after, after < 0.8 * before);
			double[] p1 = controller.getParameters();
			assertFalse(java.util.Arrays.equals(p0, p1));
			assertTrue(changed(monitor0, snap(diagramMonitor)) > 50);
			// знайдені коефіцієнти лишились у полях: новий "Пуск" дає ту ж помилку
			click(start);
			// With the same coefficients the run is repeatable, so the error must match exactly.
			assertEquals(after, controller.getCriterion(), 1e-9);
			assertArrayEquals(p1, controller.getParameters(), 0);

			// новий час закінчення -> нова шкала часу на діаграмах
			int[] object2 = snap(diagramObject), controller2 = snap(diagramController);
			final ChooseData finish = (ChooseData) find(pane, "FinishTime");
			onEdt(new Callable<Object>() {
				public Object call() {
					// The finish time changes from its previous value to 10, forcing a rescale.
					finish.setText("10");
					return null;
				}
			});
			assertTrue(changed(object2, snap(diagramObject)) > 50);
			assertTrue(changed(controller2, snap(diagramController)) > 50);

			// нульовий крок - помилка в даних: прогону немає, вікно не завмирає
			final ChooseData step = (ChooseData) find(pane, "Step");
			onEdt(new Callable<Object>() {
				public Object call() {
					step.setText("0");
					return null;
				}
			});
			int[] object3 = snap(diagramObject);
			click(start);
			// A zero step must leave every pixel unchanged.
			assertEquals(0, changed(object3, snap(diagramObject)));
		} finally {
			// Dispose even when an assertion failed.
			onEdt(new Callable<Object>() {
				public Object call() {
					ui.dispose();
					return null;
				}
			});
		}
	}

	/**
	 * Перехідна характеристика об'єкта з запізненням: нуль до τ, далі
	 * K·(1 - e^(-(t-τ)/T)); reset() повертає нульовий стан.
	 */
	@Test
	public void delayedObjectStepResponse() throws Exception {
		final DelayObjectView object = onEdt(new Callable<DelayObjectView>() {
			public DelayObjectView call() {
				DelayObjectView o = new DelayObjectView();
				// The timer supplies the 0.01 step used by step().
				StepTimerView timer = new StepTimerView();
				((ChooseData) find(o, "Gain")).setText("2");
				((ChooseData) find(o, "TimeConstant")).setText("0.5");
				((ChooseData) find(o, "Delay")).setText("0.3");
				((ChooseData) find(timer, "Step")).setText("0.01");
				o.setIStepTimer(timer);
				return o;
			}
		});
		// The second run checks that reset() brings back the zero state.
		for (int run = 0; run < 2; run++) {
			object.reset();
			for (int i = 1; i <= 300; i++) { // після кроку i час t = i·0.01
				object.step(1.0);
				double t = i * 0.01;
				// i·0.01 is inexact (0.3 may be 0.30000000000000004), so 1e-9 keeps t = 0.3 inside
				// the delay. E.g. t = 0.8 gives 2(1 - e^-1) ≈ 1.264.
				double expected = t <= 0.3 + 1e-9 ? 0 : 2 * (1 - Math.exp(-(t - 0.3) / 0.5));
				assertEquals("t=" + t, expected, object.getOutput(), 1e-9);
			}
			// At t = 3, 2(1 - e^-5.4) ≈ 1.991, within 0.02 of the gain.
			assertEquals(2, object.getOutput(), 0.02);
		}
	}
}
