package testGradient;

/**
 * Регулятор замкненого контуру: крок за кроком обчислює керуючий сигнал
 * і накопичує інтегральну помилку перехідного процесу.
 */
public interface IController {
	/** Підготовка до нового прогону (обнулення пам'яті і критерію) */
	void reset();

	/** Один крок за часом */
	void step();

	/** @return керуючий сигнал на виході регулятора */
	double getOutput();

	/** @return інтегральна помилка за прогін */
	double getCriterion();

	/** @return коефіцієнти {Kp, Ki, Kd} */
	double[] getParameters();

	/**
	 * @param kpKiKd
	 *            нові коефіцієнти {Kp, Ki, Kd}
	 */
	void setParameters(double[] kpKiKd);
}
