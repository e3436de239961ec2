/*
 * Builds each Model on the given dispatcher, passing along the function supplied at construction.
 */
package t.model6;

import process.Dispatcher;

import quaritro.IModelFactory;

public class Factory implements IModelFactory {
	Ifunk f;
	public Factory(Ifunk f){
		this.f = f;
	}
	public Model createModel(Dispatcher dispatcher){
		return new Model(dispatcher, f);
	}
}
