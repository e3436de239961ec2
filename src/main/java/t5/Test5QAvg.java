/*
 * Asks the user to read the average queue length off a plotted graph and scores the typed answer.
 * When the window opens, the diagram is cleared and a Model61, wired to draw on that diagram, is
 * started; its getResult supplies the reference value. Pressing the button parses the input and
 * sets result to 1 if it lies within 0.1 of that value, then hides the dialog. Input that cannot
 * be parsed leaves the dialog open with result 0.
 */
package t5;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import t.ItestDialog;
import t.model61.Model61;

import widgets.ChooseData;
import widgets.Diagram;

public class Test5QAvg extends JDialog implements ItestDialog{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result; //0 - включно, 1-включно
	private Diagram diagram = null;
	private Random rnd = new Random();
	private ChooseData chooseDataN = null;
	private Model61 model61;
	/**
	 * This is the default constructor
	 */
	public Test5QAvg() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(435, 334);
        this.setContentPane(getJContentPane());
		
		// The model starts only when the window opens, after the diagram is cleared, so the graph
		// the user reads comes from the same run whose value is checked on submit.
		addWindowListener(new WindowAdapter() {
		public void windowOpened(WindowEvent e) {
			getDiagram().clear();
			getModel61().start();
		}
	});
      
	}
	
	/**
	 * This method initializes model61	
	 * @return 
	 */
	private Model61 getModel61() {
		// Created once and tied to the diagram, so the run started on open and the value compared
		// on submit belong to one model.
		if (model61 == null) {
			model61 = new Model61();
			model61.setDiagram(getDiagram());
		}
		return model61;
	}
	
	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(19, 12, 386, 24));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238,238,238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238,238,238));
			jTextArea.setText(" Визначте середню довжину черги по наведеному нижче графіку");
		}
		return jTextArea;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(226, 251, 157, 34));
			jButton.setMargin(new Insets(2, 2, 2, 2));
			jButton.setText("Прийняти відповідь");
		    jButton.addActionListener(new ActionListener() {  
		    	public void actionPerformed(ActionEvent e) {   
		    		// The -1 default is never compared, because a parse failure sets badInput and
		    		// skips the check.
		    		double response = -1;
		    		
		    		result = 0;
		    		
		    		boolean badInput = false;
		    		try{
		    			response = getChooseDataN().getDouble();
		    		}catch (Exception ex) {
		    			badInput = true;
					}
		    		
	    			if(false == badInput){
	    				//якщо відповідь правельна то результат = 1
	    				if(Math.abs(response - getModel61().getResult()) < 0.1){
	    					result = 1;
	    				}
	    				// The dialog closes only on parsable input, so a bad entry leaves it open
	    				// for another try with result already reset to 0.
	    				setVisible(false);
	    			}
		    	}
		    });
		}
		return jButton;
	}

	private Diagram getDiagram() {
		if(diagram == null){
			diagram = new Diagram(); 
			diagram.setBounds(new Rectangle(25, 43, 372, 183));
			diagram.setPainterColor(Color.BLUE);
			diagram.setGridByX(20);
			diagram.setGridColor(Color.lightGray);
			diagram.setHorizontalMaxText("20");
			diagram.setVerticalMaxText("10");
			diagram.setGridByY(10);
			diagram.setTitleText("Графік зміни черги у часі");
		}
		return diagram;
	}
	

/**
 * This method initializes chooseDataN	
 * 	
 * @return widgets.ChooseData	
 */
private ChooseData getChooseDataN() {
	if (chooseDataN == null) {
		chooseDataN = new ChooseData();
		chooseDataN.setBounds(new Rectangle(52, 239, 159, 52));
		chooseDataN.setText("0.00");
		chooseDataN.setTitle("Середня довжина черги");
	}
	return chooseDataN;
}

public static void main(String[] args) {
	  // Builds and shows the dialog on the Swing event thread.
	  SwingUtilities.invokeLater(new Runnable() {
	          public void run() {
	        	  Test5QAvg application = new Test5QAvg();
	              application.setVisible(true);		              
	          }
	      });
}

	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getDiagram(), null);
			jContentPane.add(getChooseDataN(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}
	
	public void hideButton(){
		getJButton().setVisible(false);
		// The input is also made read-only, so the entered value stays visible but cannot change.
		getChooseDataN().setEditable(false);
	}

}
