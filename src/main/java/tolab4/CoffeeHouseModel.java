/*
 * Builds a coffee-house simulation in which generated clients sit in the cafe queue for a random
 * time, and some then join a queue served by a pool of cloned barbers. Lazy getters create each
 * queue, histogram and actor once and share them. As a result, the prototype client and barber set
 * up in initAndStart are the ones the generator and the MultiActor copy. The UI must be set before
 * initAndStart, which reads every parameter from it.
 */
package tolab4;

import process.Dispatcher;
import process.QueueForTransactions;

import quaritro.FinishDevice;
import quaritro.MultiActor;

import stat.DiscretHisto;

public class CoffeeHouseModel {

	private Dispatcher dispatcher = null;
	private CoffeeHouseClient coffeeHouseClient = null;
	private ClientGenerator clientGenerator = null;
	private ICoffeeHouseUI ui = null;
	private QueueForTransactions cafe = null;
	private DiscretHisto discretHisto = null;
	private QueueForTransactions queueToBarber = null;
	private FinishDevice originalForBarbers = null;
	private MultiActor multiActorBarbers = null;
	private DiscretHisto discretHisto1 = null;

	public void setUi(ICoffeeHouseUI ui) {
		this.ui = ui;
	}

	public Dispatcher getDispatcher() {
		if (dispatcher == null) {
        dispatcher = new Dispatcher();
    }
		return dispatcher;
	}

	private CoffeeHouseClient getCoffeeHouseClient() {
		if (coffeeHouseClient == null) {
			coffeeHouseClient = new CoffeeHouseClient();
			coffeeHouseClient.setQueue(getCafe());
		}
		return coffeeHouseClient;
	}

	private ClientGenerator getClientGenerator() {
		if (clientGenerator == null) {
			clientGenerator = new ClientGenerator();
			clientGenerator.setOriginal(getCoffeeHouseClient());
			// Clients enter the cafe queue through their own rule, not through this output queue.
			clientGenerator.setOutputQueue(getCafe());
		}
		return clientGenerator;
	}

	/**
	 * The prototype client gets its random source, barber queue and probability before the
	 * dispatcher starts, because the generator clones it for every arrival.
	 */
	public void initAndStart() {
		getCafe().init();
		getCafe().setPainter(ui.getCaffeeHousePainter());
		getDiscretHisto().init();
		getClientGenerator().setFinishTime(ui.getFinishTime());
		getClientGenerator().setRandom(ui.getRndGen());
		getCoffeeHouseClient().setRandom(ui.getRndClient());
		getCoffeeHouseClient().setQueueToBarber(getQueueToBarber());
		getCoffeeHouseClient().setProbobility(ui.getProbobility());
		getQueueToBarber().init();
		getDiscretHisto1().init();
		getQueueToBarber().setDiscretHisto(getDiscretHisto1());
		getQueueToBarber().setPainter(ui.getBarbersPainter());
		getOriginalForBarbers().setInputQueue(getQueueToBarber());
		getOriginalForBarbers().setRandom(ui.getRndBarbers());
		// Barbers stop at twice the generator's finish time, so 100 becomes 200. This keeps them
		// taking clients from the queue for as long again after arrivals end.
		getOriginalForBarbers().setFinishTime(2*ui.getFinishTime());
		getMultiActorBarbers().setOriginal(getOriginalForBarbers());
		getMultiActorBarbers().setNumberOfClones(ui.getNumberOfBarbers());
		getDispatcher().addStartingActor(getMultiActorBarbers());
	
		getDispatcher().addStartingActor(getClientGenerator());
		getDispatcher().start();
	}

	private QueueForTransactions getCafe() {
		if (cafe == null) {
			cafe = new QueueForTransactions();
			cafe.setDispatcher(getDispatcher());
			// The cafe queue logs its occupancy in discretHisto, kept separate from discretHisto1,
			// which the barber queue uses.
			cafe.setDiscretHisto(getDiscretHisto());
		}
		return cafe;
	}
	
	public DiscretHisto getDiscretHisto() {
		if (discretHisto == null) {
			discretHisto = new DiscretHisto();
		}
		return discretHisto;
	}

	private QueueForTransactions getQueueToBarber() {
		if (queueToBarber == null) {
			queueToBarber = new QueueForTransactions();
			queueToBarber.setDispatcher(getDispatcher());
			queueToBarber.setNameForProtocol("Черга to barbers");
		}
		return queueToBarber;
	}

	private FinishDevice getOriginalForBarbers() {
		if (originalForBarbers == null) {
			originalForBarbers = new FinishDevice();
		}
		return originalForBarbers;
	}

	private MultiActor getMultiActorBarbers() {
		if (multiActorBarbers == null) {
			multiActorBarbers = new MultiActor();
		}
		return multiActorBarbers;
	}

	public DiscretHisto getDiscretHisto1() {
		if (discretHisto1 == null) {
			discretHisto1 = new DiscretHisto();
		}
		return discretHisto1;
	}


}
