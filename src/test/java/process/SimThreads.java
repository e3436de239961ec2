package process;

/**
 * Допоміжні засоби тестів моделей: підрахунок потоків акторів, що
 * залишилися призупиненими.
 */
public class SimThreads {

	/** Кількість потоків, які стоять у process.Actor (не повинно бути після кінця моделі). */
	public static int parked() {
		int n = 0;
		// A thread counts once if any frame of its stack belongs to Actor. The break stops it
		// being counted again.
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
		// Also waits for any thread named "Dispatcher" to end.
		while (parked() > 0 || dispatcherAlive()) {
			// Fails after 10 s instead of waiting forever.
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
}
