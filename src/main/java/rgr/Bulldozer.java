package rgr;

import process.Actor;
import process.DispatcherFinishException;
import process.IWaitCondition;
import process.Store;

import rnd.Randomable;

/**
 * Бульдозер: порція за порцією насипає купу грунту, з якої бере
 * навантажувач, але не більше за найбільший розмір купи.
 */
public class Bulldozer extends Actor {
	private Store heap; // купа грунту
	private double heapMaxSize; // найбільший розмір купи

	private double finishTime; // час роботи моделі
	private Randomable rnd; // час на одну порцію ("Продуктивність бульдозера")

	private Model model;
	private GUI gui;
	// умова на чекання
	private IWaitCondition heapNotFull; // у купі є місце

	public Bulldozer(String name, GUI gui, Model model) {
		setNameForProtocol(name);
		this.model = model;
		this.gui = gui;
	}

	private void initFields() {
		heap = model.getHeep();
		heapMaxSize = gui.getChooseDataHeepMaxSize().getDouble();

		finishTime = gui.getChooseDataFinishTime().getDouble();
		rnd = gui.getRndBuldo();
	}

	private void createConditions() {
		heapNotFull = new IWaitCondition() {
			@Override
			public boolean testCondition() {
				return heap.getSize() < heapMaxSize;
			}

			@Override
			public String toString() {
				return "поки у купі буде місце";
			}
		};
	}

	@Override
	protected void rule() {
		initFields();
		createConditions();
		while (getDispatcher().getCurrentTime() <= finishTime) {
			holdForTime(rnd.next());
			try {
				waitForCondition(heapNotFull);
			} catch (DispatcherFinishException e) {
				return;
			}
			getDispatcher().printToProtocol(getNameForProtocol() + " додає порцію грунту у купу");
			heap.add(1.0);
		}
	}
}
