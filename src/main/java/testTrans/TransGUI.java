/*
 * Swing window for studying transient processes in the queueing model. Each getter builds its
 * component once and caches it, so the getters can be called in any order. The public parameter
 * getters are read by TransModel, Device and TransactGenerator when a model is built. The monitor
 * view owns the dispatcher and builds models through the factory. The diagram's painter is shared
 * with the parameter-finder view. When a run starts, a background thread waits for it to end and
 * then starts the regression search.
 */
package testTrans;

import process.Dispatcher;
import process.DispatcherStartListener;

import rnd.Negexp;

public class TransGUI extends javax.swing.JFrame {

	private static final long serialVersionUID = 1L;
	private javax.swing.JPanel ivjJFrameContentPane = null;
	private javax.swing.JPanel ivjTransProcessViewPane = null;
	private widgets.Diagram ivjDiagram = null;
	private widgets.trans.ParmFinderView ivjParmFinderView = null;
	private widgets.trans.TransMonitorView transMonitorView = null;

	/**
	 * Built lazily with this frame, so every model it creates reads the current values of the
	 * parameter widgets.
	 */
	private TransModelFactory factory = null;

	private TransModelFactory getFactory() {
		if (this.factory == null) {
			this.factory = new TransModelFactory(this);
		}
		return this.factory;
	}

	public TransGUI() {
		super();
		initialize();
	}

	/**
	 * Set up once. The horizontal maximum text "90" is a separate literal from the default finish
	 * time "90", so changing one does not change the other. If setup throws, the error is printed
	 * and the partly configured diagram is still returned.
	 */
	private widgets.Diagram getDiagram() {
		if (this.ivjDiagram == null) {
			try {
				this.ivjDiagram = new widgets.Diagram();
				this.ivjDiagram.setName("Diagram");
				this.ivjDiagram.setGridByX(6);
				this.ivjDiagram.setHorizontalMaxText("90");
				this.ivjDiagram.setGridByY(5);
				this.ivjDiagram.setTitleText("Зміни середньої довжини черги у часі");
				this.ivjDiagram.setPainterColor(java.awt.Color.magenta);
				this.ivjDiagram.setHorizontalMinEnabled(false);
				this.ivjDiagram.setVerticalMinEnabled(false);
				this.ivjDiagram.setHorizontalMaxEnabled(false);
				this.ivjDiagram.setBounds(new java.awt.Rectangle(8, 225, 528, 187));
				this.ivjDiagram.setPanelBackground(new java.awt.Color(179, 255, 215));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDiagram;
	}

	/**
	 * The recursive call inside works because the field is assigned before it, so it returns the
	 * cached panel instead of recursing again.
	 */
	private javax.swing.JPanel getJFrameContentPane() {
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
				getJFrameContentPane().add(getTransProcessViewPane(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}

	/**
	 * Uses the diagram's painter to draw and the monitor view as its regression source. Both are
	 * created on demand by their getters, so this can run before them.
	 */
	private widgets.trans.ParmFinderView getParmFinderView() {
		if (ivjParmFinderView == null) {
			try {
				ivjParmFinderView = new widgets.trans.ParmFinderView();
				ivjParmFinderView.setName("ParmFinderView");
				ivjParmFinderView.setBounds(new java.awt.Rectangle(172, 6, 363, 215));
				ivjParmFinderView.setParmFinderPainter(getDiagram()
						.getPainter());
				ivjParmFinderView.setIRegresable(getTransMonitorView());
			} catch (java.lang.Throwable ivjExc) {
				ivjParmFinderView.setBounds(new java.awt.Rectangle(126, 229,
						372, 160));
				ivjParmFinderView.setBounds(new java.awt.Rectangle(171, 9, 350,
						197));
				ivjParmFinderView.setBounds(new java.awt.Rectangle(171, 7, 378,
						199));
				handleException(ivjExc);
			}
		}
		return ivjParmFinderView;
	}

	/**
	 * With a null layout, the split pane is placed by its own bounds (765x433), which fit inside
	 * the 788x475 frame.
	 */
	private javax.swing.JPanel getTransProcessViewPane() {
		if (ivjTransProcessViewPane == null) {
			try {
				ivjTransProcessViewPane = new javax.swing.JPanel();
				ivjTransProcessViewPane.setName("TransProcessViewPane");
				ivjTransProcessViewPane.setLayout(null);
				ivjTransProcessViewPane.add(getJSplitPane(), null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTransProcessViewPane;
	}

	/**
	 * Failures are printed to standard output, not rethrown, so building the window continues
	 * after an error in one component.
	 */
	private void handleException(java.lang.Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Registers the start listener through getDispatcher, which creates the monitor view if it
	 * does not exist yet.
	 */
	private void initialize() {
		try {
			setName("TransProcessUI");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setSize(788, 475);
			setTitle("Дослідження перехідних процесів у СМО");
			setContentPane(getJFrameContentPane());
			// The callback starts a separate thread and returns at once. That thread joins the
			// dispatcher thread, so runFindRegres runs only after the run finishes. If the join is
			// interrupted, the trace is printed and the search still runs.
			getDispatcher().addDispatcherStartListener(new DispatcherStartListener() {
				public void onDispatcherStart() {
					new Thread() {
						public void run() {
							try {
								getDispatcher().getThread().join();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							getParmFinderView().runFindRegres(null);							
						}
					}.start();
				}
			});
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The system look and feel is set before the frame is built, so every component is created
	 * with it. The window disposes on close, and the windowClosed listener added here then ends
	 * the program.
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager
					.getSystemLookAndFeelClassName());
			TransGUI aTransGUI = new TransGUI();
			aTransGUI
					.addWindowListener(new java.awt.event.WindowAdapter() {
						public void windowClosed(java.awt.event.WindowEvent e) {
							System.exit(0);
						}
					});
			aTransGUI.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err
					.println("Exception occurred in main() of TransProcessUI");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Preset as strings: 20 intervals, 250 models and interval text 15. Receives the factory it
	 * uses to build models and the diagram it draws on.
	 */
	private widgets.trans.TransMonitorView getTransMonitorView() {
		if (transMonitorView == null) {
			transMonitorView = new widgets.trans.TransMonitorView();
			transMonitorView.setNumberOfInterval("20");
			transMonitorView.setNumberOfModel("250");
			transMonitorView.setTextInterval("15");
			transMonitorView.setBounds(new java.awt.Rectangle(8, 5, 160, 215));
			transMonitorView.setFactory(getFactory());
			transMonitorView.setDiagram(getDiagram());
		}
		return transMonitorView;
	}

	/**
	 * The frame keeps no dispatcher of its own and always asks the monitor view for it.
	 */
	private Dispatcher getDispatcher() {
		return getTransMonitorView().getDispatcher();
	}

	private javax.swing.JSplitPane jSplitPane = null;
	private javax.swing.JPanel jPanel = null;
	private javax.swing.JPanel jPanel1 = null;
	/**
	 * This method initializes jSplitPane
	 * 
	 * @return javax.swing.JSplitPane
	 */
	private javax.swing.JSplitPane getJSplitPane() {
		// The divider starts at 215 px. A resize weight of 1.0 gives all extra width to the left
		// component, the parameter panel.
		if (jSplitPane == null) {
			jSplitPane = new javax.swing.JSplitPane();
			jSplitPane.setBounds(new java.awt.Rectangle(4, 4, 765, 433));
			jSplitPane.setAutoscrolls(true);
			jSplitPane.setDividerLocation(215);
			jSplitPane.setResizeWeight(1.0);
			jSplitPane.setContinuousLayout(true);
			jSplitPane.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			jSplitPane.setLeftComponent(getJPanel1());
			jSplitPane.setRightComponent(getJPanel());
			jSplitPane.setDividerSize(10);
		}
		return jSplitPane;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel() {
		// Null layout: the monitor view, diagram and parameter-finder view keep the bounds set in
		// their own getters.
		if (jPanel == null) {
			jPanel = new javax.swing.JPanel();
			jPanel.setLayout(null);
			jPanel.add(getTransMonitorView(), null);
			jPanel.add(getDiagram(), null);
			jPanel.add(getParmFinderView(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel1() {
		// One column with four rows (gridy 0 to 3): generator distribution, device distribution,
		// maximum queue length and finish time. The last two rows stretch vertically.
		if (jPanel1 == null) {
			java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
			gridBagConstraints3.fill = java.awt.GridBagConstraints.VERTICAL;
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.gridy = 3;
			gridBagConstraints3.ipadx = 175;
			gridBagConstraints3.ipady = -7;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.insets = new java.awt.Insets(11, 2, 98, 2);
			java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
			gridBagConstraints2.fill = java.awt.GridBagConstraints.VERTICAL;
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.gridy = 2;
			gridBagConstraints2.ipadx = 175;
			gridBagConstraints2.ipady = -8;
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.insets = new java.awt.Insets(12, 2, 11, 2);
			java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
			gridBagConstraints1.insets = new java.awt.Insets(10, 2, 11, 2);
			gridBagConstraints1.gridy = 1;
			gridBagConstraints1.ipadx = 175;
			gridBagConstraints1.ipady = 8;
			gridBagConstraints1.gridx = 0;
			java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
			gridBagConstraints.insets = new java.awt.Insets(10, 4, 9, 0);
			gridBagConstraints.gridy = 0;
			gridBagConstraints.ipadx = 175;
			gridBagConstraints.ipady = 8;
			gridBagConstraints.gridx = 0;
			jPanel1 = new javax.swing.JPanel();
			jPanel1.setLayout(new java.awt.GridBagLayout());
			jPanel1.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED), javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED), "Параметри моделі", javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.ABOVE_TOP, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12), new java.awt.Color(51, 51, 51))));
			jPanel1.add(getChooseRandomGenerator(), gridBagConstraints);
			jPanel1.add(getChooseRandomDevice(), gridBagConstraints1);
			jPanel1.add(getChooseDataQmaxSize(), gridBagConstraints2);
			jPanel1.add(getChooseDataFinishTime(), gridBagConstraints3);
		}
		return jPanel1;
	}

	private widgets.ChooseRandom chooseRandomGenerator = null;
	/**
	 * This method initializes chooseRandomGenerator
	 * 
	 * @return widgets.ChooseRandom
	 */
	public widgets.ChooseRandom getChooseRandomGenerator() {
		// No distribution is set here, unlike the device chooser, so it keeps whatever
		// ChooseRandom starts with.
		if (chooseRandomGenerator == null) {
			chooseRandomGenerator = new widgets.ChooseRandom();
			chooseRandomGenerator.setTitle("Генератор заявок");
			chooseRandomGenerator.setMinimumSize(new java.awt.Dimension(14, 55));
			chooseRandomGenerator.setPreferredSize(new java.awt.Dimension(14, 55));
		}
		return chooseRandomGenerator;
	}

	private widgets.ChooseRandom chooseRandomDevice = null;
	/**
	 * This method initializes chooseRandomDevice
	 * 
	 * @return widgets.ChooseRandom
	 */
	public widgets.ChooseRandom getChooseRandomDevice() {
		if (chooseRandomDevice == null) {
			chooseRandomDevice = new widgets.ChooseRandom();
			// The service-time distribution is preset to Negexp with parameter 0.8.
			chooseRandomDevice.setRandom(new Negexp(0.8));
			chooseRandomDevice.setTitle("Обслуговуючий пристрій");
			chooseRandomDevice.setMinimumSize(new java.awt.Dimension(14, 55));
			chooseRandomDevice.setPreferredSize(new java.awt.Dimension(14, 55));
		}
		return chooseRandomDevice;
	}

	private widgets.ChooseData chooseDataQmaxSize = null;
	/**
	 * This method initializes chooseDataQmaxSize
	 * 
	 * @return widgets.ChooseData
	 */
	public widgets.ChooseData getChooseDataQmaxSize() {
		if (chooseDataQmaxSize == null) {
			chooseDataQmaxSize = new widgets.ChooseData();
			chooseDataQmaxSize.setTitle("Макс. довжина черги");
			chooseDataQmaxSize.setMinimumSize(new java.awt.Dimension(14, 55));
			// Default 99999. TransModel.getQueue reads it as an int to set the queue's maximum
			// size.
			chooseDataQmaxSize.setText("99999");
			chooseDataQmaxSize.setPreferredSize(new java.awt.Dimension(14, 55));
		}
		return chooseDataQmaxSize;
	}

	private widgets.ChooseData chooseDataFinishTime = null;
	/**
	 * This method initializes chooseDataFinishTime
	 * 
	 * @return widgets.ChooseData
	 */
	public widgets.ChooseData getChooseDataFinishTime() {
		if (chooseDataFinishTime == null) {
			chooseDataFinishTime = new widgets.ChooseData();
			chooseDataFinishTime.setTitle("Час моделювання");
			chooseDataFinishTime.setMinimumSize(new java.awt.Dimension(14, 55));
			// Default 90. Device and TransactGenerator read it as a double when they are
			// constructed, and TransModel.initForTrans overwrites it.
			chooseDataFinishTime.setText("90");
			chooseDataFinishTime.setPreferredSize(new java.awt.Dimension(14, 55));
		}
		return chooseDataFinishTime;
	}

}
