package testTrans;

import process.Dispatcher;

import quaritro.IModelFactory;

public class TransModelFactory implements IModelFactory {

	private TransGUI gui;

	public TransModelFactory(TransGUI gui) {
		this.gui = gui;
	}

	@Override
	public TransModel createModel(Dispatcher d) {
		//create all required model data for initialize actors in model
		return new TransModel(d, gui);
	}

}
