package rgr;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import process.Dispatcher;
import process.DispatcherFinishListener;

import rnd.Erlang;
import rnd.Negexp;
import rnd.Norm;

import widgets.ChooseData;
import widgets.ChooseRandom;
import widgets.Diagram;
import widgets.experiments.ExperimentControl;
import widgets.regres.RegresAnaliser;

/**
 * This is the main application frame.
 */
public class GUI extends JFrame {

	/**
	 * Serial version id
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Content pane
	 */
	private JPanel jContentPane = null;
	
	/**
	 * Diagram of heep size.
	 */
	private Diagram diagramHeepSize = null;
	
	/**
	 * Diagram counting lorries in queue.
	 */
	private Diagram diagramQueueToLoader = null;
	
	/**
	 * Diagram counting lorries on road.
	 */
	private Diagram diagramLorryOnRoad = null;
	
	/**
	 * Start button. Click will start simulate test.
	 */
	private JButton jButtonStart = null;
	
	/**
	 * Tabbed pane with all io gui elements.
	 */
	private JTabbedPane jTabbedPane = null;
	
	/**
	 * Panel that include test's diagrams.
	 */
	private JPanel jPanelTest = null;
	
	/**
	 * Panel that include elements for input model parameters.
	 */
	private JPanel jPanelModelParameters = null;
	
	/**
	 * Panel for random input of bulldozer productivity.
	 */
	private JPanel jPanel = null;
	
	/**
	 * Choose random. Select law of bulldozer productivity destribution
	 * and input necessary parameters.
	 */
	private ChooseRandom rndBuldo = null;
	
	/**
	 * Panel for random input of loader productivity.
	 */
	private JPanel jPanel1 = null;
	
	/**
	 * Choose random. Select law of loader productivity destribution
	 * and input necessary parameters.
	 */
	private ChooseRandom rndLoader = null;
	
	/**
	 * Panel for random input of lorry driving distance.
	 */
	private JPanel jPanel2 = null;
	
	/**
	 * Choose random. Select law of lorry driving distance destribution
	 * and input necessary parameters.
	 */
	private ChooseRandom rndLorry = null;
	
	/**
	 * Panel for statistics.
	 */
	private JPanel jPanelStat = null;
	
	/**
	 * Diagram for diagram of queue to loader.
	 */
	private Diagram diagramHistoQueueToLoader = null;
	
	/**
	 * Scroll pane for text of statistic analiser.
	 */
	private JScrollPane jScrollPaneAvto = null;
	
	/**
	 * Text pane for staistic information.
	 */
	private JTextPane jTextPaneAvto = null;
	
	/**
	 * Start button. Click will start simulate statictic.
	 */
	private JButton jButtonStat = null;
	
	/**
	 * Split pane for model parameters and tabbed pane.
	 */
	private JSplitPane jSplitPane = null;
	
	/**
	 * Choose data for number of lorries input.
	 */
	private ChooseData chooseDataNLorry = null;
	
	/**
	 * Choose data for body size input.
	 */
	private ChooseData chooseDataBodySize = null;
	
	/**
	 * Choose data for heep maximum size choose.
	 */
	private ChooseData chooseDataHeepMaxSize = null;
	
	/**
	 * Choose data for finish test time choose.
	 */
	private ChooseData chooseDataFinishTime = null;
	
	/**
	 * Diagram for relative frequency of wait time.
	 */
	private Diagram diagramHistoWaitTime = null;
	
	/**
	 * ScrollPane for text of stat analiser.
	 */
	private JScrollPane jScrollPaneWaitTime = null;
	
	/**
	 * Text area for staistic information.
	 */
	private JTextArea jTextAreaWaitTime = null;
	
	/**
	 * Panel with experimental elements.
	 */
	private JPanel jPanel3 = null;
	
	/**
	 * Diagram for experimental tools.
	 */
	private Diagram diagramExperiment = null;
	
	/**
	 * Regresion analiser of experimental data.
	 */
	private RegresAnaliser regresAnaliser = null;
	
	/**
	 * Experiment control to controll and input experimetntal model parameters.
	 */
	private ExperimentControl experimentControl = null;
	
	/**
	 * This method initializes diagramHistoWaitTime	
	 * 	
	 * @return widgets.Diagram	
	 */
	private Diagram getDiagramHistoWaitTime() {
		if (diagramHistoWaitTime == null) {
			diagramHistoWaitTime = new Diagram();
			// Absolute position in a panel with no layout manager. x = 230 is the queue
			// histogram's x 4 plus its width 218, plus an 8 px gap. Moving one widget means moving
			// its neighbours by hand.
			diagramHistoWaitTime.setBounds(new Rectangle(230, 4, 218, 151));
			diagramHistoWaitTime.setTitleText("Час чекання завантаження");
		}
		return diagramHistoWaitTime;
	}

	/**
	 * This method initializes jScrollPaneWaitTime	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPaneWaitTime() {
		if (jScrollPaneWaitTime == null) {
			jScrollPaneWaitTime = new JScrollPane();
			// y = 164 puts this just under the diagram above, which ends at 4 + 151 = 155.
			jScrollPaneWaitTime.setBounds(new Rectangle(230, 164, 218, 166));
			jScrollPaneWaitTime.setViewportView(getJTextAreaWaitTime());
		}
		return jScrollPaneWaitTime;
	}

	/**
	 * This method initializes jTextAreaWaitTime	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextAreaWaitTime() {
		if (jTextAreaWaitTime == null) {
			jTextAreaWaitTime = new JTextArea();
		}
		return jTextAreaWaitTime;
	}

	/**
	 * This method initializes jPanel3	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel3() {
		if (jPanel3 == null) {
			jPanel3 = new JPanel();
			jPanel3.setLayout(null);
			// Every getter here creates its widget on first call and returns the same instance
			// afterwards. That makes the add order free even though getRegresAnaliser itself
			// creates the experiment control.
			jPanel3.add(getDiagramExperiment(), null);
			jPanel3.add(getRegresAnaliser(), null);
			jPanel3.add(getExperimentControl(), null);
		}
		return jPanel3;
	}

	/**
	 * This method initializes diagramExperiment	
	 * 	
	 * @return widgets.Diagram
	 */
	private Diagram getDiagramExperiment() {
		if (diagramExperiment == null) {
			diagramExperiment = new Diagram();
			diagramExperiment.setBounds(new Rectangle(8, 110, 241, 249));
			diagramExperiment.setTitleText("Кількість авто - час завантаження");
		}
		return diagramExperiment;
	}

	/**
	 * This method initializes regresAnaliser	
	 * 	
	 * @return widgets.regres.RegresAnaliser	
	 */
	private RegresAnaliser getRegresAnaliser() {
		if (regresAnaliser == null) {
			regresAnaliser = new RegresAnaliser();
			regresAnaliser.setBounds(new Rectangle(256, 110, 190, 249));
			// The analiser and the experiment control are given the same diagram instance, so both
			// draw on one chart.
			regresAnaliser.setIRegresable(getExperimentControl());
			regresAnaliser.setDiagram(getDiagramExperiment());
		}
		return regresAnaliser;
	}

	/**
	 * This method initializes experimentControl	
	 * 	
	 * @return widgets.experiments.ExperimentControl	
	 */
	private ExperimentControl getExperimentControl() {
		if (experimentControl == null) {
			experimentControl = new ExperimentControl();
			experimentControl.setBounds(new Rectangle(6, 10, 440, 90));
			experimentControl.setTextFactors(" 3 6 9");
			experimentControl.setDiagram(getDiagramExperiment());
			// This factory reads its inputs from this frame. It is a separate instance from the
			// ones built for each Start click.
			experimentControl.setFactory(new Factory(this));
		}
		return experimentControl;
	}

	/**
	 * Main method. Creates app.
	 *
	 * @param args command line arguments
	 */
	public static void main(String[] args) {
		// The frame is fully built in the constructor, through initialize(), before it is made
		// visible.
		GUI application = new GUI();
		application.setVisible(true);
	}
	
	/**
	 * Constructs GUI and call {@code initialize()}.
	 * 
	 * @throws HeadlessException
	 */
	public GUI() throws HeadlessException {
		super();
		initialize();
	}
	
	/**
	 * This method initializes GUI.
	 */
	private void initialize() {
		this.setSize(703, 433);
		this.setContentPane(getJContentPane());
		this.setTitle("Дослідження грунтовидобувних робіт шляхом імітаційного моделювання");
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
			jButtonStart.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					startTest();
				}
			});
		}
		return jButtonStart;
	}
	
	/**
	 * Initiate simulation using factory.
	 */
	private void startTest() {
		Dispatcher dispatcher = new Dispatcher();
		// Get model.
		Factory factory = new Factory(this);
		final Model model = factory.createModel(dispatcher);
		
		model.initForTest();
		
		// Disabled before the dispatcher starts so a second click cannot launch another run on the
		// same diagrams. Only the finish listener below enables it again.
		getJButtonStart().setEnabled(false);
		// clear diagram before simulation
		getDiagramHeepSize().clear();
		getDiagramQueueToLoader().clear();
		getDiagramLorryOnRoad().clear();
		// Added before start() so the listener is already in place for the whole run.
		dispatcher.addDispatcherFinishListener(new DispatcherFinishListener() {
			public void onDispatcherFinish() {
				getJButtonStart().setEnabled(true);
			}
		});
		dispatcher.start();
			
	}

	/**
	 * Runs a statistics simulation on a new dispatcher and model, then fills both histograms and
	 * their text views once the run has ended. Each click builds a fresh model, so nothing carries
	 * over from an earlier run.
	 */
	private void startStat() {
		Dispatcher dispatcher = new Dispatcher();
		// Get model.
		Factory factory = new Factory(this);
		final Model model = factory.createModel(dispatcher);
		
		model.initForStat();
		
		// clear diagram before simulation
		getDiagramHistoQueueToLoader().clear();
		getJTextPaneAvto().setText("");
		getJButtonStat().setEnabled(false);
		
		// The dispatcher runs on its own thread, so this method returns at once. The Swing thread
		// is not blocked while the simulation works.
		dispatcher.start();		

		// anonimous thread for waiting when simulate process will finish
		// and show statistics
		new Thread() {
			public void run() {
				try {
					// Waits until the dispatcher's thread ends, so the histograms are read only
					// after the run is complete.
					dispatcher.getThread().join();
				} catch (InterruptedException e) {
					// An interruption is only logged. The code below still posts whatever the
					// histograms hold.
					e.printStackTrace();
				}
				// результати показуємо у потоці Swing
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// The button was disabled before the run and comes back only here, after
						// the results are in place. A new run cannot clear the views while this
						// block is filling them.
						getJButtonStat().setEnabled(true);
						model.getHistoForQueueToLoader().showRelFrec(
								getDiagramHistoQueueToLoader());
						getJTextPaneAvto().setText(
								model.getHistoForQueueToLoader().toString() );
						// Moves the caret back to the start so the scroll pane shows the top of
						// the text rather than its end.
						getJTextPaneAvto().select(0, 0);
						model.getHistoWaitTime().showRelFrec(getDiagramHistoWaitTime());
						getJTextAreaWaitTime().setText(model.getHistoWaitTime().toString());
					}
				});
			}
		}.start();
	}

	/**
	 * This method initializes jTabbedPane	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */
	private JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			jTabbedPane.setName("");
			jTabbedPane.setVisible(true);
			jTabbedPane.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN, 14));
			jTabbedPane.addTab("Тест моделі", null, getJPanelTest(), null);
			jTabbedPane.addTab("Статистика", null, getJPanelStat(),
					"Статистичні характеристики");
			jTabbedPane.addTab("Експеримент", null, getJPanel3(), null);
		}
		return jTabbedPane;
	}

	/**
	 * This method initializes jPanelTest	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelTest() {
		if (jPanelTest == null) {
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.insets = new java.awt.Insets(4,4,4,4);
			gridBagConstraints12.gridy = 4;
			gridBagConstraints12.ipadx = 10;
			// The button has no weight, so extra height goes only to the three diagrams, which all
			// have weight 1 and share it equally.
			gridBagConstraints12.ipady = -1;
			gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints12.gridwidth = 3;
			// Starts at column 1 and spans 3 columns, while the diagrams span 4 from column 0. The
			// button therefore does not cover the full width of the diagrams.
			gridBagConstraints12.gridx = 1;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.insets = new java.awt.Insets(4,4,4,4);
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.gridy = 2;
			gridBagConstraints11.ipadx = 183;
			gridBagConstraints11.ipady = -86;
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.weightx = 1.0D;
			gridBagConstraints11.weighty = 1.0D;
			gridBagConstraints11.gridwidth = 4;
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.insets = new java.awt.Insets(4,4,4,4);
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.gridy = 1;
			gridBagConstraints10.ipadx = 183;
			gridBagConstraints10.ipady = -86;
			gridBagConstraints10.weightx = 1.0D;
			gridBagConstraints10.weighty = 1.0D;
			gridBagConstraints10.fill = GridBagConstraints.BOTH;
			gridBagConstraints10.gridwidth = 4;
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.insets = new java.awt.Insets(4,4,4,4);
			gridBagConstraints8.gridx = 0;
			gridBagConstraints8.gridy = 0;
			gridBagConstraints8.ipadx = 183;
			// A negative ipady lowers the diagram's minimum height by 86 px, and ipadx widens it
			// by 183 px. Three diagrams and the button can then share the tab.
			gridBagConstraints8.ipady = -86;
			gridBagConstraints8.fill = GridBagConstraints.BOTH;
			gridBagConstraints8.weightx = 1.0D;
			gridBagConstraints8.weighty = 1.0D;
			gridBagConstraints8.gridheight = 1;
			gridBagConstraints8.gridwidth = 4;
			jPanelTest = new JPanel();
			jPanelTest.setLayout(new GridBagLayout());
			jPanelTest.add(getDiagramHeepSize(), gridBagConstraints8);
			jPanelTest.add(getDiagramQueueToLoader(), gridBagConstraints10);
			jPanelTest.add(getDiagramLorryOnRoad(), gridBagConstraints11);
			jPanelTest.add(getJButtonStart(), gridBagConstraints12);
			// select(0, 0) moves the caret of each field. This fires the caret listeners set up in
			// their getters, and since the panel is showing by now, they copy the current values
			// onto the diagram axes.
			jPanelTest.addComponentListener(new ComponentAdapter() {
				public void componentShown(ComponentEvent e) {
					// show up choosedata confirmed information
					getChooseDataNLorry().select(0, 0);
					getChooseDataFinishTime().select(0, 0);
					getChooseDataHeepMaxSize().select(0, 0);
				}
			});
		}
		return jPanelTest;
	}

	/**
	 * This method initializes jPanelModelParameters	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelModelParameters() {
		if (jPanelModelParameters == null) {
			GridLayout gridLayout = new GridLayout();
			// Seven rows, one for each of the seven widgets added below. Adding a widget needs
			// another row.
			gridLayout.setRows(7);
			gridLayout.setVgap(5);
			gridLayout.setHgap(1);
			jPanelModelParameters = new JPanel();
			jPanelModelParameters.setLayout(gridLayout);
			jPanelModelParameters.setBorder(BorderFactory.createTitledBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED), "Параметри системи", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12), new java.awt.Color(51, 51, 51)));
			jPanelModelParameters.add(getJPanel(), null);
			jPanelModelParameters.add(getJPanel1(), null);
			jPanelModelParameters.add(getJPanel2(), null);
			jPanelModelParameters.add(getChooseDataNLorry(), null);
			jPanelModelParameters.add(getChooseDataBodySize(), null);
			jPanelModelParameters.add(getChooseDataHeepMaxSize(), null);
			jPanelModelParameters.add(getChooseDataFinishTime(), null);
		}
		return jPanelModelParameters;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new CardLayout());
			jPanel.setPreferredSize(new java.awt.Dimension(220,61));
			jPanel.setBorder(BorderFactory.createTitledBorder(null, "Продуктивність бульдозера", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12), new java.awt.Color(51, 51, 51)));
			// CardLayout keys each card by this string. getRndBuldo() returns the same instance
			// both times, so the name matches the added widget.
			jPanel.add(getRndBuldo(), getRndBuldo().getName());
		}
		return jPanel;
	}

	/**
	 * This method initializes chooseRandomBuldo	
	 * 	
	 * @return widgets.ChooseRandom	
	 */
	public ChooseRandom getRndBuldo() {
		if (rndBuldo == null) {
			Negexp negexp = new Negexp();
			// Default law and parameter shown in the chooser until the user picks another.
			negexp.setM(3.0D);
			rndBuldo = new ChooseRandom();
			rndBuldo.setName("chooseRandomBuldo");
			rndBuldo.setRandom(negexp);
		}
		return rndBuldo;
	}

	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(new CardLayout());
			jPanel1.setPreferredSize(new java.awt.Dimension(220,61));
			jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Продуктивність навантажувача", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12), new java.awt.Color(51, 51, 51)));
			jPanel1.add(getRndLoader(), getRndLoader().getName());
		}
		return jPanel1;
	}

	/**
	 * This method initializes chooseRandomLoader	
	 * 	
	 * @return widgets.ChooseRandom	
	 */
	public ChooseRandom getRndLoader() {
		if (rndLoader == null) {
			rndLoader = new ChooseRandom();
			rndLoader.setName("chooseRandomLoader");
			rndLoader.setRandom(new Norm());
		}
		return rndLoader;
	}

	/**
	 * This method initializes jPanel2	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			jPanel2 = new JPanel();
			jPanel2.setLayout(new CardLayout());
			jPanel2.setMinimumSize(new java.awt.Dimension(190,61));
			jPanel2.setPreferredSize(new java.awt.Dimension(220,61));
			jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Перебування самоскиду у дорозі", javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12), new java.awt.Color(51, 51, 51)));
			jPanel2.add(getRndLorry(), getRndLorry().getName());
		}
		return jPanel2;
	}

	/**
	 * This method initializes chooseRandomLorry	
	 * 	
	 * @return widgets.ChooseRandom	
	 */
	public ChooseRandom getRndLorry() {
		if (rndLorry == null) {
			Erlang erlang = new Erlang();
			// Default law and parameters for time on the road, shown until the user changes them.
			erlang.setK(3);
			erlang.setM(20.0D);
			rndLorry = new ChooseRandom();
			rndLorry.setName("chooseRandomLorry");
			rndLorry.setRandom(erlang);
		}
		return rndLorry;
	}

	/**
	 * This method initializes jPanelStat	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelStat() {
		if (jPanelStat == null) {
			jPanelStat = new JPanel();
			jPanelStat.setLayout(null);
			jPanelStat.add(getDiagramHistoQueueToLoader(), null);
			jPanelStat.add(getJScrollPaneAvto(), null);
			jPanelStat.add(getJButtonStat(), null);
			jPanelStat.add(getDiagramHistoWaitTime(), null);
			jPanelStat.add(getJScrollPaneWaitTime(), null);
		}
		return jPanelStat;
	}

	/**
	 * This method initializes diagramHistoQueueToLoader	
	 * 	
	 * @return widgets.Diagram	
	 */
	private Diagram getDiagramHistoQueueToLoader() {
		if (diagramHistoQueueToLoader == null) {
			diagramHistoQueueToLoader = new Diagram();
			diagramHistoQueueToLoader.setTitleText("Черга до навантажувача");
			diagramHistoQueueToLoader.setBounds(new Rectangle(4, 4, 218, 151));
		}
		return diagramHistoQueueToLoader;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPaneAvto() {
		if (jScrollPaneAvto == null) {
			jScrollPaneAvto = new JScrollPane();
			// Sits under the queue histogram, which ends at y 155, and is 168 high, so it ends at
			// 331. The Stat button at y 338 stays below it.
			jScrollPaneAvto.setBounds(new Rectangle(4, 163, 218, 168));
			jScrollPaneAvto.setViewportView(getJTextPaneAvto());
		}
		return jScrollPaneAvto;
	}

	/**
	 * This method initializes jTextPane	
	 * 	
	 * @return javax.swing.JTextPane	
	 */
	private JTextPane getJTextPaneAvto() {
		if (jTextPaneAvto == null) {
			jTextPaneAvto = new JTextPane();
			jTextPaneAvto.setFont(new java.awt.Font("Courier New",
					java.awt.Font.PLAIN, 14));
		}
		return jTextPaneAvto;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonStat() {
		if (jButtonStat == null) {
			jButtonStat = new JButton();
			jButtonStat.setMargin(new Insets(2, 4, 2, 4));
			jButtonStat.setBounds(new Rectangle(106, 338, 210, 26));
			jButtonStat.setText("Почати експеримент");
			jButtonStat.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					startStat();
				}
			});
		}
		return jButtonStat;
	}

	/**
	 * This method initializes jSplitPane	
	 * 	
	 * @return javax.swing.JSplitPane	
	 */
	private JSplitPane getJSplitPane() {
		if (jSplitPane == null) {
			jSplitPane = new JSplitPane();
			jSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
			jSplitPane.setDividerSize(5);
			jSplitPane.setLeftComponent(getJPanelModelParameters());
			jSplitPane.setRightComponent(getJTabbedPane());
			// Initial divider position in pixels from the left edge. It leaves the parameters
			// panel about its preferred width of 220 plus its border.
			jSplitPane.setDividerLocation(230);
		}
		return jSplitPane;
	}

	/**
	 * This method initializes chooseDataNLorry	
	 * 	
	 * @return widgets.ChooseData	
	 */
	public ChooseData getChooseDataNLorry() {
		// Public, unlike the layout getters, so the value can be read from outside this frame.
		if (chooseDataNLorry == null) {
			chooseDataNLorry = new ChooseData();
			// The default of 7 lorries differs from the "8" set as the vertical maximum of the
			// queue and road diagrams. The axes switch to 7 the first time the test panel is
			// shown.
			chooseDataNLorry.setText("7");
			chooseDataNLorry.setTitle("Кількість самоскидів");
			chooseDataNLorry.setPreferredSize(new Dimension(15, 48));
			chooseDataNLorry.setMaximumSize(new Dimension(21, Integer.MAX_VALUE));
			chooseDataNLorry.setBackground(new Color(238, 238, 238));
			chooseDataNLorry.setHorizontalAlignment(JTextField.CENTER);
			
			chooseDataNLorry.addCaretListener(new CaretListener() {
				public void caretUpdate(CaretEvent e) {
					// Axes are relabelled only while the test panel is visible. Edits made on
					// another tab are picked up by the componentShown handler when the panel
					// appears.
					if(getJPanelTest().isShowing() ) {
						getDiagramLorryOnRoad().setVerticalMaxText(
								chooseDataNLorry.getText());
						getDiagramQueueToLoader().setVerticalMaxText(
								chooseDataNLorry.getText());
					}
				}
			});
		}
		return chooseDataNLorry;
	}

	/**
	 * This method initializes chooseDataBodySize	
	 * 	
	 * @return widgets.ChooseData	
	 */
	public ChooseData getChooseDataBodySize() {
		if (chooseDataBodySize == null) {
			chooseDataBodySize = new ChooseData();
			chooseDataBodySize.setText("2");
			chooseDataBodySize.setTitle("Місткість кузову");
			chooseDataBodySize.setBackground(new Color(238, 238, 238));
			chooseDataBodySize.setHorizontalAlignment(JTextField.CENTER);
		}
		return chooseDataBodySize;
	}

	/**
	 * This method initializes chooseDataHeepMaxSize	
	 * 	
	 * @return widgets.ChooseData	
	 */
	public ChooseData getChooseDataHeepMaxSize() {
		if (chooseDataHeepMaxSize == null) {
			chooseDataHeepMaxSize = new ChooseData();
			chooseDataHeepMaxSize.setTitle("Найбільший розмір купи");
			chooseDataHeepMaxSize.setHorizontalAlignment(JTextField.CENTER);
			chooseDataHeepMaxSize.setBackground(new Color(238, 238, 238));
			// The default is set before the listener is attached, so setting it does not touch the
			// diagram.
			chooseDataHeepMaxSize.setText("50");
			
			chooseDataHeepMaxSize.addCaretListener(new CaretListener() {
				public void caretUpdate(CaretEvent e) {
					if(getJPanelTest().isShowing() ) {
						getDiagramHeepSize().setVerticalMaxText(
								chooseDataHeepMaxSize.getText());
					}
				}
			});
		}
		return chooseDataHeepMaxSize;
	}

	/**
	 * This method initializes chooseDataFinishTime	
	 * 	
	 * @return widgets.ChooseData	
	 */
	public ChooseData getChooseDataFinishTime() {
		if (chooseDataFinishTime == null) {
			chooseDataFinishTime = new ChooseData();
			chooseDataFinishTime.setBackground(new Color(238, 238, 238));
			chooseDataFinishTime.setHorizontalAlignment(JTextField.CENTER);
			chooseDataFinishTime.setTitle("Час моделювання");
			chooseDataFinishTime.setText("100");
			
			// Finish time is the horizontal maximum of all three test diagrams, so every one of
			// them is relabelled together.
			chooseDataFinishTime.addCaretListener(new CaretListener() {
				public void caretUpdate(CaretEvent e) {
					if(getJPanelTest().isShowing() ) {
						getDiagramHeepSize().setHorizontalMaxText(
								chooseDataFinishTime.getText());
						getDiagramQueueToLoader().setHorizontalMaxText(
								chooseDataFinishTime.getText());
						getDiagramLorryOnRoad().setHorizontalMaxText(
								chooseDataFinishTime.getText());
					}
				}
			});
		}
		return chooseDataFinishTime;
	}
	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.weighty = 1.0;
			gridBagConstraints1.weightx = 1.0;
			jContentPane = new JPanel();
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(getJSplitPane(), gridBagConstraints1);
		}
		return jContentPane;
	}

	/**
	 * This method return Diagram of heep size.
	 * 	
	 * @return widgets.Diagram	
	 */
	public Diagram getDiagramHeepSize() {
		if (diagramHeepSize == null) {
			diagramHeepSize = new Diagram();
			// These defaults match the finish-time field "100" and the heap-size field "50", so
			// the axes agree with the inputs before any edit.
			diagramHeepSize.setHorizontalMaxText("100");
			diagramHeepSize.setTitleText("Розмір купи грунту");
			diagramHeepSize.setVerticalMaxText("50");
			diagramHeepSize.setPainterColor(new Color(204, 102, 0));
		}
		return diagramHeepSize;
	}
	/**
	 * This method return Diagram counting lorries in queue.
	 * 	
	 * @return widgets.Diagram	
	 */
	public Diagram getDiagramQueueToLoader() {
		if (diagramQueueToLoader == null) {
			diagramQueueToLoader = new Diagram();
			diagramQueueToLoader.setHorizontalMaxText("100");
			diagramQueueToLoader.setTitleText("Черга самоскидів до навантажувача");
			diagramQueueToLoader.setVerticalMaxText("8");
			diagramQueueToLoader.setPainterColor(Color.magenta);
		}
		return diagramQueueToLoader;
	}
	/**
	 * This method return Diagram counting lorries on road.
	 * 	
	 * @return widgets.Diagram	
	 */
	public Diagram getDiagramLorryOnRoad() {
		if (diagramLorryOnRoad == null) {
			diagramLorryOnRoad = new Diagram();
			diagramLorryOnRoad.setHorizontalMaxText("100");
			diagramLorryOnRoad.setTitleText("Самоскиди у дорозі");
			diagramLorryOnRoad.setVerticalMaxText("8");
			diagramLorryOnRoad.setPainterColor(SystemColor.activeCaption);
		}
		return diagramLorryOnRoad;
	}

}
