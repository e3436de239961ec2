/*
 * Shows the current distribution as text on a button and lets the user replace it through a modal
 * dialog, while next() and probability calls go to whichever distribution is current. The dialog
 * keeps LAWS, PARMS and DEFAULTS in step by index. Choosing a law relabels up to three parameter
 * fields and fills them from the current distribution or from defaults. OK builds a new
 * distribution with create() and installs it through setRandom(), which also refreshes the button
 * text.
 */
package widgets;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import rnd.Erlang;
import rnd.Negexp;
import rnd.Norm;
import rnd.RandomGenerators;
import rnd.Randomable;
import rnd.Triangular;
import rnd.Uniform;

/**
 * Показує поточний закон розподілу в один рядок; клацання відкриває діалог,
 * де можна вибрати закон (Negexp, Erlang, Norm, Uniform, Triangular) і ввести
 * його параметри. Сам є генератором: next() і probability(..) щоразу
 * звертаються до поточного розподілу.
 */
public class ChooseRandom extends JPanel implements Randomable {

	private static final long serialVersionUID = 1L;
	/**
	 * LAWS, PARMS and DEFAULTS are parallel by law index. A LAWS entry must equal the simple class
	 * name of its distribution, or the dialog can neither preselect it nor reuse its values.
	 */
	private static final String[] LAWS = { "Negexp", "Erlang", "Norm", "Uniform", "Triangular" };
	private static final String[][] PARMS = { { "m (середнє)" }, { "m (середнє)", "k (порядок)" },
			{ "середнє", "сигма" }, { "min", "max" }, { "min", "мода", "max" } };
	private static final String[][] DEFAULTS = { { "1" }, { "1", "2" }, { "0", "1" }, { "0", "1" },
			{ "0", "0.5", "1" } };
	/**
	 * Matches signed decimal numbers with an optional exponent; for the text "m=1.5 k=2" it finds
	 * 1.5 and 2, and "-3e-2" counts as one number.
	 */
	private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?");

	/** Поточний розподіл (той самий об'єкт, що повертає getRandom()) */
	public volatile RandomGenerators random = new Negexp();
	private TitledBorder titledBorder = null;
	private JButton jButton = null;

	public ChooseRandom() {
		super(new BorderLayout());
		add(getJButton(), BorderLayout.CENTER);
		showRandom();
	}

	/**
	 * Кнопка з описом розподілу; відкриває діалог вибору
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setMargin(new Insets(0, 2, 0, 2));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					chooseLaw();
				}
			});
		}
		return jButton;
	}

	public RandomGenerators getRandom() {
		return random;
	}

	/** Запам'ятовує саме цей об'єкт і показує його поточні параметри */
	public void setRandom(RandomGenerators r) {
		random = r;
		showRandom();
	}

	private void showRandom() {
		// The text is taken on the calling thread, so the button shows the distribution read now;
		// the button itself is only touched on the event thread.
		final String s = String.valueOf(random);
		Runnable r = new Runnable() {
			public void run() {
				getJButton().setText(s);
				getJButton().setToolTipText(s);
			}
		};
		if (SwingUtilities.isEventDispatchThread())
			r.run();
		else
			SwingUtilities.invokeLater(r);
	}

	public double next() {
		return random.next();
	}

	public double probability(double x) {
		return random.probability(x);
	}

	/** Імовірність попадання в інтервал (from, to] */
	public double probability(double from, double to) {
		return random.probability(from, to);
	}

	public void setTitle(String title) {
		if (titledBorder == null) {
			titledBorder = BorderFactory.createTitledBorder(title);
			setBorder(titledBorder);
		} else
			titledBorder.setTitle(title);
		revalidate();
		repaint();
	}

	/** Модальний діалог вибору закону та параметрів */
	private void chooseLaw() {
		// Application-modal, so setVisible(true) at the end blocks until OK succeeds or Cancel
		// disposes the dialog.
		final JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(this), "Закон розподілу",
				Dialog.ModalityType.APPLICATION_MODAL);
		final JComboBox<String> law = new JComboBox<String>(LAWS);
		final JLabel[] labels = new JLabel[3];
		final JTextField[] fields = new JTextField[3];
		JPanel panel = new JPanel(new GridLayout(0, 2, 4, 4));
		panel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		panel.add(new JLabel("Закон"));
		panel.add(law);
		for (int i = 0; i < 3; i++) {
			labels[i] = new JLabel();
			fields[i] = new JTextField(8);
			panel.add(labels[i]);
			panel.add(fields[i]);
		}
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Скасувати");
		panel.add(ok);
		panel.add(cancel);
		// при зміні закону - підписи та значення його параметрів
		law.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int k = law.getSelectedIndex();
				if (k < 0)
					return;
				String[] values = currentValues(k);
				for (int i = 0; i < 3; i++) {
					// Unused rows are hidden: Negexp shows one field, Erlang, Norm and Uniform
					// two, and Triangular three.
					boolean used = i < PARMS[k].length;
					labels[i].setText(used ? PARMS[k][i] : "");
					fields[i].setText(used ? values[i] : "");
					labels[i].setVisible(used);
					fields[i].setVisible(used);
				}
			}
		});
		int current = 0;
		for (int k = 0; k < LAWS.length; k++)
			if (LAWS[k].equals(random.getClass().getSimpleName()))
				current = k;
		// Resetting to -1 first gives a listener call with k = -1, which is ignored, so that
		// selecting the current law afterwards is a real change that fills the labels and values.
		law.setSelectedIndex(-1);
		law.setSelectedIndex(current);
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				RandomGenerators r;
				try {
					// NumberFormatException from parsing and IllegalArgumentException from check()
					// both land here; the rule is shown and the dialog stays open for correction.
					r = create(law.getSelectedIndex(), fields);
				} catch (Exception ex) {
					JOptionPane.showMessageDialog(dialog, "Неправильні параметри: " + ex.getMessage(),
							"Помилка", JOptionPane.ERROR_MESSAGE);
					return;
				}
				setRandom(r);
				dialog.dispose();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		dialog.setContentPane(panel);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	/** Параметри поточного розподілу (з його toString), якщо закон той самий */
	private String[] currentValues(int k) {
		RandomGenerators r = random;
		if (LAWS[k].equals(r.getClass().getSimpleName())) {
			List<String> found = new ArrayList<String>();
			Matcher m = NUMBER.matcher(String.valueOf(r));
			while (m.find())
				found.add(m.group());
			// Values are reused only when the count of numbers found in the text equals the
			// parameter count of the law; otherwise the defaults are used.
			if (found.size() == PARMS[k].length)
				return found.toArray(new String[found.size()]);
		}
		return DEFAULTS[k];
	}

	/** Створює розподіл закону k з параметрами з полів; помилка - виняток */
	private static RandomGenerators create(int k, JTextField[] fields) {
		double a = Double.parseDouble(fields[0].getText().trim());
		// The second field is parsed as a double only for Norm, Uniform and Triangular; Erlang
		// reads it below as an integer, so "2.5" fails there.
		double b = k > 1 ? Double.parseDouble(fields[1].getText().trim()) : 0;
		switch (k) {
		case 0:
			check(a > 0, "m > 0");
			return new Negexp(a);
		case 1:
			int n = Integer.parseInt(fields[1].getText().trim());
			check(a > 0 && n >= 1, "m > 0, k >= 1");
			return new Erlang(a, n);
		case 2:
			check(b > 0, "сигма > 0");
			return new Norm(a, b);
		case 3:
			check(a < b, "min < max");
			return new Uniform(a, b);
		default:
			double c = Double.parseDouble(fields[2].getText().trim());
			// Example: 0, 0.5, 1 passes, while 1, 1, 1 is rejected because min must be strictly
			// below max.
			check(a <= b && b <= c && a < c, "min <= мода <= max");
			return new Triangular(a, b, c);
		}
	}

	private static void check(boolean ok, String rule) {
		if (!ok)
			throw new IllegalArgumentException(rule);
	}
}
