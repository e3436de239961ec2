/*
 * Shows a randomly chosen distribution's curve and asks the user to pick, from a shuffled set of
 * radio buttons, which distribution it belongs to. The constructor only builds the layout; the
 * shuffle, the choice of `selectedRBH`, the plotting and the adding of the buttons all happen in
 * the `windowOpened` handler, so the option panel stays empty until the dialog is first shown. The
 * accept button compares the checked button's label with `selectedRBH` and stores 1 or 0 in
 * `result`, which callers read through `getResult` after the dialog hides itself.
 */
package t2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import paint.Painter;

import rnd.Discret;
import rnd.Erlang;
import rnd.Linear;
import rnd.Negexp;
import rnd.Norm;
import rnd.RandomGenerators;
import rnd.Triangular;
import rnd.Uniform;

import t.ItestDialog;

import widgets.Diagram;

public class TestIntFunk extends JDialog implements ItestDialog{


	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Holds 0 until the accept button is pressed, then 1 for a correct choice and 0 otherwise.
	 */
	private double result;	
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	/**
	 * Adding every option to one group makes the radio buttons mutually exclusive, so at most one
	 * can be selected.
	 */
	private ButtonGroup btgr = new ButtonGroup();
	private Diagram diagram = null;
	
	/**
	 * Radio button that carries the generator whose curve is drawn when this option is the chosen
	 * answer.
	 */
	private class RBH extends JRadioButton {
		private RandomGenerators r;
		private RBH(String s,RandomGenerators r){
		 super(s);
	 	 this.r=r;	 	 
		}	 
	 public RandomGenerators getRnd(){
		 return r;		 
	 }
	}
	
	/**
	 * The order of this array is shuffled in place on open; the labels must stay distinct, because
	 * the answer check matches buttons by their text.
	 */
	private RBH mas[] = {new RBH("Нормальний",new Norm(1,0.2)),
						 new RBH("Ерланга",new Erlang(1,2)),
						 new RBH("Експоненційний",new Negexp(1)),
						 new RBH("Трикутний",new Triangular(1,3.8,4)),
						 new RBH("Рівномірний", new Uniform(0.5,2)),
						 new RBH("Дискретний",new Discret(new double []{1,2,3,4},
								                          new double []{0.2,0.3,0.4,0.1})),
						 new RBH("Довільний",new Linear(new double []{0,1,2,3,4},
								                        new double []{0,0.3,0.4,0.8,1}))
	                    };
	
	/**
	 * Assigned only inside `windowOpened`; the plot and the answer check both read it.
	 */
	private RBH selectedRBH;
	
	public TestIntFunk() {
		super();
		initialize();		
	}		
	
	private void initialize() {
		this.setSize(428, 314);
		this.setContentPane(getJContentPane());	
		addWindowListener(new WindowAdapter(){
			public void windowOpened(WindowEvent e){
				 Random rnd = new Random();
				 // The bound `5+rnd.nextInt(10)` is redrawn on every pass, so the loop always runs
				 // at least 5 swaps and at most 14; a swap where `i1 == i2` leaves the order
				 // unchanged.
				 for (int i=0;i<5+rnd.nextInt(10);i++){
					 int i1 = rnd.nextInt(mas.length);
					 int i2 = rnd.nextInt(mas.length);
					 RBH t = mas[i1];
					 mas[i1]=mas[i2];
					 mas[i2]=t;					 					
				 }
				 selectedRBH=mas[rnd.nextInt(mas.length)];
				 
				 getDiagram().setVerticalMaxText("1.2");
				 // The horizontal range runs from 0 to 0.33 past the generator's `max()`, so the
				 // curve's right end is still visible.
				 double max = selectedRBH.getRnd().max()+0.33;
				 getDiagram().setHorizontalMaxText(String.valueOf(max));
				 getDiagram().getPainter().setColor(Color.magenta);
				 int n = 1000;			 			 
				 Painter p = getDiagram().getPainter();
				 p.placeToXY(0, 0);
				 // Draws 1001 points from x = 0 to x = max; for example, i = 500 gives x = max/2.
				 for (int i=0;i<=n;i++){
					 double x = max*i/n;
					 p.drawToXY((float)x, (float)selectedRBH.getRnd().probability(x));
				 }				 
				 
				 // Buttons are added only after the shuffle, so their on-screen order matches the
				 // shuffled array.
				 for (int i=0;i<mas.length;i++){
					 btgr.add(mas[i]);
					 jPanel.add(mas[i],null);
				 }
				 // The panel is already displayed at this point, so it must be revalidated for the
				 // new buttons to be laid out.
				 jPanel.revalidate();
				 
			}
		});
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(130, 248, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {  				
					result = 0;
					for (int j=0;j<mas.length;j++){
						// If no button is selected, nothing matches and `result` stays at 0.
						if (mas[j].isSelected() && mas[j].getText().equals(selectedRBH.getText())){
							result = 1;
							break;
						}						
					}				
					// Hiding the dialog returns control to the caller, which then reads
					// `getResult`.
					setVisible(false);
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(70, 12, 292, 19));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setText("Який розподіл відповідає інтегральній функціі?");
		}
		return jTextArea;
	}
	
	
		
	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// The inner `getJPanel()` call returns the field assigned just above, so it does not
			// recurse; BoxLayout needs its target container.
			jPanel.setLayout(new BoxLayout(getJPanel(),BoxLayout.Y_AXIS));
		}
		return jPanel;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(255, 54, 150, 177));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	
	/**
	 * This method initializes diagram	
	 * 	
	 * @return widgets.Diagram	
	 */
	
	
	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new Rectangle(16, 42, 228, 190));
			diagram.setName("Інтегральна функція");
			diagram.setTitleText("Гістограма");
		}
		return diagram;
	}

	public static void main(String[] args) {

		// Builds and shows the dialog on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {					
				TestIntFunk application = new TestIntFunk();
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
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getDiagram(), null);
		}
		return jContentPane;
	}
	
	public double getResult() {		
		return result;
	}
	
	/**
	 * Hides the accept button and disables every option, so the current state stays visible but
	 * can no longer be changed.
	 */
	public void hideButton(){
		getJButton().setVisible(false);
		for (RBH el:mas){
			el.setEnabled(false);
		}
	}
	

}
