package stat;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import paint.Painter;
import widgets.Diagram;

/**
 * Гістограма дискретної (цілочисельної) величини, наприклад довжини черги.
 * Кожне значення має вагу (наприклад, час, протягом якого воно трималося),
 * тож середнє є зваженим.
 */
public class DiscretHisto {
	/** Сумарна вага кожного значення */
	private final TreeMap<Integer, Double> weights = new TreeMap<Integer, Double>();
	/** Сума ваг */
	private double sumW = 0;
	/** Сума добутків значення на вагу */
	private double sumVW = 0;

	/** Очищує дані */
	public synchronized void init() {
		weights.clear();
		sumW = 0;
		sumVW = 0;
	}

	/**
	 * Додає вагу frequency до значення value.
	 * 
	 * @param frequency вага (частота або тривалість)
	 * @param value значення (округлюється до цілого)
	 */
	public synchronized void addFrequencyForValue(double frequency, double value) {
		if (frequency == 0)
			return;
		weights.merge((int) Math.round(value), frequency, Double::sum);
		sumW += frequency;
		sumVW += frequency * value;
	}

	/** @return зважене середнє значення (0, якщо даних немає) */
	public synchronized double getAverage() {
		return sumW != 0 ? sumVW / sumW : 0;
	}

	/**
	 * Діаграма-"голки" відносних частот значень; масштаб діаграми
	 * встановлюється за діапазоном значень і найбільшою частотою.
	 */
	public void showRelFrec(Diagram d) {
		TreeMap<Integer, Double> w;
		double total;
		synchronized (this) {
			w = new TreeMap<Integer, Double>(weights);
			total = sumW;
		}
		double maxF = 0;
		for (double v : w.values())
			maxF = Math.max(maxF, v / total);
		d.clear();
		d.setHorizontalMinText(String.valueOf(w.isEmpty() ? -1 : w.firstKey() - 1));
		d.setHorizontalMaxText(String.valueOf(w.isEmpty() ? 1 : w.lastKey() + 1));
		d.setVerticalMinText("0");
		d.setVerticalMaxText(Histo.ceilText(maxF));
		Painter p = d.getPainter();
		for (Map.Entry<Integer, Double> e : w.entrySet()) {
			float x = e.getKey();
			float f = (float) (e.getValue() / total);
			p.placeToXY(x, 0);
			p.drawToXY(x, f);
			p.drawOvalAtXY(x, f, 4, 4);
		}
	}

	/** Таблиця: значення, вага, відносна частота та середнє */
	@Override
	public synchronized String toString() {
		StringBuilder s = new StringBuilder();
		s.append(String.format(Locale.ROOT, "%8s %12s %10s%n", "значення", "вага", "частота"));
		for (Map.Entry<Integer, Double> e : weights.entrySet())
			s.append(String.format(Locale.ROOT, "%8d %12.3f %10.4f%n", e.getKey(), e.getValue(),
					e.getValue() / sumW));
		s.append(String.format(Locale.ROOT, "Середнє: %.4f%n", getAverage()));
		return s.toString();
	}
}
