/*
 * Supplies the coffee-house settings: random sources, finish time, painters, barber count and the
 * probability of visiting a barber.
 */
package tolab4;

import paint.Painter;

import rnd.Randomable;

public interface ICoffeeHouseUI {
	Randomable getRndClient();
	
	Randomable getRndGen();
	
	double getFinishTime();

	Painter getCaffeeHousePainter();

	int getNumberOfBarbers();

	double getProbobility();

	Randomable getRndBarbers();

	Painter getBarbersPainter();
}
