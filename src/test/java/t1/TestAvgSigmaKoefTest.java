package t1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import t.Dialogs;
import widgets.ChooseData;

/**
 * t1.TestAvgSigmaKoef: бал за середні (0.2) і за дисперсії (ще 0.2) дається,
 * лише якщо правильні обидва значення, X і Y.
 */
public class TestAvgSigmaKoefTest {

	/** Правильні відповіді, крім хибного поля wrong; повертає оцінку. */
	private static double answer(String wrong) {
		// A one-element array lets the event-thread lambda hand back the dialog.
		TestAvgSigmaKoef[] d = new TestAvgSigmaKoef[1];
		Dialogs.onEdt(() -> {
			// The coefficient divides by both sigmas, so new data is drawn until neither is zero.
			do // усі відхилення нульові (σ = 0) - коефіцієнта кореляції немає
				d[0] = new TestAvgSigmaKoef();
			while ((Double) Dialogs.field(d[0], "sigmaX") == 0 || (Double) Dialogs.field(d[0], "sigmaY") == 0);
			double sigmaX = (Double) Dialogs.field(d[0], "sigmaX"), sigmaY = (Double) Dialogs.field(d[0], "sigmaY");
			int avgX = (Integer) Dialogs.field(d[0], "avgX"), avgY = (Integer) Dialogs.field(d[0], "avgY");
			// k = (mean of XY - meanX·meanY) / (σX·σY); avgX * avgY is int multiplication.
			double k = ((Double) Dialogs.field(d[0], "avgXY") - avgX * avgY) / sigmaX / sigmaY;
			Object[][] right = { { "chooseDataAvg", avgX }, { "chooseDataAvg1", avgY },
					{ "chooseDataD", Dialogs.field(d[0], "dX") }, { "chooseDataD1", Dialogs.field(d[0], "dY") },
					{ "chooseDataSigma", sigmaX }, { "chooseDataSigma1", sigmaY }, { "chooseDataKoefCorr", k } };
			for (Object[] f : right)
				((ChooseData) Dialogs.field(d[0], (String) f[0])).setText(f[0].equals(wrong) ? "100" : "" + f[1]);
			Dialogs.button(d[0], "Прийняти відповідь").doClick();
		});
		return d[0].getResult();
	}

	@Test
	public void bothMeansAndBothVariancesNeeded() {
		assertEquals(1.0, answer(""), 1e-9);
		// A wrong Y mean yields 0; a wrong X variance leaves only the 0.2 for the means.
		assertEquals(0.0, answer("chooseDataAvg1"), 1e-9);
		assertEquals(0.2, answer("chooseDataD"), 1e-9);
	}
}
