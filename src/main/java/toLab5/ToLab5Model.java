/*
 * Wires a two-stage queueing simulation: a generator fills queue1, a get-put device moves
 * transactions from queue1 to queue2, and a finishing device drains queue2. Each component is
 * created lazily by its getter, so every call returns the one shared instance bound to the same
 * dispatcher. start() reads all of its settings from the UI, so setUi must be called first.
 * Transactions carry their creation time, which lets the get-put device record elapsed time in
 * histoDevice and the finishing device record time from creation to finish in histoFullTime.
 */
package toLab5;

import process.Dispatcher;
import process.QueueForTransactions;

import stat.DiscretHisto;
import stat.Histo;

public class ToLab5Model implements IToLab5Model{

	private IToLab5UI ui = null;


	private Dispatcher dispatcher = null;

	private QueueForTransactions queue1 = null;

	private ToLab5TransactionGenerator transactGenerator = null;

	private DiscretHisto discretHisto1 = null;

	private ToLab5Devices finishDevice = null;

	private Histo histoDevice = null;

	private QueueForTransactions queue2 = null;

	private DiscretHisto discretHisto2 = null;

	private ToLab5GetPut getPut = null;

	private Histo histoFullTime = null;

	public ToLab5Model() {
		super();
	}


	public Dispatcher getDispatcher() {
		if (dispatcher == null) {
			dispatcher = new Dispatcher();
			dispatcher.setProtocolFileName("");
		}
		return dispatcher;
	}

	/**
	 * Queue1 reports its occupancy to discretHisto1 from the moment it is created.
	 */
	private QueueForTransactions getQueue1() {
		if (queue1 == null) {
			queue1 = new QueueForTransactions();
			queue1.setNameForProtocol("Черга1");
			queue1.setDiscretHisto(getDiscretHisto1());
			queue1.setDispatcher(getDispatcher());
		}
		return queue1;
	}

	public void setUi(IToLab5UI ui) {
		this.ui = ui;
	}

	/**
	 * Resets the statistics and queues, pushes the UI settings into each actor, then registers the
	 * generator, the finishing device and the get-put device. All of this must happen before
	 * getDispatcher().start() runs the simulation.
	 */
	public void start() {
		getDiscretHisto1().init();
		getHistoDevice().init();
		getQueue1().init();
		getQueue1().setPainter(ui.getPainter1());
		getQueue1().setMaxSize(ui.getQueue1MaxSize());
		getTransactGenerator().setFinishTime(ui.getFinishTime());
		getTransactGenerator().setRandom(ui.getRandomTransGen());
		getFinishDevice().setFinishTime(ui.getFinishTime());
		getFinishDevice().setRandom(ui.getRandomFinish());
		getDispatcher().addStartingActor(getTransactGenerator());
		getDispatcher().addStartingActor(getFinishDevice());
		getGetPut().setInputQueue(getQueue1());
		getGetPut().setOutputQueue(getQueue2());
		getGetPut().setDeviceHisto(getHistoDevice());
		getQueue2().setDiscretHisto(getDiscretHisto2());
		// Replaces the queue1 input that was set when the finishing device was created, so it
		// reads only what the get-put device forwards.
		getFinishDevice().setInputQueue(getQueue2());
		// Likewise replaces histoDevice, which the get-put device already uses. This keeps the two
		// histograms apart: elapsed time at the transfer step versus time from creation to finish.
		getFinishDevice().setDeviceHisto(getHistoFullTime());
		getDiscretHisto2().init();
		getHistoFullTime().init();
		getQueue2().init();
		getQueue2().setPainter(ui.getPainter2());
		getGetPut().setFinishTime(ui.getFinishTime());
		getGetPut().setRandom(ui.getRandomGetPut());
		getDispatcher().addStartingActor(getGetPut());
		getDispatcher().start();

	}


	private ToLab5TransactionGenerator getTransactGenerator() {
		if (transactGenerator == null) {
			transactGenerator = new ToLab5TransactionGenerator();
			transactGenerator.setNameForProtocol("TransactionGenerator");
			transactGenerator.setOutputQueue(getQueue1());
		}
		return transactGenerator;
	}


	public DiscretHisto getDiscretHisto1() {
		if (discretHisto1 == null) {
			discretHisto1 = new DiscretHisto();
		}
		return discretHisto1;
	}

	private ToLab5Devices getFinishDevice() {
		if (finishDevice == null) {
			finishDevice = new ToLab5Devices();
			finishDevice.setNameForProtocol("Devices");
			finishDevice.setDeviceHisto(getHistoDevice());
			finishDevice.setInputQueue(getQueue1()); // Встановлюємо вхідну чергу
		}
		return finishDevice;
	}

	public Histo getHistoDevice() {
		if (histoDevice == null) {
			histoDevice = new Histo();
		}
		return histoDevice;
	}

	private QueueForTransactions getQueue2() {
		if (queue2 == null) {
			queue2 = new QueueForTransactions();
			queue2.setDispatcher(getDispatcher());
		}
		return queue2;
	}

	public DiscretHisto getDiscretHisto2() {
		if (discretHisto2 == null) {
			discretHisto2 = new DiscretHisto();
		}
		return discretHisto2;
	}

	private ToLab5GetPut getGetPut() {
		if (getPut == null) {
			getPut = new ToLab5GetPut();
		}
		return getPut;
	}

	public Histo getHistoFullTime() {
		if (histoFullTime == null) {
			histoFullTime = new Histo();
		}
		return histoFullTime;
	}

}
