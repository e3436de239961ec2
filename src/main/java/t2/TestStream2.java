/*
 * A multiple-choice dialog in which the user identifies which of five stream types the embedded
 * t.Stream component is producing. On window open, the radio-button options are shuffled and one
 * is picked at random as the correct one. Its integer code is passed to the stream component, and
 * the buttons are then added to a scrollable panel and a single ButtonGroup in shuffled order. The
 * submit button sets result to 1 only if the selected option's code matches the picked one, then
 * hides the dialog. hideButton turns the dialog into a read-only view.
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

import t.ItestDialog;

public class TestStream2 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;  //  @jve:decl-index=0:visual-constraint="10,10"
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;  //  @jve:decl-index=0:
	private JScrollPane jScrollPane = null;
	/**
	 * Grouping makes at most one option selected; initially none is, and submitting with no
	 * selection scores 0.
	 */
	private ButtonGroup btgr = new ButtonGroup();
	
	/**
	 * Radio button that carries an integer code v; the five codes in mas are distinct, so
	 * comparing codes identifies exactly one option.
	 */
	private class RBH extends JRadioButton{
		private int v;
		private RBH(String s, int r){
			super(s);
			this.v = r;
		}
	}
	/**
	 * The literal order does not matter, because the array is shuffled in place when the window
	 * opens.
	 */
	private RBH[] mas = new RBH[]{
			new RBH("Нормальний, m=1, sigma=0.2", 2),
			new RBH("Регулярний, m=1", 1),
			new RBH("Експоненційний, m=1", 3),
			new RBH("Рівномірний, min=1, max=3", 4),
			new RBH("Нестаціонарний", 5)};
	private RBH selectedRBH;
	private t.Stream stream = null;  //  @jve:decl-index=0:visual-constraint="208,307"

	/**
	 * This is the default constructor
	 */
	public TestStream2() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(600, 490);
		this.setContentPane(getJContentPane());
		this.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				Random rnd = new Random();
				// Swaps random pairs; when v1 equals v2 the swap changes nothing.
				for(int i = 0; i < 5+rnd.nextInt(10); i++){
					int v1 = rnd.nextInt(mas.length);
					int v2 = rnd.nextInt(mas.length);
					RBH temp = mas[v1];
					mas[v1] = mas[v2];
					mas[v2] = temp;
				}
				// Picks the correct answer from the shuffled array, uniformly among the five
				// options.
				selectedRBH = mas[rnd.nextInt(mas.length)];
				// Passes the correct option's code to the stream component, so what it shows and
				// the answer key come from the same choice.
				getStream().setVariant(selectedRBH.v);
				for(int i = 0; i < mas.length; i++){
					// jPanel is used directly because the constructor already created it through
					// getJContentPane, getJScrollPane and getJPanel; adding after the shuffle
					// makes the on-screen order random.
					jPanel.add(mas[i], null);
					btgr.add(mas[i]);
				}
			}
		});
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(78, 10, 447, 32));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setText("Визначте характеристики потоку, що створюється при натисканні на кнопку.\n\t                Можна натиснути кілька разів");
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
			jButton.setBounds(new Rectangle(359, 350, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					result = 0;
					for(int i = 0; i < mas.length; i++){
						// Because the codes are unique, this matches only when the selected button
						// is selectedRBH itself.
						if (mas[i].isSelected() && mas[i].v == selectedRBH.v) {
							result = 1;
							break;
						}
					}
					TestStream2.this.setVisible(false);
					System.out.println(result);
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
			// A BoxLayout must be given the panel it lays out; the nested getter returns the
			// instance just assigned above, and Y_AXIS stacks the options vertically.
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
			jScrollPane.setBounds(new Rectangle(123, 297, 202, 140));
			// The options are stacked inside a 140-pixel-high viewport, which scrolls if they do
			// not fit.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes stream	
	 * 	
	 * @return t.Stream	
	 */
	private t.Stream getStream() {
		if (stream == null) {
			stream = new t.Stream();
			stream.setBounds(new Rectangle(4, 45, 595, 242));
		}
		return stream;
	}

	/**
	 * Launches this dialog
	 * 
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				TestStream2 application = new TestStream2();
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
			jContentPane.add(getStream(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	public void hideButton() {
		this.getJButton().setVisible(false);
		// Disables every option so the selection can no longer change, while result keeps its
		// value.
		for(RBH el : mas) el.setEnabled(false);
	}
}
