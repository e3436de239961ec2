package quaritro;

import process.Actor;

/**
 * Багатоканальний актор: запускає задану кількість копій актора-оригіналу,
 * які працюють паралельно (наприклад, кілька однакових приладів на одній черзі).
 */
public class MultiActor extends Actor {
	private Actor original;
	private int numberOfClones = 1;

	public MultiActor() {
	}

	public void setOriginal(Actor original) {
		this.original = original;
	}

	public void setNumberOfClones(int n) {
		numberOfClones = n;
	}

	protected void rule() {
		String base = original.getNameForProtocol();
		for (int i = 1; i <= numberOfClones; i++) {
			Actor clone = (Actor) original.clone();
			clone.setNameForProtocol(base + " " + i);
			getDispatcher().addStartingActor(clone);
		}
	}
}
