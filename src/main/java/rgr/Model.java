package rgr;

import process.Dispatcher;
import process.QueueForTransactions;
import process.Store;

import stat.DiscretHisto;
import stat.Histo;

import widgets.experiments.IExperimentable;

/**
 * Модель грунтовидобувних робіт: бульдозер насипає купу грунту, навантажувач
 * бере з купи порції і завантажує перший самоскид у черзі до навантажувача,
 * повний самоскид їде дорогою і повертається до черги. Фактор експерименту -
 * кількість самоскидів, результат - середній час чекання завантаження.
 */
public class Model implements IExperimentable {
	private Dispatcher dispatcher;
	private GUI gui;
	// купа грунту
	private Store heep = null;
	// черга самоскидів до навантажувача
	private QueueForTransactions<Lorry> queueToLoader = null;
	// самоскиди у дорозі
	private QueueForTransactions<Lorry> queueOnRoad = null;
	private Loader loader = null;
	private Bulldozer bulldozer = null;
	// гістограма довжини черги до навантажувача
	private DiscretHisto histoForQueueToLoader = null;
	// гістограма часу чекання завантаження
	private Histo histoWaitTime = null;
	// сума і кількість часів чекання (для результату експерименту)
	private double sumWaitTime = 0;
	private int nWaitTime = 0;

	public Model(Dispatcher d, GUI g) {
		if (d == null || g == null) {
			System.out.println("Не визначено диспетчера або GUI для rgr.Model");
			System.out.println("Подальша робота неможлива");
			System.exit(0);
		}
		dispatcher = d;
		gui = g;
	}

	/**
	 * Заносить до списку диспетчера бульдозер, навантажувач і nLorry самоскидів
	 */
	private void componentsToStartList(int nLorry) {
		dispatcher.addStartingActor(getBulldozer());
		dispatcher.addStartingActor(getLoader());
		for (int i = 1; i <= nLorry; i++)
			dispatcher.addStartingActor(new Lorry("Самоскид " + i, gui, this));
	}

	/**
	 * Підготовка до тесту моделі: розмір купи, черга і самоскиди у дорозі
	 * малюються на діаграмах вкладки "Тест моделі"
	 */
	public void initForTest() {
		getHeep().setPainter(gui.getDiagramHeepSize().getPainter());
		getQueueToLoader().setPainter(gui.getDiagramQueueToLoader().getPainter());
		getQueueOnRoad().setPainter(gui.getDiagramLorryOnRoad().getPainter());
		componentsToStartList(gui.getChooseDataNLorry().getInt());
	}

	/**
	 * Підготовка до збору статистики: без протоколу і без малювання
	 */
	public void initForStat() {
		dispatcher.setProtocolFileName("");
		getQueueToLoader().setDiscretHisto(getHistoForQueueToLoader());
		componentsToStartList(gui.getChooseDataNLorry().getInt());
	}

	/**
	 * Підготовка до прогону експерименту
	 * 
	 * @param factor кількість самоскидів
	 */
	public void initForExperiment(double factor) {
		dispatcher.setProtocolFileName("");
		componentsToStartList((int) factor);
	}

	/**
	 * @return середній час чекання завантаження (від прибуття до черги до
	 *         повного кузова)
	 */
	public double getResultOfExperiment() {
		return nWaitTime > 0 ? sumWaitTime / nWaitTime : 0;
	}

	/**
	 * Самоскид повідомляє час чекання завантаження
	 */
	void addWaitTime(double waitTime) {
		getHistoWaitTime().add(waitTime);
		sumWaitTime += waitTime;
		nWaitTime++;
	}

	public Store getHeep() {
		if (heep == null) {
			heep = new Store();
			heep.setDispatcher(dispatcher);
		}
		return heep;
	}

	public QueueForTransactions<Lorry> getQueueToLoader() {
		if (queueToLoader == null) {
			queueToLoader = new QueueForTransactions<Lorry>();
			queueToLoader.setNameForProtocol("Черга до навантажувача");
			queueToLoader.setDispatcher(dispatcher);
		}
		return queueToLoader;
	}

	QueueForTransactions<Lorry> getQueueOnRoad() {
		if (queueOnRoad == null) {
			queueOnRoad = new QueueForTransactions<Lorry>();
			queueOnRoad.setNameForProtocol("Самоскиди у дорозі");
			queueOnRoad.setDispatcher(dispatcher);
		}
		return queueOnRoad;
	}

	private Loader getLoader() {
		if (loader == null)
			loader = new Loader("Навантажувач", gui, this);
		return loader;
	}

	private Bulldozer getBulldozer() {
		if (bulldozer == null)
			bulldozer = new Bulldozer("Бульдозер", gui, this);
		return bulldozer;
	}

	public DiscretHisto getHistoForQueueToLoader() {
		if (histoForQueueToLoader == null)
			histoForQueueToLoader = new DiscretHisto();
		return histoForQueueToLoader;
	}

	public Histo getHistoWaitTime() {
		if (histoWaitTime == null)
			histoWaitTime = new Histo();
		return histoWaitTime;
	}
}
