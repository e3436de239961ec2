/*
 * Model contract the UI uses to hand itself over, start the simulation and read back its
 * dispatcher and histograms.
 */
package toLab5;

import process.Dispatcher;

import stat.DiscretHisto;
import stat.Histo;

public interface IToLab5Model {
	public Dispatcher getDispatcher();
	public void setUi(IToLab5UI ui);

	public void start();

	public DiscretHisto getDiscretHisto1();

	public Histo getHistoDevice();

	public DiscretHisto getDiscretHisto2();

	public Histo getHistoFullTime();
}
