/*
 * Builds TestActorNumber dialogs, at most 500 times, until the Actor3_17 picture has appeared, and
 * each time answers from the picture's file name, expecting 1.
 */
package t4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import t.Dialogs;
import widgets.ChooseData;

/**
 * t4.TestActorNumber: у кожній картинці ActorN_T наступним активізується
 * актор N у момент T, і саме ця відповідь дає 1.
 */
public class TestActorNumberTest {

	@Test
	public void answerFromPictureGivesOne() {
		java.util.Set<String> seen = new java.util.HashSet<String>();
		for (int k = 0; k < 500 && !seen.contains("/t4/gif/Actor3_17.GIF"); k++) {
			TestActorNumber[] t = new TestActorNumber[1];
			Dialogs.onEdt(() -> {
				t[0] = new TestActorNumber();
				String file = (String) Dialogs.field(Dialogs.field(t[0], "schema"), "fileName");
				seen.add(file);
				// Strips everything up to "Actor" and the ".GIF" suffix, then splits on '_':
				// "/t4/gif/Actor3_17.GIF" gives ["3", "17"].
				String[] nt = file.replaceAll(".*Actor|\\.GIF", "").split("_");
				((ChooseData) Dialogs.field(t[0], "chooseData")).setText(nt[0]);
				((ChooseData) Dialogs.field(t[0], "chooseData1")).setText(nt[1]);
				Dialogs.button(t[0], "Прийняти відповідь").doClick();
			});
			assertEquals(seen.toString(), 1.0, t[0].getResult(), 0);
		}
		assertTrue(seen.contains("/t4/gif/Actor3_17.GIF"));
	}
}
