package quaritro;

import process.Actor;
import process.DispatcherFinishException;
import process.IWaitCondition;
import process.QueueForTransactions;

import rnd.Randomable;

/**
 * Прилад обслуговування, який бере транзакцію з вхідної черги, обслуговує її
 * випадковий час і ставить у вихідну чергу.
 */
public class GetPutDevice extends Actor {
	// транзакція, що обслуговується
	protected Object transaction;
	private double finishTime = Double.POSITIVE_INFINITY;
	private Randomable random;
	private QueueForTransactions inputQueue;
	private QueueForTransactions outputQueue;

	public GetPutDevice() {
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

	public void setOutputQueue(QueueForTransactions queue) {
		outputQueue = queue;
	}

	/** Викликається після того, як транзакцію взято з черги (на початку обслуговування). */
	protected void beforeHold() {
	}

	/** Викликається наприкінці обслуговування, перед переходом транзакції у вихідну чергу. */
	protected void afterHold() {
	}

	@SuppressWarnings("unchecked")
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
			outputQueue.addLast(transaction);
		}
	}
}
