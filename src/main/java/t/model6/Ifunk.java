/*
 * Declares a double-valued function f of one argument and an int-valued max.
 */
package t.model6;

public interface Ifunk {
public double f(double x);
public int max();
}
