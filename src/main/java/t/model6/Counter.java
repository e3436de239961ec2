/*
 * Actor whose rule sets result to funk.f(x), multiplied by a random noise factor; call setFactor
 * before the rule runs.
 */
package t.model6;

import java.util.Random;

import process.Actor;

public class Counter extends Actor {
	private Ifunk funk;
	private double x, result;
	private Random rnd = new Random();
	public double getResult(){
		return result;
	}
	public Counter(Ifunk f){
		funk = f;
	}
	public void setFactor(double arg){
		x = arg;
	}
	@Override
	protected void rule() {
		double d = 0;
		// Math.random is in [0,1), so the factor falls in [1, 1.13) or (0.88, 1], each with
		// probability one half.
		if(rnd.nextBoolean()){
			d = 1 + 0.13 * Math.random();
		}else{
			d = 1 - 0.12 * Math.random();
		}
		result = funk.f(x) * d;
		
	}
}
