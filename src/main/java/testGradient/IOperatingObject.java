package testGradient;

/**
 * Об'єкт керування: крок за кроком перетворює вхідний сигнал у вихідний.
 */
public interface IOperatingObject {
	/** Підготовка до нового прогону (нульовий стан) */
	void reset();

	/**
	 * Один крок за часом
	 * 
	 * @param input
	 *            вхідний сигнал на цьому кроці
	 */
	void step(double input);

	/** @return сигнал на виході об'єкта */
	double getOutput();
}
