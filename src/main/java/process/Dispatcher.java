package process;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Semaphore;

/**
 * Диспетчер дискретно-подієвої моделі. Працює у власному потоці і по черзі
 * передає керування "акторам" (кожен має свій потік, але в кожен момент
 * виконується лише один із них). Модельний час змінюється лише тоді, коли
 * активізується актор, затриманий на деякий час, і стає рівним часу його
 * активізації.
 */
public class Dispatcher implements Runnable {
	// стартовий список: актори, правила яких ще не запущено
	private final LinkedList<Actor> startList = new LinkedList<Actor>();
	// актори, що чекають виконання умови (у порядку початку очікування)
	private final LinkedList<Actor> waitingActorQueue = new LinkedList<Actor>();
	// актори, затримані на час (упорядковані за часом активізації)
	private final LinkedList<Actor> timingActorQueue = new LinkedList<Actor>();
	// поточний модельний час
	private volatile double currentTime = 0;
	// потік диспетчера
	private Thread thread;
	// протокол (null - протоколювання вимкнене)
	private PrintStream protocol = System.out;
	// диспетчер чекає тут, поки активний актор не призупиниться
	private final Semaphore dispatcherSemaphore = new Semaphore(0);
	// true після того, як виникла ситуація завершення
	private volatile boolean finishing = false;
	private final List<DispatcherStartListener> startListeners = new ArrayList<DispatcherStartListener>();
	private final List<DispatcherFinishListener> finishListeners = new ArrayList<DispatcherFinishListener>();

	public Dispatcher() {
	}

	/** Додає актора до стартового списку (і до, і під час моделювання). */
	public synchronized void addStartingActor(Actor a) {
		a.setDispatcher(this);
		startList.addLast(a);
	}

	/** Запускає потік диспетчера і повертається одразу. */
	public void start() {
		thread = new Thread(this, "Dispatcher");
		thread.start();
	}

	public Thread getThread() {
		return thread;
	}

	public double getCurrentTime() {
		return currentTime;
	}

	/** "" або null вимикає протокол, інакше протокол пишеться у файл. */
	public synchronized void setProtocolFileName(String name) {
		closeProtocol();
		if (name == null || name.length() == 0) {
			protocol = null;
			return;
		}
		try {
			protocol = new PrintStream(new FileOutputStream(name), true, "UTF-8");
		} catch (FileNotFoundException | UnsupportedEncodingException e) {
			System.out.println("Не вдалося відкрити файл протоколу " + name);
			protocol = null;
		}
	}

	public void printToProtocol(String s) {
		PrintStream p = protocol;
		if (p != null)
			p.println(s);
	}

	boolean isProtocolOn() {
		return protocol != null;
	}

	public synchronized void addDispatcherStartListener(DispatcherStartListener l) {
		startListeners.add(l);
	}

	public synchronized void addDispatcherFinishListener(DispatcherFinishListener l) {
		finishListeners.add(l);
	}

	/** Головний цикл диспетчера. */
	public void run() {
		for (DispatcherStartListener l : copy(startListeners))
			l.onDispatcherStart();
		Actor a;
		while ((a = nextActor()) != null) {
			if (a.getThread() == null)
				launch(a);
			else
				resume(a);
		}
		for (DispatcherFinishListener l : copy(finishListeners))
			l.onDispatcherFinish();
		synchronized (this) {
			closeProtocol();
			protocol = null;
		}
	}

	// вибирає наступного актора для активізації або null, якщо все скінчилося
	private synchronized Actor nextActor() {
		if (!startList.isEmpty())
			return startList.removeFirst();
		for (Iterator<Actor> it = waitingActorQueue.iterator(); it.hasNext();) {
			Actor a = it.next();
			if (a.getActivateCondition().testCondition()) {
				it.remove();
				timingActorQueue.remove(a);
				return a;
			}
		}
		if (!timingActorQueue.isEmpty()) {
			Actor a = timingActorQueue.removeFirst();
			waitingActorQueue.remove(a);
			if (a.getActivateTime() > currentTime) {
				currentTime = a.getActivateTime();
				printToProtocol("t = " + currentTime);
			}
			return a;
		}
		if (!waitingActorQueue.isEmpty()) {
			// ніщо вже не змінить умов: актори, які не дочекалися, завершуються
			finishing = true;
			Actor a = waitingActorQueue.removeFirst();
			a.setFinished();
			return a;
		}
		return null;
	}

	// запускає правило актора у новому потоці і чекає, поки він призупиниться
	private void launch(Actor a) {
		printToProtocol(a.getNameForProtocol() + " стартує");
		Thread t = new Thread(null, a, a.getNameForProtocol(), 512 * 1024);
		t.setDaemon(true);
		a.setThread(t);
		t.start();
		waitForActor(a);
	}

	// продовжує призупиненого актора і чекає, поки він знову призупиниться
	private void resume(Actor a) {
		printToProtocol(a.getNameForProtocol() + " активізується");
		a.getSuspendIndicator().release();
		waitForActor(a);
	}

	private void waitForActor(Actor a) {
		dispatcherSemaphore.acquireUninterruptibly();
		if (a.isTerminated()) {
			// потік актора вже віддав керування і зараз закінчується
			try {
				a.getThread().join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	// викликається з потоку актора: актор віддає керування диспетчеру
	void handBack() {
		dispatcherSemaphore.release();
	}

	synchronized void addToTiming(Actor a) {
		// після всіх з тим самим або меншим часом активізації
		ListIterator<Actor> it = timingActorQueue.listIterator(timingActorQueue.size());
		while (it.hasPrevious()) {
			if (it.previous().getActivateTime() <= a.getActivateTime()) {
				it.next();
				break;
			}
		}
		it.add(a);
	}

	synchronized void addToWaiting(Actor a) {
		waitingActorQueue.addLast(a);
	}

	boolean isFinishing() {
		return finishing;
	}

	private void closeProtocol() {
		if (protocol != null && protocol != System.out)
			protocol.close();
	}

	private synchronized <L> List<L> copy(List<L> list) {
		return new ArrayList<L>(list);
	}
}
