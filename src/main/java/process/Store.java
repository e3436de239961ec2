package process;

import paint.Painter;

/**
 * Неперервний запас (наприклад, купа грунту): розмір збільшується add і
 * зменшується remove; за наявності painter малює розмір у часі.
 */
public class Store {
	private double size = 0;
	private Dispatcher dispatcher;
	private Painter painter;

	public Store() {
	}

	public void setDispatcher(Dispatcher d) {
		dispatcher = d;
	}

	public void setPainter(Painter p) {
		painter = p;
		if (painter != null)
			painter.placeToXY((float) now(), (float) size);
	}

	public double getSize() {
		return size;
	}

	public void add(double amount) {
		change(size + amount);
	}

	public void remove(double amount) {
		change(size - amount);
	}

	private void change(double newSize) {
		if (painter != null) {
			painter.drawToXY((float) now(), (float) size);
			painter.drawToXY((float) now(), (float) newSize);
		}
		size = newSize;
	}

	private double now() {
		return dispatcher == null ? 0 : dispatcher.getCurrentTime();
	}
}
