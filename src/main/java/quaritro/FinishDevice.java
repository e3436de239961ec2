package quaritro;

import process.Actor;
import process.DispatcherFinishException;
import process.IWaitCondition;
import process.QueueForTransactions;

import rnd.Randomable;

/**
 * Прилад обслуговування: бере транзакцію з вхідної черги, обслуговує її
 * випадковий час, після чого транзакція залишає систему.
 */
public class FinishDevice extends Actor {
	// транзакція, що обслуговується
	protected Object transaction;
	private double finishTime = Double.POSITIVE_INFINITY;
	private Randomable random;
	private QueueForTransactions inputQueue;

	public FinishDevice() {
	}

	public void setFinishTime(double finishTime) {
		this.finishTime = finishTime;
	}

	public void setRandom(Randomable random) {
		this.random = random;
	}

	public void setInputQueue(QueueForTransactions queue) {
		inputQueue = queue;
	}

	/** Викликається після того, як транзакцію взято з черги (на початку обслуговування). */
	protected void beforeHold() {
	}

	/** Викликається наприкінці обслуговування. */
	protected void afterHold() {
	}

	protected void rule() {
		IWaitCondition notEmpty = new IWaitCondition() {
			public boolean testCondition() {
				return inputQueue.size() > 0;
			}

			public String toString() {
				return "поки у " + inputQueue.getNameForProtocol() + " з'явиться транзакція";
			}
		};
		while (getDispatcher().getCurrentTime() <= finishTime) {
			try {
				waitForCondition(notEmpty);
			} catch (DispatcherFinishException e) {
				return;
			}
			transaction = inputQueue.removeFirst();
			beforeHold();
			holdForTime(random.next());
			afterHold();
			putOut();
		}
	}

	// куди транзакція йде після обслуговування: з цього приладу - з системи
	void putOut() {
	}
}
