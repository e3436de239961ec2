package rgr;

import process.Actor;
import process.DispatcherFinishException;
import process.IWaitCondition;
import process.QueueForTransactions;

import rnd.Randomable;

/**
 * Самоскид: стає у чергу до навантажувача, чекає, поки навантажувач
 * заповнить кузов порціями грунту, їде дорогою і повертається до черги.
 */
public class Lorry extends Actor {
	private QueueForTransactions<Lorry> queueToLoader; // черга до навантажувача
	private QueueForTransactions<Lorry> queueOnRoad; // самоскиди у дорозі

	private double finishTime; // час роботи моделі
	private Randomable rnd; // час перебування у дорозі

	private Model model;
	private GUI gui;
	private int portions = 0; // порцій грунту у кузові
	// умова на чекання
	private IWaitCondition isFullBody; // кузов заповнено

	public Lorry(String name, GUI gui, Model model) {
		setNameForProtocol(name);
		this.model = model;
		this.gui = gui;
	}

	private void initFields() {
		queueToLoader = model.getQueueToLoader();
		queueOnRoad = model.getQueueOnRoad();

		finishTime = gui.getChooseDataFinishTime().getDouble();
		rnd = gui.getRndLorry();
	}

	private void createConditions() {
		isFullBody = new IWaitCondition() {
			@Override
			public boolean testCondition() {
				return isFull();
			}

			@Override
			public String toString() {
				return "поки кузов буде заповнено";
			}
		};
	}

	/**
	 * Кузов повний, коли у ньому стільки порцій, скільки "Місткість кузову"
	 */
	public boolean isFull() {
		return portions >= gui.getChooseDataBodySize().getInt();
	}

	/**
	 * Навантажувач додає у кузов одну порцію грунту
	 */
	public void addPortion() {
		portions++;
	}

	@Override
	protected void rule() {
		initFields();
		createConditions();
		while (getDispatcher().getCurrentTime() <= finishTime) {
			portions = 0;
			double arrivalTime = getDispatcher().getCurrentTime();
			queueToLoader.addLast(this);
			try {
				waitForCondition(isFullBody);
			} catch (DispatcherFinishException e) {
				return;
			}
			queueToLoader.remove(this);
			model.addWaitTime(getDispatcher().getCurrentTime() - arrivalTime);

			getDispatcher().printToProtocol(getNameForProtocol() + " завантажений, їде у дорогу");
			queueOnRoad.addLast(this);
			holdForTime(rnd.next());
			queueOnRoad.remove(this);
		}
	}
}
