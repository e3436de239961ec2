package toLab5;

import quaritro.GetPutDevice;

import stat.Histo;

public class ToLab5GetPut extends GetPutDevice{
  // Гістограма часу обслуговування у пристрої
  private Histo deviceHisto = null;

  // Тут обчислюємо час обслуговування транзакції
  protected void beforeHold()
  {
    // Measured before the hold, so it counts only the time from creation to service start. For
    // example, created at 2.0 and started at 5.5 gives 3.5.
    if (deviceHisto != null)
    {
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
