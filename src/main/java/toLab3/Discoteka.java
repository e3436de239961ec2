package toLab3;

import paint.Painter;

import process.Actor;
import process.Dispatcher;

public class Discoteka extends Actor {


	/* Задача - моделирование поведения дискотеки, требуется передать 
	 * свойство дискотеки - isOpen, которая показывает открыта ли дискотека в 
	 * данный момент и свойство numberOfDancing, которое отвечает за то, сколько
	 * в данный момент людей танцуют*/

	private boolean open; 
	private DiscoGUI gui;
	private int numberOfDancing;
	private Painter painter;

	public final int getNumberOfDancing() {
		return numberOfDancing;
	}

	/**
	 * Each change to the count plots a point (current model time, new count) on the diagram;
	 * dcrNumberOfDancing does the same.
	 */
	public final void incNumberOfDancing() {
		this.numberOfDancing++;
		Dispatcher dispatcher = getDispatcher ();
		float x = (float) dispatcher.getCurrentTime();
		float y = numberOfDancing ;
		painter.drawToXY (x, y);
	}

	public Discoteka(DiscoGUI gui) {
		super();
		this.gui = gui;
		painter=gui.getDiagram().getPainter();
	}

	@Override
	protected void rule() {
		//что делает дискотека

		double openTime = gui.getChooseDataOpenTime().getDouble();
		double dancingTime = gui.getChooseDataDancingTime().getDouble();


		// Clients poll isOpen through their wait conditions, so the flag is true only between
		// openTime and openTime + dancingTime.
		holdForTime(openTime); //время до открытия
		open = true; //дискотека открыта
		holdForTime(dancingTime); // время работы дискотеки
		open = false; // дискотека закрыта

	}

	public boolean isOpen() {
		return open;
	}

	public void dcrNumberOfDancing() {
		this.numberOfDancing--;
		Dispatcher dispatcher = getDispatcher ();
		float x = (float) dispatcher.getCurrentTime();
		float y = numberOfDancing ;
		painter.drawToXY (x, y);
	}
}
