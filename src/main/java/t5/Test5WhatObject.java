/*
 * Builds a quiz dialog that completes a fixed question stem with one of twelve randomly chosen
 * task phrases and lists ten checkboxes. Each checkbox names an object type and carries the
 * 1-based numbers of the phrases it answers. The constructor calls initialize, which lays out the
 * absolutely positioned content pane and then runs createQuestion. createQuestion picks the
 * phrase, shuffles the shared checkbox array and adds it to the scrolling panel. Pressing the
 * button scores the ticks into result as a fraction from 0 to 1 and hides the dialog; getResult
 * reads that score and hideButton freezes the form.
 */
package t5;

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

public class Test5WhatObject extends JDialog implements ItestDialog{

	/**
	 * This class is supposed to check how well students understand the purpose of 
	 * different types of objects, which they used in laboratory work. 
	 * The task is following: pick up the object types responsible for the asked problem
	 * among many proposed.
	 * One or more answers can be unsuitable.  
	 */

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;  // результат тестирования (значение от 0 до 1)
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	/**
	 * 0-based index into masTxt; the answer numbers in TchBx are 1-based, so scoring compares them
	 * against this value plus one.
	 */
	private int chooseTxtNumber; // номер выбранного вопроса 

	/**
	 * This is the default constructor
	 */
	public Test5WhatObject() {
		super();
		initialize();
	}

/*
 * Текст для выбора
 */
	private JTextArea getJTextArea1() {
		if (jTextArea1 == null) {
			jTextArea1 = new JTextArea();
			jTextArea1.setBounds(new Rectangle(22, 6, 390, 17));
			jTextArea1.setFont(new Font("Dialog", Font.BOLD, 12));
			// Fixed first part of the question; the chosen phrase is shown in jTextArea just below
			// it, at y 22 versus 6.
			jTextArea1.setText("Який (які) з об'єктів лабораторного застосування відповідають за");
			jTextArea1.setEditable(false);
			jTextArea1.setLineWrap(true);
			jTextArea1.setWrapStyleWord(true);
			jTextArea1.setBackground(new Color(238, 238, 238));
		}
		return jTextArea1;
	}
	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(19, 22, 388, 34));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("");
		}
		return jTextArea;
	}
	
	/**
	 * Entry k here is answer number k+1 in the rightAnswers lists of mas.
	 */
	private String [] masTxt = { "визначення та накопичення даних про довжину черги",
			                     "визначення та накопичення даних про час перебування у черзі",
			                     "накопичення даних про довжину черги",
			                     "передачу даних про довжину черги до гістограми",
			                     "накопичення даних про час перебування у черзі",
			                     "передачу даних про час перебування у черзі до гiстограми",
			                     "визначення часу перебування заявки у черзі", 
			                     "створення моделі",
			                     "відображення результатів моделювання про довжину черги  на діаграмі",
			                     "відображення результатів моделювання про час перебування у черзі на діаграмі",
			                     "відображення результатів моделювання про довжину черги у вигляді тексту",
			                     "відображення результатів моделювання про час перебування у черзі у вигляді тексту"
			};

	
/**
 * Checkbox that carries the 1-based numbers of the masTxt phrases for which its object type is a
 * correct pick; an empty list, as for Model, means it is never correct.
 */
private class TchBx extends JCheckBox{
	private int [] rightAnswers; 
	TchBx(String text, int [] answers){
		rightAnswers = answers;		
		setText(text);
	}
}

/**
 * Every phrase number from 1 to 12 appears in at least one list, so the scoring divisor rightCount
 * is at least one for any chosen phrase.
 */
private TchBx[] mas =  
       { new TchBx("обєкт класу DiscretHisto", new int [] {1, 3, 9, 11}),
	     new TchBx("обєкт класу Histo"   ,  new int [] {2, 5, 10, 12}),
	     new TchBx("обєкт класу QueueForTransactions",  new int [] {1, 4}),
	     new TchBx("обєкт класу TransactGenerator", new int [] {2, 7}),
	     new TchBx("обєкт класу Device", new int [] {2, 6, 7}),
	     new TchBx("обєкт класу Model", new int [] {}),
	     new TchBx("обєкт класу Factory", new int [] {8}),
	     new TchBx("обєкт класу GUI", new int [] {8, 9, 10, 11, 12}),
	     new TchBx("обєкт класу Diagram", new int [] {9, 10}),
	     new TchBx("обєкт класу JTextArea", new int [] {11, 12})
       };


/*
 * Перемешиваем и отображаем тестовые вопросы
 */
	private void createQuestion() {   
		// выбираем один из текстов тестового вопроса
		Random rnd = new Random();		
		chooseTxtNumber = rnd.nextInt(masTxt.length);
		getJTextArea().setText(masTxt[chooseTxtNumber]);
		
		// перемешиваем ответы	
		int fstInd, secInd;
		TchBx tmp;
		// Twenty swaps of two random positions, which may coincide; the array is reordered in
		// place, so this order is both the display order and the order the scoring loop walks.
		for (int i = 0; i < 20; i++){
			fstInd = rnd.nextInt(mas.length);
			secInd =  rnd.nextInt(mas.length);
			tmp = mas[fstInd];
			mas[fstInd] = mas[secInd];
			mas[secInd] = tmp;
		}
		// помещаем ответы на JPanel
		for (int i = 0; i < mas.length; i++)
				 jPanel.add(mas[i], null);
	}


	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(136, 324, 150, 26));
			jButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {
				    // resultCount counts correct boxes that are ticked, rightCount counts the
				    // boxes that are correct for this phrase.
				    int resultCount = 0;	
				    int rightCount = 0;
				    boolean error = false;
				    boolean include; 
				    for(int i = 0; i < mas.length; i++){
				       include =  false;
				       // The break stops at the first matching number, so rightCount grows by at
				       // most one per box.
				       for(int j = 0; j < mas[i].rightAnswers.length; j++)
				           if(mas[i].rightAnswers[j] == chooseTxtNumber+1){
				        	   include = true;
				        	   rightCount ++;
				        	   break; 
				           }
					   // Any ticked box that is not correct for the phrase ends the loop and marks
					   // the whole answer as wrong.
					   if(!include && mas[i].isSelected()){
						   error = true;
						   break;
					   }
				       if (include && mas[i].isSelected()) resultCount++;
				    }
					// With no wrong tick the score is the share of correct boxes ticked: for
					// chooseTxtNumber 8 (phrase 9) the correct boxes are DiscretHisto, GUI and
					// Diagram, so rightCount is 3, and ticking only DiscretHisto and Diagram gives
					// 2/3, about 0.667.
					if(error) resultCount = 0;
					else result = resultCount/( double)rightCount; 
					// скрываем диалоговое окно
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
			// BoxLayout needs the panel it manages; the inner call returns the jPanel just
			// assigned, so the boxes stack vertically in the order they are added.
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
			jScrollPane.setBounds(new Rectangle(75, 58, 265, 259));
			// The panel is the viewport, so a list taller than the 259-pixel pane scrolls.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	
	public static void main(String[] args) {
		Test5WhatObject ts = new Test5WhatObject();	
		ts.setVisible(true);
	}
		/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(427, 395);
        this.setContentPane(getJContentPane());
		// Must follow setContentPane: building the content pane creates jPanel through
		// getJScrollPane, and createQuestion adds to the jPanel field directly.
		createQuestion();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// Null layout: every child is placed by the setBounds values in its getter.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJTextArea1(), null);
		}
		return jContentPane;
	}
    // возвращаем результат тестирования
	public double getResult(){
		// Holds whatever the last button press stored; it is 0.0 if the button was never pressed.
		return result;
	}
	/**
	 * Declared down here, but like every field initializer it is still set to null before the
	 * constructor body runs initialize.
	 */
	private JTextArea jTextArea1 = null;
	// скрываем кнопку и блокируем выбор ответов
	public void hideButton() {
		getJButton().setVisible(false);
        // The checkboxes stay visible, so the ticks can still be read but no longer changed.
        for (TchBx el : mas) 	el.setEnabled(false);
	}

}
