/*
 * Emits transactions as boxed dispatcher times, which later devices subtract from the current time
 * to measure elapsed durations.
 */
package toLab5;

import quaritro.TransactionsGenerator;

public class ToLab5TransactionGenerator extends TransactionsGenerator{
  public ToLab5TransactionGenerator()
  {
    super();
    return;
  }

  // Транзакція зберігає час свого створення
  protected void createTransaction()
  {
    getOutputQueue().addLast(new Double(getDispatcher().getCurrentTime()));
    return;
  }
}
