/*
 * Draws a plotting area with a grid inside a titled border, with four small text fields holding
 * the axis bounds, laid out by hand in doLayout(). Each Bound keeps the field text and the last
 * valid finite number parsed from it. Edits by the user and calls to the set...Text methods both
 * update these and repaint the plot. paintPlot draws the grid and frame, then hands the four bound
 * values and the pixel size to the Painter to draw the stored figures.
 */
package widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import paint.Painter;

/**
 * Діаграма: область малювання з сіткою у рамці з заголовком та чотири поля
 * меж осей (вертикальні - ліворуч, горизонтальні - внизу).
 * Усе, що малює її Painter, зберігається у світових координатах і
 * перемальовується при зміні розміру чи меж осей.
 */
public class Diagram extends JPanel {

	private static final long serialVersionUID = 1L;
	private static final Font FIELD_FONT = new Font("Dialog", Font.PLAIN, 10);

	/** Одна межа осі: текст, останнє правильне число та поле введення */
	private class Bound implements DocumentListener {
		/**
		 * text may be invalid while value keeps the last finite number parsed; doLayout sizes the
		 * field from text, and painting uses value.
		 */
		volatile String text;
		volatile double value;
		final JTextField field;
		/**
		 * Set while set() writes the field itself, so the document events fired by that write
		 * return from edited() at once.
		 */
		private boolean updating = false;

		Bound(String t) {
			text = t;
			value = Double.parseDouble(t);
			field = new JTextField(t);
			field.setFont(FIELD_FONT);
			field.setMargin(new Insets(0, 1, 0, 1));
			field.getDocument().addDocumentListener(this);
		}

		/**
		 * Can be called from any thread: text and value change immediately on the caller's thread,
		 * while the field is written on the event thread.
		 */
		void set(final String s) {
			text = s;
			parse(s);
			onEdt(new Runnable() {
				public void run() {
					updating = true;
					try {
						field.setText(s);
					} finally {
						updating = false;
					}
					// Field width depends on the text, so layout is redone.
					revalidate();
				}
			});
			getJPanelPlot().repaint();
		}

		// неправильний текст (наприклад, "" під час введення) - лишаємо останнє число
		private void parse(String s) {
			try {
				// Example: "" and "abc" throw and are ignored, and "1e400" parses to infinity and
				// is skipped, so value keeps its previous number.
				double v = Double.parseDouble(s.trim());
				if (!Double.isNaN(v) && !Double.isInfinite(v))
					value = v;
			} catch (Exception e) {
			}
		}

		// користувач змінив межу - перемальовуємо в новому масштабі
		private void edited() {
			if (updating)
				return;
			text = field.getText();
			parse(text);
			revalidate();
			getJPanelPlot().repaint();
		}

		public void insertUpdate(DocumentEvent e) {
			edited();
		}

		public void removeUpdate(DocumentEvent e) {
			edited();
		}

		public void changedUpdate(DocumentEvent e) {
			edited();
		}
	}

	private TitledBorder titledBorder = null;
	private JPanel jPanelPlot = null;
	private final Bound horizontalMin = new Bound("0");
	private final Bound horizontalMax = new Bound("10");
	private final Bound verticalMin = new Bound("0");
	private final Bound verticalMax = new Bound("10");
	private volatile int gridByX = 10;
	private volatile int gridByY = 10;
	private volatile Color gridColor = Color.LIGHT_GRAY;
	private final Painter painter;

	public Diagram() {
		// Null layout: all child bounds are set in doLayout().
		super(null);
		titledBorder = BorderFactory.createTitledBorder("");
		setBorder(titledBorder);
		add(verticalMax.field);
		add(verticalMin.field);
		add(horizontalMin.field);
		add(horizontalMax.field);
		add(getJPanelPlot());
		// The Painter is given the plot panel, so it is created after getJPanelPlot().
		painter = new Painter(getJPanelPlot());
	}

	/**
	 * Область малювання: фон, сітка та збережені фігури
	 */
	private JPanel getJPanelPlot() {
		if (jPanelPlot == null) {
			jPanelPlot = new JPanel(null) {
				private static final long serialVersionUID = 1L;

				@Override
				protected void paintComponent(Graphics g) {
					super.paintComponent(g);
					paintPlot(g, getWidth(), getHeight());
				}
			};
			jPanelPlot.setBackground(Color.WHITE);
		}
		return jPanelPlot;
	}

	private void paintPlot(Graphics g, int width, int height) {
		// Uses the last pixel index, so frame and grid fit inside. Example: width 201 and nx 10
		// give vertical lines at x = 20, 40, ..., 180 and the frame at 0 and 200. With a count of
		// 0 or 1 only the frame is drawn.
		int w = width - 1, h = height - 1;
		g.setColor(gridColor);
		int nx = gridByX, ny = gridByY;
		for (int i = 1; i < nx; i++) {
			int x = (int) Math.round(i * (double) w / nx);
			g.drawLine(x, 0, x, h);
		}
		for (int i = 1; i < ny; i++) {
			int y = (int) Math.round(i * (double) h / ny);
			g.drawLine(0, y, w, y);
		}
		g.drawRect(0, 0, w, h);
		// Figures are drawn after the grid so they lie on top; the bounds are read from the
		// current values at paint time.
		painter.paintFigures(g, horizontalMin.value, horizontalMax.value,
				verticalMin.value, verticalMax.value, width, height);
	}

	// розміщення: межі Y ліворуч, межі X під областю малювання
	@Override
	public void doLayout() {
		Insets in = getInsets();
		int w = getWidth() - in.left - in.right, h = getHeight() - in.top - in.bottom;
		FontMetrics fm = getFontMetrics(FIELD_FONT);
		// Two extra pixels over the font height give the field height.
		int fh = fm.getHeight() + 2;
		int wv = fieldWidth(fm, verticalMax.text, verticalMin.text);
		int plotX = in.left + wv + 2;
		// Clamped to at least 1, so a very small panel still gets positive bounds.
		int plotW = Math.max(1, w - wv - 2), plotH = Math.max(1, h - fh - 2);
		getJPanelPlot().setBounds(plotX, in.top, plotW, plotH);
		verticalMax.field.setBounds(in.left, in.top, wv, fh);
		// The lower Y field sits at the bottom of the plot but never higher than just below the
		// upper one.
		verticalMin.field.setBounds(in.left, in.top + Math.max(fh, plotH - fh), wv, fh);
		int wl = fieldWidth(fm, horizontalMin.text, ""), wr = fieldWidth(fm, horizontalMax.text, "");
		horizontalMin.field.setBounds(plotX, in.top + plotH + 2, wl, fh);
		// The right X field is pushed to the plot's right edge but never left of the end of the
		// left field, so the two do not overlap.
		horizontalMax.field.setBounds(Math.max(plotX + wl, plotX + plotW - wr), in.top + plotH + 2, wr, fh);
	}

	private static int fieldWidth(FontMetrics fm, String a, String b) {
		int sw = Math.max(fm.stringWidth(a == null ? "" : a), fm.stringWidth(b == null ? "" : b));
		// Width is the wider string plus 6, clamped to 20..60 pixels; example: 14 px of text gives
		// 20, 40 gives 46, 90 gives 60.
		return Math.max(20, Math.min(60, sw + 6));
	}

	@Override
	public Dimension getPreferredSize() {
		return isPreferredSizeSet() ? super.getPreferredSize() : new Dimension(250, 150);
	}

	@Override
	public Dimension getMinimumSize() {
		return isMinimumSizeSet() ? super.getMinimumSize() : new Dimension(60, 50);
	}

	/**
	 * Runs the task at once on the event thread, otherwise queues it there.
	 */
	private static void onEdt(Runnable r) {
		if (SwingUtilities.isEventDispatchThread())
			r.run();
		else
			SwingUtilities.invokeLater(r);
	}

	public void setTitleText(String s) {
		titledBorder.setTitle(s);
		revalidate();
		repaint();
	}

	public void setHorizontalMinText(String s) {
		horizontalMin.set(s);
	}

	public void setHorizontalMaxText(String s) {
		horizontalMax.set(s);
	}

	public void setVerticalMinText(String s) {
		verticalMin.set(s);
	}

	public void setVerticalMaxText(String s) {
		verticalMax.set(s);
	}

	public String getVerticalMaxText() {
		return verticalMax.text;
	}

	public void setHorizontalMinEnabled(boolean b) {
		setFieldEnabled(horizontalMin.field, b);
	}

	public void setHorizontalMaxEnabled(boolean b) {
		setFieldEnabled(horizontalMax.field, b);
	}

	public void setVerticalMinEnabled(boolean b) {
		setFieldEnabled(verticalMin.field, b);
	}

	public void setVerticalMaxEnabled(boolean b) {
		setFieldEnabled(verticalMax.field, b);
	}

	// вимкнене поле сіре, але показує свій текст
	private static void setFieldEnabled(final JTextField field, final boolean b) {
		onEdt(new Runnable() {
			public void run() {
				field.setEnabled(b);
			}
		});
	}

	/** Кількість інтервалів сітки по X (0 - без сітки) */
	public void setGridByX(int n) {
		gridByX = n;
		getJPanelPlot().repaint();
	}

	/** Кількість інтервалів сітки по Y (0 - без сітки) */
	public void setGridByY(int n) {
		gridByY = n;
		getJPanelPlot().repaint();
	}

	public void setGridColor(Color c) {
		gridColor = c;
		getJPanelPlot().repaint();
	}

	/** Поточний колір пера */
	public void setPainterColor(Color c) {
		painter.setColor(c);
	}

	public void setPanelBackground(final Color c) {
		onEdt(new Runnable() {
			public void run() {
				getJPanelPlot().setBackground(c);
			}
		});
	}

	/** Стирає намальоване (сітка, заголовок, межі лишаються; колір пера теж) */
	public void clear() {
		painter.clear();
	}

	/** Перо цієї діаграми - той самий об'єкт весь час життя діаграми */
	public Painter getPainter() {
		return painter;
	}
}
