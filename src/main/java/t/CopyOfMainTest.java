/*
 * Runs a timed, multi-question test in a Swing window for the lab chosen by the first program
 * argument. A static factory fills the shared list of dialog class names. The Start handler loads
 * each class by reflection, shows it as a modal dialog, reads its score through ItestDialog, and
 * keeps the dialog for later review. After the last question it writes the date, the student data,
 * a 50-point score, the answer counts and the elapsed time into the text area, then reveals the
 * review and exit buttons. The list must be filled before Start is pressed, since the handler
 * reads it only then.
 */
package t;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import stat.StatTables;

import widgets.ChooseDataH;

public class CopyOfMainTest extends JFrame {

	private JFrame jFrame = null;
	private JPanel jContentPane = null;
	private JButton jButtonStart = null;
	private JTextArea jTextArea = null;
	/**
	 * Fully qualified names of the question dialogs, in the order they are asked; being static,
	 * each factory call replaces whatever an earlier call put here.
	 */
	private static List<String> classNames = new LinkedList<String>();
	/**
	 * Dialogs already answered in the current run, kept so the review button can reopen them;
	 * cleared at the start of each run.
	 */
	private static List<JDialog> collResponse = new LinkedList<JDialog>();
	private JButton jButtonShowErrors = null;
	private JButton jButtonEnd = null;
	/**
	 * Sum of the per-question values returned by StatTables.roundTo, reset when a run starts.
	 */
	private double sum = 0.0;
	/**
	 * Number of questions opened so far in the run; it is shown in each dialog title and is the
	 * divisor of the final score.
	 */
	private int questionCount = 0;
	/**
	 * Shared generator the factories use to pick one of several variants of a question.
	 */
	private static Random rnd = new Random();
	private JLabel jLabel = null;
	private JScrollPane jScrollPane = null;
	private JCheckBox jCheckBox = null;
	private ChooseDataH chooseDataHFio = null;
	private ChooseDataH chooseDataHGr = null;
	/**
	 * Creates the test holder; the visible window is obtained via getJFrame().
	 */
	private CopyOfMainTest() {
		super();
		initialize();
	}
	/**
	 * This method initializes this
	 */
	private void initialize() {
        // Sizes only this holder frame; the window the user actually sees is the one built in
        // getJFrame.
        this.setSize(new Dimension(27, 32));
	}
	/**
	 * This method initializes jFrame
	 * 
	 * @return javax.swing.JFrame
	 */
	public JFrame getJFrame() {
		// Built once on the first call; later calls return the same frame, so main and every
		// handler work on one window.
		if (jFrame == null) {
			jFrame = new JFrame();
			jFrame.setSize(518, 449);
			jFrame.setContentPane(getJContentPane());
		}
		return jFrame;
	}
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(393, 3, 116, 21));
			jLabel.setText("Версія 2013.01.17");
			jContentPane = new JPanel();
			// Null layout: every child is placed by the absolute bounds set in its own getter, so
			// moving a control means editing its Rectangle.
			jContentPane.setLayout(null);
			jContentPane.setBackground(new Color(191, 237, 249));
			jContentPane.add(getJButtonStart(), null);
			jContentPane.add(getJButtonShowErrors(), null);
			jContentPane.add(getJButtonEnd(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getJCheckBox(), null);
			jContentPane.add(getChooseDataHFio(), null);
			jContentPane.add(getChooseDataHGr(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes jButtonStart	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonStart() {
		if (jButtonStart == null) {
			jButtonStart = new JButton();
			jButtonStart.setText("Почати тестування");
			jButtonStart.setFont(new Font("Dialog", Font.BOLD, 18));
			jButtonStart.setBounds(new Rectangle(127, 371, 238, 31));
			jButtonStart.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					
					// Nothing happens unless the box is ticked, the name field has at least 5
					// characters and the group field at least 4; otherwise the click is ignored
					// with no message.
					if (!getJCheckBox().isSelected() || (getChooseDataHFio().getText().length() < 5) ||
							(getChooseDataHGr().getText().length() < 4)) 
						return;
					
					// Hiding Start means one window runs the test only once.
					getJButtonStart().setVisible(false);
					int halfResponse = 0, 
					    fullResponse = 0;
					collResponse.clear();
					JDialog dlg = null;
					questionCount = 0;   // reset question counter
					sum = 0.0;
				    Iterator<String> itr = classNames.iterator();
				    long startTime = System.currentTimeMillis();
				    // One pass per class name, in list order; each dialog blocks this handler
				    // until it is closed, so questions appear strictly one after another.
				    while (itr.hasNext()) {
				    	// take position for next Dialog
				    	Point loc = getJFrame().getLocation();
				    	// Each dialog opens 5 pixels right of and 25 pixels below the frame's
				    	// top-left corner.
				    	loc.translate(5, 25);
				    	// create Dialog
				    	String string = itr.next();
				    	questionCount++;      // set question number		   
						Class clazz;
				    	try {
				    	  // The named class must be a JDialog with an accessible no-argument
				    	  // constructor and must also implement ItestDialog, or the casts here and
				    	  // below fail.
				    	  clazz = Class.forName(string);
				    	  dlg = (JDialog) clazz.newInstance();
				    	} catch (ClassNotFoundException e1) {
					       System.out.println("ClassNotFoundException ");
				           // On a load failure the handler returns at once: Start stays hidden,
				           // the review and exit buttons stay hidden and no summary is written.
				           return;
				    	} catch (InstantiationException e1) {
					       System.out.println("InstantiationException");
				           return;
				    	} catch (IllegalAccessException e1) {
					       System.out.println("IllegalAccessException ");
				           return;
				    	}
				    	long startT = System.currentTimeMillis();
				    	dlg.setTitle("Питання № " + questionCount);
				    	dlg.setLocation(loc);
				    	dlg.setModal(true);
				    	// Because the dialog is modal, this call returns only after the user
				    	// closes it, so the result read below is the finished answer.
				    	dlg.setVisible(true);   // show Dialog   (stop for waiting test)
				    	ItestDialog test = (ItestDialog)dlg;
				    	double res = StatTables.roundTo(test.getResult(), 0.01);
				    	// A result of 0.99 or more counts as full, one above 0 counts as partial,
				    	// and anything else is counted as wrong only in the summary; for example,
				    	// 0.5 is partial.
				    	if (res >= 0.99) fullResponse++;
				    	  else if (res > 0) halfResponse++;
				    	sum += res;   // accumulate rounded result
				    	long finishT = System.currentTimeMillis();   
				    	// Adding 500 ms before dividing rounds to the nearest second: 125600 ms
				    	// gives 126 s, which the next lines split into 2 min 6 s.
				    	long timesS = (finishT - startT + 500L) / 1000L;
				    	long timesM = timesS / 60L;
				    	long restS = timesS % 60L;
				        // Percentage for the title; for example, 0.75 becomes 75.
				        long intRes = Math.round(res * 100.0);         
				    	
				    	// The title is replaced after answering, so during review each dialog
				    	// shows its own score and time.
				    	dlg.setTitle("   Питання" + questionCount + " - результат " + intRes + "% за " +
								         timesM + " хв. " +
				    		             restS + " сек.\n"
				    	           );				    	
				    	collResponse.add(dlg);
				    }				    
					long finishTime = System.currentTimeMillis();
					// Same nearest-second rounding as for one question, but measured over the
					// whole run, from before the first dialog to after the last.
					long timesSeconds = (finishTime - startTime + 500L) / 1000L;
					long timesMin = timesSeconds / 60L;
					long restSeconds = timesSeconds % 60L;
					
					// score scaled to a maximum of 50 points
					int ball = (int) (50.0 * sum / (double) questionCount);
					Date dt = new Date();
					// No locale is passed, so the month name and formatting follow the default
					// locale.
					SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy року. HH:mm:ss ");
					// Replaces the introductory text with the summary.
					getJTextArea().setText(df.format(dt) + ".\n"); 
					getJTextArea().append("   Студент " + getChooseDataHFio().getText() + ", група " + getChooseDataHGr().getText() + ".\n");
					getJTextArea().append("   Ви отримали " + ball + " балів.\n");
					getJTextArea().append("   Правильних відповідей: " + fullResponse + ".\n");
					getJTextArea().append("   Неповних відповідей: " + halfResponse + ".\n");
					// Wrong answers are the kept dialogs that were counted neither as full nor as
					// partial.
					getJTextArea().append( "   Помилкових відповідей: " +
						                    (collResponse.size() - halfResponse - fullResponse) + ".\n");
					getJTextArea().append("   На тест витрачено " + timesMin + " хв. " +
							                                        restSeconds + " сек.\n");
					// Moves the caret and selection back to the start of the summary text.
					getJTextArea().select(0, 0);
					getJButtonShowErrors().setVisible(true);
					getJButtonEnd().setVisible(true);
				}
			});
		}
		return jButtonStart;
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
			jTextArea.setMargin(new Insets(5, 5, 5, 5));
			jTextArea.setBorder(BorderFactory.createLineBorder(new Color(200, 250, 248), 10));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.ITALIC, 18));
			jTextArea.setBackground(new Color(230, 252, 255));
			// Introductory text shown before a run; the Start handler overwrites it with the
			// summary.
			jTextArea.setText("        Ви можете пройти тест та отримати " +
			                                  "оцінку за дану лабораторну роботу.\n" +
			                 "        Оцінка виставляється у балах після відповіді " +
			                                         "на всі  запитання. Максимальна кількість балів 50." +
			                                         " Решту Ви маєте отримати, захищаючи звіт з лабораторної роботи.\n" +
			                 "        Після відповіді на всі питання Ви можете подивитися, " +
			                                         "де були помилки.\n" +
			                 "        Увага! Тест не зараховується, якщо звіт з роботи відсутній.");
		}
		return jTextArea;
	}
	/**
	 * This method initializes jButtonShowErrors	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonShowErrors() {
		if (jButtonShowErrors == null) {
			jButtonShowErrors = new JButton();
			jButtonShowErrors.setBounds(new Rectangle(16, 371, 231, 31));
			jButtonShowErrors.setText("Показати результати");
			jButtonShowErrors.setFont(new Font("Dialog", Font.BOLD, 18));
			jButtonShowErrors.setActionCommand("Показати результати");
			// Hidden until a run finishes; the Start handler shows it after writing the summary.
			jButtonShowErrors.setVisible(false);
			jButtonShowErrors.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
				    // Reopens every kept dialog in answer order after calling hideButton on it;
				    // since they remain modal, each must be closed before the next one appears.
				    Iterator<JDialog> itr2 = collResponse.iterator();
				    while (itr2.hasNext()) {
				    	JDialog jDialog = itr2.next();
				    	((ItestDialog)jDialog).hideButton();
				    	jDialog.setVisible(true);   // show Dialog
				    }
				}
			});
		}
		return jButtonShowErrors;
	}
	/**
	 * This method initializes jButtonEnd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonEnd() {
		if (jButtonEnd == null) {
			jButtonEnd = new JButton();
			jButtonEnd.setBounds(new Rectangle(260, 372, 238, 31));
			jButtonEnd.setText("Завершити");
			jButtonEnd.setFont(new Font("Dialog", Font.BOLD, 18));
			// Also hidden until the Start handler finishes a run.
			jButtonEnd.setVisible(false);
			jButtonEnd.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// як закриття вікна: у програмі (main) воно завершує її
					getJFrame().dispatchEvent(new WindowEvent(getJFrame(), WindowEvent.WINDOW_CLOSING));
				}
			});
		}
		return jButtonEnd;
	}
	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(5, 26, 503, 266));
			// The text area scrolls inside this pane, whose bounds fix its visible size.
			jScrollPane.setViewportView(getJTextArea());
		}
		return jScrollPane;
	}
	/**
	 * This method initializes jCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBox() {
		if (jCheckBox == null) {
			jCheckBox = new JCheckBox();
			jCheckBox.setBounds(new Rectangle(128, 344, 241, 21));
			jCheckBox.setBackground(new Color(191, 237, 249));
			jCheckBox.setText("Робота виконана і звіт підготовлено");
		}
		return jCheckBox;
	}
	/**
	 * This method initializes chooseDataHFio	
	 * 	
	 * @return widgets.ChooseDataH	
	 */
	private ChooseDataH getChooseDataHFio() {
		if (chooseDataHFio == null) {
			chooseDataHFio = new ChooseDataH();
			chooseDataHFio.setBounds(new Rectangle(66, 306, 197, 30));
			chooseDataHFio.setTitle("Студент ");
		}
		return chooseDataHFio;
	}
	/**
	 * This method initializes chooseDataHGr	
	 * 	
	 * @return widgets.ChooseDataH	
	 */
	private ChooseDataH getChooseDataHGr() {
		if (chooseDataHGr == null) {
			chooseDataHGr = new ChooseDataH();
			chooseDataHGr.setBounds(new Rectangle(281, 307, 153, 30));
			chooseDataHGr.setTitle("Група");
		}
		return chooseDataHGr;
	}
	public static void main(final String[] args) {
		// Builds and shows the window on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// перший аргумент - номер лабораторної 0..7, без аргументу - лабораторна 0
				CopyOfMainTest application = switch (args.length == 0 ? "0" : args[0]) {
				case "1" -> getTestForLab1();
				case "2" -> getTestForLab2();
				case "3" -> getTestForLab3();
				case "4" -> getTestForLab4();
				case "5" -> getTestForLab5();
				case "6" -> getTestForLab6();
				case "7" -> getTestForLab7();
				default -> getTestForLab0();
				};
				// With EXIT_ON_CLOSE, closing the window, whether from the title bar or through
				// the exit button's WINDOW_CLOSING event, ends the program.
				application.getJFrame().setDefaultCloseOperation(EXIT_ON_CLOSE);
				application.getJFrame().setVisible(true);
			}
		});
	}
	public static CopyOfMainTest getTestForLab0() {
		// Clears the shared list first so only this lab's questions are asked, then returns a new
		// window that reads the list when Start is pressed.
		classNames.clear();
		classNames.add("t0.Test1AvgSigma");
		classNames.add("t0.Test2Funk2");
		classNames.add("t0.Test3Funk1");
		classNames.add("t0.Test4CalcHisto");
		classNames.add("t0.Test5CalcIntFunk");
		classNames.add("t0.Test6Method");
		
		return new CopyOfMainTest();
	}
	public static CopyOfMainTest getTestForLab1() {
		classNames.clear();
		classNames.add("t1.TestAMKM");
		// nextInt(5) gives 0 to 4, so adding 1 selects one of five variants; for example, 2 yields
		// "t1.TestRandom3".
		int r = rnd.nextInt(5) + 1; //[1, 2, 3, 4, 5]
		classNames.add("t1.TestRandom" + String.valueOf(r));
		classNames.add("t1.TestHi2");
		r = rnd.nextInt(4) + 1; //[1, 2, 3, 4]
		classNames.add("t1.TestStohos" + String.valueOf(r));
		r = rnd.nextInt(5) + 1; //[1, 2, 3, 4, 5]
		classNames.add("t1.TestKoefCorr" + String.valueOf(r));
		classNames.add("t1.TestAvgSigmaKoef");
		
		return new CopyOfMainTest();
	}
	public static CopyOfMainTest getTestForLab2() {
		classNames.clear();
		classNames.add("t2.TestHisto");
	    classNames.add("t2.TestIntFunk");
		classNames.add("t2.TestFormula");
		// Same pattern: one of three variants, with the number appended to the class name.
		int r = rnd.nextInt(3) + 1; //[1, 2, 3]
		classNames.add("t2.TestReversFunk" + String.valueOf(r));
		r = rnd.nextInt(2) + 1; //[1, 2]
		classNames.add("t2.TestStream" + String.valueOf(r));
		r = rnd.nextInt(2) + 1; //[1, 2]
		classNames.add("t2.TestHow" + String.valueOf(r));
		
		return new CopyOfMainTest();
	}
	public static CopyOfMainTest getTestForLab3() {
		classNames.clear();
		classNames.add("t3.Test3Fields");
		classNames.add("t3.Test3Method");
		classNames.add("t3.Test3MethodToList");
		classNames.add("t3.Test3Parameters");
		classNames.add("t3.TestDispatcherTask");
		classNames.add("t3.TestDispatcherTime1");
		classNames.add("t3.TestDispatcherTime2");
		
		return new CopyOfMainTest();
	}
	public static CopyOfMainTest getTestForLab4() {
		classNames.clear();
		classNames.add("t4.TestSchema");
		classNames.add("t4.Test4Method");
		classNames.add("t4.Test4Model");
		classNames.add("t4.TestActorNumber");
		// Picks one of two different questions with equal chance.
		int r = rnd.nextInt(2); //[0, 1]
		if (r == 0) classNames.add("t4.TestTryCatch1"); else
		              classNames.add("t4.TestActorChois");
		classNames.add("t4.Test4Rule");
		
		return new CopyOfMainTest();
	}
	public static CopyOfMainTest getTestForLab5() {
		classNames.clear();
		classNames.add("t5.TestChain");
		classNames.add("t5.Test5Formula");
		classNames.add("t5.TestQPrbblt");
		classNames.add("t5.TestQPrmtr");
		classNames.add("t5.Test5Rule");
		classNames.add("t5.Test5WhatObject");
		classNames.add("t5.Test5QAvg");
		
		return new CopyOfMainTest();
	}
	public static CopyOfMainTest getTestForLab6() {
		classNames.clear();
		classNames.add("t6.Test6Formula");
		classNames.add("t6.Test6DovInterval");
		classNames.add("t6.Test6Duniform");
		classNames.add("t6.Test6Factor");
		classNames.add("t6.Test6KoefRegres");
		classNames.add("t6.Test6ExCtrl");
		classNames.add("t6.Test6Adecvat");
		classNames.add("t6.Test6ClasChois");
		return new CopyOfMainTest();
	}
	public static CopyOfMainTest getTestForLab7() {
		classNames.clear();
		classNames.add("t7.SearchMethods");
		classNames.add("t7.Fibo0");
		classNames.add("t7.Fibo");
		classNames.add("t7.Dihotomia");
		// One of four variants, from Monitor1 to Monitor4.
		int r = rnd.nextInt(4) + 1; //[1, 2, 3, 4]
		classNames.add("t7.Monitor" + String.valueOf(r));
		classNames.add("t7.HowManyThreads");

		return new CopyOfMainTest();
	}
}
