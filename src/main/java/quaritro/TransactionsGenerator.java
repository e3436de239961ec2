package quaritro;

import process.Actor;
import process.QueueForTransactions;

import rnd.Randomable;

/**
 * Генератор транзакцій: через випадкові інтервали часу створює транзакцію
 * (за замовчуванням - час її створення у вихідній черзі) до моменту finishTime.
 */
public class TransactionsGenerator extends Actor {
	private double finishTime = Double.POSITIVE_INFINITY;
	private Randomable random;
	private QueueForTransactions outputQueue;

	public TransactionsGenerator() {
	}

	public void setFinishTime(double finishTime) {
		this.finishTime = finishTime;
	}

	public void setRandom(Randomable random) {
		this.random = random;
	}

	public void setOutputQueue(QueueForTransactions queue) {
		outputQueue = queue;
	}

	public QueueForTransactions getOutputQueue() {
		return outputQueue;
	}

	/** Створює транзакцію; нащадки можуть перевизначити. */
	@SuppressWarnings("unchecked")
	protected void createTransaction() {
		getOutputQueue().addLast(Double.valueOf(getDispatcher().getCurrentTime()));
	}

	protected void rule() {
		while (true) {
			holdForTime(random.next());
			if (getDispatcher().getCurrentTime() > finishTime)
				return;
			getDispatcher().printToProtocol("  " + getNameForProtocol() + " створює транзакцію.");
			createTransaction();
		}
	}
}
