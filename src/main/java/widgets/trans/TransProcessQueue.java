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

	// додати відрізок часу від останньої зміни, протягом якого трималася довжина length
	private void accumulate(int length) {
		double t = now();
		acc += length * (t - tLast);
		tLast = t;
	}

	@Override
	protected void lengthChanged(int old) {
		accumulate(old);
		super.lengthChanged(old);
	}

	/** Почати новий інтервал накопичення. */
	public void resetAccum() {
		accumulate(size());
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

	@Override
	public void init() {
		accumulate(size());
		super.init();
	}
}
