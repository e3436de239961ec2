package process;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

/**
 * Допоміжні засоби тестів моделей: пошук компонентів вікна і підрахунок
 * потоків акторів, що залишилися призупиненими.
 */
public class SimThreads {

	/** Кількість потоків, які стоять у process.Actor (не повинно бути після кінця моделі). */
	public static int parked() {
		int n = 0;
		for (StackTraceElement[] st : Thread.getAllStackTraces().values())
			for (StackTraceElement e : st)
				if (e.getClassName().equals(Actor.class.getName())) {
					n++;
					break;
				}
		return n;
	}

	/** Чекає (до 10 с), поки закінчаться потоки диспетчера і акторів. */
	public static void awaitEnd() throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (parked() > 0 || dispatcherAlive()) {
			if (System.currentTimeMillis() > deadline)
				throw new AssertionError("моделювання не завершилося");
			Thread.sleep(20);
		}
	}

	private static boolean dispatcherAlive() {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("Dispatcher"))
				return true;
		return false;
	}

	/** Усі компоненти заданого типу у дереві контейнера. */
	public static <C extends Component> List<C> find(Container root, Class<C> type) {
		List<C> res = new ArrayList<C>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				res.add(type.cast(c));
			if (c instanceof Container)
				res.addAll(find((Container) c, type));
		}
		return res;
	}

	/** Кнопка з заданим текстом. */
	public static AbstractButton button(Container root, String text) {
		for (AbstractButton b : find(root, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("немає кнопки " + text);
	}
}
