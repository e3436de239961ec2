/*
 * Asks one fixed multiple-choice question about the tasks of a dispatcher object, with thirteen
 * statements shown as checkboxes in random order, and scores the ticks when the accept button is
 * pressed. Each statement carries a flag that tells whether it is a correct task. Construction
 * builds the content pane, scroll pane and box-layout panel before createQuestion shuffles the
 * statements and adds them. The button handler stores the score in result, which getResult reads.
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

public class TestDispatcherTask extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	
	
	public TestDispatcherTask() {
		super();
		initialize();
	}
	
	private class TchB extends JCheckBox {
		
		/**
		 * True when ticking this statement is part of a correct answer; nine of the thirteen
		 * statements below are marked true.
		 */
		private boolean rightCheck;
		TchB(String s, boolean rightCheck) {
			super();
			this.rightCheck = rightCheck;
			setText(s);				
		}
	}
	
	
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(116, 8, 285, 22));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Які завдання вирішує обєкт класу Dispatcher?");
		}
		return jTextArea;
	}
	
	/**
	 * Built by field initializers before the constructor body runs initialize, so the array exists
	 * when createQuestion shuffles it.
	 */
	private TchB mas[] = {
			new TchB("синхронізація виконання правил дії активних компонент моделі", true),
			new TchB("зміну модельного часу", true),
			new TchB("формування подій, повязаних із зміною модельного часу", true),
			new TchB("формування подї, повязаної із завершенням роботи моделі", true),
			new TchB("формування протоколу роботи моделі", true),
			new TchB("активізація правил дії 'акторів' моделі після затримки у часі", true),
			new TchB("активізація правил дії 'акторів' моделі після затримки до виконання умови", true),
			new TchB("активізація правил дії 'акторів' моделі які не дочекалися виконання умови", true),
			new TchB("початковий запуск виконання правил дії 'акторів' моделі", true),
			new TchB("формування DispatcherFinishExeption", false),
			new TchB("затримку виконання правил дії 'акторів' до виконання умови", false),
			new TchB("накопичення статистичних даних про роботу моделі", false),
			new TchB("відображення зміни черг у часі на діаграмах", false)
		};
		
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(172, 396, 153, 24));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int resultCount = 0;
					int rightCount  = 0;
					boolean error   = false;
					// rightCount totals the correct statements and resultCount the correct ones
					// that are ticked. When rightCheck is true, the equality test reduces to
					// isSelected().
					for(int i = 0; i < mas.length; i++) {
						if(mas[i].rightCheck)
							rightCount++;
						if(mas[i].rightCheck && mas[i].isSelected() == mas[i].rightCheck)
							resultCount++;
						// Ticking any incorrect statement ends the scan at once. resultCount is
						// then zeroed, and result keeps its previous value, which is 0.0 on a
						// fresh dialog.
						if(!mas[i].rightCheck && mas[i].isSelected()) {
							error = true;
							break;
						}
					}
					// Example: six of the nine correct statements ticked and no incorrect one
					// gives 6 / 9, about 0.667; all nine ticked gives 1.0.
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
			// The inner getJPanel call returns the panel just assigned, so the layout is bound to
			// the same panel.
			jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));
		}
		return jPanel;
	}
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(20, 37, 481, 352));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	
	public static void main(String[] args) {
		TestDispatcherTask ts = new TestDispatcherTask();
		ts.setVisible(true);
	}
	
	private void initialize() {
		this.setSize(530, 475);
		this.setContentPane(getJContentPane());
		createQuestion();
	}
	
	private void createQuestion() {
		Random rnd = new Random();
	
	    // Twenty random pair swaps shuffle the statements in place; a round with identical indices
	    // has no effect.
	    for (int i = 0; i < 20; i++) {
    		int i1 = rnd.nextInt(mas.length);
    		int i2 = rnd.nextInt(mas.length);
    		TchB t = mas[i1];
    		mas[i1] = mas[i2];
    		mas[i2] = t;
    	}
	    // jPanel is non-null here because initialize built the content pane before calling this
	    // method.
	    for(int i = 0; i < mas.length; i++)
	    	jPanel.add(mas[i], null);
	}
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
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
	@Override
	public void hideButton() {
		getJButton().setVisible(false);
		for(TchB el : mas)
			el.setEnabled(false);
	}
}
