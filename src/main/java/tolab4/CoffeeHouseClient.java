/*
 * Client actor that sits in its cafe queue for a random time and then leaves. With a set
 * probability it then moves on to the barber queue, where the barber devices pick it up.
 */
package tolab4;

import process.Actor;
import process.QueueForTransactions;

import rnd.Randomable;

public class CoffeeHouseClient extends Actor{
	private QueueForTransactions queue;
	private Randomable random;
	private QueueForTransactions queueToBarber;
	private double probobility;

	public void setProbobility(double probobility) {
		this.probobility = probobility;
	}

	public void setQueueToBarber(QueueForTransactions queueToBarber) {
		this.queueToBarber = queueToBarber;
	}

	public void setRandom(Randomable random) {
		this.random = random;
	}

	public QueueForTransactions getQueue() {
		return queue;
	}

	public void rule() {
		getQueue().add(this);

		holdForTime(getRandom().next());

		getQueue().remove(this);
		
		// Math.random() is uniform on [0,1), so a probability of 0.3 sends about 30% of clients to
		// the barber. A value of 0 or less sends none, and 1 or more sends all.
		if(Math.random() < getProbobility()) {
			getDispatcher().printToProtocol(getNameForProtocol() + "іде до перукаря");
			getQueueToBarber().add(this);
		}
	}

	public void setQueue(QueueForTransactions newQueue) {
		queue = newQueue;
	}

	private Randomable getRandom() {
		return random;
	}

	public double getProbobility() {
		return probobility;
	}

	public QueueForTransactions getQueueToBarber() {
		return queueToBarber;
	}
}
