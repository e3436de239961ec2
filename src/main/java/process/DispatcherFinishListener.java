package process;

/**
 * Слухач завершення моделювання (викликається у потоці диспетчера після
 * останньої дії акторів).
 */
public interface DispatcherFinishListener {
	void onDispatcherFinish();
}
