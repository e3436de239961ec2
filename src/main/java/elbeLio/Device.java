package elbeLio;

import process.Actor;
import process.DispatcherFinishException;
import process.IWaitCondition;
import process.QueueForTransactions;

import rnd.Randomable;

/**
 * Server process: while model time has not passed finishTime, it takes one transaction from the
 * shared queue and holds for a random service time.
 */
public class Device extends Actor {

	private double finishTime;
	private QueueForTransactions queue;
	private Randomable rnd;

	public Device(String name, GUI parent, Model model) {
		setNameForProtocol(name); 
		// записать время в переменную finishTime
		finishTime = parent.getChooseDataFinishTime().getDouble();
				
		// создать переменную rnd взяв из gui распределение случайной величины для прибора  
		rnd = parent.getChooseRandomDevice();
				
		// записать в переменную очередь queue ссылку на очередь из model
		queue = model.getQueue();
	}

	@Override
	public void rule() {
		 IWaitCondition queueSize = new IWaitCondition(){

			@Override
			public boolean testCondition() {
			if(queue.size()>0)
				return true;
			return false;
			}

			@Override
			public String toString() {
			return "поки у "+queue.getNameForProtocol()+" з'явиться транзакція";
			}	
		};
		// Time is checked only before each wait, so a service started just before finishTime can
		// end after it.
		while(getDispatcher().getCurrentTime() <= finishTime){
			//ожидаем появление хотя бы одной транзакци в очереди
			try {				
				waitForCondition(queueSize);
			} catch (DispatcherFinishException e) {
				// The dispatcher finishing ends this process quietly.
				return;
			}
			//забираем ее из очереди
			queue.removeFirst();
			//обрабатываем, то есть удерживаем на время
			holdForTime(rnd.next());
		}//while
		
	}//rule

}
