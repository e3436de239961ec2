/*
 * Checks that MultiActor with two clones of one FinishDevice serves a shared queue without taking
 * any transaction twice. The three transactions queued at time 0 are split: clone 1 takes a, clone
 * 2 takes b, and clone 1 takes c only at 2, after its hold ends. The model finishes at 4.
 */
package quaritro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import process.Actor;
import process.Dispatcher;
import process.QueueForTransactions;
import process.SimThreads;

import rnd.Discret;

/**
 * Копії MultiActor працюють паралельно на одній спільній черзі.
 */
public class MultiActorTest {

	@Test
	public void clonesShareOneQueue() throws Exception {
		final QueueForTransactions<Object> queue = new QueueForTransactions<Object>();
		final List<String> log = new ArrayList<String>();
		FinishDevice barber = new FinishDevice() {
			protected void beforeHold() {
				log.add(getNameForProtocol() + " " + transaction + "@" + getDispatcher().getCurrentTime());
			}
		};
		barber.setNameForProtocol("B");
		barber.setInputQueue(queue);
		barber.setRandom(new Discret(new double[] { 2 }, new double[] { 1 }));
		MultiActor barbers = new MultiActor();
		barbers.setOriginal(barber);
		barbers.setNumberOfClones(2);
		Actor filler = new Actor() {
			protected void rule() {
				for (String s : new String[] { "a", "b", "c" })
					queue.addLast(s);
			}
		};
		Dispatcher d = new Dispatcher();
		d.setProtocolFileName("");
		queue.setDispatcher(d);
		d.addStartingActor(barbers);
		d.addStartingActor(filler);
		d.start();
		d.getThread().join(5000);
		// кожну транзакцію взято рівно один раз, третю - після звільнення копії
		assertEquals("[B 1 a@0.0, B 2 b@0.0, B 1 c@2.0]", log.toString());
		assertEquals(0, queue.size());
		assertEquals(4.0, d.getCurrentTime(), 0);
		// The original is only configured and is not itself placed on the dispatcher, so its
		// dispatcher stays null; only the clones run.
		assertNull(barber.getDispatcher()); // оригінал - лише зразок
		assertEquals(0, SimThreads.parked());
	}
}
