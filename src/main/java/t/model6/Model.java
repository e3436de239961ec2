/*
 * Experiment wrapper whose constructor registers one Counter as the dispatcher's starting actor.
 * initForExperiment passes x to that Counter, and getResultOfExperiment returns its latest noisy
 * f(x).
 */
package t.model6;

import process.Dispatcher;

import widgets.experiments.IExperimentable;

public class Model implements IExperimentable {
private Ifunk f;
private Counter counter;
public Model(Dispatcher dispatcher, Ifunk function){
	f = function;
	dispatcher.setProtocolFileName("");
	dispatcher.addStartingActor(getCounter());
}
/**
 * Lazy creation makes the constructor and every later call share the same Counter.
 */
private Counter getCounter(){
	if(counter == null){
		counter = new Counter(f);
	}
	return counter;
}
public double getResultOfExperiment() {
	return getCounter().getResult();
}

public void initForExperiment(double x) {
	
	getCounter().setFactor(x);
}

}
