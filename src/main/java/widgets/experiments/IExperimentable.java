package widgets.experiments;

/**
 * Модель, придатна для факторного експерименту: перед прогоном їй задають
 * значення фактору, після прогону читають результат ("Output Variable").
 */
public interface IExperimentable {

	/** Підготувати модель до прогону при значенні фактору factor. */
	void initForExperiment(double factor);

	/** Результат прогону - ордината точки на діаграмі. */
	double getResultOfExperiment();
}
