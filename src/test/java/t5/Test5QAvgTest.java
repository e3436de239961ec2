/*
 * For two offsets, opens Test5QAvg by calling each window listener's windowOpened on the Swing
 * thread and calls SimThreads.awaitEnd. It then reads model61's result by reflection and answers
 * that result plus the offset. An offset of 0.05 lies within the 0.1 tolerance and must give 1;
 * -0.2 lies outside it and must give 0.
 */
package t5;

import static org.junit.Assert.assertEquals;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Field;

import javax.swing.SwingUtilities;

import org.junit.Test;

import process.SimThreads;
import t.Dialogs;
import t.model61.Model61;
import widgets.ChooseData;

/**
 * Питання Test5QAvg: при відкритті моделює чергу Model61; відповідь, що
 * дорівнює середній у часі довжині черги (у межах 0.1), зараховується.
 */
public class Test5QAvgTest {

	@Test
	public void gradesAgainstTimeAverageOfModel61() throws Exception {
		for (final double delta : new double[] { 0.05, -0.2 }) {
			final Test5QAvg dlg = new Test5QAvg();
			SwingUtilities.invokeAndWait(() -> {
				for (WindowListener l : dlg.getWindowListeners())
					l.windowOpened(new WindowEvent(dlg, WindowEvent.WINDOW_OPENED));
			});
			SimThreads.awaitEnd();
			Field f = Test5QAvg.class.getDeclaredField("model61");
			f.setAccessible(true);
			// Private field read by reflection.
			final double avg = ((Model61) f.get(dlg)).getResult();
			SwingUtilities.invokeAndWait(() -> {
				Dialogs.all(dlg.getContentPane(), ChooseData.class).get(0).setText(String.valueOf(avg + delta));
				Dialogs.button(dlg.getContentPane(), "Прийняти відповідь").doClick();
			});
			// Only the 0.05 case has a positive delta.
			assertEquals(delta > 0 ? 1.0 : 0.0, dlg.getResult(), 0);
			dlg.dispose();
		}
	}
}
