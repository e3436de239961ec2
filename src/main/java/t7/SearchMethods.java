/*
 * Shows a quiz dialog that picks one of five question texts at random, shuffles a shared pool of
 * checkbox statements and shows only those not marked as hidden for that question. The accept
 * button scores the ticks against the statements marked correct for the chosen question, stores
 * the score in result and hides the dialog. Callers read the score through getResult, and
 * hideButton locks the dialog for review.
 */
package t7;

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

public class SearchMethods extends JDialog implements ItestDialog{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;//результат ответа
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	/**
	 * Index into masTxt; the matching answer code used in rightAnswers is this value plus one.
	 */
	private int chooseTxtNumber;


	public SearchMethods(){
		  
		
		initialize();
	}
	
	private JTextArea getJTextArea(){
		if (jTextArea == null){
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(102, 13, 397, 23));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("");
		
		}
		return jTextArea;
	}
	
	private String[] masTxt ={
			"Виберіть вірне щодо методу координатного спуску:",
			"Виберіть вірне щодо методу градієнтного спуску",
			"Виберіть вірне щодо методу діхотомії",
			"Виберіть вірне щодо методу чисел Фібоначчі",
			"Виберіть вірне щодо методу золотого перетину"
	};
	/**
	 * In rightAnswers a positive k marks the statement correct for question k-1, and a negative -k
	 * hides it for question k-1.
	 */
	private class TchBx extends JCheckBox{
		private int[] rightAnswers;
		TchBx(String s,int[] answers){
			
			rightAnswers=answers;
			setText(s);
			}
		}
	private TchBx[] mas = {
			new TchBx("використовується для пошуку екстремуму функції кількох змінних",
					new int[]{1,2}),
			new TchBx("використовується для пошуку екстремуму функції однієї змінної",
					new int[]{3,4,5}),
			
			new TchBx("може використовувати метод методу дихотомії для пошуку екстремуму",
					new int[]{-3,1,2}),
			new TchBx("може використовувати метод пошуку екстремуму за допомогою чисел Фібоначчі",
					new int[]{-4,1,2}),
			new TchBx("може використовувати метод золотого перетину для пошуку екстремуму",
					new int[]{-5,1,2}),
			new TchBx("є альтернативою методу дихотомії для пошуку екстремуму",
					new int[]{-3,4,5}),
			new TchBx("є альтернативою методу пошуку екстремуму за допомогою чисел Фібоначчі",
					new int[]{-4,3,5}),
			new TchBx("є альтернативою методу золотого перетину для пошуку екстремуму",
					new int[]{-5,3,4}),	
	};
	private void createQuestion() {
		
		Random rnd = new Random();
		//выбрать номер задачи
		//номер вопроса в массиве
        chooseTxtNumber = rnd.nextInt(masTxt.length);
        getJTextArea().setText(masTxt[chooseTxtNumber]);
        // Twenty random swaps permute mas in place; a swap may pick the same index twice and then
        // changes nothing.
        for(int i =0;i<20;i++){
        	// Создать 2 рандомных числа
        	int first = rnd.nextInt(mas.length);
        	int second = rnd.nextInt(mas.length);
        	// swap
        	TchBx t = mas[first];
        	mas[first]=mas[second];
        	mas[second]=t;
        } 
        // For example, with chooseTxtNumber 2 the code is -3, so the two statements holding -3 are
        // skipped and six of the eight are added. jPanel must already exist, which initialize
        // ensures by building the content pane first.
        for (int i=0;i<mas.length;i++){
    	    boolean negativ = false;
    	    for(int j=0;j<mas[i].rightAnswers.length;j++)
                if(mas[i].rightAnswers[j]== -(chooseTxtNumber+1) ){
                	negativ=true;
                	break;//не добавляем в панель данный елемент так как он отрицательный
                }//for	
                if(!negativ)
                	jPanel.add(mas[i], null);		
        }//for	
	}//createQuestion
		
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(182, 256, 150, 26));
			jButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					int resultCount=0;
					int rightCount=0;
					boolean error= false;
					// Every statement in mas is checked, shown or not; rightCount counts those
					// holding the chosen code and resultCount counts the ticked ones among them.
					for (int i=0;i<mas.length;i++){
				    		boolean include = false;
				    		for(int j=0;j<mas[i].rightAnswers.length;j++)
				                if(mas[i].rightAnswers[j]==chooseTxtNumber+1){
				                	include=true;
				                	rightCount++;
				                	break;
				                }
				    		// Ticking any statement that is not correct for the question stops the
				    		// scan and makes the answer an error.
				    		if((include==false)&&(mas[i].isSelected())){
				    			error= true;
				    			break;
				    		}
				    		if(include==true){
				    			if(mas[i].isSelected()){
				    				resultCount++;
					    		}
					    	}
						
				    }
				    if(error){
				    	resultCount=0;
				    }else{
				    	// For example, with question index 2 the statements holding 3 number
				    	// three, so ticking two of them and nothing else gives 2/3, about 0.667.
				    	result=
			              (double)resultCount/rightCount;  
				    }
				    
				    setVisible(false);
			}//actionPerformed
		});//actionListener
	}

	return jButton;

}
	private JPanel getJPanel() {
	if (jPanel == null) {
		jPanel = new JPanel();
		// The field is assigned just above, so this nested getJPanel call returns the new panel
		// instead of recursing.
		jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));

	}
	  return jPanel;
	}

	private JScrollPane getJScrollPane() {
	if (jScrollPane == null) {
		jScrollPane = new JScrollPane();
		jScrollPane.setBounds(new Rectangle(12, 44, 510, 204));
		jScrollPane.setViewportView(getJPanel());
	}
		return jScrollPane;
	}
	public static void main(String[] args) {
		SearchMethods ts = new SearchMethods();
		ts.setVisible(true);}
	
	private void initialize() {
	
	this.setSize(542, 325);
	this.setContentPane(getJContentPane());
	// Must follow setContentPane(getJContentPane()), since that call creates jPanel and the text
	// area that createQuestion fills.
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
	/**
	 * Every checkbox in mas is disabled, including any left off the panel, so the ticks can be
	 * viewed but not changed.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		for(TchBx el : mas){
			el.setEnabled(false);
		}
	}
	

	
}
