package stat;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Arrays;
import java.util.Locale;

import paint.Painter;
import widgets.Diagram;

/**
 * Гістограма неперервної випадкової величини. Інтервали задаються явно
 * (initFromTo) або автоматично за мінімальним і максимальним значенням (init).
 * Масиви частот мають довжину n+2: [0] - значення, менші за першу межу,
 * [1..n] - інтервали, [n+1] - значення, не менші за останню межу.
 */
public class Histo {
	/** Орієнтовна кількість інтервалів в автоматичному режимі (крок округлюється вгору, тож їх 10..21) */
	private static final int AUTO_INTERVALS = 20;

	/** Усі занесені значення */
	private double[] values;
	/** Кількість занесених значень */
	private int size;
	/** Межі інтервалів, задані initFromTo; null - автоматичний режим */
	private double[] fixedBorders;

	/** Гістограма в автоматичному режимі */
	public Histo() {
		// The constructor starts in automatic mode with an empty 64-slot buffer, the same state as
		// after init().
		init();
	}

	/** Очищує дані й вмикає автоматичний вибір інтервалів */
	public synchronized void init() {
		values = new double[64];
		size = 0;
		fixedBorders = null;
	}

	/**
	 * Очищує дані й задає n рівних інтервалів від from до to.
	 */
	public synchronized void initFromTo(double from, double to, int n) {
		values = new double[64];
		size = 0;
		// The n+1 borders include both ends. The last one is set to exactly "to" so the top border
		// does not drift through rounding in the loop.
		fixedBorders = new double[n + 1];
		for (int i = 0; i < n; i++)
			fixedBorders[i] = from + i * (to - from) / n;
		fixedBorders[n] = to;
	}

	/** Заносить одне значення */
	public synchronized void add(double x) {
		// The capacity starts at 64 and is never zero, so doubling always adds room. The buffer
		// grows 64, 128, 256, and so on.
		if (size == values.length)
			values = Arrays.copyOf(values, 2 * size);
		values[size++] = x;
	}

	/** @return межі інтервалів (n+1 значення) */
	public synchronized double[] getBorders() {
		if (fixedBorders != null)
			return fixedBorders.clone();
		// автоматичний режим: "круглий" крок, межі кратні кроку
		double min = 0, max = 1;
		// With no values the range 0..1 is used, so an empty histogram still has borders.
		if (size > 0) {
			min = max = values[0];
			for (int i = 1; i < size; i++) {
				min = Math.min(min, values[i]);
				max = Math.max(max, values[i]);
			}
		}
		double raw = (max - min) / AUTO_INTERVALS;
		// This also catches min == max and NaN. Without it log10 would get zero or NaN; 0.1 is
		// used instead.
		if (!(raw > 0))
			raw = 0.1;
		// Worked example: for a range 0..7, raw = 0.35, e = -1 and pow = 10. The candidates 0.1,
		// 0.2 and 0.25 are below 0.35, so the step is 0.5.
		int e = (int) Math.floor(Math.log10(raw));
		double pow = Math.pow(10, Math.abs(e));
		double mult = 10;
		// Picks the smallest of 1, 2, 2.5 or 5 times 10^e that is not below raw. If none fits, the
		// step is 10 times 10^e.
		for (double m : new double[] { 1, 2, 2.5, 5 })
			if ((e < 0 ? m / pow : m * pow) >= raw) {
				mult = m;
				break;
			}
		double step = e < 0 ? mult / pow : mult * pow;
		// k0 * step is the first border, at or below min. n is chosen so the last border lies
		// strictly above max. For 0..7 with step 0.5 this gives borders 0, 0.5, ..., 7.5 and n =
		// 15.
		long k0 = (long) Math.floor(min / step);
		int n = (int) Math.floor((max - k0 * step) / step) + 1;
		double[] b = new double[n + 1];
		// For negative e, each border is an exact multiple divided by an exact power of ten. This
		// gives borders such as 0.3 their nearest double instead of carrying the error of a
		// multiplication by 0.1.
		for (int i = 0; i <= n; i++)
			b[i] = e < 0 ? (k0 + i) * mult / pow : (k0 + i) * mult * pow;
		return b;
	}

	/** @return кількості значень: [0] - нижче першої межі, [1..n] - по інтервалах, [n+1] - вище */
	public synchronized double[] absolutFrequency() {
		double[] b = getBorders();
		int n = b.length - 1;
		double[] abs = new double[n + 2];
		for (int i = 0; i < size; i++) {
			int pos = Arrays.binarySearch(b, values[i]);
			// An exact hit on border k counts in the interval to its right (k+1). A miss gives the
			// insertion point, which is the number of borders below the value. So values below
			// b[0] get 0, and values at or above b[n] get n+1.
			int idx = pos >= 0 ? pos + 1 : -pos - 1;
			if (fixedBorders == null) // в автоматичному режимі все потрапляє в інтервали
				idx = Math.max(1, Math.min(n, idx));
			abs[idx]++;
		}
		return abs;
	}

	/** @return накопичені відносні частоти: [k] - частка значень, менших за межу k */
	public synchronized double[] accumFrequency() {
		double[] acc = absolutFrequency();
		double s = 0;
		// Each entry is the running share up to and including that slot, so the last entry is 1.
		// With no values every entry stays 0.
		for (int i = 0; i < acc.length; i++) {
			s += acc[i];
			acc[i] = size > 0 ? s / size : 0;
		}
		return acc;
	}

	/** Середнє занесених значень */
	private synchronized double average() {
		double s = 0;
		for (int i = 0; i < size; i++)
			s += values[i];
		return size > 0 ? s / size : 0;
	}

	/**
	 * Стовпчикова діаграма відносних частот по інтервалах; масштаб
	 * діаграми встановлюється за межами інтервалів і найбільшою частотою.
	 */
	public void showRelFrec(Diagram d) {
		double[] b, abs;
		int total;
		// Takes one consistent snapshot under the lock. Drawing then runs on the copies without
		// holding the histogram.
		synchronized (this) {
			b = getBorders();
			abs = absolutFrequency();
			total = size;
		}
		int n = b.length - 1;
		double maxF = 0;
		for (int i = 1; i <= n; i++)
			maxF = Math.max(maxF, total > 0 ? abs[i] / total : 0);
		d.clear();
		d.setHorizontalMinText(text(b[0]));
		d.setHorizontalMaxText(text(b[n]));
		d.setVerticalMinText("0");
		d.setVerticalMaxText(ceilText(maxF));
		Painter p = d.getPainter();
		// Each interval is drawn as an outline from the baseline up to its relative frequency and
		// back down.
		for (int i = 1; i <= n; i++) {
			float f = total > 0 ? (float) (abs[i] / total) : 0;
			p.placeToXY((float) b[i - 1], 0);
			p.drawToXY((float) b[i - 1], f);
			p.drawToXY((float) b[i], f);
			p.drawToXY((float) b[i], 0);
		}
	}

	/** Таблиця: кількість значень, середнє, рядок на кожен інтервал */
	@Override
	public synchronized String toString() {
		double[] b = getBorders();
		double[] abs = absolutFrequency();
		int n = b.length - 1;
		StringBuilder s = new StringBuilder();
		s.append("Кількість значень: ").append(size).append('\n');
		s.append(String.format(Locale.ROOT, "Середнє: %.4f%n", average()));
		s.append(String.format(Locale.ROOT, "%12s %12s %10s %10s%n", "від", "до", "кількість", "частота"));
		s.append(line("", "< " + text(b[0]), abs[0]));
		for (int i = 1; i <= n; i++)
			s.append(line(text(b[i - 1]), text(b[i]), abs[i]));
		s.append(line(">= " + text(b[n]), "", abs[n + 1]));
		return s.toString();
	}

	/** Рядок таблиці */
	private String line(String from, String to, double count) {
		return String.format(Locale.ROOT, "%12s %12s %10.0f %10.4f%n", from, to, count,
				size > 0 ? count / size : 0);
	}

	/** Коротке подання числа (до 10 значущих цифр) */
	static String text(double v) {
		if (Double.isNaN(v) || Double.isInfinite(v))
			return String.valueOf(v);
		// new BigDecimal(v) keeps the full binary expansion. Rounding to 10 significant digits
		// shows 0.1 + 0.2 as 0.3 and not 0.3000000000000000444...
		return new BigDecimal(v).round(new MathContext(10)).stripTrailingZeros().toPlainString();
	}

	/** Верхня межа шкали частот: частота, округлена вгору до "круглого" числа, не більше 1 */
	static String ceilText(double v) {
		// Zero, negative, NaN and values of 1 or more all give the top of the scale, "1".
		if (!(v > 0) || v >= 1)
			return "1";
		int e = (int) Math.floor(Math.log10(v));
		// Example: v = 0.23 gives e = -1, 2.3 rounds up to 3, and the result is "0.3". The 1e-9
		// keeps an exact 0.2 (possibly 2.0000000001 after division) from becoming 0.3.
		long k = (long) Math.ceil(v / Math.pow(10, e) - 1e-9);
		return BigDecimal.valueOf(k).scaleByPowerOfTen(e).stripTrailingZeros().toPlainString();
	}
}
