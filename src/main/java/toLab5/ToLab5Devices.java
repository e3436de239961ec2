package toLab5;

import quaritro.FinishDevice;

import stat.Histo;

public class ToLab5Devices extends FinishDevice{
  // Гістограма часу обслуговування у пристрої
	private Histo deviceHisto = null;


  // Тут обчислюємо час обслуговування транзакції
  protected void afterHold()
  {
    // With no histogram set, nothing is recorded.
    if (deviceHisto != null)
    {
      // The transaction is the Double creation time set by the generator, so this is the time
      // since creation.
      double time = getDispatcher().getCurrentTime() - 
        ((Double) transaction).doubleValue(); // Витяг з транзакції значення.
      deviceHisto.add( time );
    }
    return;
  }

  // Встановлює гістограму часу обслуговування у пристрої
  public void setDeviceHisto(Histo deviceHisto)
  {
    this.deviceHisto = deviceHisto;
    return;
  }

}
