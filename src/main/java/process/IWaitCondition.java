package process;

/**
 * Умова, виконання якої чекає "актор". Перевіряється диспетчером після кожної
 * активізації; toString() описує умову для протоколу.
 */
public interface IWaitCondition {
	boolean testCondition();
}
