/*
 * Builds the Swing window for experiments on a single-server queue: lazily created getters make
 * each widget once, and the constructor's call to initialize assembles them into nested
 * GridBagLayout panels. The experiment control, the regression analyser and the content pane all
 * share one Diagram instance, and the analyser takes the experiment control as its data source.
 * The experiment control also receives a Factory built around this frame. The public and
 * package-level getters are how Model and TransactGenerator read the chosen arrival and service
 * distributions, the run length and the queue limit, so these widgets must exist before a model is
 * built.
 */
package elbeLio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

import rnd.Negexp;

import widgets.ChooseData;
import widgets.ChooseRandom;
import widgets.Diagram;
import widgets.experiments.ExperimentControl;
import widgets.regres.RegresAnaliser;

public class GUI extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private ExperimentControl experimentControl = null;  //  @jve:decl-index=0:visual-constraint="178,16"
	private RegresAnaliser regresAnaliser = null;
	private Diagram diagram = null;
	private JPanel jPanel = null;
	private ChooseRandom chooseRandomGenerator = null;  //  @jve:decl-index=0:visual-constraint="406,79"
	private ChooseData chooseDataFinishTime = null;  //  @jve:decl-index=0:visual-constraint="332,7"
	private ChooseRandom chooseRandomDevice = null;  //  @jve:decl-index=0:visual-constraint="397,143"
	private ChooseData chooseDataQmaxSize = null;  //  @jve:decl-index=0:visual-constraint="326,76"

	/**
	 * This method initializes experimentControl	
	 * 	
	 * @return widgets.experiments.ExperimentControl
	 */
	private ExperimentControl getExperimentControl() {
		// The null check makes every later call return the same instance, so the analyser and the
		// content pane both refer to this one control.
		if (experimentControl == null) {
			experimentControl = new ExperimentControl();
			// Default factors as space-separated text; under Model.initForExperiment, a factor of
			// 0.4 with a mean arrival interval of 2.0 would set the mean service time to 0.8.
			experimentControl.setTextFactors("0.2  0.4  0.6  0.8");
			experimentControl.setBorder(BorderFactory.createTitledBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED), "Параметри експерименту", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			// getDiagram returns the shared Diagram, so results drawn here appear on the same
			// chart the analyser uses.
			experimentControl.setDiagram(getDiagram());
			experimentControl.setFactory(new Factory(this));
		}
		return experimentControl;
	}

	/**
	 * This method initializes regresAnaliser	
	 * 	
	 * @return widgets.regres.RegresAnaliser	
	 */
	private RegresAnaliser getRegresAnaliser() {
		if (regresAnaliser == null) {
			regresAnaliser = new RegresAnaliser();
			regresAnaliser.setPreferredSize(new java.awt.Dimension(179,226));
			// Calling getExperimentControl here creates the control if it does not exist yet, so
			// the analyser can be built before or after it.
			regresAnaliser.setIRegresable(getExperimentControl());
			regresAnaliser.setDiagram(getDiagram());
		}
		return regresAnaliser;
	}

	/**
	 * This method initializes diagram	
	 * 	
	 * @return widgets.Diagram
	 */
	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setTitleText("Результати експериментів");
			diagram.setHorizontalMaxText("1");
		}
		return diagram;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			// Builds a 2x2 grid: the distribution choosers sit in column 0, and the numeric fields
			// sit in column 1, which takes all the extra space because only its constraints have
			// nonzero weights.
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.gridx = 1;
			gridBagConstraints4.gridy = 1;
			// A negative ipadx makes the cell 13 pixels narrower than the component's minimum
			// width instead of wider.
			gridBagConstraints4.ipadx = -13;
			gridBagConstraints4.ipady = 11;
			gridBagConstraints4.weightx = 1.0;
			gridBagConstraints4.weighty = 1.0;
			gridBagConstraints4.anchor = GridBagConstraints.SOUTH;
			gridBagConstraints4.insets = new java.awt.Insets(1,1,1,2);
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.insets = new java.awt.Insets(2,0,1,1);
			gridBagConstraints3.gridy = 1;
			gridBagConstraints3.ipadx = 20;
			gridBagConstraints3.ipady = -1;
			gridBagConstraints3.gridx = 0;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.gridy = 0;
			gridBagConstraints2.ipadx = -13;
			gridBagConstraints2.ipady = 10;
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.weighty = 1.0;
			gridBagConstraints2.anchor = GridBagConstraints.NORTH;
			gridBagConstraints2.insets = new java.awt.Insets(0,1,0,2);
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.insets = new java.awt.Insets(0,0,0,1);
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.ipadx = 20;
			gridBagConstraints1.ipady = -1;
			gridBagConstraints1.gridx = 0;
			jPanel = new JPanel();
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(getChooseRandomGenerator(), gridBagConstraints1);
			jPanel.add(getChooseDataFinishTime(), gridBagConstraints2);
			jPanel.add(getChooseRandomDevice(), gridBagConstraints3);
			jPanel.add(getChooseDataQmaxSize(), gridBagConstraints4);
		}
		return jPanel;
	}

	/**
	 * This method initializes chooseRandomGenerator	
	 * 	
	 * @return widgets.ChooseRandom
	 */
	public ChooseRandom getChooseRandomGenerator() {
		if (chooseRandomGenerator == null) {
			chooseRandomGenerator = new ChooseRandom();
			
			// Fixed preferred size keeps column 0 from collapsing, because that column has no
			// weight to claim spare width.
			chooseRandomGenerator.setPreferredSize(new Dimension(200, 63));
			chooseRandomGenerator.setTitle("Інтервал між заявками");
		}
		return chooseRandomGenerator;
	}

	/**
	 * This method initializes chooseDataFinishTime	
	 * 	
	 * @return widgets.ChooseData
	 */
	ChooseData getChooseDataFinishTime() {
		// Package-private getter; TransactGenerator reads it with getDouble as the time after
		// which it stops creating transactions.
		if (chooseDataFinishTime == null) {
			chooseDataFinishTime = new ChooseData();
			chooseDataFinishTime.setPreferredSize(new Dimension(130, 52));
			chooseDataFinishTime.setTitle("Час моделювання");
			chooseDataFinishTime.setMinimumSize(new Dimension(130, 52));
			// The default run length is 10000 model time units.
			chooseDataFinishTime.setText("10000");
		}
		return chooseDataFinishTime;
	}

	/**
	 * This method initializes chooseRandomDevice	
	 * 	
	 * @return widgets.ChooseRandom
	 */
	public ChooseRandom getChooseRandomDevice() {
		if (chooseRandomDevice == null) {
			// The service-time chooser starts with a Negexp generator whose M is 0.8;
			// Model.initForExperiment later replaces its average with the arrival mean times the
			// current factor.
			Negexp negexp = new Negexp();
			negexp.setM(0.8);
			chooseRandomDevice = new ChooseRandom();
			chooseRandomDevice.setPreferredSize(new Dimension(200, 63));
			chooseRandomDevice.setRandom(negexp);
			chooseRandomDevice.setTitle("Час обслуговування");
		}
		return chooseRandomDevice;
	}


	/**
	 * This method initializes chooseDataQmaxSize	
	 * 	
	 * @return widgets.ChooseData	
	 */
	public ChooseData getChooseDataQmaxSize() {
		if (chooseDataQmaxSize == null) {
			chooseDataQmaxSize = new ChooseData();
			chooseDataQmaxSize.setPreferredSize(new Dimension(130, 52));
			chooseDataQmaxSize.setTitle("Найбільша черга");
			chooseDataQmaxSize.setMinimumSize(new Dimension(130, 52));
			// Model.getQueue reads this value with getInt as the queue's maximum size, so the
			// default of 99999 leaves the queue practically unbounded.
			chooseDataQmaxSize.setText("99999");
		}
		return chooseDataQmaxSize;
	}

	public static void main(String[] args) {
		// Constructing the frame builds the whole widget tree through initialize before it is
		// shown.
		GUI application = new GUI();
		application.setVisible(true);

	}

	/**
	 * This is the default constructor
	 */
	public GUI() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// getJContentPane triggers all the lazy getters, so every widget exists once the
		// constructor returns.
		this.setContentPane(getJContentPane());
		this.setSize(742, 365);
		this.setTitle("Визначення залежності середньої довжини черги від коефіцієнту завантаження СМО");
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// Content-pane grid: the input panel spans columns 0 to 1 in row 0, the diagram fills
			// column 2 across both rows, and row 1 holds the experiment control on the left and
			// the analyser in the middle.
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.insets = new java.awt.Insets(12,8,3,6);
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.gridy = 0;
			gridBagConstraints3.ipadx = 29;
			gridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.weighty = 1.0;
			gridBagConstraints3.gridwidth = 2;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.insets = new java.awt.Insets(12,4,13,1);
			gridBagConstraints2.gridx = 2;
			gridBagConstraints2.gridy = 0;
			gridBagConstraints2.ipadx = 98;
			gridBagConstraints2.ipady = 124;
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.weighty = 1.0;
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.anchor = GridBagConstraints.EAST;
			gridBagConstraints2.gridheight = 2;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.insets = new java.awt.Insets(8,8,12,4);
			gridBagConstraints1.gridy = 1;
			gridBagConstraints1.ipadx = 6;
			gridBagConstraints1.ipady = -58;
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.weighty = 1.0;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.anchor = GridBagConstraints.SOUTH;
			gridBagConstraints1.gridx = 1;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.insets = new java.awt.Insets(4,8,11,7);
			gridBagConstraints.gridy = 1;
			// The large negative ipadx narrows this cell by 520 pixels below the control's minimum
			// width, and weightx 2.0 gives column 0 twice the share of spare width that column 1
			// gets.
			gridBagConstraints.ipadx = -520;
			gridBagConstraints.ipady = 106;
			gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 2.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.gridx = 0;
			jContentPane = new JPanel();
			jContentPane.setLayout(new GridBagLayout());
			// The add order does not affect creation, because each getter builds its widget on
			// first use no matter which is called first.
			jContentPane.add(getExperimentControl(), gridBagConstraints);
			jContentPane.add(getRegresAnaliser(), gridBagConstraints1);
			jContentPane.add(getDiagram(), gridBagConstraints2);
			jContentPane.add(getJPanel(), gridBagConstraints3);
		}
		return jContentPane;
	}

}  //  @jve:decl-index=0:visual-constraint="34,4"
