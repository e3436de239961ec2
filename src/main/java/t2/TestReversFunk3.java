/*
 * A dialog exercise on the inverse-function method. When the window opens it picks a random number
 * r in 0.1..0.9 and one of six randomly chosen distributions, plots that distribution's
 * probability curve over 0..20 and stores the expected value basicNext(r). The answer button
 * compares the user's number with that stored value, within ±0.3. It sets result to 1 or 0 and
 * hides the dialog so the caller can read getResult(). Every component is created lazily by its
 * getter, and getJContentPane wires them up once in the constructor.
 */
package t2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import paint.Painter;

import rnd.Discret;
import rnd.Linear;
import rnd.RandomGenerators;
import rnd.Triangular;
import rnd.Uniform;

import t.ItestDialog;

import widgets.ChooseData;
import widgets.Diagram;

public class TestReversFunk3 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;  //  @jve:decl-index=0:visual-constraint="10,10"
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Score of the last submission: 0, or 1 when the answer was within tolerance; it stays 0 until
	 * the button is pressed.
	 */
	private double result;
	private Diagram diagram = null;
	/**
	 * Expected answer, computed in windowOpened from the same r that is shown in the text field.
	 */
	private double rightResponse;
	private ChooseData chooseData = null;
	private JTextArea jTextArea1 = null;
	private JTextField jTextField = null;

	/**
	 * This is the default constructor
	 */
	public TestReversFunk3() {
		super();
		// Builds and lays out the components only; the random task itself is generated later, when
		// the window is first opened.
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
			jTextArea.setBounds(new Rectangle(61, 7, 332, 19));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setText("Дано число, що рівномірно розподілено у діапазоні 0..1");
		}
		return jTextArea;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// The content pane uses a null layout, so every component's position comes from its own
		// setBounds call inside this 468x410 window.
		this.setSize(468, 410);
		this.setContentPane(getJContentPane());
		// AWT delivers windowOpened the first time the window is shown, so a task is generated
		// once per dialog instance.
		this.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				Random rnd1 = new Random();
				// Example: nextInt gives 2, so r = 3*0.1 = 0.30000000000000004, which the "0.0"
				// format displays as "0.3".
				double r = (rnd1.nextInt(9) + 1) * 0.1; //(0.1 ... 0.9)
				DecimalFormat dcf = new DecimalFormat("0.0");
				getJTextField().setText(dcf.format(r));
				RandomGenerators rnd2 = null;
				// v is 0..5, and each of the six values has a branch below, so rnd2 is never null
				// after these checks.
				int v = rnd1.nextInt(6);
				if (v == 0)	rnd2 = new Uniform(5.0, 15.0);
				if (v == 1) rnd2 = new Discret(new double[]{2, 6, 10, 14, 18},
						new double[]{0.15, 0.25, 0.15, 0.27, 0.18});
				if (v == 2) rnd2 = new Linear(new double[]{0, 4, 10, 16, 20},
						new double[]{0, 0.2, 0.3, 0.9, 1});
				if (v == 3) rnd2 = new Triangular(0, 10, 20);
				if (v == 4) rnd2 = new Triangular(0, 18, 20);
				if (v == 5) rnd2 = new Triangular(0, 0, 20);
				Painter p = getDiagram().getPainter();
				p.setColor(Color.magenta);
				int n = 1000;
				p.placeToXY(0, 0);
				// Draws 1001 points from x = 0 to x = 20 in steps of 0.02, matching the diagram's
				// horizontal maximum "20"; placeToXY(0, 0) sets the starting point of the
				// polyline.
				for(int i = 0; i <= n; i++){
					double x = 20.0*i/n;
					p.drawToXY((float)x, (float)rnd2.probability(x));
				}
				// Uses the unrounded r; it differs from the displayed one-decimal value only by
				// floating-point noise.
				rightResponse = rnd2.basicNext(r);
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
			jButton.setBounds(new Rectangle(198, 337, 138, 25));
			jButton.setMargin(new Insets(2, 4, 2, 4));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					result = 0;
					// The tolerance bound is inclusive: with an expected value of 8.2, an answer
					// of 8.0 (difference 0.2) scores 1, and 7.8 (difference 0.4) scores 0.
					if (Math.abs(getChooseData().getDouble() - rightResponse) <= 0.3) result = 1;
					// The dialog is hidden rather than disposed, so the caller can still read
					// getResult afterwards.
					TestReversFunk3.this.setVisible(false);
					System.out.println(result);
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes diagram	
	 * 	
	 * @return widgets.Diagram	
	 */
	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new Rectangle(15, 94, 425, 215));
			diagram.setHorizontalMaxText("20");
			diagram.setVerticalMaxText("1");
			// 20 grid columns over 0..20 give one unit per line; 10 rows over 0..1 give 0.1 per
			// line.
			diagram.setGridByX(20);
			diagram.setGridByY(10);
			diagram.setTitleText("Інтегральна функція");
		}
		return diagram;
	}

	/**
	 * This method initializes chooseData	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData();
			chooseData.setBounds(new Rectangle(47, 320, 112, 48));
			chooseData.setHorizontalAlignment(SwingConstants.CENTER);
			chooseData.setFont(new Font("Dialog", Font.BOLD, 12));
			chooseData.setTitle("Відповідь");
		}
		return chooseData;
	}

	/**
	 * This method initializes jTextArea1	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea1() {
		if (jTextArea1 == null) {
			jTextArea1 = new JTextArea();
			jTextArea1.setBounds(new Rectangle(34, 53, 371, 38));
			jTextArea1.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea1.setText("  За допомогою методу оберненої функції отримайте число,\nщо буде відповідати закону , заданому інтегральною функцією");
			jTextArea1.setEditable(false);
			jTextArea1.setLineWrap(true);
			jTextArea1.setWrapStyleWord(true);
			jTextArea1.setBackground(new Color(238, 238, 238));
		}
		return jTextArea1;
	}

	/**
	 * This method initializes jTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(171, 31, 64, 20));
			jTextField.setEditable(false);
			jTextField.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextField.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jTextField;
	}

	/**
	 * Launches this dialog
	 * 
	 */
	public static void main(String[] args) {
		// Creates and shows the dialog on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				TestReversFunk3 application = new TestReversFunk3();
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
		// Each getter is called here once, so later calls from the window and button listeners
		// return these same added instances.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getDiagram(), null);
			jContentPane.add(getChooseData(), null);
			jContentPane.add(getJTextArea1(), null);
			jContentPane.add(getJTextField(), null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	public void hideButton() {
		// Puts the dialog in view-only mode: the submit button disappears and the answer cannot be
		// edited, leaving result unchanged.
		this.getJButton().setVisible(false);
		this.getChooseData().setEditable(false);
	}
}
