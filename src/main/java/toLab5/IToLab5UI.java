/*
 * Supplies the model's settings: two painters, the finish time, the capacity of queue1 and a
 * random source for each actor.
 */
package toLab5;

import paint.Painter;

import rnd.Randomable;

public interface IToLab5UI {

	Painter getPainter1();

	double getFinishTime();

	int getQueue1MaxSize();

	Randomable getRandomTransGen();

	Randomable getRandomFinish();

	Painter getPainter2();

	Randomable getRandomGetPut();

}
