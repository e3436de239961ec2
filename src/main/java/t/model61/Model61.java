/*
 * Queueing simulation in which a generator feeds transactions into a queue and a finish device
 * takes them out, both stopping at time 16. The queue records into a discrete histogram and draws
 * through the diagram's painter, so setDiagram must be called before start. When the dispatcher's
 * thread finishes, a red vertical line marks the final model time. getResult returns the histogram
 * average.
 */
package t.model61;

import java.awt.Color;

import process.Dispatcher;
import process.QueueForTransactions;

import quaritro.FinishDevice;
import quaritro.TransactionsGenerator;

import rnd.Discret;

import stat.DiscretHisto;

import widgets.Diagram;

public class Model61 {
	private QueueForTransactions q;
	private TransactionsGenerator gen;
	private FinishDevice dev;
	private Diagram diagram;
	private Dispatcher dispatcher;
	private DiscretHisto dh;
	private DiscretHisto getDh(){
		if(dh == null){
			dh = new DiscretHisto();
		}
		return dh;
	}
	private QueueForTransactions getQ(){
		if(q == null){
			q = new QueueForTransactions();
			q.setDispatcher(getDispatcher());
			q.setDiscretHisto(getDh());
			q.setPainter(getDiagram().getPainter());
			
		}
		return q;
	}
	/**
	 * When no diagram has been set this only prints a message and returns null, so any caller that
	 * then uses the painter fails.
	 */
	private Diagram getDiagram(){
		if(diagram == null){
			System.out.println("Undefined diagram");
		}
		return diagram;
	}
	private TransactionsGenerator getGen(){
		if(gen == null){
			gen = new TransactionsGenerator();
			gen.setFinishTime(16);
			gen.setOutputQueue(getQ());
			// Draws random values 1, 2 or 3 with weights 0.2, 0.4 and 0.4, which sum to 1.
			gen.setRandom(new Discret(new double[]{1, 2, 3}, new double[]{0.2, 0.4, 0.4}));
		}
		return gen;
	}
	private FinishDevice getDev(){
		if(dev == null){
			dev = new FinishDevice();
			dev.setFinishTime(16);
			dev.setInputQueue(getQ());
			// Draws values 2, 3 or 4 with weights 0.3, 0.3 and 0.4.
			dev.setRandom(new Discret(new double[]{2, 3, 4}, new double[]{0.3, 0.3, 0.4}));
		}
		return dev;
	}

	private Dispatcher getDispatcher(){
		if(dispatcher == null){
			dispatcher = new Dispatcher();
			dispatcher.setProtocolFileName("");
		}
		return dispatcher;
	}

	public void setDiagram(Diagram diag){
		diagram = diag;
	}
	public double getResult(){
		return getDh().getAverage();
	}

	public void start(){
		getDispatcher().addStartingActor(getGen());
		getDispatcher().addStartingActor(getDev());
		getDispatcher().start();
		// The join runs on its own thread, so start returns at once and the caller, such as the
		// Swing event thread in TST, is not blocked.
		new Thread(){
			@Override
			public void run() {
			try {
				getDispatcher().getThread().join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			// vertical marker at the moment the simulation ended
			float maxX = (float)getDispatcher().getCurrentTime();

			// The vertical maximum text must parse as a float. With "10", as in TST, the line runs
			// from y = 0 to y = 10.
			float maxY = Float.parseFloat(getDiagram().getVerticalMaxText());

			getDiagram().getPainter().setColor(Color.RED);

			getDiagram().getPainter().placeToXY(maxX, 0);
			getDiagram().getPainter().drawToXY(maxX, maxY);
			
			}
		}.start();
	}
}
