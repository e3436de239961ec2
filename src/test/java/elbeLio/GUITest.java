/*
 * Drives the elbeLio GUI from start to finish. Clicking the regression button before any
 * experiment must only print a message starting with "Спочатку". An experiment over two factor
 * values with two runs each must then give a 2×2 result matrix. After that, the regression output
 * must contain a coefficient and the word for adequate.
 */
package elbeLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextArea;

import org.junit.Test;

import t.Dialogs;

import widgets.experiments.ExperimentControl;
import widgets.regres.RegresAnaliser;

/**
 * Лаб. 6: експеримент над СМО elbeLio і регресія за його результатами.
 */
public class GUITest {

	@Test
	public void experimentThenRegression() {
		GUI[] g = new GUI[1];
		Dialogs.onEdt(() -> g[0] = new GUI());
		ExperimentControl ec = Dialogs.all(g[0], ExperimentControl.class).get(0);
		RegresAnaliser ra = Dialogs.all(g[0], RegresAnaliser.class).get(0);
		JTextArea out = Dialogs.all(ra, JTextArea.class).get(0);
		// кнопка регресії до експерименту - лише повідомлення
		Dialogs.onEdt(() -> Dialogs.button(ra, "Обчислити").doClick());
		assertTrue(out.getText().startsWith("Спочатку"));

		Dialogs.onEdt(() -> {
			g[0].getChooseDataFinishTime().setText("500");
			ec.setTextFactors("0.3  0.6");
			ec.setTextNExpr("2");
			Dialogs.button(ec, "Старт").doClick();
		});
		// Polls every 50 ms for up to 40 s. The loop treats a null getRegresY as an unfinished
		// experiment, so a timeout reaches the assertions with null.
		long end = System.currentTimeMillis() + 40000;
		while (ec.getRegresY() == null && System.currentTimeMillis() < end)
			Dialogs.sleep(50);
		double[][] y = ec.getRegresY();
		assertEquals(2, y.length);
		assertEquals(2, y[1].length);
		assertTrue(y[1][0] >= 0 && y[1][0] + y[1][1] > 0); // при 0.6 черга виникає

		Dialogs.onEdt(() -> Dialogs.button(ra, "Обчислити").doClick());
		assertTrue(out.getText(), out.getText().contains("k = ") && out.getText().contains("адекватна"));
	}
}
