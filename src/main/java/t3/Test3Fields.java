/*
 * Shows one randomly chosen question asking which of the listed attributes belong to a given
 * class, offers the candidate attributes as shuffled checkboxes, and scores the ticked boxes as a
 * fraction. The constructor runs initialize, which first builds the absolute-layout content pane
 * (question text, scrolling checkbox panel, submit button) and then lets createQuestion fill it.
 * Pressing the button computes result from the shared mas and chooseTxtNumber and hides the
 * dialog. getResult returns the stored score, and hideButton freezes the answers.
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

public class Test3Fields extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	/**
	 * Zero-based index into masTxt. The answer key stores the same question as chooseTxtNumber +
	 * 1.
	 */
	private int chooseTxtNumber;
	public Test3Fields()
	{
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
			jTextArea.setBounds(new Rectangle(37, 9, 205, 34));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("");
		}
		return jTextArea;
	}

	private String[] masTxt={
			"Які з наведених нижче атрибутів визначені у класі Dispatcher",
			"Які з наведених нижче атрибутів визначені у класі Actor",
			"Які з наведених нижче атрибутів визначені у класі Semaphore"};
	/**
	 * Checkbox that also holds the 1-based numbers of the questions for which its option is a
	 * correct answer.
	 */
	private class TchBx extends JCheckBox
	{
		private int[] rightAnswers;
		TchBx(String s,int[] rA)
		{
			rightAnswers=rA;
			setText(s);
		}
	}
	/**
	 * An option counts for a question only if its array contains that question's number. For
	 * example, "boolean value" is correct only for question 3 and wrong for the other two.
	 */
	private TchBx[] mas={
			new TchBx("boolean value",new int[]{3}),
			new TchBx("Semaphore suspendIndicator",new int[]{2}),
			new TchBx("IWaitCondition activateCondition",new int[]{2}),
			new TchBx("double activateTime",new int[]{2}),
			new TchBx("List timingActorQueue",new int[]{1}),
			new TchBx("List waitingActorQueue",new int[]{1}),
			new TchBx("List startList",new int[]{1}),
			new TchBx("String nameForProtocol",new int[]{2}),
			new TchBx("double currentTime",new int[]{1})};
	
	private void createQuestion()
	{
		Random rnd=new Random();
		chooseTxtNumber=rnd.nextInt(masTxt.length);
		getJTextArea().setText(masTxt[chooseTxtNumber]);
		// Twenty random pair swaps reorder mas in place, and i1 and i2 may be equal, so some
		// rounds change nothing. Because the array itself is reordered, scoring and hideButton
		// also walk the shuffled order.
		for (int i=0;i<20;i++)
		{
			int i1=rnd.nextInt(mas.length);
			int i2=rnd.nextInt(mas.length);
			TchBx t=mas[i1];
			mas[i1]=mas[i2];
			mas[i2]=t;
		}
		// Reads the jPanel field directly, so the panel must already have been built by
		// getJContentPane, as initialize does before calling this.
		for (int i=0;i<mas.length;i++)
		{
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
			jButton.setText("Прийняти відповідь");
			jButton.setBounds(new Rectangle(61, 286, 150, 26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int resultCount=0;
					int rightCount=0;
					boolean error=false;
					boolean include;
					for (int i=0;i<mas.length;i++)
					{
						include=false;
						for (int j=0;j<mas[i].rightAnswers.length;j++)
						{
							// For question index 1, entries holding 2 match, which gives four
							// correct options. Ticking three of them and nothing else yields 3/4 =
							// 0.75.
							if (mas[i].rightAnswers[j]==(chooseTxtNumber+1))
							{
								include=true;
								rightCount++;
								break;
							}
						}
						// any wrong selection voids the whole answer
						if (!include && mas[i].isSelected())
						{
							 error=true;
							 break;
						}
						if (include && mas[i].isSelected())
						{
							resultCount++;
						}
					}
					// Every question in the key has at least one correct option, so rightCount is
					// never zero on the non-error path. After an error the loop has stopped early
					// and its counts are not used.
					if (error)
						resultCount=0;
					else
						result=(double)resultCount/(double)rightCount;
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
			// The nested getJPanel() call returns the panel just assigned rather than recursing
			// again. BoxLayout stacks the checkboxes vertically.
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
			jScrollPane.setBounds(new Rectangle(21, 52, 237, 224));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	public static void main(String[] args) {
		Test3Fields ts= new Test3Fields();	
		ts.setVisible(true);
	}
	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(288, 350);
		// Must precede createQuestion, which adds the checkboxes to the panel created inside this
		// content pane.
		this.setContentPane(getJContentPane());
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
			// With no layout manager, each child is placed only by the setBounds call in its own
			// getter.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}
	public double getResult()
	{return result;}
	/**
	 * Hides the submit button and disables each checkbox, so the current ticks stay visible but
	 * cannot change. result keeps whatever the last submit stored.
	 */
	public void hideButton()
	{
		getJButton().setVisible(false);
		for (TchBx el:mas)
		{
			el.setEnabled(false);
		}
	}
}
