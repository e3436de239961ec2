/*
 * Runs a quiz in a dialog. A question text is picked at random, the answer checkboxes are
 * shuffled, and half of each answer group is shown in a scrolling list. initialize builds the
 * fixed-position layout before it calls createQuestion, which fills the panel that the scroll pane
 * holds. The accept button scores the ticked boxes into result, which getResult returns after the
 * dialog hides itself. hideButton turns the shown options into a read-only view.
 */
package t4;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

public class Test4Model extends JDialog implements ItestDialog{
private static final long serialVersionUID = 1L;
private JPanel jContentPane = null;
private JTextArea jTextArea = null;
private JButton jButton = null;
/**
 * Score from 0 to 1, written only when a submission has no wrong tick.
 */
private double result;
private JPanel jPanel = null;
private JScrollPane jScrollPane = null;
/**
 * Index into masTxt of the chosen question; the option numbers in rightAnswers equal this index
 * plus one.
 */
private int chooseTxtNumber;
/**
 * This is the default constructor
 */
public Test4Model() {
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
		jTextArea.setLineWrap(true);
		jTextArea.setWrapStyleWord(true);
		jTextArea.setBackground(new Color(238, 238, 238));
		jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
		jTextArea.setEditable(false);
		// Absolute bounds are required because the content pane uses a null layout.
		jTextArea.setBounds(new Rectangle(81, 4, 330, 36));
		jTextArea.setText("");
	}
	return jTextArea;
}
private String[] masTxt = {
		"             Які завдання із нижчеперелічених\nвирішує шар подання у проекті у лабораторній роботі",
		"             Які завдання із нижчеперелічених\n вирішує шар моделі у проекті у лабораторній роботі",
		"             Які завдання із нижчеперелічених\n вирішує шар реалізації складових частин моделі"};
/**
 * Checkbox that carries the 1-based numbers of the questions it correctly answers.
 */
private class TchBx extends JCheckBox {
	TchBx(String s, int[] rA) {
		rightAnswers = rA;
		setText(s);
	}
	// 1-based numbers of the questions this option is a right answer to
	private int [] rightAnswers;
}
/**
 * Option pool. createQuestion reorders it and then replaces it with only the kept options, so
 * later loops over mas see just the checkboxes on screen.
 */
private TchBx[] mas = {
		new TchBx("отримання від користувача налаштувань компонент моделі",
				new int[] {1}),
		new TchBx("надання доступу до компонент з налаштуваннями користувача",
				new int[] {1}),
		new TchBx("забезпечення запуску моделі",
				new int[] {1}),
		new TchBx("надання засобів для динамічної індикації процесу моделювання",
				new int[] {1}),
		new TchBx("надання засобів для відображення результатів моделювання",
				new int[] {1}),
		
		new TchBx("створення диспетчера",
				new int[] {1}),
		new TchBx("створення моделі",
				new int[] {1}),
		new TchBx("передачу моделі посилання на диспетчера",
				new int[] {1}),
		new TchBx("передачу моделі посилання на інтерфейс користувача",
				new int[] {1}),
		new TchBx("відображення результатів моделювання, отриманих від моделі",
				new int[] {1}),
		
		new TchBx("створити усі необхідні на момент старту об’єкти моделі;",
				new int[] {2}),
		new TchBx("створити засоби для накопичення статистичної інформації",
				new int[] {2}),
		new TchBx("надати публічний (або пакетний) доступ до компонент моделі",
				new int[] {2}),
		new TchBx("передати об’єктам моделі посилання на модель та шар подання",
				new int[] {2}),
		new TchBx("завантажити «акторів» моделі до стартового списку диспетчера",
				new int[] {2}),
		new TchBx("надавати шару подання доступ до результатів моделювання",
				new int[] {2}),
		
		new TchBx("моделювати складові частини системи",
				new int[] {3}),
		new TchBx("налагодити через модель зв’язки з усіма необхідними компонентами",
				new int[] {3}),
		new TchBx("реалізувати правила дії активних компонент моделі",
				new int[] {3}),
		new TchBx("передавати дані про роботу до накопичувачів статистики",
				new int[] {3}),
		new TchBx("надавати дані для динамічної індикації процесу моделювання",
				new int[] {3}),
		

		
};

private void createQuestion(){
	Random rnd = new Random();
	chooseTxtNumber = rnd.nextInt(masTxt.length);
	getJTextArea().setText(masTxt[chooseTxtNumber]);
	
	
	// Перемешивание
	for (int i = 0; i < 20; i++) {
		// Each of the twenty passes swaps two random positions, which may be the same position.
		int val1 = rnd.nextInt(mas.length);
		int val2 = rnd.nextInt(mas.length);
		TchBx t = mas[val1];
		mas[val1] = mas[val2];
		mas[val2] = t;
	}
	// Подсчет величин для ограничений
	int[] optionCount = new int[masTxt.length];
	// Counts the options in each group, keyed by the first question number; for this pool that
	// gives 10, 6 and 5.
	for(int i=0;i<mas.length;i++){
		int index = mas[i].rightAnswers[0]-1;
		optionCount[index]++;
	}
	
	// keep half of the options of each group
	int[] keptCount = new int[masTxt.length];
	ArrayList<TchBx> arlst = new ArrayList<TchBx>();
	for(int i=0;i<mas.length;i++){
		int index = mas[i].rightAnswers[0]-1;
		// Keeps the first floor(n/2) options of each group in shuffled order, so 10, 6 and 5
		// become 5, 3 and 2, which is ten checkboxes in all.
		if(keptCount[index]<(optionCount[index]/2)){
			arlst.add(mas[i]);
			keptCount[index]++;
		}
	}
	mas= new TchBx[arlst.size()];
	arlst.toArray(mas);
	for(TchBx x:mas){
		// jPanel must already exist here; initialize ensures this by building the content pane
		// first.
		jPanel.add(x,null);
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
		jButton.setText("Прийняти відповідь");
		jButton.setBounds(new Rectangle(164, 342, 150, 26));
		jButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int resultCount = 0;
				int rightCount = 0;
				boolean error = false;
				// rightCount counts the shown options that answer the chosen question, whether or
				// not they are ticked.
				for(int i=0;i<mas.length;i++){
					boolean include = false;
					for(int j=0;j<mas[i].rightAnswers.length;j++){
						if(mas[i].rightAnswers[j]==chooseTxtNumber+1){
							include = true;
							rightCount++;
							break;
						}
					}
					// One tick on an option that does not belong to the question stops the loop,
					// and result is then left unchanged.
					if(include==false&&mas[i].isSelected()==true){
						error = true;
						break;
					} else
					if(include==true&&mas[i].isSelected()==true){
						resultCount++;
					}
				}
				if(error==true){
					resultCount = 0;
				} else {
					// Example: question 2 shows 3 right options; ticking 2 of them and nothing
					// wrong gives 2/3 ≈ 0.667. Every group keeps at least two options, so
					// rightCount is never zero here.
					result = (double)resultCount/rightCount;
				}
				// The dialog is only hidden, so getResult still returns the stored score
				// afterwards.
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
		// The nested getJPanel() returns the jPanel assigned just above, because BoxLayout must be
		// given the container it lays out.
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
		jScrollPane.setBounds(new Rectangle(20, 51, 458, 281));
		// The option panel is the viewport, so a long list of options scrolls inside the fixed
		// bounds.
		jScrollPane.setViewportView(getJPanel());
	}
	return jScrollPane;
}
public static void main(String[] args) {
	Test4Model ts = new Test4Model();
	ts.setVisible(true);

}
/**
 * This method initializes this
 */
private void initialize() {
    this.setSize(505, 404);
    this.setContentPane(getJContentPane());
    
    // Must follow setContentPane, because that call creates the jPanel that createQuestion fills.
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
public void hideButton(){
	getJButton().setVisible(false);
	// After createQuestion, mas holds only the options on screen, so only those are disabled.
	for(TchBx el:mas){
		el.setEnabled(false);
	}
}


}
