package widgets.trans;

import process.QueueForTransactions;

/**
 * Черга транзакцій, що накопичує довжину черги, зважену за часом, і видає її
 * середнє значення у часі від останнього виклику resetAccum().
 */
public class TransProcessQueue extends QueueForTransactions<Object> {

	// накопичена сума довжина*час, момент останньої зміни та момент скидання
	private double acc = 0;
	private double tLast = 0;
	private double tReset = 0;

	public TransProcessQueue() {
		super();
	}

	private double now() {
		return getDispatcher() == null ? 0 : getDispatcher().getCurrentTime();
	}

	// додати відрізок часу з поточною довжиною черги (перед кожною зміною довжини)
	private void accumulate() {
		double t = now();
		acc += size() * (t - tLast);
		tLast = t;
	}

	/** Почати новий інтервал накопичення. */
	public void resetAccum() {
		accumulate();
		acc = 0;
		tReset = tLast;
	}

	/** Середня у часі довжина черги від останнього скидання (з незакінченим відрізком). */
	public double getAvg() {
		double t = now();
		if (t == tReset)
			return size();
		return (acc + size() * (t - tLast)) / (t - tReset);
	}

	// addLast теж іде через add
	@Override
	public boolean add(Object o) {
		accumulate();
		return super.add(o);
	}

	@Override
	public Object removeFirst() {
		accumulate();
		return super.removeFirst();
	}

	@Override
	public boolean remove(Object o) {
		accumulate();
		return super.remove(o);
	}

	@Override
	public void init() {
		accumulate();
		super.init();
	}
}
