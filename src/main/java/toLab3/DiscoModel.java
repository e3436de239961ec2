/*
 * Builds and launches one experiment: startExperiment creates a Discoteka and as many DiscoClient
 * actors as the GUI requests, registers every one with the dispatcher, then starts it.
 */
package toLab3;

import java.util.ArrayList;

import process.Dispatcher;

public class DiscoModel {

	private DiscoGUI ui;
	private ArrayList<DiscoClient>allClientList;
	private Dispatcher dispatcher;

	public DiscoModel(DiscoGUI ui, Dispatcher dispatcher) {
		this.ui = ui;
		this.dispatcher = dispatcher;
	}

	/**
	 * Returns null until startExperiment has run.
	 */
	public ArrayList<DiscoClient> getAllClientList() {
		return allClientList;
	}

public void startExperiment () {
//создаем дискотеку
	Discoteka discoteka = new Discoteka(getUi ());
		//заносим в dispatcher
			getDispatcher ().addStartingActor(discoteka);

//получаем число клиентов от ui
		int n = ui.getNumberOfClient();
		// Assigned before the loop because each DiscoClient constructor reads this list from the
		// model.
		allClientList =new ArrayList<>(n);

//заносим клиентов в allClientList и в dispatcher
		for (int i=0; i<n; i++){
			DiscoClient client = new DiscoClient(this, discoteka, getUi());
			client.setNameForProtocol("Клиент" + (i+1));
			allClientList.add(client);
			getDispatcher ().addStartingActor(client);
		}

		getDispatcher ().start();
	}

	private Dispatcher getDispatcher() {
		// A missing dispatcher only prints a warning here and null is still returned.
		if (dispatcher == null) {
			System.out.println("Не визначено dispatcher для MarketModel");
		}
		return dispatcher;
	}

	private DiscoGUI getUi() {
		if (ui == null){
			System.out.println("Не визначено ui для MarketModel");
		}
		return ui;
	}

}
