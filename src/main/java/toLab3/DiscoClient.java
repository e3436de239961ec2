/*
 * A simulation actor for one disco visitor: after a random walking delay it blocks until the
 * shared Discoteka reports open, then raises the disco's dancing counter, dances until its random
 * dance time elapses or the disco closes, and lowers the counter again.
 */
package toLab3;

import java.util.ArrayList;
import java.util.Random;

import process.Actor;
import process.DispatcherFinishException;
import process.IWaitCondition;

import rnd.Randomable;

public class DiscoClient extends Actor {
	
	private boolean ready = false;
	private static Random intRnd = new Random();

	private DiscoModel model;
	private double finishTime;

	private Randomable wayRnd;

	private Randomable dancingRnd; // как долго танцует
	
	private ArrayList<DiscoClient> allClientList;

	private Discoteka discoteka; //дискотека

	IWaitCondition OPEN_DISCO = new IWaitCondition() {
		@Override
		public boolean testCondition() {
			return discoteka.isOpen();
		}

		@Override
		public String toString() {
			return "пока не откроется дискотека";
		}
	};

	IWaitCondition CLOSED_DISCO = new IWaitCondition() {
		@Override
		public boolean testCondition() {
			return  !discoteka.isOpen() ;
		}

		@Override
		public String toString() {
			return "пока не закроется дискотека";
		}
	};

	public DiscoClient(DiscoModel model, Discoteka discoteka, DiscoGUI gui) {
		this.discoteka = discoteka;
		this.model = model;
		wayRnd = gui.getChooseRandomWay();
		dancingRnd = gui.getChooseRandomDance();
		allClientList = model.getAllClientList();
	}


	@Override
	protected void rule() {
		// осматривается
		holdForTime(wayRnd.next());
		
		// If the dispatcher finishes while the client is still waiting, the client returns without
		// ever being counted as dancing, so no decrement is needed.
		try {
			// ожидание открытия дискотеки
			waitForCondition(OPEN_DISCO);
		} catch (DispatcherFinishException e) {
			return;
		}

		// начинает танцевать 
		discoteka.incNumberOfDancing();
		// Whichever comes first ends the dance, so nobody stays counted as dancing after closing
		// time.
		waitForConditionOrHoldForTime(CLOSED_DISCO, dancingRnd.next());
		discoteka.dcrNumberOfDancing();
	}
}
