package testGradient;

/**
 * Слухач подій панелі {@link StepTimerView}: зміна тексту поля FinishTime
 * (час закінчення моделювання).
 */
public interface StepTimerViewListener extends java.util.EventListener {
	/** Викликається при переміщенні каретки в полі FinishTime; джерело події - сама панель */
	void FinishTime_caretUpdate(java.util.EventObject newEvent);
}
