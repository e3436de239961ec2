/*
 * Quiz dialog that plots a relative-frequency histogram of numbers from one randomly chosen
 * generator and asks which distribution produced it. Each radio button carries its own Randomable,
 * so the same array supplies the question, the data and the answers. The question is built only
 * when the window opens. The buttons are shuffled and one is chosen; 5000 of its numbers fill a
 * Histo shown on the diagram, and then the buttons are added to the panel. The accept button
 * stores 1.0 or 0.0 and hides the dialog; getResult returns that score and hideButton makes the
 * dialog read-only.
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

import rnd.Erlang;
import rnd.Linear;
import rnd.Negexp;
import rnd.Norm;
import rnd.Randomable;
import rnd.Triangular;
import rnd.Uniform;

import stat.Histo;

import t.ItestDialog;

import widgets.Diagram;

public class TestHisto extends JDialog implements ItestDialog{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private ButtonGroup btgr = new ButtonGroup();
	private Diagram diagram = null;
	
	/**
	 * Radio button holding the generator behind its label, so the chosen button both produces the
	 * histogram data and names the right answer.
	 */
	private class RBH extends JRadioButton{
		private Randomable r;
		private RBH(String text, Randomable r){
			super(text);
			this.r=r;
		}
		public Randomable getRnd(){
			return r;
		}
	}
	private RBH[] mas={
		new RBH("Нормальний", new Norm(1,.1)),
		new RBH("Ерланга", new Erlang(1,2)),
		new RBH("Трикутний", new Triangular(1, 1.7, 2)),
		new RBH("Експоненційний", new Negexp(1)),
		new RBH("Рівномірний", new Uniform(1,2)),
		new RBH("Довільний", new Linear(new double[]{1,2,3,4}, new double[]{0,0.5,0.5,1}))};
	/**
	 * Assigned in windowOpened and null until the window first opens.
	 */
	private RBH selectedRBH;

	/**
	 * This is the default constructor
	 */
	public TestHisto() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(415, 301);
		this.setContentPane(getJContentPane());
		// The question is built here rather than in the constructor, so a dialog that is never
		// shown has no chosen generator and an empty choice panel.
		this.addWindowListener(new WindowAdapter(){
			public void windowOpened(WindowEvent e){
				Random rnd = new Random();
				// The bound 5+rnd.nextInt(10) is drawn again on every check, so the number of
				// swaps varies rather than being fixed once.
				for(int i=0;i<5+rnd.nextInt(10);i++){
					int firstIndex;
					int secondIndex;
					firstIndex=rnd.nextInt(mas.length);
					secondIndex=rnd.nextInt(mas.length);
					RBH temp=mas[firstIndex];
					mas[firstIndex]=mas[secondIndex];
					mas[secondIndex]=temp;
				}
				// Chosen from the whole array after the shuffle, so any generator can become the
				// question.
				selectedRBH=mas[rnd.nextInt(mas.length)];
				Histo histo = new Histo();
				histo.init();
				// 5000 samples from the chosen generator feed the histogram, and showRelFrec then
				// draws their relative frequencies on the diagram.
				for(int i=0;i<5000;i++){
					histo.add(selectedRBH.getRnd().next());	
				}
				histo.showRelFrec(getDiagram());
				for(int i=0; i<mas.length; i++){
					btgr.add(mas[i]);
					jPanel.add(mas[i],null);
				}
				// The buttons are added after the panel was laid out, so revalidate is needed for
				// them to appear.
				jPanel.revalidate();
			}
		});
	}
	
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(80, 11, 226, 20));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setText("Який розподіл відповідає гістограмії?");
		}
		return jTextArea;
	}

	
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(131, 233, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					result = 0.0;
					for(int j=0; j<mas.length; j++){
						// Labels are unique within mas, so a text match means the selected button
						// is selectedRBH itself; with no selection the result stays 0.0.
						if(mas[j].isSelected()&& mas[j].getText().equals(selectedRBH.getText())){
							result = 1.0;
							break;
						}
					}
					setVisible(false);
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// Calling getJPanel here is safe because jPanel was assigned on the line before, so
			// the call returns it instead of recursing.
			jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));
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
			jScrollPane.setBounds(new Rectangle(257, 55, 138, 156));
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
			diagram.setBounds(new Rectangle(16, 42, 228, 178));
			diagram.setTitleText("Гістограма");
		}
		return diagram;
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				TestHisto application = new TestHisto();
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
	 * Hides the accept button and disables every choice, so the answer can be viewed but not
	 * changed.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		for(RBH el:mas){
			el.setEnabled(false);
		}
	}
}
