/*
 * Shows a single-choice quiz dialog with a fixed question in a read-only text area, six
 * radio-button answers shuffled into a scrollable vertical panel, and a submit button. The
 * constructor builds the content pane first, which creates the panel, and only then fills the
 * panel with the shuffled options, so that order must hold. Pressing the button scores the
 * selection into result as 1 or 0 and hides the dialog. Callers read the score through getResult,
 * and hideButton turns the dialog into a view that cannot be changed.
 */
package t3;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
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

public class TestDispatcherTime1 extends JDialog implements ItestDialog {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Score of the last submission, either 1.0 or 0.0; it stays 0.0 until the button is pressed.
	 */
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	
	public TestDispatcherTime1()
	{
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
			jTextArea.setBounds(new Rectangle(40, 3, 353, 25));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Що диспетчер використовує для зміни модельного часу?");
		}
		return jTextArea;
	}
	// клас розширює клас jrb і дає можливість зберігати у своїх об*єктах
	//значення правильності їх відмітки
 private	class TRB extends JRadioButton{
	 private boolean rightCheck;
	TRB(String s,boolean b)
	 {
		rightCheck=b;
		 this.setText(s);
	 } 
	 
 }
 //масив опцій
 private TRB[] mas = {
		 new TRB("значення часу активізації актора", true),
		 new TRB("метод System.timeMilliSeconds", false),
		 new TRB("тривалість зупинки, реалізованої методом sleep()", false),
		 new TRB("проміжок часу між активізацією двох послідовних акторів",false),
		 new TRB("значення кроку, з яким змінюється модельний час", false),
		 new TRB("час створення об'єкту 'актор'",false)};
								
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(433, 292);
		this.setContentPane(getJContentPane());		
		this.createQuestion();
	}		
	/**
	 * Field initializers, including this group and mas, run before the constructor body, so both
	 * exist when initialize calls createQuestion.
	 */
	ButtonGroup btgr= new ButtonGroup();
	//формуємо простір запитання та відповідей
	private void createQuestion(){
		Random rnd = new Random();
		int index1, index2; // індекси елементів
		TRB t;
		//перестановка
		for (int i=0; i<20; i++)
		 {
		 // Twenty swaps of two random positions; the two positions can coincide, which makes that
		 // swap do nothing.
		 index1 = rnd.nextInt(mas.length);
		 index2 = rnd.nextInt(mas.length);
		 t = mas[index1];
		 mas[index1] = mas[index2];
		 mas[index2] = t;
		 }
		//ввідримо кнопки на панелі
		for (int i=0; i<mas.length; i++)
		{
		// The group makes the radio buttons mutually exclusive, so at most one option can be
		// selected.
		btgr.add(mas[i]);	
	    // jPanel is read directly; it is non-null only because getJContentPane, through
	    // getJScrollPane, created it before this runs.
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
			jButton.setBounds(new Rectangle(133, 208, 153, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) { 
				
					// Scoring starts at full marks and drops to 0 on the first option whose
					// selection differs from its rightCheck. With exactly one true option,
					// selecting it gives 1.0, and selecting any other option or none gives 0.0.
					result=1;
					//треба пробігти по всіх опціях і звірити їх значення 
					for(int i=0;i<mas.length;i++)
				 {
					 if((mas[i].isSelected()!=mas[i].rightCheck))
					 {
					 result=0;	 
					 break;	 
					 }
				 }
				
					// Hiding rather than disposing keeps the dialog and its result available to
					// the caller.
					TestDispatcherTime1.this.setVisible(false);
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
			// this same panel and stacks the options top to bottom.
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
			jScrollPane.setBounds(new Rectangle(22, 33, 382, 167));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args)
	{
	 TestDispatcherTime1 ts = new TestDispatcherTime1();	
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
		// Hiding the button and disabling every option leaves the answer visible but unchangeable,
		// and result is no longer updated.
		this.getJButton().setVisible(false);
		for(TRB el:mas){
			el.setEnabled(false);
		}
	}

}
