/*
 * Builds a frame with the parameters of a disco simulation and a diagram of how many visitors are
 * dancing over model time. The diagram axes follow the inputs while the user types: the horizontal
 * limit is the time to opening plus the working time, and the vertical limit is the client count.
 * On start, a new Dispatcher and a DiscoModel are created for each run. The model receives this
 * frame, presumably to read the public getters and draw on the diagram. The start button stays
 * disabled until the dispatcher's thread ends, and a separate thread waits for that so the Swing
 * thread stays free to repaint.
 */
package toLab3;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import process.Dispatcher;

import rnd.Erlang;
import rnd.Negexp;

import widgets.ChooseData;
import widgets.ChooseRandom;
import widgets.Diagram;

/**
 * Вікно моделі дискотеки: параметри (час до відкриття, час роботи, кількість
 * клієнтів, розподіли часу огляду і танцю), кнопка "Старт" і діаграма
 * кількості відвідувачів, що танцюють, у модельному часі.
 */
public class DiscoGUI extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	/**
	 * Its initial limits of 70 and 30 match the default inputs: 10 plus 60 for the horizontal axis
	 * and 30 clients for the vertical one.
	 */
	private Diagram diagram = null;
	private ChooseData chooseDataOpenTime = null;
	private ChooseData chooseDataDancingTime = null;
	private ChooseData chooseDataNumberOfClient = null;
	private ChooseRandom chooseRandomWay = null;
	private ChooseRandom chooseRandomDance = null;
	private JButton jButtonStart = null;

	public static void main(String[] args) {
		new DiscoGUI().setVisible(true);
	}

	public DiscoGUI() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(560, 400);
		this.setContentPane(getJContentPane());
		this.setTitle("Моделювання дискотеки");
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getDiagram(), null);
			jContentPane.add(getChooseDataOpenTime(), null);
			jContentPane.add(getChooseDataDancingTime(), null);
			jContentPane.add(getChooseDataNumberOfClient(), null);
			jContentPane.add(getChooseRandomWay(), null);
			jContentPane.add(getChooseRandomDance(), null);
			jContentPane.add(getJButtonStart(), null);
		}
		return jContentPane;
	}

	/**
	 * Діаграма кількості відвідувачів, що танцюють
	 */
	public Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new Rectangle(8, 8, 530, 200));
			diagram.setTitleText("Кількість відвідувачів, що танцюють");
			diagram.setHorizontalMaxText("70");
			diagram.setVerticalMaxText("30");
			diagram.setPainterColor(Color.magenta);
		}
		return diagram;
	}

	/**
	 * Час до відкриття дискотеки
	 */
	public ChooseData getChooseDataOpenTime() {
		if (chooseDataOpenTime == null) {
			chooseDataOpenTime = new ChooseData();
			chooseDataOpenTime.setBounds(new Rectangle(8, 214, 150, 50));
			chooseDataOpenTime.setTitle("Час до відкриття");
			chooseDataOpenTime.setText("10");
			// Caret events fire on every edit and caret move, so the horizontal limit is
			// recomputed while the user types.
			chooseDataOpenTime.addCaretListener(new CaretListener() {
				public void caretUpdate(CaretEvent e) {
					updateHorizontalMax();
				}
			});
		}
		return chooseDataOpenTime;
	}

	/**
	 * Тривалість роботи дискотеки
	 */
	public ChooseData getChooseDataDancingTime() {
		if (chooseDataDancingTime == null) {
			chooseDataDancingTime = new ChooseData();
			chooseDataDancingTime.setBounds(new Rectangle(166, 214, 206, 50));
			chooseDataDancingTime.setTitle("Час роботи дискотеки");
			chooseDataDancingTime.setText("60");
			chooseDataDancingTime.addCaretListener(new CaretListener() {
				public void caretUpdate(CaretEvent e) {
					updateHorizontalMax();
				}
			});
		}
		return chooseDataDancingTime;
	}

	/**
	 * Кількість клієнтів - вона ж верхня межа діаграми
	 */
	public ChooseData getChooseDataNumberOfClient() {
		if (chooseDataNumberOfClient == null) {
			chooseDataNumberOfClient = new ChooseData();
			chooseDataNumberOfClient.setBounds(new Rectangle(380, 214, 158, 50));
			chooseDataNumberOfClient.setTitle("Кількість клієнтів");
			chooseDataNumberOfClient.setText("30");
			chooseDataNumberOfClient.addCaretListener(new CaretListener() {
				public void caretUpdate(CaretEvent e) {
					// Copies the field's text straight into the vertical limit, keeping it equal
					// to the client count.
					getDiagram().setVerticalMaxText(chooseDataNumberOfClient.getText());
				}
			});
		}
		return chooseDataNumberOfClient;
	}

	public int getNumberOfClient() {
		return getChooseDataNumberOfClient().getInt();
	}

	/**
	 * Час, поки клієнт оглядається (до очікування відкриття)
	 */
	public ChooseRandom getChooseRandomWay() {
		if (chooseRandomWay == null) {
			Negexp negexp = new Negexp();
			// Default distribution for this chooser: a Negexp with setM(15.0).
			negexp.setM(15.0D);
			chooseRandomWay = new ChooseRandom();
			chooseRandomWay.setBounds(new Rectangle(8, 272, 260, 55));
			chooseRandomWay.setTitle("Час огляду");
			chooseRandomWay.setRandom(negexp);
		}
		return chooseRandomWay;
	}

	/**
	 * Тривалість танцю клієнта
	 */
	public ChooseRandom getChooseRandomDance() {
		if (chooseRandomDance == null) {
			Erlang erlang = new Erlang();
			// Default distribution for the dance time: an Erlang with setK(2) and setM(30.0).
			erlang.setK(2);
			erlang.setM(30.0D);
			chooseRandomDance = new ChooseRandom();
			chooseRandomDance.setBounds(new Rectangle(278, 272, 260, 55));
			chooseRandomDance.setTitle("Час танцю");
			chooseRandomDance.setRandom(erlang);
		}
		return chooseRandomDance;
	}

	private JButton getJButtonStart() {
		if (jButtonStart == null) {
			jButtonStart = new JButton();
			jButtonStart.setText("Старт");
			jButtonStart.setBounds(new Rectangle(228, 335, 100, 25));
			jButtonStart.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					start();
				}
			});
		}
		return jButtonStart;
	}

	// горизонтальна межа діаграми = час до відкриття + час роботи
	private void updateHorizontalMax() {
		// With the defaults, 10.0 plus 60.0 gives the label "70.0", because String.valueOf formats
		// a double. An empty or partly typed number throws, and the previous limit is kept.
		try {
			double t = getChooseDataOpenTime().getDouble() + getChooseDataDancingTime().getDouble();
			getDiagram().setHorizontalMaxText(String.valueOf(t));
		} catch (NumberFormatException e) {
			// число ще не введено до кінця - межу не змінюємо
		}
	}

	/**
	 * Новий диспетчер і нова модель на кожен прогін; чекаємо на кінець
	 * моделювання не у потоці Swing, щоб діаграма малювалася під час прогону
	 */
	private void start() {
		// clear() ставить перо у точку (0, 0)
		getDiagram().clear();
		// A fresh dispatcher per run, so nothing from an earlier run's events carries over.
		final Dispatcher dispatcher = new Dispatcher();
		new DiscoModel(this, dispatcher).startExperiment();
		// The button is disabled only after startExperiment has returned, so repeated clicks
		// cannot start a second model alongside the first.
		getJButtonStart().setEnabled(false);
		new Thread() {
			public void run() {
				try {
					// Blocks this helper thread, not the Swing thread, until the dispatcher's
					// thread finishes the run.
					dispatcher.getThread().join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The button is re-enabled on the Swing thread. This step also runs after an
				// interruption, so the button never stays disabled.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						getJButtonStart().setEnabled(true);
					}
				});
			}
		}.start();
	}
}
