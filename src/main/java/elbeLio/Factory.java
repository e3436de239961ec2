/*
 * Supplies the simulation framework with a Model built from the given dispatcher and this GUI.
 */
package elbeLio;

import process.Dispatcher;

import quaritro.IModelFactory;

public class Factory implements IModelFactory{
	
	private GUI gui;
	
	public Factory(GUI gui) {
		this.gui = gui;
	}


	@Override
	public Model createModel(Dispatcher dispatcher) {
		return new Model(dispatcher, gui);
	}

}
