package quaritro;

import process.QueueForTransactions;

/**
 * Прилад обслуговування, який бере транзакцію з вхідної черги, обслуговує її
 * випадковий час і ставить у вихідну чергу.
 */
public class GetPutDevice extends FinishDevice {
	private QueueForTransactions outputQueue;

	public GetPutDevice() {
	}

	public void setOutputQueue(QueueForTransactions queue) {
		outputQueue = queue;
	}

	@SuppressWarnings("unchecked")
	void putOut() {
		outputQueue.addLast(transaction);
	}
}
