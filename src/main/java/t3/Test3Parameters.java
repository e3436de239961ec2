/*
 * Shows one randomly chosen question, asking which parameter types a named method takes, above a
 * shuffled column of checkboxes with type names, and scores the ticks when the accept button is
 * pressed. Construction runs initialize, which builds the content pane, scroll pane and box-layout
 * panel before createQuestion picks the question and fills that panel. Each option carries the
 * 1-based numbers of the questions it answers. The button handler turns the ticks into a fraction
 * in result and hides the dialog; getResult then reads it.
 */
package t3;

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

public class Test3Parameters extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	
	/**
	 * Zero-based index into masTxt of the shown question; the scorer compares option numbers
	 * against this value plus one.
	 */
	private int chooseTxtNumber;
	
	public Test3Parameters() {
		super();
		initialize();
	}
	
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(18, 11, 245, 35));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			// Placeholder only; createQuestion replaces this text with the randomly chosen
			// question.
			jTextArea.setText("Якого типу параметри передаються у метод waitForConditionOrHoldForTime(...)");
		}
		return jTextArea;
	}
	
	/**
	 * Entry k here is question number k+1 in the option lists below.
	 */
	private String[] masTxt = {"Якого типу параметри передаються у метод waitForCondition(...)",
    		"Якого типу параметри передаються у метод holdForTime(...)",
    		"Якого типу параметри передаються у метод waitForConditionOrHoldForTime(...)",
    		"Якого типу параметри передаються у метод addStartingActor(...)",
    		"Якого типу параметри передаються у метод setValue(...)",
    		"Якого типу параметри передаються у метод waitForValue(...)",
    		"Якого типу параметри передаються у метод setProtocolFileName(...)",
			};
	
	// Answer option; rightAnswers holds 1-based numbers of the questions it belongs to
	private class TchBx extends JCheckBox {
	
		private int rightAnswers[];
		TchBx(String s, int rightAnswers[]) {
			super();
			this.rightAnswers = rightAnswers;
			setText(s);				
		}
	}
	/**
	 * Filled by field initializers before the constructor body calls initialize. Each question
	 * number from 1 to 7 appears in at least one list, so the scorer's divisor is never zero.
	 */
	private TchBx mas[] = {
			new TchBx("boolean", new int[]{5, 6}),
			new TchBx("Semaphore", new int[]{}),
			new TchBx("IWaitCondition", new int[] {1, 3}),
			new TchBx("double", new int[] {2, 3}),
			new TchBx("int", new int[] {}),
			new TchBx("Actor", new int[] {4}),
			new TchBx("Dispatcher", new int[] {}),
			new TchBx("String", new int[] {7}),
			new TchBx("File",new int[] {})
		};
		
	private void createQuestion() {
		Random rnd = new Random();
		chooseTxtNumber = rnd.nextInt(masTxt.length);
		getJTextArea().setText(masTxt[chooseTxtNumber]);

		
	    // Twenty random pair swaps reorder the options in place; when i1 equals i2 a round changes
	    // nothing.
	    for (int i = 0; i < 20; i++) {
    		int i1 = rnd.nextInt(mas.length);
    		int i2 = rnd.nextInt(mas.length);
    		TchBx t = mas[i1];
    		mas[i1] = mas[i2];
    		mas[i2] = t;
    	}
	    // jPanel already exists here because initialize builds the content pane before calling
	    // this method.
	    for(int i = 0; i < mas.length; i++)
	    	jPanel.add(mas[i], null);
	}	
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(57, 283, 150, 26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int resultCount = 0;
					int rightCount = 0;
					boolean error = false;
					// include marks an option that answers the shown question; rightCount totals
					// those options, and resultCount counts those that are ticked.
					for(int i = 0; i < mas.length; i++) {
						boolean include = false;
						for(int j = 0; j < mas[i].rightAnswers.length; j++)
							if(mas[i].rightAnswers[j] == chooseTxtNumber + 1) {
								include = true;
								rightCount++;
								break;
							}
						if(!include && mas[i].isSelected()) {
							error = true;
							break;
						}
                        if( include && mas[i].isSelected())
                        	resultCount++;
					}
					// Example: index 2 is question 3, answered by IWaitCondition and double, so
					// rightCount is 2. Ticking only double gives 0.5. Ticking an extra wrong
					// option takes the error path, where result is not assigned and keeps its
					// previous value.
					if(error) 
						resultCount = 0;
					else 
						result = (double)resultCount / rightCount;
					setVisible(false);
				}
			});
			
		}
		return jButton;
	}
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// The nested getJPanel call returns the panel just assigned, so the BoxLayout targets
			// the same panel it is set on.
			jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));
		}
		return jPanel;
	}
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(58, 49, 149, 224));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	
	
	public static void main(String[] args) {
		Test3Parameters ts = new Test3Parameters();
		ts.setVisible(true);
	}
	
	private void initialize() {
		this.setSize(288, 343);
		this.setContentPane(getJContentPane());
		createQuestion();
	}
	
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
	@Override
	public void hideButton() {
		getJButton().setVisible(false);
		for(TchBx el : mas)
			el.setEnabled(false);
	}
}
