/*
 * Builds a Model for each supplied Dispatcher, always binding it to the GUI given at construction.
 */
package milaTia;

import process.Dispatcher;

import quaritro.IModelFactory;

public class Factory implements IModelFactory {
	private GUI gui = null;
	
	public Factory(GUI g){
		gui = g;
	}

	public Model createModel(Dispatcher d) {
		return new Model(d, gui);
	}

}
