/*
 * A Swing quiz window that runs a list of question dialogs, loaded by class name through
 * reflection, then shows a score summary. main picks a factory by its first argument. The factory
 * fills the static classNames list and builds a MainTest, and main then shows the inner frame
 * returned by getJFrame rather than the MainTest instance itself. The start button checks that the
 * checkbox is ticked and the name and group are filled in. It then opens each listed class as a
 * modal JDialog in order, reads its ItestDialog result, adds up the score and stores the dialog in
 * collResponse for later review. The results button reopens the stored dialogs, and the end button
 * closes the inner frame.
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
import java.util.Vector;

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

/**
 * This is a simple implementation of a testing of students from Lab0 to LAb7
 */
public class MainTest extends JFrame {

	/**
	 * The window main actually displays, built lazily by getJFrame; the MainTest frame itself only
	 * gets a tiny size in initialize.
	 */
	private JFrame		jFrame		= null; // @jve:decl-index=0:visual-constraint="253,3"

	private JPanel jContentPane	= null;

	private JButton		jButtonStart	= null;

	private JTextArea jTextArea	= null;

	/**
	 * It is a list of name of classes implemented Interface ItestDialog
	 */
	private static List<String>	classNames		= new LinkedList<String>();

	/**
	 * Dialogs answered in the last run, in question order, each retitled with its result and time
	 * so the results button can reopen them; static, so shared by all instances.
	 */
	private static List<JDialog>	collResponse	= new LinkedList<JDialog>();

	private JButton		jButtonShowErrors	= null;

	private JButton		jButtonEnd			= null;

	/**
	 * Running total of per-question results, each rounded to 0.01; the score is 50 * sum /
	 * questionCount.
	 */
	private double			sum				= 0;
	/**
	 * Number of questions opened in the current run, including one whose class then fails to load.
	 */
	private int				questionCount	= 0;

	/**
	 * One shared generator that picks variant suffixes and the questions drawn in the all-labs
	 * mix.
	 */
	private static Random	rnd				= new Random();

	private JLabel			jLabel			= null;

	private JScrollPane	jScrollPane		= null;

	private JCheckBox		jCheckBox		= null;

	/**
	 * Student name input; the start button requires at least 5 characters here.
	 */
	private ChooseDataH jChooseDataHFio		= null;

	/**
	 * Group input; the start button requires at least 4 characters here.
	 */
	private ChooseDataH jChooseDataHGr		= null;

	/**
	 * This is the default constructor
	 */
	private MainTest() {
		// Private, so instances come only from the getTestFor factories, which fill classNames
		// before constructing.
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 *
	 */
	private void initialize() {
		this.setSize(new Dimension(27, 32));
	}

	/**
	 * This method initializes jFrame
	 *
	 * @return javax.swing.JFrame
	 */
	public JFrame getJFrame() {
		// The frame and its whole component tree are built on the first call; later calls return
		// the same 518x449 frame.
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
			// With a null layout every child must carry explicit pixel bounds. The start button
			// overlaps horizontally with the results and end buttons at the same height, so only
			// one group is visible at a time.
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
	 * It is a collection of initialised JDialogs implementated ItestDialog.
	 */
	private static List<JDialog>	collDialog	= new LinkedList<JDialog>();

	/**
	 * It is a simple method for creation of dialogs implemented ItestDialog.
	 */
	private void newAlgorithm() {
		// Instantiates every listed class into collDialog; on the first reflection failure it
		// prints the exception name and returns, keeping the dialogs created so far.
		collDialog.clear();
		Iterator<String> itr = classNames.iterator();
		while (itr.hasNext()) {
			String string = itr.next();
			Class clazz;
			try {
				clazz = Class.forName(string);
				// Class.newInstance needs an accessible no-argument constructor, and the cast
				// fails with an uncaught ClassCastException if the class is not a JDialog.
				collDialog.add((JDialog) clazz.newInstance());
			} catch (ClassNotFoundException e2) {
				System.out.println("ClassNotFoundException ");
				return;
			} catch (InstantiationException e2) {
				System.out.println("InstantiationException");
				return;
			} catch (IllegalAccessException e2) {
				System.out.println("IllegalAccessException ");
				return;
			}
		} // While
	} // Method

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
			jButtonStart.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// All three conditions must hold; otherwise the click does nothing and shows
					// no message.
					if (getJCheckBox().isSelected() && getChooseDataHFio().getText().length() >= 5 && getChooseDataHGr().getText().length() >= 4) {
						// Hiding the button stops a second run from starting and frees the space
						// where the results and end buttons later appear.
						getJButtonStart().setVisible(false);
						int halfResponse = 0;
						int fullResponse = 0;
						// Clearing the list and counters makes the summary describe only this run.
						collResponse.clear();
						JDialog dlg = null;
						questionCount = 0;
						sum = 0;
						Iterator<String> itr = classNames.iterator();
						long startTime = System.currentTimeMillis();
						while (itr.hasNext()) {
							Point loc = getJFrame().getLocation();
							// Each dialog opens 5 px right and 25 px below the frame's current
							// top-left corner.
							loc.translate(5, 25);
							String string = itr.next();
							questionCount++;
							Class clazz;
							try {
								clazz = Class.forName(string);
								dlg = (JDialog) clazz.newInstance();
							} catch (ClassNotFoundException e1) {
								System.out.println("ClassNotFoundException ");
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
							// Because the dialog is modal, setVisible blocks until it is hidden,
							// so the loop waits for each answer and startT..finishT measures the
							// time spent on that question.
							dlg.setVisible(true);
							// The loaded class must also implement ItestDialog, or this cast
							// throws.
							ItestDialog test = (ItestDialog) dlg;
							double res = StatTables.roundTo(test.getResult(), 0.01);
							// After rounding, 0.99 or more counts as correct and anything above 0
							// as partial; for example 0.666 becomes 0.67 and counts as partial,
							// while 0 or a negative value counts as wrong.
							if (res >= 0.99)
								fullResponse++;
							else if (res > 0.0)
								halfResponse++;
							sum += res;
							long finishT = System.currentTimeMillis();
							// Adding 500 ms rounds to the nearest second; for example 61,600 ms
							// gives 62 s, shown as 1 min 2 s.
							long timesS = (finishT - startT + 500) / 1000;
							long timesM = timesS / 60;
							long restS = timesS % 60;
							// The rounded result becomes a whole percentage, for example 0.67
							// gives 67.
							long intRes = Math.round(res * 100.0);
							dlg.setTitle("   Питання" + questionCount	+ " - результат " + intRes + "% за " + timesM + " хв. " + restS	+ " сек.\n"); // Title is used in results.
							collResponse.add(dlg);
						} // while
						long finishTime = System.currentTimeMillis();
						long timesSeconds = (finishTime - startTime + 500) / 1000;
						long timesMin = timesSeconds / 60;
						long restSeconds = timesSeconds % 60;
						// The score is truncated to an int; for example 6 questions with sum 4.5
						// give 37.5, shown as 37. With no questions, 0/0 is NaN and the cast gives
						// 0.
						int ball = (int) (50 * sum / questionCount);
						Date dt = new Date();
						// Only ASCII letters are pattern letters, so the Cyrillic word is printed
						// literally; the month name follows the default locale.
						SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy року. HH:mm:ss ");
						getJTextArea().setText(df.format(dt) + ".\n");
						getJTextArea().append("   Студент " + getChooseDataHFio().getText() + ", група " + getChooseDataHGr().getText()+ ".\n");
						getJTextArea().append("   Ви отримали " + ball + " балів.\n");
						getJTextArea().append("   Правильних відповідей: " + fullResponse + ".\n");
						getJTextArea().append("   Неповних відповідей: " + halfResponse + ".\n");
						// The wrong-answer count is derived as the stored dialogs minus correct
						// and partial answers, so every stored dialog is counted exactly once.
						getJTextArea().append("   Помилкових відповідей: " + (collResponse.size() - halfResponse - fullResponse) + ".\n");
						getJTextArea().append("   На тест витрачено " + timesMin + " хв. " + restSeconds + " сек.\n");
						// Moves the caret back to the start of the summary text.
						getJTextArea().select(0, 0);
						getJButtonShowErrors().setVisible(true);
						getJButtonEnd().setVisible(true);
					}
				}

			});
		}
		return jButtonStart;
	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			// Word wrapping inside the scroll pane lets long lines wrap instead of needing
			// horizontal scrolling.
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setMargin(new Insets(5, 5, 5, 5));
			jTextArea.setBorder(BorderFactory.createLineBorder(new Color(200, 250, 248), 10));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.ITALIC, 18));
			jTextArea.setBackground(new Color(230, 252, 255));
			jTextArea
					.setText("        Ви можете пройти тест та отримати оцінку за дану лабораторну роботу.\n"
							+ "        Оцінка виставляється у балах після відповіді на всі "
							+ " запитання. Максимальна кількість балів 50. Решту Ви маєте отримати, захищаючи звіт з лабораторної роботи.\n"
							+ "        Після відповіді на всі питання Ви можете подивитися, де були помилки.\n"
							+ "        Увага! Тест не зараховується, якщо звіт з роботи відсутній.");
		}
		return jTextArea;
	}

	private JButton getJButtonShowErrors() {
		if (jButtonShowErrors == null) {
			jButtonShowErrors = new JButton();
			jButtonShowErrors.setBounds(new Rectangle(16, 371, 231, 31));
			jButtonShowErrors.setText("Показати результати");
			jButtonShowErrors.setFont(new Font("Dialog", Font.BOLD, 18));
			jButtonShowErrors.setActionCommand("Показати результати");
			// Hidden until a run finishes; the start handler makes it visible.
			jButtonShowErrors.setVisible(false);
			jButtonShowErrors.addActionListener(new java.awt.event.ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {

					// Stored dialogs reopen in question order, and since each is still modal, the
					// next one appears only after the previous one is closed; hideButton is called
					// on each before showing it.
					Iterator<JDialog> itr2 = collResponse.iterator();
					while (itr2.hasNext()) {
						JDialog jDialog = itr2.next();
						((ItestDialog) jDialog).hideButton();
						jDialog.setVisible(true);
					}

				}
			});
		}
		return jButtonShowErrors;
	}

	private JButton getJButtonEnd() {
		if (jButtonEnd == null) {
			jButtonEnd = new JButton();
			jButtonEnd.setBounds(new Rectangle(260, 372, 238, 31));
			jButtonEnd.setText("Завершити");
			jButtonEnd.setFont(new Font("Dialog", Font.BOLD, 18));
			jButtonEnd.setVisible(false);
			jButtonEnd.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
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
			// The text area is also reached through its own getter, so the start handler writes to
			// the same instance shown here.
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
	 * This method initializes jChooseDataHFio
	 *
	 * @return widgets.ChooseDataH
	 */
	private ChooseDataH getChooseDataHFio() {
		if (jChooseDataHFio == null) {
			jChooseDataHFio = new ChooseDataH();
			jChooseDataHFio.setBounds(new Rectangle(66, 306, 197, 30));
			jChooseDataHFio.setTitle("Студент ");
		}
		return jChooseDataHFio;
	}

	/**
	 * This method initializes chooseDataH
	 *
	 * @return widgets.ChooseDataH
	 */
	private ChooseDataH getChooseDataHGr() {
		if (jChooseDataHGr == null) {
			jChooseDataHGr = new ChooseDataH();
			jChooseDataHGr.setBounds(new Rectangle(281, 307, 153, 30));
			jChooseDataHGr.setTitle("Група");
		}
		return jChooseDataHGr;
	}

	public static void main(final String[] args) {
		// invokeLater builds and shows the windows on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				// перший аргумент - номер лабораторної 0..7, "all" або без аргументу - усі лабораторні
				MainTest application = switch (args.length == 0 ? "all" : args[0]) {
				case "0" -> getTestForLab0();
				case "1" -> getTestForLab1();
				case "2" -> getTestForLab2();
				case "3" -> getTestForLab3();
				case "4" -> getTestForLab4();
				case "5" -> getTestForLab5();
				case "6" -> getTestForLab6();
				case "7" -> getTestForLab7();
				default -> getTestForAllLab();
				};
				// The end button relies on this: its WINDOW_CLOSING event on this frame triggers
				// EXIT_ON_CLOSE.
				application.getJFrame().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				application.getJFrame().setVisible(true);
			}
		});
	}

	/**
	 * This method initializes mainTest
	 *
	 * @return t.MainTest
	 */
	public static MainTest getTestForLab0() {
		// Every factory first clears the shared static list, so the most recent factory call
		// decides the questions for any instance.
		classNames.clear();
		classNames.add("t0.Test1AvgSigma");
		classNames.add("t0.Test2Funk2");
		classNames.add("t0.Test3Funk1");
		classNames.add("t0.Test4CalcHisto");
		classNames.add("t0.Test5CalcIntFunk");
		classNames.add("t0.Test6Method");
		return new MainTest();
	}

	public static MainTest getTestForLab1() {
		classNames.clear();
		classNames.add("t1.TestAMKM");
		// nextInt(5) + 1 gives 1..5, selecting one of the variants TestRandom1 to TestRandom5.
		int r = rnd.nextInt(5) + 1;
		classNames.add("t1.TestRandom" + String.valueOf(r));
		classNames.add("t1.TestHi2");
		r = rnd.nextInt(4) + 1;
		classNames.add("t1.TestStohos" + String.valueOf(r));
		r = rnd.nextInt(5) + 1;
		classNames.add("t1.TestKoefCorr" + String.valueOf(r));
		classNames.add("t1.TestAvgSigmaKoef");
		return new MainTest();
	}

	public static MainTest getTestForLab2() {
		classNames.clear();
		classNames.add("t2.TestHisto");
		classNames.add("t2.TestIntFunk");
		classNames.add("t2.TestFormula");
		int r = rnd.nextInt(3) + 1;
		classNames.add("t2.TestReversFunk" + String.valueOf(r));
		r = rnd.nextInt(2) + 1;
		classNames.add("t2.TestStream" + String.valueOf(r));
		r = rnd.nextInt(2) + 1;
		classNames.add("t2.TestHow" + String.valueOf(r));
		return new MainTest();
	}

	public static MainTest getTestForLab3() {
		classNames.clear();
		classNames.add("t3.Test3Fields");
		classNames.add("t3.Test3Method");
		classNames.add("t3.Test3MethodToList");
		classNames.add("t3.Test3Parameters");
		classNames.add("t3.TestDispatcherTask");
		classNames.add("t3.TestDispatcherTime1");
		classNames.add("t3.TestDispatcherTime2");
		return new MainTest();
	}

	public static MainTest getTestForLab4() {
		classNames.clear();
		classNames.add("t4.TestSchema");
		classNames.add("t4.Test4Method");
		classNames.add("t4.Test4Model");
		classNames.add("t4.TestActorNumber");
		// A 50/50 choice between two alternative questions for the same slot.
		int r = rnd.nextInt(2);
		if (r == 0)
			classNames.add("t4.TestTryCatch1");
		else
			classNames.add("t4.TestActorChois");
		classNames.add("t4.Test4Rule");
		return new MainTest();
	}

	public static MainTest getTestForLab5() {
		classNames.clear();
		classNames.add("t5.TestChain");
		classNames.add("t5.Test5Formula");
		classNames.add("t5.TestQPrbblt");
		classNames.add("t5.TestQPrmtr");
		classNames.add("t5.Test5Rule");
		classNames.add("t5.Test5WhatObject");
		classNames.add("t5.Test5QAvg");
		return new MainTest();
	}

	public static MainTest getTestForLab6() {
		classNames.clear();
		classNames.add("t6.Test6Formula");
		classNames.add("t6.Test6DovInterval");
		classNames.add("t6.Test6Duniform");
		classNames.add("t6.Test6Factor");
		classNames.add("t6.Test6KoefRegres");
		classNames.add("t6.Test6ExCtrl");
		classNames.add("t6.Test6Adecvat");
		classNames.add("t6.Test6ClasChois");
		return new MainTest();
	}

	public static MainTest getTestForLab7() {
		classNames.clear();
		classNames.add("t7.SearchMethods");
		classNames.add("t7.Fibo0");
		classNames.add("t7.Fibo");
		classNames.add("t7.Dihotomia");
		// Appends a suffix 1..4 to select one Monitor variant.
		classNames.add("t7.Monitor" + String.valueOf(rnd.nextInt(4) + 1));
		classNames.add("t7.HowManyThreads");
		return new MainTest();
	}

	public static MainTest getTestForAllLab() {
		// One row of candidate base class names per lab, 0 to 7.
		String[][] arrNames = { { "t0.Test1AvgSigma", "t0.Test2Funk2", "t0.Test3Funk1", "t0.Test4CalcHisto", "t0.Test5CalcIntFunk", "t0.Test6Method" },
				{ "t1.TestAMKM", "t1.TestRandom", "t1.TestHi2", "t1.TestStohos", "t1.TestKoefCorr", "t1.TestAvgSigmaKoef" },
				{ "t2.TestHisto", "t2.TestIntFunk", "t2.TestFormula", "t2.TestReversFunk", "t2.TestStream", "t2.TestHow" },
				{ "t3.Test3Fields", "t3.Test3Method", "t3.Test3MethodToList", "t3.Test3Parameters", "t3.TestDispatcherTask", "t3.TestDispatcherTime1",
						"t3.TestDispatcherTime2" },
				{ "t4.TestSchema", "t4.Test4Method", "t4.Test4Model", "t4.TestActorNumber", "t4.TestTryCatch1", "t4.TestActorChois", "t4.Test4Rule" },
				{ "t5.TestChain", "t5.Test5Formula", "t5.TestQPrbblt", "t5.TestQPrmtr", "t5.Test5Rule", "t5.Test5WhatObject", "t5.Test5QAvg" },
				{ "t6.Test6Formula", "t6.Test6DovInterval", "t6.Test6Duniform", "t6.Test6Factor", "t6.Test6KoefRegres", "t6.Test6ExCtrl", "t6.Test6Adecvat",
						"t6.Test6ClasChois" }, { "t7.SearchMethods", "t7.Fibo0", "t7.Fibo", "t7.Dihotomia", "t7.Monitor", "t7.HowManyThreads" } };
		// Parallel to arrNames, with the same number of rows and the same row lengths. A 1 means
		// the name is used as is; n > 1 means a random suffix 1..n is appended, matching the
		// ranges used by the single-lab factories.
		int[][] arN = { { 1, 1, 1, 1, 1, 1 }, { 1, 5, 1, 4, 5, 1 }, { 1, 1, 1, 3, 2, 2 }, { 1, 1, 1, 1, 1, 1, 1 }, { 1, 1, 1, 1, 1, 1, 1 },
				{ 1, 1, 1, 1, 1, 1, 1 }, { 1, 1, 1, 1, 1, 1, 1, 1 }, { 1, 1, 1, 1, 4, 1 } };
		classNames.clear();
		for (int i = 0; i < arN.length; i++) {
			// Fresh copies per row let picked entries be removed, so names and counts stay aligned
			// by index.
			Vector<String> vS = new Vector<String>();
			Vector<Integer> vN = new Vector<Integer>();
			for (String name : arrNames[i]) {
				vS.add(name);
			}
			for (int n : arN[i]) {
				vN.add(new Integer(n));
			}
			// Draws 3 distinct questions per lab, for 8 * 3 = 24 in total; each row needs at least
			// 3 entries.
			for (int j = 0; j < 3; j++) {
				int r = rnd.nextInt(vN.size());
				// The same index is removed from both vectors to keep them aligned; for example r
				// = 1 in row 1 removes TestRandom with n = 5, which then becomes something like
				// t1.TestRandom3.
				int n = vN.remove(r).intValue();
				String nextName = vS.remove(r);
				if (n == 1)
					classNames.add(nextName);
				else {
					int z = rnd.nextInt(n) + 1;
					classNames.add(nextName + z);
				}
			}

		}
		return new MainTest();
	}

} // @jve:decl-index=0:visual-constraint="188,59"
