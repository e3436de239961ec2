/*
 * Builds a Swing frame that arranges four view panels and three diagrams in a grid, then links the
 * views to each other once the window opens. Each child component is created lazily by its getter
 * and cached in a field, so every later call returns the same instance. initialize configures the
 * frame and installs the content pane, which builds the whole component tree through the getters,
 * then registers the shared inner handler. On the window's first opening the handler runs initApp,
 * which connects step timer, controller, delayed object and optimizer, and hands each drawing view
 * a diagram's painter.
 */
package testGradient;

import javax.swing.JFrame;

public class TestGradientUI extends JFrame {
	private javax.swing.JPanel ivjJFrameContentPane = null;
	private javax.swing.JPanel ivjTestGradientViewPane = null;
	private widgets.Diagram ivjDiagramForController = null;
	private widgets.Diagram ivjDiagramForMonitor = null;
	private widgets.Diagram ivjDiagramForObject = null;
	/**
	 * One handler instance serves as both the frame's window listener and the step timer view's
	 * listener; initConnections registers it for both.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private PidControllerView ivjPidControllerView = null;
	private DelayObjectView ivjDelayObjectView = null;
	private StepTimerView ivjStepTimerView = null;
	private OptimizerView ivjOptimizerView = null;

	/**
	 * Of all the callbacks, only windowOpened and FinishTime_caretUpdate do anything; the other
	 * window events are ignored.
	 */
	class IvjEventHandler
		implements java.awt.event.WindowListener, StepTimerViewListener {
		public void FinishTime_caretUpdate(java.util.EventObject newEvent) {
			// Identity comparison works because getStepTimerView returns the cached instance that
			// the handler was registered on.
			if (newEvent.getSource() == TestGradientUI.this.getStepTimerView()) {
				// The object and controller diagrams share the step timer's finish time as their
				// horizontal limit, replacing the initial "5"; the monitor diagram keeps its own
				// horizontal maximum of "100".
				TestGradientUI.this.getDiagramForObject().setHorizontalMaxText(TestGradientUI.this.getStepTimerView().getFinishTimeText());
				TestGradientUI.this.getDiagramForController().setHorizontalMaxText(TestGradientUI.this.getStepTimerView().getFinishTimeText());
			}
		}
		public void windowActivated(java.awt.event.WindowEvent e) {}
		public void windowClosed(java.awt.event.WindowEvent e) {}
		public void windowClosing(java.awt.event.WindowEvent e) {}
		public void windowDeactivated(java.awt.event.WindowEvent e) {}
		public void windowDeiconified(java.awt.event.WindowEvent e) {}
		public void windowIconified(java.awt.event.WindowEvent e) {}
		public void windowOpened(java.awt.event.WindowEvent e) {
			// Wiring waits until the frame is opened, so every component already exists when
			// initApp calls the getters.
			if (e.getSource() == TestGradientUI.this)
				TestGradientUI.this.initApp();
		}
	}

	public TestGradientUI() {
		// Only builds the frame; the views are linked later, when the window opens.
		super();
		initialize();
	}
	public TestGradientUI(String title) {
		super(title);
		// setTitle runs after initialize because initialize sets the title to "TestGradientUI",
		// which would replace the title given to super.
		initialize();
		setTitle(title);
	}

	/**
	 * Any Throwable from construction goes to handleException, and the field's current value is
	 * returned, which is null if the constructor threw.
	 */
	private DelayObjectView getDelayObjectView() {
		if (ivjDelayObjectView == null) {
			try {
				ivjDelayObjectView = new DelayObjectView();
				ivjDelayObjectView.setName("DelayObjectView");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDelayObjectView;
	}

	private widgets.Diagram getDiagramForController() {
		if (ivjDiagramForController == null) {
			try {
				ivjDiagramForController = new widgets.Diagram();
				ivjDiagramForController.setName("DiagramForController");
				// The horizontal maximum "5" stands only until the step timer reports its finish
				// time; the vertical range is 0 to 50.
				ivjDiagramForController.setHorizontalMaxText("5");
				ivjDiagramForController.setVerticalMinText("0");
				ivjDiagramForController.setTitleText("Сигнал на выходе регулятора");
				ivjDiagramForController.setPainterColor(java.awt.Color.magenta);
				ivjDiagramForController.setVerticalMaxText("50");
				ivjDiagramForController.setPanelBackground(new java.awt.Color(169, 255, 184));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDiagramForController;
	}

	/**
	 * Unlike the other two diagrams, no vertical minimum is set here, so this one keeps Diagram's
	 * own default.
	 */
	private widgets.Diagram getDiagramForMonitor() {
		if (ivjDiagramForMonitor == null) {
			try {
				ivjDiagramForMonitor = new widgets.Diagram();
				ivjDiagramForMonitor.setName("DiagramForMonitor");
				ivjDiagramForMonitor.setHorizontalMaxText("100");
				ivjDiagramForMonitor.setTitleText("Динамическая ошибка по шагам");
				ivjDiagramForMonitor.setPainterColor(java.awt.Color.magenta);
				ivjDiagramForMonitor.setVerticalMaxText("50");
				ivjDiagramForMonitor.setPanelBackground(new java.awt.Color(169, 255, 184));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDiagramForMonitor;
	}

	private widgets.Diagram getDiagramForObject() {
		if (ivjDiagramForObject == null) {
			try {
				ivjDiagramForObject = new widgets.Diagram();
				ivjDiagramForObject.setName("DiagramForObject");
				ivjDiagramForObject.setHorizontalMaxText("5");
				ivjDiagramForObject.setVerticalMinText("0");
				ivjDiagramForObject.setTitleText("Сигнал на выходе объекта");
				ivjDiagramForObject.setPainterColor(java.awt.Color.magenta);
				ivjDiagramForObject.setVerticalMaxText("50");
				ivjDiagramForObject.setPanelBackground(new java.awt.Color(146, 255, 190));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDiagramForObject;
	}

	private javax.swing.JPanel getJFrameContentPane() {
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
				// The nested getter call returns the field assigned just above, so it does not
				// recurse.
				getJFrameContentPane().add(getTestGradientViewPane(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}

	private OptimizerView getOptimizerView() {
		if (ivjOptimizerView == null) {
			try {
				ivjOptimizerView = new OptimizerView();
				ivjOptimizerView.setName("OptimizerView");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOptimizerView;
	}

	private PidControllerView getPidControllerView() {
		if (ivjPidControllerView == null) {
			try {
				ivjPidControllerView = new PidControllerView();
				ivjPidControllerView.setName("PidControllerView");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPidControllerView;
	}

	private StepTimerView getStepTimerView() {
		if (ivjStepTimerView == null) {
			try {
				ivjStepTimerView = new StepTimerView();
				ivjStepTimerView.setName("StepTimerView");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjStepTimerView;
	}

	/**
	 * The grid puts views in column 1 and diagrams in column 2: row 1 holds the delay object and
	 * its diagram, row 2 the PID controller and its diagram, row 3 the step timer across both
	 * columns, and row 4 the optimizer and the monitor diagram.
	 */
	private javax.swing.JPanel getTestGradientViewPane() {
		if (ivjTestGradientViewPane == null) {
			try {
				ivjTestGradientViewPane = new javax.swing.JPanel();
				ivjTestGradientViewPane.setName("TestGradientViewPane");
				// As in the content pane, the getTestGradientViewPane calls below return the field
				// that was just assigned.
				ivjTestGradientViewPane.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsDiagramForMonitor = new java.awt.GridBagConstraints();
				constraintsDiagramForMonitor.gridx = 2;
				constraintsDiagramForMonitor.gridy = 4;
				constraintsDiagramForMonitor.fill = java.awt.GridBagConstraints.BOTH;
				// Every cell has a weight of 1.0, so extra space is shared equally between the
				// rows and columns.
				constraintsDiagramForMonitor.weightx = 1.0;
				constraintsDiagramForMonitor.weighty = 1.0;
				constraintsDiagramForMonitor.ipadx = 25;
				// A negative ipady makes the cell shorter than the component's preferred height,
				// here by 22 pixels.
				constraintsDiagramForMonitor.ipady = -22;
				constraintsDiagramForMonitor.insets = new java.awt.Insets(2, 2, 3, 2);
				getTestGradientViewPane().add(getDiagramForMonitor(), constraintsDiagramForMonitor);

				java.awt.GridBagConstraints constraintsDiagramForController = new java.awt.GridBagConstraints();
				constraintsDiagramForController.gridx = 2;
				constraintsDiagramForController.gridy = 2;
				constraintsDiagramForController.fill = java.awt.GridBagConstraints.BOTH;
				constraintsDiagramForController.weightx = 1.0;
				constraintsDiagramForController.weighty = 1.0;
				constraintsDiagramForController.ipadx = 25;
				constraintsDiagramForController.ipady = -30;
				constraintsDiagramForController.insets = new java.awt.Insets(2, 1, 1, 3);
				getTestGradientViewPane().add(getDiagramForController(), constraintsDiagramForController);

				java.awt.GridBagConstraints constraintsDelayObjectView = new java.awt.GridBagConstraints();
				constraintsDelayObjectView.gridx = 1;
				constraintsDelayObjectView.gridy = 1;
				constraintsDelayObjectView.fill = java.awt.GridBagConstraints.BOTH;
				constraintsDelayObjectView.weightx = 1.0;
				constraintsDelayObjectView.weighty = 1.0;
				constraintsDelayObjectView.ipadx = 2;
				constraintsDelayObjectView.ipady = -6;
				constraintsDelayObjectView.insets = new java.awt.Insets(3, 4, 1, 1);
				getTestGradientViewPane().add(getDelayObjectView(), constraintsDelayObjectView);

				java.awt.GridBagConstraints constraintsDiagramForObject = new java.awt.GridBagConstraints();
				constraintsDiagramForObject.gridx = 2;
				constraintsDiagramForObject.gridy = 1;
				constraintsDiagramForObject.fill = java.awt.GridBagConstraints.BOTH;
				constraintsDiagramForObject.weightx = 1.0;
				constraintsDiagramForObject.weighty = 1.0;
				constraintsDiagramForObject.ipadx = 25;
				constraintsDiagramForObject.ipady = -31;
				constraintsDiagramForObject.insets = new java.awt.Insets(3, 1, 1, 3);
				getTestGradientViewPane().add(getDiagramForObject(), constraintsDiagramForObject);

				java.awt.GridBagConstraints constraintsStepTimerView = new java.awt.GridBagConstraints();
				constraintsStepTimerView.gridx = 1;
				constraintsStepTimerView.gridy = 3;
				// A grid width of 2 spans columns 1 and 2, so the step timer sits under both the
				// controller view and its diagram.
				constraintsStepTimerView.gridwidth = 2;
				constraintsStepTimerView.fill = java.awt.GridBagConstraints.BOTH;
				constraintsStepTimerView.weightx = 1.0;
				constraintsStepTimerView.weighty = 1.0;
				// The negative ipadx narrows the step timer cell by 37 pixels from its preferred
				// width.
				constraintsStepTimerView.ipadx = -37;
				constraintsStepTimerView.ipady = -9;
				constraintsStepTimerView.insets = new java.awt.Insets(2, 5, 1, 3);
				getTestGradientViewPane().add(getStepTimerView(), constraintsStepTimerView);

				java.awt.GridBagConstraints constraintsPidControllerView = new java.awt.GridBagConstraints();
				constraintsPidControllerView.gridx = 1;
				constraintsPidControllerView.gridy = 2;
				constraintsPidControllerView.fill = java.awt.GridBagConstraints.BOTH;
				constraintsPidControllerView.weightx = 1.0;
				constraintsPidControllerView.weighty = 1.0;
				constraintsPidControllerView.ipadx = 2;
				constraintsPidControllerView.ipady = -6;
				constraintsPidControllerView.insets = new java.awt.Insets(2, 4, 1, 1);
				getTestGradientViewPane().add(getPidControllerView(), constraintsPidControllerView);

				java.awt.GridBagConstraints constraintsOptimizerView = new java.awt.GridBagConstraints();
				constraintsOptimizerView.gridx = 1;
				constraintsOptimizerView.gridy = 4;
				constraintsOptimizerView.fill = java.awt.GridBagConstraints.BOTH;
				constraintsOptimizerView.weightx = 1.0;
				constraintsOptimizerView.weighty = 1.0;
				constraintsOptimizerView.ipadx = 8;
				constraintsOptimizerView.ipady = -11;
				constraintsOptimizerView.insets = new java.awt.Insets(2, 4, 3, 2);
				getTestGradientViewPane().add(getOptimizerView(), constraintsOptimizerView);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTestGradientViewPane;
	}

	/**
	 * This handler is called for every failure in the getters and in initialize, so with this body
	 * those failures are dropped without any output.
	 */
	private void handleException(Throwable exception) {
		/* При желании можно поместить код обработки исключения */
	}

	/**
	 * Step timer, controller and delayed object are linked in both directions; the delayed object
	 * gets no controller reference. Each view draws through the painter of its own diagram, and
	 * the optimizer draws through the monitor diagram's painter.
	 */
	public void initApp() {
		getStepTimerView().setIController(getPidControllerView());
		getStepTimerView().setIOperatingObject(getDelayObjectView());
		getPidControllerView().setIStepTimer(getStepTimerView());
		getPidControllerView().setIOperatingObject(getDelayObjectView());
		// The controller's output goes to the controller diagram, whose horizontal limit the
		// handler keeps equal to the finish time.
		getPidControllerView().setPainter(getDiagramForController().getPainter());
		getDelayObjectView().setIStepTimer(getStepTimerView());
		getDelayObjectView().setPainter(getDiagramForObject().getPainter());
		// The optimizer reaches the controller and step timer only through these references; it
		// has no link to the delayed object.
		getOptimizerView().setIController(getPidControllerView());
		getOptimizerView().setIStepTimer(getStepTimerView());
		getOptimizerView().setPainter(getDiagramForMonitor().getPainter());
	}
	private void initConnections() throws java.lang.Exception {
		// Without this listener initApp is never reached, because the constructors do not call it.
		this.addWindowListener(ivjEventHandler);
		// Runs after setContentPane has built the step timer, so the listener is added to that
		// same instance.
		getStepTimerView().addStepTimerViewListener(ivjEventHandler);
	}
	private void initialize() {
		try {
			setName("TestGradientUI");
			// DISPOSE_ON_CLOSE only disposes the frame; main adds a windowClosed listener to end
			// the process.
			setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
			setSize(488, 577);
			setTitle("TestGradientUI");
			// Installing the content pane triggers the lazy creation of every panel and diagram
			// through the getters.
			setContentPane(getJFrameContentPane());
			// Any exception that initConnections declares is caught below and passed to
			// handleException, like construction errors.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public static void main(String[] args) {
		try {
			// The look and feel is set before the frame is built, so its components are created
			// with the system style.
			javax.swing.UIManager.setLookAndFeel(
				javax.swing.UIManager.getSystemLookAndFeelClassName());
			TestGradientUI aTestGradientView;
			aTestGradientView = new TestGradientUI();
			aTestGradientView.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosed(java.awt.event.WindowEvent e) {
					// windowClosed fires after the DISPOSE_ON_CLOSE disposal, and this call then
					// ends the JVM.
					System.exit(0);
				};
			});
			// Showing the frame fires windowOpened, which makes the handler run initApp.
			aTestGradientView.setVisible(true);
		} catch (Throwable exception) {
			// The message goes to standard error while the stack trace goes to standard output.
			System.err.println("Exception occurred in main() of TestGradientUI");
			exception.printStackTrace(System.out);
		}
	}
}
