package milaTia;

import process.Actor;
import process.DispatcherFinishException;
import process.IWaitCondition;
import process.QueueForTransactions;

import rnd.Randomable;

/**
 * Одноканальний прилад обслуговування заявок. Бере заявку з черги, визначає
 * час її перебування у черзі (заявка зберігає час свого створення) і передає
 * його до гістограми моделі, після чого обслуговує заявку випадковий час.
 */
public class Device extends Actor {
	private double finishTime; // час закінчення роботи
	private QueueForTransactions queue; // черга заявок
	private Randomable rnd; // час обслуговування
	private Model model;

	public Device(String name, GUI gui, Model model) {
		setNameForProtocol(name);
		finishTime = gui.getChooseDataFinishTime().getDouble();
		rnd = gui.getChooseRandomDevice();
		this.model = model;
		queue = model.getQueue();
	}

	public void rule() {
		IWaitCondition queueSize = new IWaitCondition() {
			public boolean testCondition() {
				return queue.size() > 0;
			}

			public String toString() {
				return "поки у " + queue.getNameForProtocol() + " з'явиться транзакція";
			}
		};
		while (getDispatcher().getCurrentTime() <= finishTime) {
			// чекаємо появи хоча б однієї заявки у черзі
			try {
				waitForCondition(queueSize);
			} catch (DispatcherFinishException e) {
				return;
			}
			// забираємо її з черги і визначаємо час очікування
			Double createTime = (Double) queue.removeFirst();
			model.getHisto().add(getDispatcher().getCurrentTime() - createTime.doubleValue());
			// обслуговуємо, тобто затримуємося на час
			holdForTime(rnd.next());
		}
	}
}
