/*
 * Builds Test4Rule dialogs, at most 200 times, until six distinct schema files have been seen.
 * Each time it checks that the text pane shows "rule()" for files under /t4/txt/R and the
 * constructor signature otherwise. The first time a file appears, it selects the radio button
 * labelled with the schema's answer and expects 1.
 */
package t4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

import org.junit.Test;

import t.Dialogs;

/**
 * t4.Test4Rule: кожен текст правила / конструктора з rgr показується, а
 * правильно названий об'єкт дає 1.
 */
public class Test4RuleTest {

	@Test
	public void everyTextShownAndRightAnswerGivesOne() {
		java.util.Set<String> seen = new java.util.HashSet<String>();
		for (int k = 0; k < 200 && seen.size() < 6; k++) {
			Test4Rule[] t = new Test4Rule[1];
			Dialogs.onEdt(() -> t[0] = new Test4Rule());
			Object schema = Dialogs.field(t[0], "schema");
			String file = (String) Dialogs.field(schema, "fileName");
			String answer = (String) Dialogs.field(schema, "answer");
			String text = Dialogs.all(t[0], JTextPane.class).get(0).getText();
			boolean rule = file.startsWith("/t4/txt/R");
			assertTrue(file, text.contains(rule ? "rule()" : "(String name, GUI gui, Model model)"));
			// Only the first occurrence of each file is graded; repeats only have their text
			// checked.
			if (seen.add(file)) {
				Dialogs.onEdt(() -> {
					for (AbstractButton b : Dialogs.all(t[0], JRadioButton.class))
						b.setSelected(b.getText().equals(answer));
					Dialogs.button(t[0], "Прийняти відповідь").doClick();
				});
				assertEquals(file, 1, t[0].getResult(), 0);
			}
			Dialogs.onEdt(() -> t[0].dispose());
		}
		// The count must be exactly six.
		assertEquals(6, seen.size());
	}
}
