/*
 * Shows one single-choice quiz question in a dialog, grades the chosen answer as 1.0 or 0.0 and
 * exposes that grade through ItestDialog. The constructor first builds the content pane: the
 * question text, a scroll pane holding the options panel, and the submit button. createQuestion
 * then shuffles the option array and adds each option to one ButtonGroup and to the scrolling
 * panel. Pressing the button compares each option's selection with its stored correctness flag,
 * stores the grade in result and hides the dialog. hideButton turns the same dialog into a
 * read-only view of the current answer.
 */
package t1;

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

public class TestKoefCorr5 extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Grade of the last submitted answer, either 1.0 or 0.0; it keeps the Java default of 0.0
	 * until the button is pressed.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;

	/**
	 * This is the default constructor
	 */
	public TestKoefCorr5() {
		super();
		// Runs after all field initializers, so mas and btgr already exist by the time initialize
		// reaches createQuestion.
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
			// The absolute bounds take effect because the content pane uses a null layout.
			jTextArea.setBounds(new Rectangle(23, 9, 409, 43));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Про що свідчить у лабораторному застосуванні нульове значення параметру тесту на незалежність двох випадкових послідовностей?");
		}
		return jTextArea;
	}
	/**
	 * Radio button that remembers whether it is the correct answer; the button listener reads this
	 * flag.
	 */
	private class TRB extends JRadioButton {
		private boolean rightCheck;
		TRB( String text, boolean isRight) {
		      super();
		      rightCheck=isRight;
		      this.setText(text);
		}
	}
	/**
	 * Exactly one entry is marked correct; this listed order is lost once createQuestion shuffles
	 * the array in place.
	 */
	private TRB[] mas=   {  new TRB("коефіцієнт кореляції буде дорівнювати 0", false),
			                new TRB("коефіцієнт кореляції буде дорівнювати 1", false),
			                new TRB("буде формуватися одна послідовність", false),
			                new TRB("послідовносі будуть однаковими", false),
			                new TRB("послідовності формуються двома різними генераторами", true),
			                   };
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(455, 273);
		// Must come before createQuestion: building the content pane is what creates jPanel
		// through getJScrollPane, and createQuestion uses that field directly.
		this.setContentPane(getJContentPane());
		createQuestion();
	}
	ButtonGroup btgr=new ButtonGroup();
	private void createQuestion(){
		Random rnd=new Random();
		// Twenty swaps of two random positions, so the options appear in a different order each
		// time the dialog is built; a pair may coincide, and then that step changes nothing.
		for(int i=0;i<20;i++){
			int index1=rnd.nextInt(mas.length);
			int index2=rnd.nextInt(mas.length);
			TRB t=mas[index1];
			mas[index1]=mas[index2];
			mas[index2]=t;
		}
		for(int i=0;i<mas.length;i++){
			// The shared group lets at most one option be selected at a time.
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
			jButton.setBounds(new Rectangle(129, 212, 153, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					result=1.0;
					// With the ButtonGroup, choosing the correct option makes every flag match and
					// leaves 1.0. Choosing a wrong one mismatches on that option (selected, flag
					// false), so the loop sets 0.0 and stops. Submitting with nothing selected
					// also gives 0.0, because the correct option is unselected.
					for(int i=0;i<mas.length;i++){
						if(mas[i].isSelected()!=mas[i].rightCheck){
							result=0.0;
							break;
						}
					}
					TestKoefCorr5.this.setVisible(false);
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
			// BoxLayout needs the panel it lays out; jPanel is already assigned here, so the
			// nested getJPanel call just returns it. Y_AXIS stacks the options one per row.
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
			jScrollPane.setBounds(new Rectangle(22, 59, 400, 138));
			// The options panel is the scrolling view, so options that do not fit scroll inside
			// the fixed bounds.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		TestKoefCorr5 ts=new TestKoefCorr5();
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
			// Null layout: each child is placed only by its own setBounds.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}

	/*
	 * (non-Javadoc)
	 * @see t.ItestDialog#getResult()
	 */
	public double getResult() {
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see t.ItestDialog#hideButton()
	 */
	public void hideButton() {
		// Review mode: the submit button disappears and the options are disabled, so the current
		// selection stays visible but cannot change and result is not recomputed.
		getJButton().setVisible(false);
        for(TRB el:mas){
        	el.setEnabled(false);
        }
	}


}
