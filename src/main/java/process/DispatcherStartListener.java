package process;

/**
 * Слухач старту диспетчера (викликається у потоці диспетчера на початку роботи).
 */
public interface DispatcherStartListener {
	void onDispatcherStart();
}
