package t;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import widgets.ChooseDataH;

/**
 * Допоміжні засоби тестів: пошук компонентів, робота у потоці Swing, проходження
 * тесту t.MainTest так, як це робить студент.
 */
public class Dialogs {

	/** Виконує дію у потоці Swing і чекає її завершення. */
	public static void onEdt(Runnable r) {
		try {
			// invokeAndWait cannot be called from the Swing thread itself. Its checked exceptions
			// are rethrown unchecked.
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Усі компоненти заданого класу у дереві контейнера. */
	public static <T> List<T> all(Component c, Class<T> cl) {
		List<T> list = new ArrayList<T>();
		// The container itself is included, and the order is depth-first, so get(0) is the first
		// in tree order.
		if (cl.isInstance(c))
			list.add(cl.cast(c));
		if (c instanceof Container)
			for (Component ch : ((Container) c).getComponents())
				list.addAll(all(ch, cl));
		return list;
	}

	/** Кнопка (або прапорець) з заданим текстом. */
	public static AbstractButton button(Component c, String text) {
		// The first button in tree order whose text matches exactly wins.
		for (AbstractButton b : all(c, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	/** Значення поля об'єкта (у тому числі приватного). */
	public static Object field(Object o, String name) {
		// getDeclaredField sees only one class, so superclasses are searched up to Object.
		for (Class<?> cl = o.getClass(); cl != null; cl = cl.getSuperclass())
			try {
				Field f = cl.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// шукаємо у предка
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		throw new AssertionError("no field " + name);
	}

	/** Чекає, доки з'явиться видиме діалогове вікно, заголовок якого починається з prefix. */
	public static JDialog waitDialog(String prefix) {
		// Polls for at most 60 s.
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle() != null
						&& ((JDialog) w).getTitle().startsWith(prefix))
					return (JDialog) w;
			sleep(50);
		}
		throw new AssertionError("no dialog " + prefix);
	}

	/**
	 * Натискає кнопку запуску моделі. Потік Swing не чекає кінця моделювання:
	 * одразу після натискання кнопка вимкнена. Далі чекає (до 30 с), поки вона
	 * знову стане доступною.
	 */
	public static void run(AbstractButton b) {
		boolean[] enabled = new boolean[1];
		onEdt(() -> {
			b.doClick();
			enabled[0] = b.isEnabled();
		});
		// If the button is enabled right after the click, the modelling ran inside the click on
		// the Swing thread.
		if (enabled[0])
			throw new AssertionError("потік Swing чекав на кінець моделювання");
		long end = System.currentTimeMillis() + 30000;
		while (!b.isEnabled()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("моделювання не завершилося");
			sleep(50);
		}
		// порожнє завдання: усе, що потік Swing зробив до нього (результати), вже видно тут
		onEdt(() -> {
		});
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Заповнює нулями порожні поля введення і натискає "Прийняти відповідь". */
	public static void acceptWithZeros(JDialog dlg) {
		zeros(dlg, false);
	}

	/** Пише нулі в усі поля введення (або лише в порожні) і натискає "Прийняти відповідь". */
	public static void zeros(JDialog dlg, boolean all) {
		onEdt(() -> {
			for (JTextComponent f : all(dlg, JTextComponent.class))
				if (f.isEditable() && (all || f.getText().trim().isEmpty()) && !(f instanceof JTextArea))
					f.setText("0");
		});
		onEdt(() -> button(dlg, "Прийняти відповідь").doClick());
	}

	/**
	 * Проходить тест: вводить студента і групу, ставить прапорець, натискає
	 * "Почати тестування", на кожне питання викликає answer (який має натиснути
	 * "Прийняти відповідь") і повертає текст звіту.
	 */
	public static String pass(JFrame frame, Consumer<JDialog> answer, List<JDialog> asked) {
		onEdt(() -> {
			frame.setVisible(true);
			List<ChooseDataH> h = all(frame, ChooseDataH.class);
			// The first ChooseDataH in tree order takes the student, the second the group.
			all(h.get(0), JTextComponent.class).get(0).setText("Петренко");
			all(h.get(1), JTextComponent.class).get(0).setText("КН-21");
			button(frame, "Робота виконана і звіт підготовлено").setSelected(true);
		});
		// invokeLater: the click leads into the question sequence, and this thread must stay free
		// to answer.
		SwingUtilities.invokeLater(() -> button(frame, "Почати тестування").doClick());
		for (int k = 1;; k++) {
			AbstractButton show = button(frame, "Показати результати");
			JDialog dlg = null;
			long limit = System.currentTimeMillis() + 60000;
			// Stops when question k shows, or when "Показати результати" is visible, meaning no
			// questions remain.
			while (dlg == null && !show.isVisible()) {
				if (System.currentTimeMillis() > limit)
					throw new AssertionError("question " + k + " did not come");
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && ("Питання № " + k).equals(((JDialog) w).getTitle()))
						dlg = (JDialog) w;
				sleep(50);
			}
			if (dlg == null)
				break;
			asked.add(dlg);
			answer.accept(dlg);
			long end = System.currentTimeMillis() + 60000;
			// Waits up to 60 s for the answered dialog to close before looking for question k+1.
			while (dlg.isShowing() && System.currentTimeMillis() < end)
				sleep(50);
		}
		String[] text = new String[1];
		onEdt(() -> text[0] = all(frame, JTextArea.class).get(0).getText());
		return text[0];
	}

	/** Ставить позначки правильних варіантів (поле rightCheck) і натискає "Прийняти відповідь". */
	public static void acceptRightChecks(JDialog dlg) {
		onEdt(() -> {
			for (AbstractButton b : all(dlg, AbstractButton.class))
				try {
					// field() throws AssertionError for buttons without rightCheck; those are
					// skipped below.
					b.setSelected((Boolean) field(b, "rightCheck"));
				} catch (AssertionError e) {
					// не варіант відповіді
				}
			button(dlg, "Прийняти відповідь").doClick();
		});
	}

	/**
	 * "Показати результати": кожне питання відкривається знову лише для
	 * перегляду; повертає заголовки, закриваючи вікна по черзі.
	 */
	public static List<String> review(JFrame frame, int count) {
		List<String> titles = new ArrayList<String>();
		// invokeLater, because the click reopens dialogs that this thread then closes one by one.
		SwingUtilities.invokeLater(() -> button(frame, "Показати результати").doClick());
		for (int k = 1; k <= count; k++) {
			// The trailing space stops "Питання1 " from matching "Питання10".
			JDialog dlg = waitDialog("   Питання" + k + " ");
			onEdt(() -> {
				titles.add(dlg.getTitle());
				if (button(dlg, "Прийняти відповідь").isVisible())
					titles.add("button visible");
				dlg.setVisible(false);
			});
		}
		return titles;
	}
}
