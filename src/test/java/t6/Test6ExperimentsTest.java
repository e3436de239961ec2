/*
 * Tests Test6ExCtrl and Test6Adecvat. open replays windowOpened on every listener, as a first show
 * does, and answer fills the first two ChooseData fields and clicks accept. The ExCtrl test waits
 * for regression data, then answers the total runs and the extra levels; a second pass gives one
 * wrong answer. The Adecvat test checks the Fisher label and answers from the dialog's own fields.
 */
package t6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JRadioButton;

import org.junit.Test;

import t.Dialogs;

import widgets.ChooseData;
import widgets.experiments.ExperimentControl;

/**
 * Питання Test6ExCtrl і Test6Adecvat з бібліотечними ExperimentControl і Regres1*.
 */
public class Test6ExperimentsTest {

	/** Те, що робить windowOpened при першому показі діалогу. */
	static void open(JDialog dlg) {
		// Package-private so that Test6DispersionTest can reuse it.
		Dialogs.onEdt(() -> {
			for (WindowListener l : dlg.getWindowListeners())
				l.windowOpened(new WindowEvent(dlg, WindowEvent.WINDOW_OPENED));
		});
	}

	/**
	 * n goes to the first field in component order and l to the second.
	 */
	private static double answer(JDialog dlg, String n, String l) {
		Dialogs.onEdt(() -> {
			List<ChooseData> cd = Dialogs.all(dlg, ChooseData.class);
			cd.get(0).setText(n);
			cd.get(1).setText(l);
			Dialogs.button(dlg, "Прийняти відповідь").doClick();
		});
		return ((t.ItestDialog) dlg).getResult();
	}

	@Test
	public void exCtrlCountsRuns() {
		for (int k = 0; k < 2; k++) {
			Test6ExCtrl[] d = new Test6ExCtrl[1];
			Dialogs.onEdt(() -> d[0] = new Test6ExCtrl());
			open(d[0]);
			ExperimentControl ec = Dialogs.all(d[0], ExperimentControl.class).get(0);
			long end = System.currentTimeMillis() + 20000;
			// Polls every 20 ms until the data appear or 20 s pass; after the deadline y stays
			// null and y.length throws.
			while (ec.getRegresY() == null && System.currentTimeMillis() < end)
				Dialogs.sleep(20);
			double[][] y = ec.getRegresY();
			// точок стільки, скільки прогонів: рівні × повтори
			int total = y.length * y[0].length;
			// extra is the number of levels above nLevelMin, e.g. 5 levels with a minimum of 3
			// gives 2.
			int extra = y.length - (Integer) Dialogs.field(d[0], "nLevelMin");
			if (k == 0)
				assertEquals(1.0, answer(d[0], "" + total, "" + extra), 1e-9);
			else
				assertEquals(0.5, answer(d[0], "" + (total + 1), "" + extra), 1e-9);
		}
	}

	@Test
	public void adecvatRightAnswer() {
		Test6Adecvat[] d = new Test6Adecvat[1];
		Dialogs.onEdt(() -> d[0] = new Test6Adecvat());
		open(d[0]);
		// критичне значення Фішера: p - 1 = 2 і p·(n - 1) ступенів свободи, p = 3 рівні по n дослідів
		String text = ((javax.swing.JTextArea) Dialogs.field(d[0], "jTextArea")).getText();
		// DOTALL lets the match span lines and capture the number after "серії по ".
		int n = Integer.parseInt(text.replaceAll("(?s).*серії по (\\d+) .*", "$1"));
		double f = stat.StatTables.roundTo(stat.StatTables.fisher05(2, 3 * (n - 1)).floatValue(), 0.1);
		String label = ((javax.swing.JLabel) Dialogs.field(d[0], "jLabelFisher")).getText();
		assertTrue(label, label.endsWith(":  " + new java.text.DecimalFormat("0.0").format(f)));
		// The first radio button is selected exactly when isAdeq is true.
		Dialogs.onEdt(() -> Dialogs.all(d[0], JRadioButton.class).get(0)
				.setSelected((Boolean) Dialogs.field(d[0], "isAdeq")));
		double r = answer(d[0], "" + Dialogs.field(d[0], "dSr"), "" + Dialogs.field(d[0], "dAdeqv"));
		assertEquals(1.0, r, 1e-9);
	}
}
