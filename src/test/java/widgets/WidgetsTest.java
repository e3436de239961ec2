/*
 * Tests ChooseData parsing, how Diagram's painter maps world coordinates to pixels, drawing done
 * from a worker thread, and how ChooseRandom delegates to and replaces its distribution. render
 * lays a Diagram out at 300×200 on the event thread, paints it into an image and records the plot
 * area's bounds. hasColorAt uses those bounds to turn a world point into a pixel and looks for a
 * colour around it. Clicks that open dialogs are queued with invokeLater, and findDialog polls for
 * the resulting windows.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import paint.Painter;
import rnd.Discret;
import rnd.Uniform;
import t.Dialogs;

/**
 * Тести віджетів: числа з ChooseData, перо Diagram у світових координатах,
 * ChooseRandom як генератор та його діалог.
 */
public class WidgetsTest {

	@Test
	public void chooseDataParsesOrThrows() {
		ChooseData cd = new ChooseData();
		// Surrounding spaces are accepted by getInt.
		cd.setText(" 7 ");
		assertEquals(7, cd.getInt());
		cd.setText("2.5");
		assertEquals(2.5, cd.getDouble(), 0);
		// getInt must reject "2.5" even though getDouble accepts it, as well as blank text and
		// trailing letters.
		for (String bad : new String[] { "?", "", "10a", "2.5" }) {
			cd.setText(bad);
			try {
				cd.getInt();
				fail("getInt(\"" + bad + "\")");
			} catch (NumberFormatException e) {
			}
		}
		cd.setText("abc");
		try {
			cd.getDouble();
			fail();
		} catch (NumberFormatException e) {
		}
	}

	/** Малює діаграму 300x200 у картинку; повертає картинку і зсув області малювання */
	private static BufferedImage render(final Diagram d, final int[] plotXY) throws Exception {
		final BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				d.setSize(300, 200);
				d.doLayout();
				// The plot is taken to be the last child that is not a text field.
				Component plot = null;
				for (Component c : d.getComponents())
					if (!(c instanceof JTextField))
						plot = c;
				// plotXY receives that child's x, y, width and height within the diagram, and
				// hasColorAt uses them as the origin and extent of the mapping.
				plotXY[0] = plot.getX();
				plotXY[1] = plot.getY();
				plotXY[2] = plot.getWidth();
				plotXY[3] = plot.getHeight();
				Graphics2D g = img.createGraphics();
				d.paint(g);
				g.dispose();
			}
		});
		return img;
	}

	/** Чи є піксель кольору c у квадраті 3x3 навколо світової точки (x, y) при межах 0..xMax, 0..yMax */
	private static boolean hasColorAt(BufferedImage img, int[] p, double x, double xMax, double y,
			double yMax, Color c) {
		// x spans width−1 pixels from the left, while y is flipped so that 0 is the bottom row;
		// with a plot width of 201, x=3 and xMax=10 give 60 pixels from the left edge.
		int px = p[0] + (int) Math.round(x / xMax * (p[2] - 1));
		int py = p[1] + (int) Math.round((p[3] - 1) - y / yMax * (p[3] - 1));
		// Only the RGB bits are compared, and the 3×3 window absorbs one pixel of rounding.
		for (int i = -1; i <= 1; i++)
			for (int j = -1; j <= 1; j++)
				if ((img.getRGB(px + i, py + j) & 0xFFFFFF) == (c.getRGB() & 0xFFFFFF))
					return true;
		return false;
	}

	@Test
	public void painterMapsWorldToPixels() throws Exception {
		final Diagram d = new Diagram();
		d.setGridByX(0);
		d.setGridByY(0);
		Painter p = d.getPainter();
		p.setColor(Color.MAGENTA);
		d.clear(); // колір пера лишається
		// горизонтальна лінія y = 5 від x = 2 до x = 4 (межі за замовчуванням 0..10)
		p.placeToXY(2, 5);
		p.drawToXY(4f, 5f);
		int[] pl = new int[4];
		BufferedImage img = render(d, pl);
		assertTrue(pl[2] > 100 && pl[3] > 100);
		assertTrue(hasColorAt(img, pl, 3, 10, 5, 10, Color.MAGENTA));
		// x=6 lies past the segment's end at 4, and y=7 lies above it, so neither probe may find
		// magenta.
		assertFalse(hasColorAt(img, pl, 6, 10, 5, 10, Color.MAGENTA));
		assertFalse(hasColorAt(img, pl, 3, 10, 7, 10, Color.MAGENTA));
		// нова межа: та сама лінія переїжджає; неправильний текст не змінює масштаб
		d.setHorizontalMaxText("5");
		d.setVerticalMaxText("20");
		// The empty text is kept as the field's text, yet the probes below still assume limit 20,
		// so neither the empty text nor the non-number "2O" changes the scale.
		d.setVerticalMaxText("");
		assertEquals("", d.getVerticalMaxText());
		d.setVerticalMaxText("2O");
		img = render(d, pl);
		// Under limits 5 and 20, the point (3,5) sits 60% across and a quarter of the way up, away
		// from where it was drawn before.
		assertFalse(hasColorAt(img, pl, 3, 10, 5, 10, Color.MAGENTA));
		assertTrue(hasColorAt(img, pl, 3, 5, 5, 20, Color.MAGENTA));
		// овал 5x5 з центром у світовій точці
		d.setHorizontalMaxText("10");
		d.setVerticalMaxText("10");
		d.clear();
		p.setColor(Color.RED);
		p.drawOvalAtXY(8, 2, 5, 5);
		img = render(d, pl);
		assertFalse(hasColorAt(img, pl, 3, 10, 5, 10, Color.MAGENTA));
		// With limits of 10, the centre (8,2) sits at 0.8 of the width from the left and, because
		// y is flipped, 0.8 of the height from the top. The outline is red at offsets −2 and +3
		// while the centre stays white.
		int cx = pl[0] + (int) Math.round(0.8 * (pl[2] - 1)), cy = pl[1] + (int) Math.round(0.8 * (pl[3] - 1));
		assertEquals(Color.RED.getRGB(), img.getRGB(cx - 2, cy));
		assertEquals(Color.RED.getRGB(), img.getRGB(cx + 3, cy));
		assertEquals(Color.WHITE.getRGB(), img.getRGB(cx, cy));
		// після clear() перо - в (0,0): drawToXY без placeToXY малює від початку координат
		d.clear();
		p.drawToXY(10, 10);
		img = render(d, pl);
		// The point (1,1) lies on the diagonal from the origin to (10,10), so red there shows the
		// pen started at 0,0 and kept its colour across clear().
		assertTrue(hasColorAt(img, pl, 1, 10, 1, 10, Color.RED));
	}

	@Test
	public void drawingFromOtherThreadBeforeShowIsKept() throws Exception {
		final Diagram d = new Diagram();
		final Painter p = d.getPainter();
		// All drawing happens on a plain thread before anything is rendered, yet the line from
		// (0,1) to (10,1) must still show at x=5 when painted later.
		Thread t = new Thread() {
			public void run() {
				d.clear();
				d.setPainterColor(Color.BLUE);
				p.placeToXY(0, 1);
				for (int i = 1; i <= 1000; i++)
					p.drawToXY(i / 100f, 1);
			}
		};
		t.start();
		t.join();
		// Calling clear() from the other thread must not replace the painter the test holds.
		assertSame(p, d.getPainter());
		int[] pl = new int[4];
		BufferedImage img = render(d, pl);
		assertTrue(hasColorAt(img, pl, 5, 10, 1, 10, Color.BLUE));
	}

	/**
	 * Polls up to 100 times at 50 ms for a showing JDialog. With message=true it returns one
	 * without a combo box; with false, one that has a combo box. It returns null after about 5
	 * seconds.
	 */
	private static JDialog findDialog(boolean message) throws InterruptedException {
		for (int n = 0; n < 100; n++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()
						&& Dialogs.all(w, JComboBox.class).isEmpty() == message)
					return (JDialog) w;
			Thread.sleep(50);
		}
		return null;
	}

	private static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	@Test
	public void chooseRandomDelegatesToCurrentLaw() throws Exception {
		final ChooseRandom cr = new ChooseRandom();
		// A Discret with one point at 3 makes next() fixed. The expected values treat the interval
		// as open at its lower end and closed at its upper end.
		Discret one = new Discret(new double[] { 3 }, new double[] { 1 });
		cr.setRandom(one);
		assertSame(one, cr.random);
		assertEquals(3, cr.next(), 0);
		assertEquals(1, cr.probability(2, 3), 1e-12);
		assertEquals(0, cr.probability(3, 5), 1e-12);
		// The range is only 0.0001 wide and 5.00005 is its midpoint, which gives a probability of
		// 0.5.
		cr.setRandom(new Uniform(5, 5.0001));
		assertEquals(5, cr.next(), 1e-4);
		assertEquals(0.5, cr.probability(0, 5.00005), 1e-6);

		// діалог: Triangular 1, 2, 4 -> OK
		final AbstractButton show = Dialogs.all(cr, AbstractButton.class).get(0);
		later(new Runnable() {
			public void run() {
				show.doClick();
			}
		});
		final JDialog dlg = findDialog(false);
		assertNotNull(dlg);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Dialogs.all(dlg, JComboBox.class).get(0).setSelectedItem("Triangular");
				// The combo box is set first, so the fields collected afterwards, in container
				// order, are the Triangular ones; the third field gets a non-number.
				JTextField[] f = new JTextField[3];
				int i = 0;
				for (Component c : dlg.getContentPane().getComponents())
					if (c instanceof JTextField)
						f[i++] = (JTextField) c;
				f[0].setText("1");
				f[1].setText("2");
				f[2].setText("x");
			}
		});
		// неправильне число: повідомлення, розподіл той самий
		later(new Runnable() {
			public void run() {
				Dialogs.button(dlg, "OK").doClick();
			}
		});
		final JDialog msg = findDialog(true);
		assertNotNull(msg);
		// The failed OK must leave the earlier Uniform law in place.
		assertTrue(cr.random instanceof Uniform);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				msg.dispose();
				// Only the field holding x is corrected, which gives the parameters 1, 2, 4.
				for (Component c : dlg.getContentPane().getComponents())
					if (c instanceof JTextField && "x".equals(((JTextField) c).getText()))
						((JTextField) c).setText("4");
			}
		});
		later(new Runnable() {
			public void run() {
				Dialogs.button(dlg, "OK").doClick();
			}
		});
		for (int n = 0; n < 100 && dlg.isShowing(); n++)
			Thread.sleep(50);
		assertFalse(dlg.isShowing());
		assertTrue(cr.random instanceof rnd.Triangular);
		assertSame(cr.random, cr.getRandom());
		// For Triangular 1, 2, 4 the mass below the mode is (2−1)/(4−1) = 1/3.
		assertEquals(1 / 3.0, cr.probability(1, 2), 1e-9);
		double v = cr.next();
		assertTrue(v >= 1 && v <= 4);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The caption of the show button must equal the new law's toString, so it is read
				// on the event thread.
				assertEquals(cr.random.toString(), show.getText());
			}
		});
	}
}
