/*
 * Runs a transient-process experiment from a Swing panel. start() reads the interval count, model
 * count and interval length, builds a TransMonitor with its models on one Dispatcher, and starts
 * that dispatcher. When the dispatcher finishes, the monitor becomes the source for getRegresX and
 * getRegresY. setFactory and setDiagram must be called before Start is pressed. Start listeners
 * added to any dispatcher are remembered and added again to each fresh dispatcher, so callers of
 * getDispatcher keep receiving start events across runs.
 */
package widgets.trans;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import process.Dispatcher;
import process.DispatcherStartListener;
import quaritro.IModelFactory;
import widgets.ChooseData;
import widgets.Diagram;
import widgets.regres.IRegresable;

/**
 * Панель монітора перехідних процесів: кількість інтервалів накопичення,
 * кількість моделей, довжина інтервалу і кнопка "Старт". Один диспетчер виконує
 * усі моделі та монітор (TransMonitor), який наносить на діаграму середню по
 * моделях довжину черги для кожного інтервалу. Результати останнього
 * завершеного прогону доступні як IRegresable.
 */
public class TransMonitorView extends JPanel implements IRegresable {

	private static final long serialVersionUID = 1L;
	private ChooseData chooseDataIntervals = null;
	private ChooseData chooseDataModels = null;
	private ChooseData chooseDataInterval = null;
	private JButton jButtonStart = null;
	private IModelFactory factory;
	private Diagram diagram;
	private Dispatcher dispatcher;
	/**
	 * True once the current dispatcher has been started, so that the next press of Start builds a
	 * new dispatcher instead of reusing this one.
	 */
	private boolean started = false;
	// слухачі старту переходять від диспетчера до диспетчера наступного прогону
	private final List<DispatcherStartListener> startListeners = new ArrayList<DispatcherStartListener>();
	// монітор останнього завершеного прогону
	private volatile TransMonitor result;

	public TransMonitorView() {
		super();
		setLayout(new GridLayout(4, 1, 0, 2));
		add(getChooseDataIntervals());
		add(getChooseDataModels());
		add(getChooseDataInterval());
		add(getJButtonStart());
	}

	private ChooseData getChooseDataIntervals() {
		if (chooseDataIntervals == null) {
			chooseDataIntervals = new ChooseData();
			chooseDataIntervals.setTitle("Кількість інтервалів");
			chooseDataIntervals.setText("20");
		}
		return chooseDataIntervals;
	}

	private ChooseData getChooseDataModels() {
		if (chooseDataModels == null) {
			chooseDataModels = new ChooseData();
			chooseDataModels.setTitle("Кількість моделей");
			chooseDataModels.setText("100");
		}
		return chooseDataModels;
	}

	private ChooseData getChooseDataInterval() {
		if (chooseDataInterval == null) {
			chooseDataInterval = new ChooseData();
			chooseDataInterval.setTitle("Довжина інтервалу");
			chooseDataInterval.setText("10");
		}
		return chooseDataInterval;
	}

	private JButton getJButtonStart() {
		if (jButtonStart == null) {
			jButtonStart = new JButton("Старт");
			jButtonStart.addActionListener(e -> start());
		}
		return jButtonStart;
	}

	public void setNumberOfInterval(String s) {
		getChooseDataIntervals().setText(s);
	}

	public void setNumberOfModel(String s) {
		getChooseDataModels().setText(s);
	}

	public void setTextInterval(String s) {
		getChooseDataInterval().setText(s);
	}

	public void setFactory(IModelFactory factory) {
		this.factory = factory;
	}

	public void setDiagram(Diagram diagram) {
		this.diagram = diagram;
	}

	/** Диспетчер поточного (або наступного) прогону; ніколи не null. */
	public Dispatcher getDispatcher() {
		if (dispatcher == null) {
			// The override records each listener once, so it can be passed on to the dispatcher of
			// the next run.
			dispatcher = new Dispatcher() {
				@Override
				public void addDispatcherStartListener(DispatcherStartListener l) {
					if (!startListeners.contains(l))
						startListeners.add(l);
					super.addDispatcherStartListener(l);
				}
			};
			// Replaying goes through the override, and its contains check keeps the list from
			// growing with duplicates.
			for (DispatcherStartListener l : startListeners)
				dispatcher.addDispatcherStartListener(l);
			started = false;
		}
		return dispatcher;
	}

	// обробник кнопки "Старт": монітор і моделі на новому диспетчері
	private void start() {
		int nIntervals;
		int nModels;
		double interval;
		try {
			nIntervals = getChooseDataIntervals().getInt();
			nModels = getChooseDataModels().getInt();
			interval = getChooseDataInterval().getDouble();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Виправте помилки!", "Не можу прочитати дані", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Zero or negative values, a missing factory or a missing diagram stop the run before any
		// dispatcher is created or discarded.
		if (nIntervals <= 0 || nModels <= 0 || interval <= 0 || factory == null || diagram == null) {
			JOptionPane.showMessageDialog(this, "Потрібні додатні значення, фабрика моделей і діаграма",
					"Помилка", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Dropping the started dispatcher makes getDispatcher build a new one that carries the
		// remembered listeners.
		if (started)
			dispatcher = null;
		Dispatcher d = getDispatcher();
		double finishTime = nIntervals * interval;
		diagram.clear();
		// A whole finish time is shown without a fraction: 20 intervals of 10 give 200.0, shown as
		// "200". 3 intervals of 0.5 give "1.5".
		diagram.setHorizontalMaxText(finishTime == Math.rint(finishTime) ? String.valueOf((long) finishTime)
				: String.valueOf(finishTime));
		final TransMonitor monitor;
		// The constructor throws ClassCastException when the factory's models are not
		// ITransProcesable. In that case the button stays enabled and started is left unchanged.
		try {
			monitor = new TransMonitor(factory, d, nModels, nIntervals, interval, diagram.getPainter());
		} catch (ClassCastException e) {
			JOptionPane.showMessageDialog(this, "Модель не реалізує ITransProcesable", "Помилка",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Clearing the result makes getRegresX and getRegresY return null until this run finishes.
		result = null;
		d.addDispatcherFinishListener(() -> {
			result = monitor;
			// The button is re-enabled through invokeLater, so the Swing change happens on the
			// event thread.
			SwingUtilities.invokeLater(() -> getJButtonStart().setEnabled(true));
		});
		// While the button is disabled, a second run cannot start on top of this one.
		getJButtonStart().setEnabled(false);
		started = true;
		d.start();
	}

	/** Моменти часу (середини інтервалів) останнього завершеного прогону або null. */
	@Override
	public double[] getRegresX() {
		// The volatile field is read once, so the null check and the getter call use the same
		// monitor.
		TransMonitor m = result;
		return m == null ? null : m.getX();
	}

	/** Довжини черг [інтервал][модель] останнього завершеного прогону або null. */
	@Override
	public double[][] getRegresY() {
		TransMonitor m = result;
		return m == null ? null : m.getY();
	}
}
