/*
 * Swing window for a coffee-house simulation: it holds the settings and shows the results. The
 * user picks three random generators (client arrivals, time in the cafe, time at the barber) and
 * enters the run time, number of barbers and a probability. Start runs a fresh CoffeeHouseModel on
 * a background thread. The model reads these inputs through the ICoffeeHouseUI getters at the end
 * of the class and draws live curves through the two painters. After its dispatcher thread ends,
 * two histograms and their text summaries are filled in. Every component is created lazily by its
 * getter, and getJContentPane places them all at fixed coordinates.
 */
package tolab4;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import paint.Painter;

import rnd.Erlang;
import rnd.Negexp;
import rnd.Randomable;

import widgets.ChooseRandom;
import widgets.Diagram;

/**
 * Implementing ICoffeeHouseUI lets the model pull its inputs and painters from this frame without
 * knowing any Swing types.
 */
public class NewCoffeeHouseUI extends JFrame implements ICoffeeHouseUI {

	private static final long serialVersionUID = 1L;
	/**
	 * Each component field starts null and is built once by its getter. Other code should always
	 * call the getter, because the field may not exist yet.
	 */
	private JPanel jContentPane = null;
	private ChooseRandom chooseRandomClient = null;
	private ChooseRandom chooseRandomGen = null;
	private JLabel jLabelClientRnd = null;
	private JLabel jLabelGenRnd = null;
	private JLabel jLabelFinishTime = null;
	private JTextField jTextFieldFinishTime = null;
	private JButton jButtonStart = null;
	private Diagram diagramCaffee = null;
	private Diagram diagramHisto = null;
	private JScrollPane jScrollPane = null;
	private JTextArea jTextArea = null;
	private Erlang erlang = null;
	private JLabel jLabel = null;
	private Diagram diagramHisto1 = null;
	private JScrollPane jScrollPane1 = null;
	private JTextArea jTextArea1 = null;
	private ChooseRandom chooseRandomBarber = null;
	private JLabel jLabel1 = null;
	private JTextField jTextFieldBarbers = null;
	private JLabel jLabel2 = null;
	private JTextField jTextFieldProbobility = null;
	private Diagram diagramBarbers = null;

	/**
	 * This method initializes chooseRandomClient	
	 * 	
	 * @return widgets.ChooseRandom	
	 */
	private ChooseRandom getChooseRandomClient() {
		if (chooseRandomClient == null) {
			chooseRandomClient = new ChooseRandom();
			chooseRandomClient.setBounds(new Rectangle(291, 339, 222, 35));
			// The chooser starts with the single Erlang instance that getErlang configures.
			// getRndClient returns whatever the chooser holds when it is called.
			chooseRandomClient.setRandom(getErlang());
		}
		return chooseRandomClient;
	}

	/**
	 * This method initializes chooseRandomGen	
	 * 	
	 * @return widgets.ChooseRandom	
	 */
	private ChooseRandom getChooseRandomGen() {
		if (chooseRandomGen == null) {
			Negexp negexp = new Negexp();
			// Configured the same way as the Erlang client generator: setNextAsRound(true) on a
			// generator created here and owned only by this chooser.
			negexp.setNextAsRound(true);
			chooseRandomGen = new ChooseRandom();
			chooseRandomGen.setBounds(new Rectangle(17, 339, 254, 35));
			chooseRandomGen.setRandom(negexp);
		}
		return chooseRandomGen;
	}

	/**
	 * This method initializes jTextFieldFinishTime	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldFinishTime() {
		if (jTextFieldFinishTime == null) {
			jTextFieldFinishTime = new JTextField();
			jTextFieldFinishTime.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldFinishTime.setBounds(new Rectangle(137, 388, 48, 20));
			// getFinishTime parses this text as a double when asked. Non-numeric text makes it
			// throw NumberFormatException, which start() catches.
			jTextFieldFinishTime.setText("600");
		}
		return jTextFieldFinishTime;
	}

	/**
	 * This method initializes jButtonStart	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonStart() {
		if (jButtonStart == null) {
			jButtonStart = new JButton();
			jButtonStart.setText("Старт");
			jButtonStart.setBounds(new Rectangle(192, 391, 79, 15));
			// The listener only delegates to start(), so every click builds a new model rather
			// than reusing an old one.
			jButtonStart.addActionListener(new ActionListener() { 
				@Override
				public void actionPerformed(ActionEvent e) {    
					start();
				}
			});
		}
		return jButtonStart;
	}
	
	/**
	 * Creates one model per run, wires it to this frame, then does all the work on a new thread.
	 * The thread disables the button, clears the previous outputs, starts the model, waits for it
	 * to finish and then publishes the histograms. The button is re-enabled both on success and on
	 * bad input, so the button can start only one run at a time.
	 */
	protected void start() {
		final CoffeeHouseModel model=new CoffeeHouseModel();
		// Must happen before initAndStart so the model already has this UI when it starts. The
		// parsing getters of this class are the ones that throw NumberFormatException on bad text.
		model.setUi(this);//Needed for model update UI
		new Thread(){
			@Override
			public void run() {
				getJButtonStart().setEnabled(false);
				// Both diagrams and both text areas are cleared first, so a second run does not
				// draw over the curves or text of the one before.
				getDiagramCaffee().clear();
				getDiagramHisto().clear();
				getJTextArea().setText("");
				getDiagramBarbers().clear();
				getDiagramHisto1().clear();
				getJTextArea1().setText("");
				try {
					model.initAndStart();
				} catch (NumberFormatException e) {
					getJButtonStart().setEnabled(true);
					JOptionPane.showMessageDialog(NewCoffeeHouseUI.this, "Виправте помилки!", "Не можу прочитати дані", JOptionPane.ERROR_MESSAGE);
					return;
				}
				try {
					// join blocks only this worker thread, not the caller of start(). The
					// histograms are therefore read only after the dispatcher's thread has ended.
					model.getDispatcher().getThread().join();//Join means - wait until the other thread dies
				} catch (InterruptedException e) {
					// After an interruption the stack trace is printed and the code carries on,
					// showing whatever the histograms hold at that point.
					e.printStackTrace();
				}
				// showRelFrec draws the relative frequencies into the diagram, and toString
				// supplies the matching text. select(0, 0) puts the caret at the start so the
				// scroll pane shows the top of the text.
				model.getDiscretHisto().showRelFrec(getDiagramHisto());
				getJTextArea().setText(model.getDiscretHisto().toString());
				getJTextArea().select(0, 0);
				model.getDiscretHisto1().showRelFrec(getDiagramHisto1());
				getJTextArea1().setText(model.getDiscretHisto1().toString());
				getJTextArea1().select(0, 0);
				// Re-enabled only after both histograms and texts are in place, so a new run
				// cannot clear them while they are being written.
				getJButtonStart().setEnabled(true);
			}
		}.start();
		
	}

	/**
	 * This method initializes diagramCaffee	
	 * 	
	 * @return widgets.Diagram	
	 */
	private Diagram getDiagramCaffee() {
		if (diagramCaffee == null) {
			diagramCaffee = new Diagram();
			// The axis captions are plain strings. "750" does not follow the finish-time field,
			// whose default is 600.
			diagramCaffee.setHorizontalMaxText("750");
			diagramCaffee.setPainterColor(Color.magenta);
			diagramCaffee.setVerticalMaxText("25");
			diagramCaffee.setBounds(new Rectangle(6, 6, 278, 141));
			diagramCaffee.setTitleText("Діаграма заповнення кафе у часі");
		}
		return diagramCaffee;
	}

	/**
	 * This method initializes diagramHisto	
	 * 	
	 * @return widgets.Diagram	
	 */
	private Diagram getDiagramHisto() {
		if (diagramHisto == null) {
			diagramHisto = new Diagram();
			diagramHisto.setPainterColor(Color.magenta);
			diagramHisto.setBounds(new Rectangle(289, 6, 229, 141));
			diagramHisto.setTitleText("Гістограма заповнення кафе");
		}
		return diagramHisto;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(289, 156, 225, 143));
			jScrollPane.setViewportView(getJTextArea());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setText("Стат.характеристики заповнення кафе");
		}
		return jTextArea;
	}

	/**
	 * This method initializes erlang	
	 * 	
	 * @return rnd.Erlang	
	 */
	private Erlang getErlang() {
		// Created once and handed only to chooseRandomClient, so it is this instance that the
		// client chooser starts with.
		if (erlang == null) {
			erlang = new Erlang();
			erlang.setM(10.0);
			erlang.setNextAsRound(true);
		}
		return erlang;
	}

	/**
	 * This method initializes diagramHisto1	
	 * 	
	 * @return widgets.Diagram	
	 */
	private Diagram getDiagramHisto1() {
		if (diagramHisto1 == null) {
			diagramHisto1 = new Diagram();
			diagramHisto1.setBounds(new Rectangle(526, 8, 229, 141));
			diagramHisto1.setTitleText("Параметри черги до перукарів");
		}
		return diagramHisto1;
	}

	/**
	 * This method initializes jScrollPane1	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane1() {
		if (jScrollPane1 == null) {
			jScrollPane1 = new JScrollPane();
			jScrollPane1.setBounds(new Rectangle(522, 156, 233, 143));
			jScrollPane1.setViewportView(getJTextArea1());
		}
		return jScrollPane1;
	}

	/**
	 * This method initializes jTextArea1	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea1() {
		if (jTextArea1 == null) {
			// Left empty, unlike jTextArea, until a run writes the queue histogram text into it.
			jTextArea1 = new JTextArea();
		}
		return jTextArea1;
	}

	/**
	 * This method initializes chooseRandomBarber	
	 * 	
	 * @return widgets.ChooseRandom	
	 */
	private ChooseRandom getChooseRandomBarber() {
		if (chooseRandomBarber == null) {
			chooseRandomBarber = new ChooseRandom();
			// Unlike the client and arrival choosers, no generator is set here, so the widget's
			// own default is what getRndBarbers returns until the user picks one.
			chooseRandomBarber.setBounds(new Rectangle(523, 339, 230, 35));
		}
		return chooseRandomBarber;
	}

	/**
	 * This method initializes jTextFieldBarbers	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldBarbers() {
		if (jTextFieldBarbers == null) {
			jTextFieldBarbers = new JTextField();
			jTextFieldBarbers.setBounds(new Rectangle(681, 387, 35, 20));
			jTextFieldBarbers.setHorizontalAlignment(JTextField.RIGHT);
			// Read with Integer.parseInt: "2" gives 2, while "2.0" or " 2" (with a space) throws
			// NumberFormatException.
			jTextFieldBarbers.setText("2");
		}
		return jTextFieldBarbers;
	}

	/**
	 * This method initializes jTextFieldProbobility	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldProbobility() {
		if (jTextFieldProbobility == null) {
			jTextFieldProbobility = new JTextField();
			jTextFieldProbobility.setBounds(new Rectangle(483, 388, 30, 20));
			jTextFieldProbobility.setHorizontalAlignment(JTextField.RIGHT);
			// Parsed as a double with no range check here, so a value such as 1.5 reaches the
			// model unchanged.
			jTextFieldProbobility.setText("0.5");
		}
		return jTextFieldProbobility;
	}

	/**
	 * This method initializes diagramBarbers	
	 * 	
	 * @return widgets.Diagram	
	 */
	private Diagram getDiagramBarbers() {
		if (diagramBarbers == null) {
			diagramBarbers = new Diagram();
			diagramBarbers.setBounds(new Rectangle(10, 156, 271, 141));
			diagramBarbers.setHorizontalMaxText("750");
			diagramBarbers.setPainterColor(Color.red);
			diagramBarbers.setTitleText("Черга до перукаря");
			diagramBarbers.setVerticalMaxText("50");
		}
		return diagramBarbers;
	}

	/**
	 * The constructor builds the whole component tree, so showing the frame is all that remains.
	 */
	public static void main(String[] args) {
		NewCoffeeHouseUI application = new NewCoffeeHouseUI();
		application.setVisible(true);
	}

	/**
	 * This is the default constructor
	 */
	public NewCoffeeHouseUI() {
		super();
		// initialize sets the content pane, and building that pane calls every component getter.
		// All lazy fields therefore exist once the constructor returns.
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
        this.setSize(773, 469);
        this.setContentPane(getJContentPane());
        this.setTitle("Моделювання роботи кафе");
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The null layout means each component's position and size come only from its setBounds
		// rectangle. Resizing the 773x469 frame does not move anything, and moving a widget means
		// editing its Rectangle.
		if (jContentPane == null) {
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(291, 390, 187, 16));
			jLabel2.setText("Вирогідність потреби у перукарі");
			jLabel2.setHorizontalAlignment(JLabel.RIGHT);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(546, 389, 117, 16));
			jLabel1.setText("Кількість перукарів");
			jLabel1.setHorizontalAlignment(JLabel.RIGHT);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(555, 314, 166, 16));
			jLabel.setText("Час пребування у перукаря");
			jLabel.setHorizontalAlignment(JLabel.CENTER);
			jLabelFinishTime = new JLabel();
			jLabelFinishTime.setHorizontalAlignment(JLabel.RIGHT);
			jLabelFinishTime.setBounds(new Rectangle(15, 390, 116, 16));
			jLabelFinishTime.setText("Час моделювання");
			jLabelGenRnd = new JLabel();
			jLabelGenRnd.setHorizontalAlignment(JLabel.CENTER);
			jLabelGenRnd.setBounds(new Rectangle(36, 315, 205, 16));
			jLabelGenRnd.setText("Інтервал появи клієнтів");
			jLabelClientRnd = new JLabel();
			jLabelClientRnd.setHorizontalAlignment(JLabel.CENTER);
			jLabelClientRnd.setBounds(new Rectangle(301, 315, 205, 16));
			jLabelClientRnd.setText("Час пребування у кафе");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getChooseRandomClient(), null);
			jContentPane.add(jLabelClientRnd, null);
			jContentPane.add(jLabelGenRnd, null);
			jContentPane.add(jLabelFinishTime, null);
			jContentPane.add(getJTextFieldFinishTime(), null);
			jContentPane.add(getJButtonStart(), null);
			jContentPane.add(getDiagramCaffee(), null);
			jContentPane.add(getDiagramHisto(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getChooseRandomGen(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getDiagramHisto1(), null);
			jContentPane.add(getJScrollPane1(), null);
			jContentPane.add(getChooseRandomBarber(), null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(getJTextFieldBarbers(), null);
			jContentPane.add(jLabel2, null);
			jContentPane.add(getJTextFieldProbobility(), null);
			jContentPane.add(getDiagramBarbers(), null);
		}
		return jContentPane;
	}

	@Override
	public Randomable getRndClient() {
		// Read at call time, so a generator the user changes in the widget before pressing Start
		// is the one the model gets.
		return getChooseRandomClient().getRandom();
	}

	@Override
	public Randomable getRndGen() {
		return getChooseRandomGen().getRandom();
	}

	@Override
	public double getFinishTime() {
		// Double.parseDouble trims surrounding whitespace, so " 600 " gives 600.0. Empty text or
		// "abc" throws NumberFormatException, which start() catches.
		return Double.parseDouble(getJTextFieldFinishTime().getText());
	}

	@Override
	public Painter getCaffeeHousePainter() {
		// This is the painter of the cafe-occupancy diagram, which start() clears before each run
		// so the model draws on an empty plot.
		return getDiagramCaffee().getPainter();
	}

	/* (non-Javadoc)
	 * @see tolab4.ICoffeeHouseUI#getNumberOfBarbers()
	 */
	@Override
	public int getNumberOfBarbers() {
		// Integer.parseInt does not trim, so whitespace around the number is rejected here, unlike
		// in the two double fields.
		return Integer.parseInt(getJTextFieldBarbers().getText());
	}

	/* (non-Javadoc)
	 * @see tolab4.ICoffeeHouseUI#getProbobility()
	 */
	@Override
	public double getProbobility() {
		// Returns the typed value without checking a range. Any number that parses as a double,
		// negative or above 1, is passed on.
		return Double.parseDouble(getJTextFieldProbobility().getText());
	}

	/* (non-Javadoc)
	 * @see tolab4.ICoffeeHouseUI#getRndBarbers()
	 */
	@Override
	public Randomable getRndBarbers() {
		// Like the other generator getters, this returns the chooser's current generator rather
		// than a copy made at startup.
		return getChooseRandomBarber().getRandom();
	}

	/* (non-Javadoc)
	 * @see tolab4.ICoffeeHouseUI#getBarbersPainter()
	 */
	@Override
	public Painter getBarbersPainter() {
		// This is the painter of the barber-queue diagram, cleared in start() before each run
		// alongside the cafe diagram.
		return getDiagramBarbers().getPainter();
	}

}
