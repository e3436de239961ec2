/*
 * Builds a Swing window that draws numbers from a random distribution, computes the probability of
 * an interval, writes a file of generated numbers and prints such a file to the console. Each
 * component is created lazily by its getter on first call and the same instance is returned after
 * that. The constructors call initialize, which builds the panel, and with it every child, through
 * getJPanel1 and then attaches one shared IvjEventHandler to the four buttons. The handler routes
 * each click through a connEto method to the ChooseRandom widget, the text fields or the single
 * shared JFileChooser. Any Throwable in these steps goes to handleException, whose body is empty,
 * so the window keeps running.
 */
package rnd;

import java.awt.ComponentOrientation;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import widgets.ChooseRandom;

/**
 * Демонстрационный пример использования нескольких видов случайных распределений. 
 *
 */
public class RndExample extends JFrame {
	private static final long serialVersionUID = 1L;
	/** Диалоговое окно для выбора или создания файла  */
	private JFileChooser ivjJFileChooser1 = null;
	/**
	 * One listener instance serves all four buttons; as an inner class it reaches the outer
	 * getters, and as a field initializer it exists before initialize calls initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**  Панель для размещения элементов окна  */
	private JPanel ivjJPanel1 = null;
	/** Выбранное случайное распределене */
	private ChooseRandom ivjChooseRandom1 = null;
	/**  Кнока, по которой генерируется очередное 
	 *   случайное число
	 * */
	private JButton ivjJButtonNext = null;
	/** Надпись  - выбранное распределение */
	private JLabel ivjJLabelChooseRandom = null;
	/** Поле для очередного случайного числа */
	private JTextField ivjJTextField1 = null;
	/**  Кнопка для вычисления вероятности */
	private JButton ivjJButtonProbability = null;
	/**
	 * Caption placed before the lower-bound field of the probability interval.
	 */
	private JLabel ivjJLabel2 = null;
	/**
	 * Caption placed before the upper-bound field.
	 */
	private JLabel ivjJLabel21 = null;
	/**
	 * Caption placed before the probability result field.
	 */
	private JLabel ivjJLabel22 = null;
	/**
	 * Lower bound of the interval, parsed as a double by connEtoM1.
	 */
	private JTextField ivjJTextField2 = null;
	/**
	 * Upper bound of the interval, parsed as a double by connEtoM1.
	 */
	private JTextField ivjJTextField21 = null;
	/**
	 * Receives the probability computed by connEtoM1 through connEtoM2.
	 */
	private JTextField ivjJTextField22 = null;
	/**
	 * Opens the chooser and writes 100 generated numbers to the chosen file.
	 */
	private JButton ivjJButtonCreateFile = null;
	/**
	 * Opens the chooser and prints the chosen file's numbers to standard output.
	 */
	private JButton ivjJButtonShowFile = null;
	/**  Надпись с результатом работы с файлом   */
	private JLabel ivjJLabelFileName = null;

	/**
	 * Обработчик событий
	 */
	class IvjEventHandler implements ActionListener { 
		/**
		 * Sources are compared by identity with the getters' results, which works because each
		 * getter returns its stored instance after the first call; a source matches at most one of
		 * the four tests.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == RndExample.this.getJButtonNext()) 
				connEtoM3(e);
			if (e.getSource() == RndExample.this.getJButtonProbability())
				connEtoM1(e);
			if (e.getSource() == RndExample.this.getJButtonCreateFile())
				connEtoM5(e);
			if (e.getSource() == RndExample.this.getJButtonShowFile())
				connEtoM6(e);
		}
	};

	/**
	 * Конструктор класс RndExample
	 */
	public RndExample() {
		super();
		// Creates every component, lays out the panel and wires the buttons before the frame is
		// shown.
		initialize();
	}

	/**
	 * Конструктор класс RndExample
	 * 
	 * @param title
	 *            заголовок окна
	 */
	public RndExample(String title) {
		super(title);
		initialize();
		// initialize sets the title to "RndExample", so the given title has to be set again after
		// it.
		setTitle(title);
	}

	/**
	 * Создание файла
	 * 
	 * @param result
	 *            результат диалога выбора файла
	 */
	public void actionCreateFile(int result) {
		// result is the value returned by showOpenDialog in connEtoM5.
		if (result == JFileChooser.APPROVE_OPTION) {
			String fileName = getJFileChooser1().getSelectedFile().getPath(); // извлекаем путь из диалогового окна
			// The label is set before writing; if an IOException follows, the catch block replaces
			// this text with the error message.
			getJLabelFileName().setText("Создан файл " + fileName);
			try {
				// Opening with append set to false truncates an existing file to zero length; the
				// file is then reopened in append mode, so it ends up holding only the 100 new
				// lines.
				FileWriter file = new FileWriter(fileName, false);
				file.close();
				file = new FileWriter(fileName, true);
				try {
					for (int i = 0; i < 100; i++) {
						// Each value becomes its Double.toString form plus a newline, for example
						// 0.5 is written as "0.5\n".
						file.write(getChooseRandom1().next() + "\n");
					}
				} finally {
					// Closing in finally releases the file even when a write throws partway
					// through.
					file.close();
				}
			} catch (IOException e) { 
				getJLabelFileName().setText("Ошибка ввода-вывода"); 
			}
		} else {
			// Reached for the chooser's cancel and error results.
			getJLabelFileName().setText("Файл не выбран");
		}
	}

	/**
	 * Выбор вывода файла на консоль
	 * 
	 * @param result
	 *            результат диалога выбора файла
	 */
	public void actionShowFile(int result) {
		// Only an approved choice does anything; other results return without touching the label.
		if (result == JFileChooser.APPROVE_OPTION) {
			String fileName = getJFileChooser1().getSelectedFile().getPath();
			FileInputStream fs = null;
			InputStreamReader isr = null;
			BufferedReader br = null;
			try {
				// Opening sits in its own try so a missing file returns at once, before any reader
				// is built.
				fs = new FileInputStream(fileName);
			} catch (java.io.FileNotFoundException e) {
				e.printStackTrace(System.out);
				return;
			}
			try {
				isr = new InputStreamReader(fs);
				br = new BufferedReader(isr);
				String str = null;
				// readLine returns null at end of file, which ends the loop.
				while ((str = br.readLine()) != null) {
					// A blank or non-numeric line throws NumberFormatException, caught below;
					// lines before it have already been printed and the rest are skipped.
					System.out.println(Double.parseDouble(str));
				}
			} catch (IOException | NumberFormatException e) {
				e.printStackTrace(System.out);
			} finally {
				try {
					// fs is never null here, because a failed open returned earlier; closing it
					// releases the file the readers wrap.
					fs.close();
				} catch (IOException e) {
					e.printStackTrace(System.out);
				}
			}
		}
	}

	/**
	 * Any Throwable from actionCreateFile, such as a runtime error, is handed to handleException
	 * instead of reaching the event thread.
	 */
	private void connEtoC1(int result) {
		try {
			actionCreateFile(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Any Throwable from actionShowFile is handed to handleException in the same way.
	 */
	private void connEtoC2(int result) {
		try {
			actionShowFile(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Both fields are parsed with new Double, so empty or non-numeric text throws
	 * NumberFormatException; the catch then skips connEtoM2, the result field keeps its old text
	 * and 0.0 is returned. With "0" and "1" the widget is asked for probability(0.0, 1.0).
	 */
	private double connEtoM1(java.awt.event.ActionEvent arg1) {
		double connEtoM1Result = 0.0;
		try {
			connEtoM1Result = getChooseRandom1().probability(
					new Double(getJTextField2().getText()).doubleValue(),
					new Double(getJTextField21().getText()).doubleValue());
			connEtoM2(connEtoM1Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// The returned value is not used by actionPerformed.
		return connEtoM1Result;
	}

	private void connEtoM2(double arg1) {
		try {
			// String.valueOf gives the double's shortest decimal form, for example 0.25 shows as
			// "0.25".
			getJTextField22().setText(String.valueOf(arg1));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private double connEtoM3(java.awt.event.ActionEvent arg1) {
		double connEtoM3Result = 0.0;
		try {
			// Draws one value from whichever distribution the ChooseRandom widget currently holds.
			connEtoM3Result = getChooseRandom1().next();
			connEtoM4(connEtoM3Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoM3Result;
	}

	private void connEtoM4(double arg1) {
		try {
			getJTextField1().setText(String.valueOf(arg1));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Both file buttons use showOpenDialog; the returned option is passed on unchanged to
	 * connEtoC1.
	 */
	private int connEtoM5(java.awt.event.ActionEvent arg1) {
		int connEtoM5Result = 0;
		try {
			connEtoM5Result = getJFileChooser1().showOpenDialog(this);
			connEtoC1(connEtoM5Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoM5Result;
	}

	/**
	 * Uses the same chooser instance as connEtoM5, so the directory browsed last carries over
	 * between the two buttons.
	 */
	private int connEtoM6(java.awt.event.ActionEvent arg1) {
		int connEtoM6Result = 0;
		try {
			connEtoM6Result = getJFileChooser1().showOpenDialog(this);
			connEtoC2(connEtoM6Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoM6Result;
	}

	/**
	 * Return the ChooseRandom1 property value.
	 * 
	 * @return ChooseRandom
	 */
	private ChooseRandom getChooseRandom1() {
				// If construction or configuration throws, the exception is passed to
				// handleException and the field may stay null, in which case null is returned.
				if (ivjChooseRandom1 == null) {
			try {
				ivjChooseRandom1 = new ChooseRandom();
				ivjChooseRandom1.setName("ChooseRandom1");
				// Absolute bounds are needed because the panel has no layout manager.
				ivjChooseRandom1.setBounds(42, 40, 212, 23);
				// The widget starts with an Erlang instance built from 1.0 and 2.
				ivjChooseRandom1.setRandom(new Erlang(1.0, 2));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjChooseRandom1;
	}

	/**
	 * Return the JButtonCreateFile property value.
	 * 
	 * @return JButton
	 */
	private JButton getJButtonCreateFile() {
		if (ivjJButtonCreateFile == null) {
			try {
				ivjJButtonCreateFile = new JButton();
				ivjJButtonCreateFile.setName("JButtonCreateFile");
				ivjJButtonCreateFile.setText("Создать файл случайных чисел");
				ivjJButtonCreateFile.setBounds(19, 264, 259, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonCreateFile;
	}

	/**
	 * Return the JButtonNext property value.
	 * 
	 * @return JButton
	 */
	private JButton getJButtonNext() {
		if (ivjJButtonNext == null) {
			try {
				ivjJButtonNext = new JButton();
				ivjJButtonNext.setName("JButtonNext");
				ivjJButtonNext.setText("Очередное случайное число");
				ivjJButtonNext.setBounds(44, 81, 208, 24);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonNext;
	}

	/**
	 * Return the JButtonProbability property value.
	 * 
	 * @return JButton
	 */
	private JButton getJButtonProbability() {
		if (ivjJButtonProbability == null) {
			try {
				ivjJButtonProbability = new JButton();
				ivjJButtonProbability.setName("JButtonProbability");
				ivjJButtonProbability
						.setText("Вероятность попадания в интервал");
				ivjJButtonProbability.setBounds(26, 155, 245, 25);
				ivjJButtonProbability.setHorizontalTextPosition(JLabel.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonProbability;
	}

	/**
	 * Return the JButtonShowFile property value.
	 * 
	 * @return JButton
	 */
	private JButton getJButtonShowFile() {
		if (ivjJButtonShowFile == null) {
			try {
				ivjJButtonShowFile = new JButton();
				ivjJButtonShowFile.setName("JButtonShowFile");
				ivjJButtonShowFile.setText("Вывести файл на консоль");
				ivjJButtonShowFile.setBounds(21, 322, 258, 25);
				ivjJButtonShowFile.setActionCommand("JButtonShowFile");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonShowFile;
	}

	/**
	 * Return the JFileChooser1 property value.
	 * 
	 * @return JFileChooser
	 */
	private JFileChooser getJFileChooser1() {
		// The chooser is never added to the panel; it appears only as the modal dialog from
		// showOpenDialog.
		if (ivjJFileChooser1 == null) {
			try {
				ivjJFileChooser1 = new javax.swing.JFileChooser();
				ivjJFileChooser1.setName("JFileChooser1");
				ivjJFileChooser1.setBounds(428, 266, 220, 167);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFileChooser1;
	}

	/**
	 * Return the JLabel2 property value.
	 * 
	 * @return JLabel
	 */
	private JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("от");
				ivjJLabel2.setBounds(68, 195, 15, 14);
				ivjJLabel2.setHorizontalAlignment(JLabel.CENTER);
				ivjJLabel2.setHorizontalTextPosition(JLabel.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	/**
	 * Return the JLabel21 property value.
	 * 
	 * @return JLabel
	 */
	private JLabel getJLabel21() {
		if (ivjJLabel21 == null) {
			try {
				ivjJLabel21 = new JLabel();
				ivjJLabel21.setName("JLabel21");
				ivjJLabel21.setText("до");
				ivjJLabel21.setBounds(151, 195, 20, 14);
				ivjJLabel21.setHorizontalAlignment(JLabel.CENTER);
				ivjJLabel21.setHorizontalTextPosition(JLabel.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel21;
	}

	/**
	 * Return the JLabel22 property value.
	 * 
	 * @return JLabel
	 */
	private JLabel getJLabel22() {
		if (ivjJLabel22 == null) {
			try {
				ivjJLabel22 = new JLabel();
				ivjJLabel22.setName("JLabel22");
				ivjJLabel22.setText("равна");
				ivjJLabel22.setBounds(39, 224, 39, 14);
				ivjJLabel22.setHorizontalAlignment(JLabel.CENTER);
				ivjJLabel22.setHorizontalTextPosition(JLabel.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel22;
	}

	/**
	 * Return the JLabelChooseRandom property value.
	 * 
	 * @return JLabel
	 */
	private JLabel getJLabelChooseRandom() {
		if (ivjJLabelChooseRandom == null) {
			try {
				ivjJLabelChooseRandom = new JLabel();
				ivjJLabelChooseRandom.setName("JLabelChooseRandom"); 
				ivjJLabelChooseRandom.setText("Выбранное распределение");
				ivjJLabelChooseRandom.setBounds(62, 19, 167, 14);
				ivjJLabelChooseRandom.setHorizontalAlignment(JLabel.CENTER);
				ivjJLabelChooseRandom.setHorizontalTextPosition(JLabel.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelChooseRandom;
	}

	/**
	 * Return the JLabelFileName property value.
	 * 
	 * @return JLabel
	 */
	private JLabel getJLabelFileName() {
		if (ivjJLabelFileName == null) {
			try {
				ivjJLabelFileName = new JLabel();
				ivjJLabelFileName.setName("JLabelFileName");
				// Starts empty; actionCreateFile fills it with the created file name or an error
				// message.
				ivjJLabelFileName.setText("");
				ivjJLabelFileName.setBounds(19, 299, 258, 14);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelFileName;
	}

	/**
	 * Return the JPanel1 property value.
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanel1() {
		// The field is assigned before the nested getJPanel1 calls, so those calls return this
		// same panel instead of recursing.
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				// With no layout manager, each child is placed by its setBounds values and the
				// name passed to add is not used for placement.
				ivjJPanel1.setLayout(null);
				getJPanel1().add(getJButtonCreateFile(),
						getJButtonCreateFile().getName());
				getJPanel1().add(getJButtonShowFile(),
						getJButtonShowFile().getName());
				getJPanel1().add(getJLabelChooseRandom(),
						getJLabelChooseRandom().getName());
				getJPanel1().add(getChooseRandom1(),
						getChooseRandom1().getName());
				getJPanel1().add(getJButtonNext(), getJButtonNext().getName());
				getJPanel1().add(getJTextField1(), getJTextField1().getName());
				getJPanel1().add(getJButtonProbability(),
						getJButtonProbability().getName());
				getJPanel1().add(getJTextField2(), getJTextField2().getName());
				getJPanel1().add(getJLabel2(), getJLabel2().getName());
				getJPanel1().add(getJLabel21(), getJLabel21().getName());
				getJPanel1().add(getJTextField21(), getJTextField21().getName());
				getJPanel1().add(getJLabel22(), getJLabel22().getName());
				getJPanel1().add(getJTextField22(), getJTextField22().getName());
				getJPanel1().add(getJLabelFileName(),
						getJLabelFileName().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Return the JTextField1 property value.
	 * 
	 * @return JTextField
	 */
	private JTextField getJTextField1() {
		if (ivjJTextField1 == null) {
			try {
				ivjJTextField1 = new JTextField();
				ivjJTextField1.setName("JTextField1");
				ivjJTextField1
						.setComponentOrientation(java.awt.ComponentOrientation.UNKNOWN);
				ivjJTextField1.setBounds(73, 118, 151, 18);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextField1;
	}

	/**
	 * Return the JTextField2 property value.
	 * 
	 * @return JTextField
	 */
	private JTextField getJTextField2() {
		if (ivjJTextField2 == null) {
			try {
				ivjJTextField2 = new JTextField();
				ivjJTextField2.setName("JTextField2");
				ivjJTextField2.setBounds(86, 193, 54, 18);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextField2;
	}

	/**
	 * Return the JTextField21 property value.
	 * 
	 * @return JTextField
	 */
	private JTextField getJTextField21() {
		if (ivjJTextField21 == null) {
			try {
				ivjJTextField21 = new JTextField();
				ivjJTextField21.setName("JTextField21");
				ivjJTextField21.setBounds(174, 193, 54, 18);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextField21;
	}

	/**
	 * Return the JTextField22 property value.
	 * 
	 * @return JTextField
	 */
	private JTextField getJTextField22() {
		if (ivjJTextField22 == null) {
			try {
				ivjJTextField22 = new JTextField();
				ivjJTextField22.setName("JTextField22");
				ivjJTextField22.setAlignmentX(0.0f);
				ivjJTextField22.setBounds(83, 222, 146, 18);
				ivjJTextField22.setHorizontalAlignment(JTextField.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextField22;
	}

	/**
	 * Исключения игнорируются.
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Подключение обработчика событий к кнопкам.
	 */
	private void initConnections() throws java.lang.Exception {
		// Each getter creates its button on demand, so registration also works if the panel has
		// not been built yet.
		getJButtonNext().addActionListener(ivjEventHandler);
		getJButtonProbability().addActionListener(ivjEventHandler);
		getJButtonCreateFile().addActionListener(ivjEventHandler);
		getJButtonShowFile().addActionListener(ivjEventHandler);
	}

	/**
	 * Initializes the gui.
	 */
	private void initialize() {
		try {
			setName("RndExample");
			// Closing the window disposes the frame, which fires windowClosed; the listener added
			// in main turns that into System.exit(0).
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			// Sized to hold the lowest component, the show-file button, which ends at y 347.
			setSize(299, 408);
			setTitle("RndExample");
			// Building the panel here creates every child component through the getters.
			setContentPane(getJPanel1());
			// Runs after the content pane is set, so the listeners attach to the same button
			// instances that are on screen.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {

		try {	
			// Установка внешнего вида
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				
			// Created after the look and feel is installed, so the components the constructor
			// builds take that look.
			RndExample aRndExample = new RndExample();
			// windowClosed fires only after the frame is disposed, which DISPOSE_ON_CLOSE does
			// when the user closes it.
			aRndExample.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosed(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aRndExample.setVisible(true);
		} catch (Throwable exception) {
			// A failure here, for example when setting the look and feel, prints a message and the
			// stack trace, and no window is shown.
			System.err.println("Exception occurred in main() of RndExample");
			exception.printStackTrace(System.out);
		}
	}
}
