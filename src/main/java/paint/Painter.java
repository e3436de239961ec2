package paint;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

/**
 * "Перо" діаграми: малює лінії та овали у світових координатах.
 * Усе намальоване зберігається у списку (у світових координатах) і
 * відтворюється при кожному перемальовуванні компонента, тому малюнок
 * не зникає при зміні розмірів чи меж осей. Методи можна викликати з
 * будь-якого потоку.
 */
public class Painter {

	/** Одна фігура: відрізок або овал, у світових координатах */
	private static final class Figure {
		final boolean oval;
		final float x1, y1, x2, y2;
		final int w, h;
		final Color color;

		Figure(boolean oval, float x1, float y1, float x2, float y2, int w, int h, Color color) {
			this.oval = oval;
			this.x1 = x1;
			this.y1 = y1;
			this.x2 = x2;
			this.y2 = y2;
			this.w = w;
			this.h = h;
			this.color = color;
		}
	}

	// список фігур; він же - замок для положення пера
	private final List<Figure> figures = new ArrayList<Figure>();
	private final Component target;
	private volatile Color color = Color.BLUE;
	private float penX = 0, penY = 0;

	/**
	 * @param target компонент, який відтворює малюнок (його перемальовуємо)
	 */
	public Painter(Component target) {
		this.target = target;
	}

	/** Переміщує перо в точку (x, y) без малювання */
	public void placeToXY(float x, float y) {
		synchronized (figures) {
			penX = x;
			penY = y;
		}
	}

	/** Малює відрізок від пера до точки (x, y) і переміщує туди перо */
	public void drawToXY(float x, float y) {
		synchronized (figures) {
			figures.add(new Figure(false, penX, penY, x, y, 0, 0, color));
			penX = x;
			penY = y;
		}
		target.repaint();
	}

	/** Малює контур овалу w x h пікселів з центром у точці (x, y) */
	public void drawOvalAtXY(float x, float y, int w, int h) {
		synchronized (figures) {
			figures.add(new Figure(true, x, y, x, y, w, h, color));
		}
		target.repaint();
	}

	/** Поточний колір для наступних фігур */
	public void setColor(Color c) {
		color = c;
	}

	/** Стирає все намальоване, перо - в (0,0); колір не змінюється */
	public void clear() {
		synchronized (figures) {
			figures.clear();
			penX = 0;
			penY = 0;
		}
		target.repaint();
	}

	/**
	 * Відтворює всі фігури в області width x height пікселів,
	 * що відповідає світовим межам [xMin, xMax] x [yMin, yMax].
	 */
	public void paintFigures(Graphics g, double xMin, double xMax, double yMin, double yMax,
			int width, int height) {
		if (!(xMax > xMin) || !(yMax > yMin) || width < 2 || height < 2)
			return;
		Figure[] all;
		synchronized (figures) {
			all = figures.toArray(new Figure[figures.size()]);
		}
		double wPix = width - 1, hPix = height - 1;
		double sx = wPix / (xMax - xMin), sy = hPix / (yMax - yMin);
		Graphics2D g2 = (Graphics2D) g;
		Color last = null;
		for (Figure f : all) {
			double px1 = (f.x1 - xMin) * sx, py1 = hPix - (f.y1 - yMin) * sy;
			double px2 = (f.x2 - xMin) * sx, py2 = hPix - (f.y2 - yMin) * sy;
			if (!finite(px1) || !finite(py1) || !finite(px2) || !finite(py2))
				continue;
			if (f.color != last && f.color != null) {
				g2.setColor(f.color);
				last = f.color;
			}
			if (f.oval) {
				if (Math.abs(px1) > 1e5 || Math.abs(py1) > 1e5)
					continue;
				long cx = Math.round(px1), cy = Math.round(py1);
				g2.drawOval((int) cx - f.w / 2, (int) cy - f.h / 2, f.w, f.h);
			} else if (Math.max(Math.max(Math.abs(px1), Math.abs(py1)),
					Math.max(Math.abs(px2), Math.abs(py2))) < 1e5) {
				g2.drawLine((int) Math.round(px1), (int) Math.round(py1),
						(int) Math.round(px2), (int) Math.round(py2));
			} else {
				// далеко за межами - нехай Java2D сама відсікає
				g2.draw(new Line2D.Double(px1, py1, px2, py2));
			}
		}
	}

	private static boolean finite(double v) {
		return !Double.isNaN(v) && !Double.isInfinite(v);
	}
}
