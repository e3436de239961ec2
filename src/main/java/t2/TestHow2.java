/*
 * Shows a multiple-choice quiz dialog asking which methods generate random numbers for a randomly
 * chosen distribution, with seven shuffled checkboxes. Each checkbox carries the distribution keys
 * for which it is a correct answer. On submit the dialog counts the correct boxes for the chosen
 * key and how many of them the user ticked, and stores that fraction as the score. A ticked box
 * that is wrong for the key stops the scoring. getResult exposes the score, and hideButton locks
 * the answers.
 */
package t2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

public class TestHow2 extends JDialog implements ItestDialog{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private Txt chooseTxt;
	
	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(76, 9, 364, 34));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Для формування випадкових чисел, що підпорядковуються , використовують:");
		}
		return jTextArea;
	}
	/**
	 * Checkbox listing the Txt keys for which it is a correct answer; an empty array means it is
	 * never correct.
	 */
	private class TchB extends JCheckBox {
		private String rightAnswers [];
		TchB(String text, String answers[]) {
			rightAnswers = answers;
			setText(text);
		}
	}
	/**
	 * Every key in masTxt appears in at least one rightAnswers array, so rightCount on submit is
	 * at least 1; "linear" and "norm" each appear in two boxes.
	 */
	private TchB[] mas = new TchB[] {
			new TchB("метод оберненої функції", new String[] {"discret","linear","uniform","negexp", "triangular"}),
			new TchB("теорему Ляпунова", new String[] {"norm"}),
			new TchB("сумування невеликої кількості експоненціально розподілених чисел", new String[] {"erlang"}),
			new TchB("сумування  достатньої кількості рівномірно розподілених чисел від 0 до 1", new String[] {"norm"}),
			new TchB("кусочно лінійну апроксимацію інтегральної функції", new String[] {"linear"}),
			new TchB("метод діхотомії", new String[] {}),
			new TchB("метод cерій", new String[] {}),
			};
	private class Txt {
		private String text, key; 
		public Txt(String text, String key) {
			this.text=text;
			this.key=key;
		}
	}
	/**
	 * The text is inserted into the question sentence, and the key selects which checkboxes are
	 * correct.
	 */
	private Txt[]masTxt = new Txt[]
	{
		new Txt ("нормальному закону",
					"norm"), 
		new Txt ("закону Ерланга",
				"erlang"), 
		new Txt ("експоненціальному закону",
				"negexp"),
		new Txt ("рівномірному закону",
				"uniform"),
		new Txt ("трикутному закону",
				"triangular"),
		new Txt ("дискретному закону",
				"discret"),
		new Txt ("довільному закону",
				"linear"),
				
	};
	
	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(159, 256, 150, 26));
			jButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {
					// resultCount counts correctly ticked boxes; rightCount counts all boxes that
					// are correct for the key.
					int resultCount=0;
					int rightCount = 0; // количество правильных ответов
					boolean error=false;
					for (int i=0; i<mas.length; i++) {
						boolean include=false;
						for (int j=0; j<mas[i].rightAnswers.length; j++) 
							if (mas[i].rightAnswers[j].equals(chooseTxt.key)) {
								include=true;
								rightCount++;
								break;
							}
						// A ticked wrong box ends the loop at once; rightCount is then partial but
						// is not used.
						if (! include && mas[i].isSelected()) {
							error=true;
							break;
						}
						if (include && mas[i].isSelected()) 
							resultCount++;
					}
					// Example for key "linear": the inverse-function and piecewise-linear boxes
					// are correct, so rightCount is 2. Ticking one of them gives 1/2 = 0.5, and
					// ticking both gives 1.0. On an error only resultCount is zeroed and result is
					// not assigned, so a fresh dialog reports 0.0.
					if (error) resultCount=0;
					else result = (double) resultCount/rightCount;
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
			// BoxLayout targets this same panel.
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
			jScrollPane.setBounds(new Rectangle(20, 54, 470, 187));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
/**
 * @param args
 */
public static void main(String[] args) {
	TestHow2 ts = new TestHow2();
	ts.setVisible(true);
}

/**
 * This is the default constructor
 */
public TestHow2() {
	super();
	initialize();
}

/**
 * This method initializes this
 * 	
 */
private void initialize() {
	this.setSize(518, 337);
	this.setContentPane(getJContentPane());
	// createQuestion uses the jPanel field directly, so it must run after getJContentPane has
	// created that panel.
	createQuestion();
}

private void createQuestion () {
	Random rnd = new Random();
	chooseTxt=masTxt[rnd.nextInt(masTxt.length)];
	// Overwrites the placeholder sentence with one naming the chosen distribution.
	getJTextArea().setText("Для формування випадкових чисел, що підпорядковуються " + chooseTxt.text + ", використовують:");
	// перемешивание
	for (int i=0; i<20; i++){
		// Twenty swaps of two random positions, which may coincide, reorder the seven checkboxes.
		int index1 = rnd.nextInt(mas.length);
		int index2 = rnd.nextInt(mas.length);
		TchB temp = mas[index1];
		mas[index1]=mas[index2];
		mas[index2]=temp;
	}
	for (int i=0; i<mas.length; i++) {
		// The boxes get no button group, so several can be ticked at once.
		jPanel.add(mas[i],null);
	}
	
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
		jContentPane.add(getJScrollPane(), null);
		jContentPane.add(getJButton(), null);
	}
	return jContentPane;
}

public double getResult() {
	return result;
}

/**
 * Hides the submit button and disables every checkbox, so the ticks stay visible but cannot be
 * changed or rescored.
 */
public void hideButton() {
	getJButton().setVisible(false);
	for (TchB el:mas)
		el.setEnabled(false);
	
}
}  //  @jve:decl-index=0:visual-constraint="28,23"
