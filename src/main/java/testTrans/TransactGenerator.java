/*
 * Arrival source: it holds for a random interarrival time, then appends a new transaction to the
 * shared queue.
 */
package testTrans;

import process.Actor;
import process.QueueForTransactions;

import rnd.Randomable;

public class TransactGenerator extends Actor {

	private double finishTime;
	private QueueForTransactions queue;
	private Randomable rnd;

	
	public TransactGenerator(String name, TransGUI tpGUI,
			TransModel bModel) {
		super();
		setNameForProtocol(name);
		this.finishTime = tpGUI.getChooseDataFinishTime().getDouble();
		this.rnd = tpGUI.getChooseRandomGenerator();
		this.queue = bModel.getQueue();
	}

	
	public void rule() {
		while(true){
			holdForTime(rnd.next());
			// The time check comes after the hold, so no transaction is added once time passes
			// finishTime.
			if(getDispatcher().getCurrentTime() > finishTime){
				return;
			}
			getDispatcher().printToProtocol("  "+this.getNameForProtocol()+" створює транзакцію.");
			queue.addLast(new Object());
		}
	}

}
