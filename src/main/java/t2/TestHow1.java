/*
 * Shows a single-choice quiz dialog. One of four questions is picked at random, and six shuffled
 * radio-button answers are placed in a scrolling panel. The constructor builds the components
 * through lazy getters before createQuestion fills the panel. Pressing the button scores 1 if the
 * selected label equals the question's key and 0 otherwise, then hides the dialog. getResult
 * exposes the score, and hideButton locks the answers.
 */
package t2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

public class TestHow1 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	/**
	 * Question picked by createQuestion; its key is compared with the button labels on submit.
	 */
	private Txt chooseTxt = null;

	/**
	 * This is the default constructor
	 */
	public TestHow1() {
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
			jTextArea.setBounds(new Rectangle(14, 7, 457, 52));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Кусочно-лінійна апроксимація інтегральної функції використовується при формуванні випадкових чисел, що підпорядковуються одному із наступних законів розподілення. Укажіть якому?");
		}
		return jTextArea;
	}
	/**
	 * Answer choices whose labels must equal a Txt key exactly for that answer to score;
	 * createQuestion reorders this array.
	 */
	private JRadioButton []mas = new JRadioButton [] {
			new JRadioButton ("нормальний"),
			new JRadioButton ("дискретний"),
			new JRadioButton ("Ерланга"),
			new JRadioButton ("екпоненціальний"),
			new JRadioButton ("рівномірний"),
			new JRadioButton ("довільний"),
	};
	private class Txt {
		private String text, key; 
		public Txt(String text, String key) {
			this.text=text;
			this.key=key;
		}
	}
	/**
	 * Question pool in which every key matches one label in mas, so each question has exactly one
	 * correct button.
	 */
	private Txt[]masTxt = new Txt[]
	{
		new Txt ("Кусочно-лінійна апроксимація інтегральної функції використовується при формуванні випадкових чисел, що підпорядковуються одному із наступних законів розподілення. Укажіть якому?",
					"довільний"), 
		new Txt ("Теорема Ляпунова використовується при формуванні випадкових чисел, що підпорядковуються одному із наступних законів розподілення.\n Укажіть якому?",
				"нормальний"), 
		new Txt ("Якому закону розподілення будуть відповідати випадкові числа, що отримані як сума невеликої кількості експоненційно розподілених випадкових чисел?",
				"Ерланга"),
		new Txt ("Якому закону розподілення будуть відповідати випадкові числа, що отримані як сума достатньо великої кількості випадкових чисел, що рівномірно розподілені від 0 до 1?",
				"нормальний")
	};
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(492, 315);
		this.setContentPane(getJContentPane());
		// Must follow setContentPane: createQuestion adds buttons to the jPanel field directly,
		// and that panel is only created through getJContentPane, so calling it earlier would
		// throw NullPointerException.
		createQuestion ();
	}
	ButtonGroup btgr =new ButtonGroup();
	private void createQuestion () {
		Random rnd = new Random();
		chooseTxt=masTxt[rnd.nextInt(masTxt.length)];
		// Replaces the placeholder text set in getJTextArea with the chosen question.
		getJTextArea().setText(chooseTxt.text);
		// перемешивание
		for (int i=0; i<20; i++){
			// Twenty swaps of two random positions, which may coincide, reorder the six buttons
			// before they are added.
			int index1 = rnd.nextInt(mas.length);
			int index2 = rnd.nextInt(mas.length);
			JRadioButton temp = mas[index1];
			mas[index1]=mas[index2];
			mas[index2]=temp;
		}
		for (int i=0; i<mas.length; i++) {
			// Adding every button to one group makes them mutually exclusive, so at most one is
			// selected when the answer is scored.
			btgr.add(mas[i]);
			jPanel.add(mas[i],null);
		}
		
	}
	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(158, 232, 153, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {
					// Example with key "нормальний": selecting that button sets 1, selecting any
					// other sets 0 and breaks, and selecting nothing leaves 0.
					result=0;
					for (int i=0; i<mas.length; i++) {
						if (mas[i].isSelected() && ! mas[i].getText().equals(chooseTxt.key)) {
							result = 0;
							break;
						}
						else
							if (mas[i].isSelected() && mas[i].getText().equals(chooseTxt.key))
								result=1;
					}
					// Hides the dialog after scoring; the score stays readable through getResult.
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
			// The nested getJPanel call returns the panel already stored in the field, so
			// BoxLayout targets this same panel and stacks the answers vertically.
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
			jScrollPane.setBounds(new Rectangle(162, 69, 137, 152));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
/**
 * @param args
 */
public static void main(String[] args) {
	TestHow1 ts = new TestHow1();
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
		// With a null layout, each child is placed only by its setBounds rectangle.
		jContentPane.setLayout(null);
		jContentPane.add(getJTextArea(), null);
		jContentPane.add(getJButton(), null);
		jContentPane.add(getJScrollPane(), null);
	}
	return jContentPane;
}

public double getResult() {
	return result;
}

/**
 * Hides the submit button and disables every answer, so the current choice stays visible but
 * cannot be changed or rescored.
 */
public void hideButton() {
	getJButton().setVisible(false);
	for (JRadioButton el:mas)
		el.setEnabled(false);
	
}

}  //  @jve:decl-index=0:visual-constraint="34,14"
