/*
 * Shows a multiple-choice quiz dialog in which the user names the queueing-system measure that a
 * formula image computes. One of eight formula images is picked at random and shown above a
 * shuffled list of answer radio buttons. The constructor first builds the components through lazy
 * getters, then createQuestion sets the picture and fills the button list, so the content pane
 * must exist before the question is made. Pressing the button stores a 1 or 0 score in result and
 * hides the dialog; getResult reads the score and hideButton freezes the controls.
 */
package t5;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

public class Test5Formula extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Score of the last submission: 1 when the selected button's text equals the picked formula's
	 * answer, otherwise 0, and 0 before any press.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private ButtonGroup btgr = new ButtonGroup();
	private JLabel jLabel = new JLabel();
	private Frm formula = null;
	/**
	 * This is the default constructor
	 */
	public Test5Formula() {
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
			jTextArea.setBounds(new Rectangle(41, 15*1, 343, 24));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238,238,238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Який показник СМО підраховується за такою формулою?");
		}
		return jTextArea;
	}

	/**
	 * Pairs an answer text with the classpath path of the image of its formula; the same text
	 * labels the answer's radio button, which is how a selection is matched.
	 */
	private class Frm{
		private  String rightAnswer; 
		private String icon;
		
		Frm(String rightAnswer, String icon){
			this.rightAnswer = rightAnswer;	
			this.icon = icon;	
		}
		
		
		
	}
	
	/**
	 * The answer strings must all differ, because scoring compares button text with the picked
	 * entry's text.
	 */
	private Frm masF[] = new Frm[]{
		new Frm("середній час чекання у СМО з одним приладом", "/t5/gif/"+"Twait.GIF"),
		new Frm("це результат Литла","/t5/gif/"+"Litl.GIF"),
		new Frm("ймовірність стану ланцюга Маркова для СМО з одним приладом","/t5/gif/"+"Pi-toe.GIF"),
		new Frm("ймовірність відсутності черги у СМО з одним приладом","/t5/gif/"+"Pq0.GIF"),
		new Frm("середня довжина черги у СМО з одним приладом","/t5/gif/"+"Pqsr.GIF"),
		new Frm(" ймовірність черги не меншої за k у СМО з одним приладом","/t5/gif/"+"PqLessK.GIF"),
		new Frm("ймовірність черги меншої за k у СМО з одним приладом","/t5/gif/"+"PqMoreK.GIF"),
		new Frm("ймовірнсть черги довжиною k у СМО з одним приладом","/t5/gif/"+"Pqk.GIF")
	};
	
	/**
	 * Built in the same order as masF, so each answer has exactly one button; createQuestion later
	 * reorders this array in place.
	 */
	private JRadioButton[] masRB = new JRadioButton[]{
			new JRadioButton(masF[0].rightAnswer),
			new JRadioButton(masF[1].rightAnswer),
			new JRadioButton(masF[2].rightAnswer), 
			new JRadioButton(masF[3].rightAnswer), 
			new JRadioButton(masF[4].rightAnswer), 
			new JRadioButton(masF[5].rightAnswer), 
			new JRadioButton(masF[6].rightAnswer),  
			new JRadioButton(masF[7].rightAnswer)
		};
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(462, 402);
		this.setContentPane(getJContentPane());
		createQuestion();
	}

	/**
	 * Picks a random formula, shows its picture and shuffles the answer buttons.
	 */
	private void createQuestion() {
		Random rnd = new Random();
		// With even odds the first entry shows an alternate image, so the same answer can be asked
		// with either picture.
		if(Math.random() < 0.5){
			masF[0].icon = "/t5/gif/"+"TwaitM.GIF";
		}
		
		formula = masF[rnd.nextInt(masF.length)]; 
		ImageIcon image = new ImageIcon(getClass().getResource(formula.icon));     // по соседству лежит файл фоток, вот таким образом она и формирует иконку из этого файла
        jLabel.setIcon(image);
		
		// Twenty random swaps shuffle the buttons; a swap may pick the same index twice and change
		// nothing, so the original order can survive.
		for (int i = 0; i < 20; i++) {
			int index1 = rnd.nextInt(masRB.length);
			int index2 = rnd.nextInt(masRB.length);
			JRadioButton t = masRB[index1];
			masRB[index1] = masRB[index2];
			masRB[index2] = t;
		}

		// jPanel is read as a field here, so getJContentPane must already have created it through
		// getJScrollPane; one ButtonGroup makes the eight choices mutually exclusive.
		for (int i = 0; i < masRB.length; i++) {
			jPanel.add(masRB[i], null);
			btgr.add(masRB[i]);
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
			jButton.setBounds(new Rectangle(144, 15*22+1, 146, 25));
			jButton.setMargin(new Insets(2, 4, 2, 4));
			jButton.setText("Прийняти відповідь");
		    jButton.addActionListener(new ActionListener() {  
		    	public void actionPerformed(ActionEvent e) {   
		    		// Reset before checking, so a later press with a wrong choice cannot keep an
		    		// earlier 1.
		    		result = 0;
		    		for (int i = 0; i < masRB.length; i++) {  //go through all of radio buttons
						// With no button selected the loop matches nothing, the score stays 0 and
						// the dialog still closes.
						if(masRB[i].isSelected() && masRB[i].getText().equals(formula.rightAnswer)){
							result = 1;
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
			// The inner getJPanel call returns the panel just assigned, so the vertical layout is
			// bound to this same panel.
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
			jScrollPane.setBounds(new Rectangle(11, 15*7+1, 427, 210));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	//для відладки
	public static void main(String[] args) {
		Test5Formula ts = new Test5Formula();
		ts.setVisible(true);

	}

	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// The content pane has a null layout, so every child, this label included, needs
			// explicit bounds to appear.
			jLabel.setBounds(new Rectangle(120, 15*2+5, 225, 66));
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(jLabel, null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	/**
	 * Leaves the current selection visible but prevents any new choice or further scoring.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		for (JRadioButton el : masRB) {
			el.setEnabled(false);
		}
	}





}
