/*
 * Shows one multiple-choice question as a dialog of eight check boxes, two of them marked correct,
 * and turns the user's ticks into a score from 0 to 1. The constructor builds the fixed layout
 * through lazy getters, then shuffles the options and stacks them in the scrolling panel in
 * shuffled order. Pressing the button scores the boxes into result and hides the dialog. getResult
 * then hands back the score, and hideButton turns the dialog into a read-only view of what was
 * chosen.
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

public class Monitor3 extends JDialog implements ItestDialog 
{
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	/**
	 * Field initializers, mas included, run after super() and before initialize(), so the options
	 * already exist when createQuestion shuffles them.
	 */
	public Monitor3() 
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
			jTextArea.setBounds(new Rectangle(25, 14, 285, 36));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Для зменшення флуктуацій результатів\n" +
					"при дослідженні перехідних процесів потрібно:");
		}

		return jTextArea;
	}


	/**
	 * This is only the starting order; createQuestion reorders the array itself, so after
	 * construction an index no longer matches this listing.
	 */
	private Monitor3.TchB[] mas=new TchB[]{
			new TchB("збільшити кількість моделей",true),
			new TchB("збільшити час моделювання",false),
			new TchB("зменшити  кількість моделей",false),
			new TchB("зменшити  час моделювання",false),
			new TchB("збільнити кількість інтервалів накопичення",false),
			new TchB("зменшити кількість інтервалів накопичення",false),
			new TchB("збільшити довжину інтервалу накопичення",true),
			new TchB("зменшити довжину інтервалу накопичення",false)
	};
	
	private JButton getJButton() 
	{
		if (jButton == null)
		{
			jButton = new JButton();
			jButton.setBounds(new Rectangle(95, 269, 153, 24));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() 
			{
				public void actionPerformed(java.awt.event.ActionEvent e) 
				{
					// share of correct options chosen; any wrong option chosen leaves the result unset
					int resultCount=0;
					int rightCount=0;
					boolean error=false;
					// Example: ticking only one of the two correct boxes ends with rightCount 2
					// and resultCount 1, giving 0.5, and ticking both gives 1.0. The loop stops at
					// the first ticked wrong box, so rightCount may be incomplete then, but it is
					// not used on that path.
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
					// On this path result keeps the value it already held, which is 0.0 for a
					// dialog that was never scored.
					if (error)resultCount=0;
					else result=(double)resultCount/(double)rightCount;
					// The dialog is only hidden, so its boxes keep their ticks for getResult and
					// hideButton afterwards.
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
			// The inner getJPanel() call returns the field just assigned, so the layout is bound
			// to this same panel.
			jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));
		}
		return jPanel;
	}

	private javax.swing.JScrollPane getJScrollPane()
	{
		if (jScrollPane == null) 
		{

			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(20, 53, 292, 205));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	public static void main(String[] args) 
	{
		
		Monitor3 ts=new Monitor3();
		ts.setVisible(true);
		

	}
	private void initialize() 
	{

		this.setSize(338, 352);
		// This must run before createQuestion. Building the content pane creates jPanel through
		// getJScrollPane, and createQuestion adds to jPanel directly, so it would still be null
		// otherwise.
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
			Monitor3.TchB ch=mas[i1];
			mas[i1]=mas[i2];
			mas[i2]=ch;
		}
		
		// The boxes go in by array position, so the vertical BoxLayout stacks them top to bottom
		// in shuffled order.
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
	 * Returns the score from the last accepted answer, or 0.0 if the button was never pressed.
	 */
	public double getResult() 
	{
		return result;
	}

	/**
	 * Hides the submit button and disables every option, so the current ticks stay visible but
	 * cannot change.
	 */
	public void hideButton() 
	{
		getJButton().setVisible(false);
		for (Monitor3.TchB el:mas)
		{
			el.setEnabled(false);
		}		
	}
	
}
