/*
 * Builds one simulation model for a given dispatcher: a queue, a generator and a device, with both
 * actors registered as starting actors. Both actors get the queue through getQueue, so they share
 * one lazily created instance. The trans-process hooks use that queue's accumulated average as the
 * result.
 */
package testTrans;

import process.Dispatcher;

import widgets.trans.ITransProcesable;
import widgets.trans.TransProcessQueue;

public class TransModel implements ITransProcesable {
	private TransGUI gui;
	private Dispatcher dispatcher;
	private TransactGenerator transactGenerator = null;
	private TransProcessQueue queue = null;
	private Device device=null;

	public TransModel(Dispatcher dispatcher,
			TransGUI gui) {
		if (dispatcher == null || gui == null) {
			System.out.println("Не визначено диспетчера або GUI для BuldModel");
			System.out.println("Подальша робота неможлива");
			System.exit(0);
		}
		this.dispatcher = dispatcher;
		this.dispatcher.setProtocolFileName("");
		this.gui = gui;

		componentsToStartList();
	}
	
	
	private void componentsToStartList() {
		dispatcher.addStartingActor(getTransactGenerator());
		dispatcher.addStartingActor(getDevice());
	}

	private TransactGenerator getTransactGenerator() {
		if(this.transactGenerator==null){
			transactGenerator = new TransactGenerator("TransactGenerator", gui, this);
		}
		return transactGenerator;
	}

	private Device getDevice() {
		if(this.device==null){
			device = new Device("Device", gui, this);
		}
		return device;
	}

	public TransProcessQueue getQueue(){
		if(this.queue== null){
			queue = new TransProcessQueue();
			queue.setNameForProtocol("Queue");
			queue.setDispatcher(this.dispatcher);
			queue.setMaxSize(gui.getChooseDataQmaxSize().getInt());			
		}
		return queue;
	}


	@Override
	public void initForTrans(double x) {
		// Actors read the finish time only in their constructors, so this must run before a model
		// is created to affect that model.
		gui.getChooseDataFinishTime().setText(String.valueOf(x));
	}


	@Override
	public void resetTransAccum() {
		getQueue().resetAccum();
	}


	@Override
	public double getTransResult() {
		// Reads the field directly. It is already set because the constructor builds both actors,
		// which call getQueue.
		return queue.getAvg();
	}

}
