package rnd;

/**
 * Джерело випадкових чисел: генератор значень випадкової величини
 * та її інтегральна функція розподілу.
 */
public interface Randomable {
	/** @return чергове випадкове значення */
	double next();

	/**
	 * @param x аргумент
	 * @return значення інтегральної функції розподілу F(x)
	 */
	double probability(double x);

	/**
	 * @return ймовірність попадання в інтервал: F(b) - F(a)
	 */
	double probability(double a, double b);
}
