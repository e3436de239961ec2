/*
 * Builds TransGUI, then runs it twice. Each run sets 8 intervals, 30 models and an interval length
 * of 15, clears the report and clicks the monitor's first button. It then joins the dispatcher
 * thread, checks the finish time and the regression arrays, and polls the report until the
 * parameter search prints k and b, which must both be positive.
 */
package testTrans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

import t.Dialogs;
import widgets.trans.ParmFinderView;
import widgets.trans.TransMonitorView;

/**
 * Дослідження перехідного процесу у TransGUI: монітор проганяє моделі
 * TransModelFactory на одному диспетчері, після прогону пошук параметрів
 * знаходить k і b; повторний прогін теж завершується пошуком.
 */
public class TransGUITest {

	/**
	 * Returns the first component of the class found by Dialogs.all.
	 */
	private static <T> T find(Component c, Class<T> cl) {
		return Dialogs.all(c, cl).get(0);
	}

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	@Test(timeout = 60000)
	public void monitorRunThenParameterSearch() throws Exception {
		TransGUI[] gui = new TransGUI[1];
		onEdt(() -> gui[0] = new TransGUI());
		TransMonitorView monitor = find(gui[0], TransMonitorView.class);
		JTextArea report = find(find(gui[0], ParmFinderView.class), JTextArea.class);
		for (int run = 0; run < 2; run++) {
			onEdt(() -> {
				monitor.setNumberOfInterval("8");
				monitor.setNumberOfModel("30");
				monitor.setTextInterval("15");
				report.setText("");
				find(monitor, JButton.class).doClick();
			});
			// join blocks until the dispatcher's run has finished, so the arrays read next are
			// complete.
			monitor.getDispatcher().getThread().join();
			// моделі отримали час моделювання 8*15
			assertEquals("120.0", gui[0].getChooseDataFinishTime().getText());
			double[] x = monitor.getRegresX();
			double[][] y = monitor.getRegresY();
			assertEquals(8, x.length);
			assertEquals(8, y.length);
			double last = 0;
			for (int i = 0; i < 8; i++) {
				// x holds interval midpoints: i=0 gives 7.5 and i=7 gives 112.5.
				assertEquals(15 * (i + 0.5), x[i], 1e-9);
				assertEquals(30, y[i].length);
				// last is reset for each interval, so after the loop it holds the mean of the last
				// interval's 30 values.
				last = 0;
				for (double v : y[i]) {
					assertTrue(v >= 0 && v < 100);
					last += v / 30;
				}
			}
			// M/M/1 з завантаженням 0.8: черга помітно зростає від нуля
			assertTrue("" + last, last > 0.5);
			// слухач старту TransGUI після прогону запускає пошук параметрів
			String text = "";
			// Polls every 50 ms with no limit of its own; the 60 s test timeout bounds the wait.
			while (!text.contains("3·b")) {
				Thread.sleep(50);
				String[] t = new String[1];
				onEdt(() -> t[0] = report.getText());
				text = t[0];
			}
			// DOTALL lets ".*" cross the line break between the k line and the b line.
			Matcher m = Pattern.compile("k = (\\S+) .*\\nb = (\\S+) ", Pattern.DOTALL).matcher(text);
			assertTrue(text, m.find());
			assertTrue(text, Double.parseDouble(m.group(1)) > 0 && Double.parseDouble(m.group(2)) > 0);
		}
		onEdt(() -> gui[0].dispose());
	}
}
