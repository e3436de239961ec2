/*
 * Runs a single randomized multiple-choice quiz in a Swing dialog. The constructor builds the
 * layout and then creates one question: it picks a random prompt, lightly shuffles a pool of
 * labelled checkboxes and copies up to ten of them, including up to five correct ones, into a
 * scrollable column. The button scores the ticked boxes into `result` and hides the dialog.
 * Callers read the score through `getResult`, and `hideButton` freezes the answers for display.
 */
package t4;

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

public class Test4Method extends JDialog implements ItestDialog { 
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	/**
	 * Zero-based index into `masTxt` of the question being shown; the answer numbers stored in the
	 * checkboxes are this value plus one.
	 */
	private int chooseTxtNumber;
	/**
	 * This is the default constructor
	 */
	public Test4Method() {
		super();
		// Builds the widgets and creates a question, so `mas` is filled before any public method
		// can use it.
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
			jTextArea.setBounds(new Rectangle(20, 8, 364, 34));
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
	 * Question prompts; the prompt at position i is matched by any checkbox whose `rightAnswers`
	 * contains i + 1.
	 */
	private String  [] masTxt= new String [] {	
		"Які методи об'єктів класу DiscretHisto використовуються для їх ініціалізації ",
		"Які методи об'єктів класу DiscretHisto використовуються для занесення даних до цих об'єктів", 
		"Які методи об'єктів класу DiscretHisto використовуються для виведення інформації на діаграму",
		"Які методи об'єктів класу DiscretHisto використовуються для виведення інформації у вигляді тексту",
		"Які методи об'єктів класу DiscretHisto використовуються для отимання середнього значення випадкової величини",
		"Які методи об'єктів класу Histo використовуються для їх ініціалізації",
		"Які методи об'єктів класу Histo використовуються для занесення даних до цих об'єктів",
		"Які методи об'єктів класу Histo використовуються для виведення інформації на діаграму",
		"Які методи об'єктів класу Histo використовуються для виведення інформації у вигляді тексту",
		"Які методи об'єктів класу Histo використовуються для отимання середнього значення випадкової величини",
		"Які методи об'єктів класу Painter використовуються для відображення графіку залежності деякої змінної від іншої",
		"Які методи об'єктів класу Painter використовуються для відображення стовпчастої діаграми",
		"Які методи об'єктів класу Painter використовуються для відображення голчаcтої діаграми",
		"Які методи об'єктів класу Painter використовуються для переміщення пера у задану точку",
		"Які методи об'єктів класу Painter треба використати для проведення лінії з будь якої точки до іншої",
		"Який метод об'єкту класу ChooseRandom повертає наступне випадкове число",
		"Який метод об'єкту класу ChooseRandom повертає значення інтегральної функції для заданого параметру",
		"Які методи об'єкту класу Diagram використовуються для його налаштування",
	    "Які методи об'єкту класу ChooseData використовуються для отримання даних",
	    "Які методи об'єкту класу Diagram використовуються для представлення інформації"
	    };	
	
	/**
	 * Checkbox that carries the 1-based question numbers for which its label counts as a correct
	 * answer.
	 */
	private class TchBx extends JCheckBox {
		private int [] rightAnswers;
		TchBx(String text, int [] answers)
		{
			rightAnswers=answers;
			setText(text);
		}
	}
	private TchBx [] mas=null;
	/**
	 * Pool of 28 candidate answers. Each instance shuffles its own copy in place, so the order
	 * shown differs per dialog.
	 */
	private TchBx []  masFull= new TchBx [] { new TchBx("init()",new int [] {1,6}),new TchBx("initFromTo(int,int)",new int [] {1}),new TchBx("initFromTo(double,double,int)",new int [] {6}),
			new TchBx("add(double)",new int [] {2,7}), new TchBx("addFrequencyForValue(double,double)", new int [] {2,7}),
			new TchBx("showRelFrec(Diagram, Color, ... )",new int [] {3,8} ), new TchBx("showRelFrec(Diagram)",new int [] {3,8} ),
			new TchBx("toString()", new int [] {4,9} ),  new TchBx("getAverage()", new int [] {5,10} ),
	        new TchBx("drawDependency(double[], double[], Color, boolean)", new int [] {11,20} ),	   
            new TchBx("drawBarsDiagram(double[],double[],double, double, boolean)", new int [] {12,20} ),
            new TchBx("drawNeedleDiagram(double[],double[],double, boolean)",new int []  {13,20} ),
            new TchBx("placeToXY(float, float)", new int []  {14,15} ),
            new TchBx("drawToXY(float, float)", new int [] {15} ),
            new TchBx("next())", new int [] {16} ),
            new TchBx("probability(double)", new int []  {17} ),
            new TchBx("setGridByX(int)", new int [] {18} ),
            new TchBx("setGridByY(int)", new int [] {18} ),
            new TchBx("setHorizontalMinText(String)", new int [] {18} ),
            new TchBx("setHorizontalMaxText(String)", new int [] {18} ),
            new TchBx("setVerticalMinText(String)", new int [] {18,} ),
            new TchBx("setVerticalMaxText(String)", new int [] {18} ),
            new TchBx("setTitle(String))", new int [] {18}),
            new TchBx("getText())", new int [] {19}),
            new TchBx("getInt())", new int [] {19}),
            new TchBx("getDouble())", new int [] {19}),
            new TchBx("getIntArray())", new int [] {19}),
            new TchBx("getDoubleArray())", new int [] {19}) 
	} ;

	private void createQuestion ()
	{
		 Random  rnd = new Random();	 
		 // Picks the question; `realNum` below converts it to the 1-based numbering used in
		 // `rightAnswers`.
		 chooseTxtNumber= rnd.nextInt(masTxt.length);
		 getJTextArea().setText(masTxt[chooseTxtNumber]);
		
		 // Twenty random swaps give only a partial shuffle, and a swap may pick the same index
		 // twice. The later scan keeps this order, so it decides both the display order and which
		 // correct answers survive the cap of five.
		 for (int i=0; i<20;i++)
		 {
			 int index1=rnd.nextInt(masFull.length);    
			 int index2=rnd.nextInt(masFull.length);
			 TchBx temp= masFull [index1];
			 masFull [index1]=masFull [index2];
			 masFull [index2]=temp;	
		 }
		 
		 int realNum=chooseTxtNumber+1;
		 int allTrue=0;
		 for (int i=0; i<masFull.length ;i++)
		 {
			for (int j=0; j<masFull[i].rightAnswers.length; j++)			
				if (masFull[i].rightAnswers[j]==realNum) {allTrue++;break;};
		 }
		 // Caps the correct answers shown at five. For example, the seventh prompt has seven
		 // matching labels, so `allTrue` becomes 5 and the other five of the ten slots go to wrong
		 // answers.
		 if (allTrue>5) allTrue=5;
		 int all=masFull.length;
		 // Ten slots in total, since the pool holds more than ten labels.
		 if (all>10) all=10;
		 mas=new TchBx [all];
		 
		 int n=0;
		 int countTrue=0;
		 int countNo=0;
		 for (int i=0; i<masFull.length ;i++)
		 {
			 boolean yes=false;
			 for (int j=0; j<masFull[i].rightAnswers.length; j++)
			
				 if (masFull[i].rightAnswers[j]==realNum) {yes=true; break;};
		 // Takes a correct label while fewer than `allTrue` have been taken, and a wrong label
		 // while wrong ones still fit in `all - allTrue` slots. For question 16, only `next()`
		 // matches, so the dialog shows 1 correct and 9 wrong labels, filling `mas` exactly.
		 if (yes&&(countTrue<allTrue) ||   
			 !yes&&(countNo+allTrue)<all)
		 {
			 	mas[n] =masFull[i];	 	
				n++;
				if (yes) countTrue++; else countNo++; 
		 }
		
		 }	 	 
		 
		 for (int i=0; i<mas.length;i++)
		 {
			 // Uses the `jPanel` field directly, so `getJContentPane` must already have created
			 // the panel through the scroll pane; `initialize` calls the two in that order.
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
			jButton.setBounds(new Rectangle(115, 302, 150, 26));
			jButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					// `rightCount` counts the correct labels shown and `resultCount` counts those
					// ticked; the loop stops at the first ticked wrong label.
					int resultCount=0;
					int rightCount=0;
					boolean error=false;
					for (int i=0; i<mas.length;i++)
					{
						boolean include=false;
						for (int j=0; j< mas [i].rightAnswers.length; j++)
							if   (mas [i].rightAnswers[j]==chooseTxtNumber+1)
							{
								include=true;
								rightCount++;
								break;
							}
						if (!include && mas[i].isSelected())
						{
							error=true;
							break;
						}
						if (include &&  mas[i].isSelected()) resultCount++;
					}
					// With no wrong tick, the score is the fraction of shown correct answers that
					// were ticked. For example, ticking 2 of 3 gives about 0.67.
					if (error) resultCount=0; else result=(double)(resultCount)/(double)(rightCount);

					// Hiding the dialog ends the attempt, and the caller can then read
					// `getResult`.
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
			// `jPanel` is assigned before this call, so the nested `getJPanel()` returns it rather
			// than recursing. `BoxLayout` stacks the checkboxes vertically inside the scroll
			// viewport.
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
			jScrollPane.setBounds(new Rectangle(20, 49, 373, 245));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	
	public static void main(String[] args) {
      
		 
		// Standalone launch that shows one question with nothing reading the score afterwards.
		Test4Method test=new Test4Method();		   
		test.setVisible(true);

	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(419, 369);
		this.setContentPane(getJContentPane());
		// Must run after the content pane is set, because `createQuestion` adds checkboxes to the
		// panel built there.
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
			// Null layout: the text area, scroll pane and button are placed by their explicit
			// `setBounds` rectangles inside the 419×369 dialog.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}


	public double getResult() {		
		// Stays 0.0 until the button has been pressed with no wrong box ticked.
		return result;
	}
	public void hideButton()
	{		
		getJButton().setVisible(false);
		// Disables the checkboxes so their current ticks stay visible but cannot change; this
		// relies on `mas` already being filled by the constructor.
		for (TchBx  el:mas) el.setEnabled(false);
	}
}
