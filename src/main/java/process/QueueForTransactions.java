package process;

import java.util.LinkedList;

import paint.Painter;

import stat.DiscretHisto;

/**
 * Черга транзакцій моделі. Обмежена найбільшою довжиною (переповнена черга
 * відкидає нові транзакції). При кожній зміні довжини передає до дискретної
 * гістограми тривалість, протягом якої трималася попередня довжина (тобто
 * накопичує довжину черги з вагою часу), і малює довжину черги у часі.
 */
public class QueueForTransactions<T> {
	private final LinkedList<T> list = new LinkedList<T>();
	private Dispatcher dispatcher;
	private String nameForProtocol = "Черга";
	private DiscretHisto discretHisto;
	private Painter painter;
	private int maxSize = Integer.MAX_VALUE;
	// час останньої зміни довжини черги
	private double tLast = 0;

	public QueueForTransactions() {
	}

	/** Диспетчер - джерело модельного часу; після завершення дописується останній відрізок. */
	public void setDispatcher(Dispatcher d) {
		if (d != null && d != dispatcher) {
			d.addDispatcherFinishListener(new DispatcherFinishListener() {
				public void onDispatcherFinish() {
					lengthChanged(size());
				}
			});
		}
		dispatcher = d;
	}

	public Dispatcher getDispatcher() {
		return dispatcher;
	}

	public void setNameForProtocol(String name) {
		nameForProtocol = name;
	}

	public String getNameForProtocol() {
		return nameForProtocol;
	}

	public void setDiscretHisto(DiscretHisto histo) {
		discretHisto = histo;
	}

	public void setPainter(Painter p) {
		painter = p;
		if (painter != null)
			painter.placeToXY((float) now(), size());
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	/** Очищує чергу і накопичення; налаштування (диспетчер, гістограма, painter) залишаються. */
	public void init() {
		list.clear();
		tLast = now();
		if (painter != null)
			painter.placeToXY((float) tLast, 0);
	}

	public int size() {
		return list.size();
	}

	/** Додає транзакцію у кінець черги; повертає false, якщо черга переповнена. */
	public boolean add(T t) {
		if (list.size() >= maxSize) {
			if (dispatcher != null)
				dispatcher.printToProtocol("  " + nameForProtocol + " переповнена, транзакцію втрачено");
			return false;
		}
		int old = list.size();
		list.addLast(t);
		lengthChanged(old);
		return true;
	}

	public void addLast(T t) {
		add(t);
	}

	public boolean remove(Object o) {
		int old = list.size();
		boolean removed = list.remove(o);
		if (removed)
			lengthChanged(old);
		return removed;
	}

	public T removeFirst() {
		int old = list.size();
		T t = list.removeFirst();
		lengthChanged(old);
		return t;
	}

	public T peekFirst() {
		return list.peekFirst();
	}

	/** Після кожної зміни довжини; old - довжина, що трималася від попередньої зміни до поточного часу */
	protected void lengthChanged(int old) {
		double t = now();
		if (discretHisto != null && t > tLast)
			discretHisto.addFrequencyForValue(t - tLast, old);
		if (painter != null) {
			painter.drawToXY((float) t, old);
			painter.drawToXY((float) t, list.size());
		}
		tLast = t;
	}

	/** Поточний модельний час (0 без диспетчера) */
	protected double now() {
		return dispatcher == null ? 0 : dispatcher.getCurrentTime();
	}
}
