package process;

/**
 * Кидається "актору", який чекав виконання умови, коли модель завершилася,
 * а умова так і не виконалася.
 */
public class DispatcherFinishException extends Exception {
	private static final long serialVersionUID = 1L;

	public DispatcherFinishException() {
		super("Моделювання завершено, умова не виконалася");
	}
}
