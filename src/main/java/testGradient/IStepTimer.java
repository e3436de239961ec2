package testGradient;

/**
 * Таймер з фіксованим кроком, який крок за кроком проводить регулятор і об'єкт
 * через перехідний процес.
 */
public interface IStepTimer {
	/** @return крок за часом dt */
	double getStep();

	/** @return поточний модельний час */
	double getTime();

	/** @return чи малювати сигнали під час поточного прогону */
	boolean isDrawing();

	/**
	 * Один прогін перехідного процесу від нуля до часу закінчення.
	 * 
	 * @param drawing
	 *            чи малювати сигнали на діаграмах
	 */
	void runSimulation(boolean drawing);
}
