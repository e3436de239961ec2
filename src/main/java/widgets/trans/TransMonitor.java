package widgets.trans;

import java.awt.Color;

import paint.Painter;
import process.Actor;
import process.Dispatcher;
import quaritro.IModelFactory;

/**
 * Монітор перехідного процесу - "актор": створює потрібну кількість моделей на
 * одному диспетчері, обчислює потрібний час моделювання, передає моделі до
 * стартового списку і в кінці кожного інтервалу накопичення усереднює довжину
 * черги по реалізаціях (моделях), наносячи середні на діаграму.
 */
public class TransMonitor extends Actor {

	private final ITransProcesable[] models;
	private final int nIntervals;
	private final double interval;
	private final Painter painter;
	// моменти часу (середини інтервалів) та результати [інтервал][модель]
	private final double[] x;
	private final double[][] y;

	/**
	 * Створює nModels моделей на диспетчері d і ставить себе до його стартового
	 * списку. Кидає ClassCastException, якщо фабрика не дає ITransProcesable.
	 */
	TransMonitor(IModelFactory factory, Dispatcher d, int nModels,
			int nIntervals, double interval, Painter painter) {
		this.nIntervals = nIntervals;
		this.interval = interval;
		this.painter = painter;
		double finishTime = nIntervals * interval;
		// моделі читають час моделювання у конструкторах, тому спершу
		// пробна модель на окремому диспетчері встановлює його
		((ITransProcesable) factory.createModel(new Dispatcher())).initForTrans(finishTime);
		models = new ITransProcesable[nModels];
		for (int m = 0; m < nModels; m++) {
			models[m] = (ITransProcesable) factory.createModel(d);
			models[m].initForTrans(finishTime);
		}
		x = new double[nIntervals];
		y = new double[nIntervals][nModels];
		setNameForProtocol("TransMonitor");
		d.addStartingActor(this);
	}

	@Override
	protected void rule() {
		for (ITransProcesable m : models)
			m.resetTransAccum();
		painter.setColor(Color.MAGENTA);
		painter.placeToXY(0, 0);
		for (int i = 0; i < nIntervals; i++) {
			holdForTime(interval);
			double sum = 0;
			for (int m = 0; m < models.length; m++) {
				y[i][m] = models[m].getTransResult();
				models[m].resetTransAccum();
				sum += y[i][m];
			}
			x[i] = (i + 0.5) * interval;
			float avg = (float) (sum / models.length);
			painter.drawToXY((float) x[i], avg);
			painter.drawOvalAtXY((float) x[i], avg, 3, 3);
		}
	}

	/** Моменти часу - середини інтервалів накопичення. */
	double[] getX() {
		return x;
	}

	/** Середні у часі довжини черг [інтервал][модель]. */
	double[][] getY() {
		return y;
	}
}
