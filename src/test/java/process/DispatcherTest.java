/*
 * Exercises the dispatcher through small actors whose rules are lambdas: ordering by time and by
 * arrival, waiting on conditions with and without a timeout, finishing when a rule throws, and a
 * bounded queue with a time-weighted length histogram. Each test puts its actors on a fresh
 * dispatcher with an empty protocol file name, starts it, and joins its thread for up to 5 s.
 */
package process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stat.DiscretHisto;

/**
 * Правила диспетчера: порядок часу, очікування умов, завершення, черга.
 */
public class DispatcherTest {

	/** Актор, правило якого задається лямбдою */
	interface Body {
		void run(Actor a) throws Exception;
	}

	/**
	 * Wraps a Body in an Actor; checked exceptions from the body are rethrown as RuntimeException
	 * because rule() declares none.
	 */
	static Actor actor(final String name, final Body body) {
		Actor a = new Actor() {
			protected void rule() {
				try {
					body.run(this);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		a.setNameForProtocol(name);
		return a;
	}

	/**
	 * Starts all actors on one dispatcher and fails if the dispatcher thread or any actor thread
	 * is still alive after a 5 s join, so a hang becomes a test failure.
	 */
	static Dispatcher run(Actor... actors) throws InterruptedException {
		Dispatcher d = new Dispatcher();
		d.setProtocolFileName("");
		for (Actor a : actors)
			d.addStartingActor(a);
		d.start();
		d.getThread().join(5000);
		assertFalse("диспетчер не завершився", d.getThread().isAlive());
		for (Actor a : actors)
			assertFalse(a.getThread().isAlive());
		return d;
	}

	static double now(Actor a) {
		return a.getDispatcher().getCurrentTime();
	}

	@Test
	public void timeOrderAndTies() throws Exception {
		final List<String> log = new ArrayList<String>();
		Actor a = actor("A", x -> {
			log.add("A" + now(x));
			x.holdForTime(3);
			log.add("A" + now(x));
			x.holdForTime(0); // нуль - допустимо, час той самий
			log.add("A" + now(x));
		});
		Actor b = actor("B", x -> {
			log.add("B" + now(x));
			x.holdForTime(1);
			log.add("B" + now(x));
			x.holdForTime(2); // той самий час, що й A: першим прийшов A
			log.add("B" + now(x));
			x.holdForTime(-5); // від'ємне - як 0
			log.add("B" + now(x));
		});
		Dispatcher d = run(a, b);
		// A and B log at 0 in the order they were added, then B logs at 1. At 3, A was scheduled
		// earlier, so it runs before B. A's hold of 0 and B's hold of -5 both resume at 3, in the
		// same order.
		assertEquals("[A0.0, B0.0, B1.0, A3.0, B3.0, A3.0, B3.0]", log.toString());
		assertEquals(3.0, d.getCurrentTime(), 0);
	}

	@Test
	public void conditionWaitsAndFinish() throws Exception {
		final int[] tokens = { 0 };
		final List<String> log = new ArrayList<String>();
		final IWaitCondition has = () -> tokens[0] > 0;
		Body taker = x -> {
			try {
				x.waitForCondition(has);
				tokens[0]--; // друга не повинна прокинутися разом з першою
				log.add(x.getNameForProtocol() + now(x));
			} catch (DispatcherFinishException e) {
				log.add(x.getNameForProtocol() + " finish" + now(x));
			}
		};
		Actor w1 = actor("W1", taker), w2 = actor("W2", taker);
		Actor producer = actor("P", x -> {
			x.holdForTime(5);
			tokens[0]++;
			x.holdForTime(2);
		});
		Dispatcher d = run(w1, w2, producer);
		// Only one token appears, at 5, so W1 takes it and W2 keeps waiting. When P ends at 7
		// nothing else is scheduled, and W2's wait ends with DispatcherFinishException at 7.
		assertEquals("[W15.0, W2 finish7.0]", log.toString());
		assertEquals(0, tokens[0]);
		assertEquals(7.0, d.getCurrentTime(), 0);
	}

	@Test
	public void waitForConditionOrHoldForTime() throws Exception {
		final boolean[] open = { false };
		final List<String> log = new ArrayList<String>();
		Actor early = actor("E", x -> {
			x.waitForConditionOrHoldForTime(() -> open[0], 10);
			log.add("E" + now(x)); // умова при t=4
		});
		Actor late = actor("L", x -> {
			x.holdForTime(5);
			x.waitForConditionOrHoldForTime(() -> !open[0], 2);
			log.add("L" + now(x)); // умова не виконалась: t=7
		});
		Actor opener = actor("O", x -> {
			x.holdForTime(4);
			open[0] = true;
		});
		Dispatcher d = run(early, late, opener);
		assertEquals("[E4.0, L7.0]", log.toString());
		assertEquals(7.0, d.getCurrentTime(), 0);
	}

	@Test
	public void exceptionInRuleDoesNotHang() throws Exception {
		Actor bad = actor("Bad", x -> {
			x.holdForTime(1);
			throw new IllegalStateException("перевірка");
		});
		final boolean[] after = { false };
		Actor good = actor("Good", x -> {
			x.holdForTime(2);
			after[0] = true;
		});
		run(bad, good);
		assertTrue(after[0]);
	}

	@Test
	public void queueRejectsWhenFullAndAveragesOverTime() throws Exception {
		final QueueForTransactions<Object> q = new QueueForTransactions<Object>();
		final DiscretHisto h = new DiscretHisto();
		final boolean[] accepted = { false };
		Actor a = actor("A", x -> {
			x.holdForTime(1);
			q.add("1"); // довжина 1 на [1,3]
			x.holdForTime(2);
			q.addLast("2"); // довжина 2 на [3,4]
			accepted[0] = q.add("3"); // черга повна
			x.holdForTime(1);
			q.removeFirst(); // довжина 1 на [4,10] - до кінця моделювання
			x.holdForTime(6);
		});
		Dispatcher d = new Dispatcher();
		d.setProtocolFileName("");
		q.setDispatcher(d);
		q.setDiscretHisto(h);
		q.setMaxSize(2);
		d.addStartingActor(a);
		d.start();
		d.getThread().join(5000);
		assertFalse(accepted[0]);
		assertEquals(1, q.size());
		// Time-weighted average over [0,10]: length 0 for 1, 1 for 2, 2 for 1 and 1 for 6 gives
		// 10/10 = 1.0.
		assertEquals((0 * 1 + 1 * 2 + 2 * 1 + 1 * 6) / 10.0, h.getAverage(), 1e-9);
	}
}
