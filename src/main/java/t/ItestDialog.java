/*
 * Contract every question dialog implements: the score it reports and review preparation.
 */
package t;

public interface ItestDialog {
 public double getResult();
 public void   hideButton();
}
