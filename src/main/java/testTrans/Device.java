/*
 * Server actor for the model: it repeatedly waits until the shared queue holds a transaction,
 * removes it, and holds for a random service time. The finish time and service distribution are
 * read from the GUI once, at construction.
 */
package testTrans;

import process.Actor;
import process.DispatcherFinishException;
import process.IWaitCondition;
import process.QueueForTransactions;

import rnd.Randomable;

public class Device extends Actor {

	private double finishTime;
	private QueueForTransactions queue;
	private Randomable rnd;

	
	public Device(String name, TransGUI tpGUI,
			TransModel bModel) {
		super();
		setNameForProtocol(name);
		this.finishTime = tpGUI.getChooseDataFinishTime().getDouble();
		this.rnd = tpGUI.getChooseRandomDevice();
		this.queue = bModel.getQueue();
	}

	@Override
	public void rule() {
		// Condition that is true while the queue has at least one transaction; toString gives a
		// readable description of what the actor is waiting for.
		IWaitCondition q = new IWaitCondition(){

			@Override
			public boolean testCondition() {
				if(queue.size()>0){
					return true;
				} else {
					return false;
				}
			}
			
			public String toString(){
				return "поки у "+queue.getNameForProtocol()+" з'явиться транзакція";
			}
			
		};
		// Time is checked only before each wait, so a service that starts before finishTime may
		// end after it.
		while ( getDispatcher().getCurrentTime() <= finishTime){
			try {
				waitForCondition(q);
			} catch (DispatcherFinishException e) {
				return;
			}
			// Removal happens only after the wait returns with the queue non-empty, so service
			// starts on the oldest waiting transaction.
			queue.removeFirst();
			holdForTime(rnd.next());
		}
	}

}
