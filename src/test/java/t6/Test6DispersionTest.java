package t6;

import static org.junit.Assert.assertEquals;

import javax.swing.JDialog;

import org.junit.Test;

import t.Dialogs;
import widgets.ChooseData;

/**
 * Оцінки питань Test6DovInterval і Test6Factor: частини відповіді додаються,
 * а нульове відношення дисперсій теж можна відповісти правильно.
 */
public class Test6DispersionTest {

	private static void set(JDialog dlg, String field, Object text) {
		((ChooseData) Dialogs.field(dlg, field)).setText("" + text);
	}

	/** Правильна лише напівширина інтервалу: 0.5, а не повний бал. */
	@Test
	public void dovIntervalAddsHalfWidthToOtherParts() {
		Test6DovInterval[] d = new Test6DovInterval[1];
		Dialogs.onEdt(() -> {
			// Mean and variance are off by 5 and only d95 is right, so the expected grade is
			// exactly 0.5.
			d[0] = new Test6DovInterval();
			set(d[0], "chooseDataAvg", (Integer) Dialogs.field(d[0], "avg") + 5);
			set(d[0], "chooseDataD", (Double) Dialogs.field(d[0], "d") + 5);
			set(d[0], "chooseDataD95", Dialogs.field(d[0], "d95"));
			Dialogs.button(d[0], "Прийняти відповідь").doClick();
		});
		assertEquals(0.5, d[0].getResult(), 1e-9);
	}

	/** Усі три середні рівнів однакові: відношення 0, правильна відповідь дає 1. */
	@Test
	public void factorZeroRatioAnsweredRight() {
		Test6Factor[] d = new Test6Factor[1];
		Dialogs.onEdt(() -> d[0] = new Test6Factor());
		// k == 0 forces one open before ratio is unboxed; the dialog is reopened, up to 5000
		// times, until ratio is exactly 0.
		for (int k = 0; k < 5000 && (k == 0 || (Double) Dialogs.field(d[0], "ratio") != 0); k++)
			Test6ExperimentsTest.open(d[0]);
		// With a zero ratio, the correct factor variance is 0 as well.
		Dialogs.onEdt(() -> {
			set(d[0], "chooseDataDsr", Dialogs.field(d[0], "dSr"));
			set(d[0], "chooseDataDf", 0);
			set(d[0], "chooseDataRatio", 0);
			Dialogs.button(d[0], "Прийняти відповідь").doClick();
		});
		assertEquals(0.0, (Double) Dialogs.field(d[0], "ratio"), 0);
		assertEquals(1.0, d[0].getResult(), 1e-9);
	}
}
