package process;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * "Актор" - активний елемент моделі. Його правило дії rule() виконується у
 * власному потоці під керуванням диспетчера; актор може затримуватися на час
 * (holdForTime) або чекати виконання умови (waitForCondition).
 */
public abstract class Actor implements Runnable, Cloneable {
	private static final AtomicInteger count = new AtomicInteger();
	// диспетчер, якому передано актора
	private Dispatcher dispatcher;
	// потік, у якому виконується правило
	private Thread thread;
	// актор чекає тут, поки диспетчер його не активізує
	private Semaphore suspendIndicator = new Semaphore(0);
	// умова, виконання якої чекає актор
	private IWaitCondition activateCondition;
	// час, на який заплановано активізацію
	private double activateTime;
	private String nameForProtocol;
	// актора активізовано в ситуації завершення, умова вже не виконається
	private boolean finished;
	// правило дії закінчилося
	private volatile boolean terminated;

	public Actor() {
		nameForProtocol = getClass().getSimpleName() + "#" + count.incrementAndGet();
	}

	/** Правило дії актора. */
	protected abstract void rule();

	/** Тіло потоку актора: виконує правило і повертає керування диспетчеру. */
	public void run() {
		try {
			rule();
		} catch (Throwable e) {
			e.printStackTrace();
			dispatcher.printToProtocol(getNameForProtocol() + ": " + e);
		} finally {
			terminated = true;
			dispatcher.handBack();
		}
	}

	public Dispatcher getDispatcher() {
		return dispatcher;
	}

	void setDispatcher(Dispatcher d) {
		dispatcher = d;
	}

	public void setNameForProtocol(String name) {
		nameForProtocol = name;
	}

	public String getNameForProtocol() {
		return nameForProtocol;
	}

	/** Затримує актора на dt одиниць модельного часу (від'ємне dt - як 0). */
	public void holdForTime(double dt) {
		activateTime = dispatcher.getCurrentTime() + Math.max(dt, 0);
		if (dispatcher.isProtocolOn())
			dispatcher.printToProtocol(getNameForProtocol() + " затримується до t = " + activateTime);
		dispatcher.addToTiming(this);
		suspend();
	}

	/**
	 * Чекає, поки умова стане істинною. Якщо модель завершується, а умова так
	 * і не виконалася, кидає DispatcherFinishException.
	 */
	public void waitForCondition(IWaitCondition c) throws DispatcherFinishException {
		if (c.testCondition())
			return;
		if (dispatcher.isFinishing())
			throw new DispatcherFinishException();
		activateCondition = c;
		if (dispatcher.isProtocolOn())
			dispatcher.printToProtocol(getNameForProtocol() + " чекає " + c);
		dispatcher.addToWaiting(this);
		suspend();
		activateCondition = null;
		if (finished) {
			finished = false;
			throw new DispatcherFinishException();
		}
	}

	/** Чекає виконання умови, але не довше ніж dt одиниць часу. */
	public void waitForConditionOrHoldForTime(IWaitCondition c, double dt) {
		if (c.testCondition())
			return;
		activateCondition = c;
		activateTime = dispatcher.getCurrentTime() + Math.max(dt, 0);
		if (dispatcher.isProtocolOn())
			dispatcher.printToProtocol(getNameForProtocol() + " чекає " + c + " до t = " + activateTime);
		dispatcher.addToWaiting(this);
		dispatcher.addToTiming(this);
		suspend();
		activateCondition = null;
	}

	// віддає керування диспетчеру і чекає на активізацію
	private void suspend() {
		dispatcher.handBack();
		suspendIndicator.acquireUninterruptibly();
	}

	/** Копія з тими самими полями користувача, але без стану диспетчера. */
	public Object clone() {
		try {
			Actor a = (Actor) super.clone();
			a.dispatcher = null;
			a.thread = null;
			a.suspendIndicator = new Semaphore(0);
			a.activateCondition = null;
			a.activateTime = 0;
			a.finished = false;
			a.terminated = false;
			return a;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	Thread getThread() {
		return thread;
	}

	void setThread(Thread t) {
		thread = t;
	}

	Semaphore getSuspendIndicator() {
		return suspendIndicator;
	}

	IWaitCondition getActivateCondition() {
		return activateCondition;
	}

	double getActivateTime() {
		return activateTime;
	}

	void setFinished() {
		finished = true;
	}

	boolean isTerminated() {
		return terminated;
	}
}
