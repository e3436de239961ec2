/*
 * Shows a multiple-choice quiz dialog with a fixed question, six checkboxes shuffled into a
 * scrollable vertical panel, and a submit button. initialize builds the content pane, which
 * creates the panel, before createQuestion fills it, so that order must hold. Pressing the button
 * scores the ticks into result as the share of correct options ticked, as long as no incorrect
 * option is ticked, and then hides the dialog. getResult reads the score, and hideButton freezes
 * the view.
 */
package t3;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

public class TestDispatcherTime2 extends JDialog implements ItestDialog{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Score between 0.0 and 1.0 from a submission; it is 0.0 on a new dialog until the button sets
	 * it.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	
	public TestDispatcherTime2()
	{
		initialize();
	}
	
    // клас розширює клас jcheckbox і дає можливість зберігати у своїх об*єктах
   	//значення правильності їх відмітки
	private class TchB extends JCheckBox {
		
	 private boolean rightCheck;
	 TchB(String Text, boolean b)
	 {
		rightCheck=b;
		this.setText(Text);
	 }
   }
	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(70, 4, 322, 22));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Коли обєкт класу Dispatcher змінює модельний час?");
		}
		return jTextArea;
	}
  //масив опцій для чекбоксів
	private TchB[] mas = {
				    new TchB("коли активізує 'актора' затриманого на деякий час", true),
				    new TchB("коли активізує правил дії 'акторів' із стартового списку",false),		
					new TchB("коли активізує 'актора', який дочекався виконання умови",false),
					new TchB("коли правила дії 'акторів' призупиняються до виконання умови",false),
					new TchB("коли правила дії 'акторів' призупиняються на деякий час",false),
					new TchB("коли накопичує статистичні даних про роботу моделі", false),
				    };
	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(161, 202, 153, 24));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// частка відмічених правильних опцій; будь-яка відмічена хибна опція - помилка
					int right=0;
					// right counts correct options and fact counts correct options that are
					// ticked. For example, with the one correct option ticked and no wrong one,
					// fact=1 and right=1, so the score is 1.0.
					int fact=0;
					boolean neright=false;
					for(int i=0;i<mas.length;i++)
					{
					 if(mas[i].rightCheck)
					   right++;
					 // rightCheck is true inside this test, so the equality reduces to the box
					 // being ticked.
					 if(mas[i].rightCheck&& mas[i].isSelected()==mas[i].rightCheck)
					 {
					  fact++;	 
					 }
					 // The first ticked incorrect option stops the scan, so right may be left
					 // short; that count is used only when no such option exists.
					 if(!mas[i].rightCheck&&mas[i].isSelected())
					 {
					  neright=true;	 
					  break;
					 }
						
					}
					// When an incorrect option is ticked, the division is skipped and result is
					// not assigned in this press. Otherwise the scan ran to the end, so right is
					// at least 1 because the array holds a true option.
					if(neright)
					 fact=0;
					else result=(double)fact/right;
					
					// Hiding rather than disposing keeps the dialog and its result available to
					// the caller.
					TestDispatcherTime2.this.setVisible(false);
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
			// The nested getJPanel call returns the field just assigned, so the BoxLayout targets
			// this same panel and stacks the checkboxes vertically.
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
			jScrollPane.setBounds(new Rectangle(21, 33, 414, 161));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args)
	{
	 TestDispatcherTime2 ts = new TestDispatcherTime2();	
	 ts.setVisible(true);
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// The content pane comes first because createQuestion adds to jPanel, which exists only
		// after getJContentPane has run.
		this.setSize(465, 284);
		this.setContentPane(getJContentPane());	
		createQuestion();
	}
   //формуємо простір запитання та відповідей
	private void createQuestion(){
		Random rnd = new Random();
		int index1, index2; // індекси елементів
		TchB t;
		//перестановка
		for (int i=0; i<20; i++)
		 {
		 // Twenty swaps of two random positions; equal positions leave the array unchanged for
		 // that step.
		 index1 = rnd.nextInt(mas.length);
		 index2 = rnd.nextInt(mas.length);
		 t = mas[index1];
		 mas[index1] = mas[index2];
		 mas[index2] = t;
		 }
		//ввідримо кнопки на панелі
		for (int i=0; i<mas.length; i++)
		{
	    // Checkboxes are not grouped, so any number may be ticked, and the scoring handles several
	    // ticks.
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
			// With no layout manager, each child is placed by its setBounds rectangle.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}

	@Override
	public double getResult() {
		return result;
	}

	@Override
	public void hideButton() {
		// Hiding the button and disabling every checkbox leaves the ticks visible but
		// unchangeable, and result is no longer updated.
		this.getJButton().setVisible(false);
		for(TchB el:mas){
			el.setEnabled(false);
		}
	}

}
