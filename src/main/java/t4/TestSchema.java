/*
 * Shows a picture of a queueing system picked at random from a fixed set and asks which properties
 * it has, scoring the ticked check boxes from 0 to 1. The constructor builds a fixed-layout
 * content pane. createQuestion then picks the picture, shuffles the six property boxes and adds
 * them to a scrolling panel. The accept button scores the ticks into result and hides the dialog,
 * and getResult reads that score. hideButton removes the button and disables every box so the
 * ticks can no longer change.
 */
package t4;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.LinkedList;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

public class TestSchema extends JDialog implements ItestDialog{                // @jve:decl-index=0:visual-constraint="32,-1"

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Score of the last accepted answer: 0 until the button is pressed, then a multiple of one
	 * third from 0 to 1.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private ButtonGroup btgr = new ButtonGroup(); 
	private JLabel jLabel = new JLabel();
	/**
	 * Set by createQuestion; the button's listener reads its answers, so it must be set before any
	 * click.
	 */
	private Frm schema = null;
	/**
	 * This is the default constructor
	 */
	public TestSchema() {
		super();
		initialize();
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(112, 10, 360, 21));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Які властивості притаманні СМО, що зображено на рисунку?");
		}
		return jTextArea;
	}
	
	/**
	 * Pairs a picture resource path with the property codes the picture shows, one code from each
	 * pair offered by the check boxes.
	 */
	private class Frm {
		private String[] answers;
		private String fileName;
		private Frm(String fileName, String[] answers) {
			this.answers = answers;
			this.fileName = fileName;
			
			
		}
	}
	
	/**
	 * Each entry holds exactly one code from each of the pairs 1f/Nf, 1k/Nk and 0Z/NZ, so a full
	 * right answer ticks three boxes.
	 */
	private Frm[] masF = new Frm[]{
			new Frm("/t4/gif/Smo1f1k.GIF",new String[] {"1f", "1k", "0Z",}),
			new Frm("/t4/gif/Smo1fNk.GIF",new String[] {"1f", "Nk", "0Z",}),
			new Frm("/t4/gif/SmoNf1k.GIF",new String[] {"Nf", "1k", "0Z",}),
			new Frm("/t4/gif/SmoNf1kZ.GIF",new String[] {"Nf", "1k", "NZ",}),
			new Frm("/t4/gif/SmoNfNk.GIF",new String[] {"Nf", "Nk", "0Z"}),
			new Frm("/t4/gif/SmoNfNkZ.GIF",new String[] {"Nf", "Nk", "NZ"}),
			
	};
	
	/**
	 * Check box that carries the property code it stands for; the listener tests that code against
	 * the picked question's answers.
	 */
	private class ChB extends JCheckBox {
		private String rightAns;
		ChB(String name,String rightAns) {
			setText(name);
			this.rightAns = rightAns;
		}
	}
	
	/**
	 * One box per code; createQuestion reorders this array in place, and that order is also the
	 * display order.
	 */
	private ChB[] masChB = new ChB[]{
			new ChB("однофазна","1f"),
			new ChB("одноканальна","1k"),
			new ChB("без зворотних зв'язків","0Z"),
			new ChB("багатофазна","Nf"),
			new ChB("багатоканальна","Nk"),
			new ChB("із зворотними зв'язками","NZ")			
	};
	
	/**
	 * Order matters: the content pane must be built first because it creates jPanel, which
	 * createQuestion fills directly.
	 */
	private void initialize() {
		this.setSize(646, 404);
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	private void createQuestion() {
		Random rnd = new Random();
		schema = masF[rnd.nextInt(masF.length)];
		jLabel.setBounds(new Rectangle(10, 20, 630, 175));
		// The leading slash makes getResource resolve the path from the classpath root, not from
		// this package.
		jLabel.setIcon(new ImageIcon(getClass().getResource(schema.fileName)));
		// Twenty random swaps of two positions mix the box order; a swap of a position with itself
		// leaves the array unchanged.
		for(int i=0; i<20; i++) {
			int index1 = rnd.nextInt(masChB.length);
			int index2 = rnd.nextInt(masChB.length);
			ChB tmp = masChB[index1];
			masChB[index1] = masChB[index2];
			masChB[index2] = tmp;
		}
		for(int i=0; i<masChB.length; i++) {
			jPanel.add(masChB[i], null);
		}
	}
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(92, 276, 146, 25));
			jButton.setMargin(new Insets(2, 4, 2, 4));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Copies the right codes into a list so contains can test each ticked box.
					LinkedList<String> list = new LinkedList<String>();
					String[] mas = schema.answers;
					for(int i=0; i<mas.length; i++) {
						list.add(mas[i]);
					}
					// Reset on every click so a repeated click recomputes; for Nf, 1k, NZ, ticking
					// Nf and NZ gives 2/3, all three give about 1, and Nf with 1f gives 0
					// whichever comes first.
					result = 0;
					for(int i=0; i<masChB.length; i++) {
						if(masChB[i].isSelected()) {
							// any wrongly ticked property cancels the whole answer
							if(!list.contains(masChB[i].rightAns)) {
								result = 0;
								break;
							}
							result+= 1.0/3;
						}
					}
					// Hiding the dialog hands control back to whoever showed it, which can then
					// read getResult.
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
			// The inner getJPanel call returns the panel just stored in the field, so BoxLayout
			// targets the panel it lays out, stacking children vertically.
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
			jScrollPane.setBounds(new Rectangle(273, 214, 251, 150));
			
			// The scroll pane keeps all six boxes reachable inside its 150-pixel-high view.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		TestSchema ts = new TestSchema();
		ts.setVisible(true);
	}
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout each child is placed only by its own setBounds rectangle.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			// jLabel is created at field initialization, so it needs no lazy getter;
			// createQuestion sets its bounds and icon afterwards.
			jContentPane.add(jLabel, null);
		}
		return jContentPane;
	}
	public double getResult() {
		return result;
	}
	/* (non-Javadoc)
	 * @see t.ItestDialog#hideButton()
	 */
	public void hideButton() {
		// getJButton returns the existing button; hiding it prevents any further scoring.
		getJButton().setVisible(false);
		for(ChB el:masChB) {
			el.setEnabled(false);
		}
	}

}
