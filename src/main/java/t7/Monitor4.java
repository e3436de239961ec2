/*
 * Poses a question with six check-box options, three of them correct, and scores the ticks as the
 * share of correct options chosen. Construction lays out the question text, a submit button and a
 * scrolling panel through lazy getters, then shuffles the options into that panel. The button's
 * listener computes result and hides the dialog, after which getResult reads the score. hideButton
 * removes the button and freezes the options for review.
 */
package t7;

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

public class Monitor4 extends JDialog implements ItestDialog 
{
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	/**
	 * mas is filled by its field initializer before initialize() runs, so createQuestion can rely
	 * on it being populated.
	 */
	public Monitor4() 
	{
		super();
		initialize();
	}
	private class TchB extends JCheckBox
	{
		// true if this option belongs to the correct answer
		private boolean rightCheck;
		TchB (String s, boolean b)
		{
			rightCheck=b;
			setText(s);
		}
	}
	private JTextArea getJTextArea()
	{
		if (jTextArea == null) 
		{

			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(66, 13, 367, 36));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Скільки моделей слід запускати одночасно при дослідженні перехідних процесів і на що це впливає?");
		}

		return jTextArea;
	}


	/**
	 * createQuestion permutes this array in place, so positions differ from this listing once the
	 * dialog is built.
	 */
	private Monitor4.TchB[] mas=new TchB[]{
			new TchB("чим більше, тим краще",true),
			new TchB("достатньо запустити 2 моделі",false),
			new TchB("треба завжди запускати тільки одну модель",false),
			new TchB("точність результату не залежить від кількості моделей",false),
			new TchB("кількість моделей обмежена потужністю комп'ютера",true),
			new TchB("час моделюваннч зростає із збільшенням кількості моделей",true)
		};
	
	private JButton getJButton() 
	{
		if (jButton == null)
		{
			jButton = new JButton();
			jButton.setBounds(new Rectangle(143, 248, 153, 24));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() 
			{
				public void actionPerformed(java.awt.event.ActionEvent e) 
				{
					// share of correct options chosen; any wrong option chosen leaves the result unset
					int resultCount=0;
					int rightCount=0;
					boolean error=false;
					// Example: ticking two of the three correct boxes and nothing else gives
					// rightCount 3 and resultCount 2, a score of about 0.667. A ticked wrong box
					// ends the loop early, and then rightCount is ignored.
					for (int i=0;i<mas.length;i++)
					{
						if (mas[i].rightCheck)rightCount++;
						if (mas[i].rightCheck&&mas[i].isSelected()==mas[i].rightCheck)resultCount++;
						if (!mas[i].rightCheck&&mas[i].isSelected())
						{
							error=true;
							break;
						}
					}
					// Setting resultCount here has no effect on result, which stays at its
					// previous value, 0.0 if never scored.
					if (error)resultCount=0;
					else result=(double)resultCount/(double)rightCount;
					setVisible(false);
				}
			});
		}
		return jButton;
	}
	private javax.swing.JPanel getJPanel() 
	{
		if (jPanel == null) 
		{

			jPanel = new JPanel();
			// Calling getJPanel() again is safe at this point because jPanel was just assigned, so
			// it returns that panel rather than recursing.
			jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));
		}
		return jPanel;
	}

	private javax.swing.JScrollPane getJScrollPane()
	{
		if (jScrollPane == null) 
		{

			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(20, 53, 449, 185));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	public static void main(String[] args) 
	{
		
		Monitor4 ts=new Monitor4();
		ts.setVisible(true);
		

	}
	private void initialize() 
	{

		this.setSize(497, 315);
		// The content pane must be built first, because that is where jPanel is created, and
		// createQuestion adds to jPanel without a null check.
		this.setContentPane(getJContentPane());
		createQuestion();
	}
	
	private void createQuestion()
	{
		Random rnd=new Random();
		
		// shuffle the options by random swaps
		for (int i=0;i<20;i++)
		{
			int i1=rnd.nextInt(mas.length);
			int i2=rnd.nextInt(mas.length);
			Monitor4.TchB ch=mas[i1];
			mas[i1]=mas[i2];
			mas[i2]=ch;
		}
		
		// Adding in array order makes the displayed order match the shuffled array.
		for (int i=0;i<mas.length;i++)
		{
			jPanel.add(mas[i], null);
		}
	}
	private javax.swing.JPanel getJContentPane() 
	{
		if (jContentPane == null) 
		{

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}

	/**
	 * Holds the score from the most recent accepted answer, 0.0 before one.
	 */
	public double getResult() 
	{
		return result;
	}

	/**
	 * Leaves the chosen ticks on screen but disabled, and removes the way to resubmit.
	 */
	public void hideButton() 
	{
		getJButton().setVisible(false);
		for (Monitor4.TchB el:mas)
		{
			el.setEnabled(false);
		}		
	}
	
}
