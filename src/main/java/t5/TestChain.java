package t5;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

/**
 * Shows one of three chain images and asks for the balance equation of a random state. result is
 * either 1.0 or 0.0.
 */
public class TestChain extends JDialog implements ItestDialog{

	/**
	 * This class is supposed to check how well students understand Markov chains
	 * Following task is proposed: choose correct balance equation for the given state
	 */

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;  // результат тестирования (значение от 0 до 1)
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private ButtonGroup btgr = new ButtonGroup();
	private JLabel jLabel = new JLabel();
	/**
	 * Index 0 to 4 into the row eqv[nch]. The entry at that column is the expected answer, and the
	 * same number is shown in jLabelState.
	 */
	private int state; // вычисляем случайным образом состояние марковской цепи, уравнение для которого нужно выбрать
	private JLabel jLabelState = null;
	private JRadioButton[] masRB;
    /**
     * Selects both the image in masF and the row of eqv, so the two arrays must keep the same
     * length and order.
     */
    private int nch; // номер изображения марковской цепи

	/**
	 * This is the default constructor
	 */
	public TestChain() {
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
			jTextArea.setBounds(new Rectangle(24, 13, 321, 35));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Яке рівняння балансу ймовірностей для наведеного нижче ланцюга Маркова відповідає стану за номером");
		}
		return jTextArea;
	}
	/**
	 * The leading slash makes getResource look up the path from the classpath root, not from
	 * package t5.
	 */
	private String [] masF = { "/t5/gif/chain0.GIF",
							   "/t5/gif/chain1.GIF",                             
			 				   "/t5/gif/chain2.GIF"
	                         };
	
	/**
	 * Columns are indexed by state. Within a row the texts are distinct, which the text comparison
	 * in the button handler relies on.
	 */
	private String eqv [][] = {{"P1*d + P4*d = P0*b", "P1*b + P1*d = P0*b", "P1*b + P3*d = P2*b" , "P3*b + P3*d = P2*b", "Тут такого нема"},
			                   {"P2*d + P3*d = P0*b", "P0*b + P4*d = P1*b", "P2*d + P2*b = p1*b", "P3*b + P3*d = P2*b", "Тут такого нема"},
			                   {"Тут такого нема", "P1*b + P1*d = P2*d", "P0*b + P3*d = P2*d", "P3*d + P3*b = P4*d", "P1*b + P3*b = P4*d"}
                              };

/*
 * Перемешиваем и отображаем ответы
 */
	private void createQuestion() {   
		Random rnd = new Random();	
		// номер картинки с изображением марковской цепи
		nch = rnd.nextInt(masF.length);
		jLabel.setIcon(new ImageIcon(getClass().getResource(masF[nch])));		
		// Uses the row length, 5, so any column, including "Тут такого нема", can be the right
		// answer.
		state = rnd.nextInt(eqv[nch].length);
		// jLabelState is created in getJContentPane, which initialize calls before this method.
		jLabelState.setText(String.valueOf(state));
		// заполняем JRadioButtons текстом
		masRB = new JRadioButton[eqv[nch].length];
		for (int i = 0; i < masRB.length; i++) 	masRB[i] =  new JRadioButton(eqv[nch][i]);		
		
		// перемешиваем ответы	
		int fstInd, secInd;
		JRadioButton tmp;
		// Twenty random pair swaps. Matching uses the button text, so the order does not affect
		// scoring.
		for (int i = 0; i < 20; i++){
			fstInd = rnd.nextInt(masRB.length);
			secInd =  rnd.nextInt(masRB.length);
			tmp = masRB[fstInd];
			masRB[fstInd] = masRB[secInd];
			masRB[secInd] = tmp;
		}
		// помещаем ответы на JPanel
		for (int i = 0; i < masRB.length; i++){
				 jPanel.add(masRB[i], null);
				 // The group allows at most one selected button. With none selected, the result
				 // stays 0.0.
				 btgr.add(masRB[i]);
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
			jButton.setBounds(new Rectangle(17, 215, 146, 25));
			jButton.setMargin(new Insets(2, 4, 2, 4));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {
					// Reset on each press, so an answer changed from right to wrong scores 0.0.
					result = 0.0;  // результат тестирования (значение от 0 до 1) - неправильно
					for(int i = 0; i < masRB.length; i++)
						if (masRB[i].isSelected() && masRB[i].getText().equals(eqv[nch][state])) {
							result = 1.0;
							break;
						}
					// скрываем диалоговое окно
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
			jScrollPane.setBounds(new Rectangle(172, 172, 192, 124));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	
	public static void main(String[] args) {
		TestChain ts = new TestChain();	
		ts.setVisible(true);
	}
		/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(381, 339);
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
			jLabel.setBounds(new Rectangle(25, 60, 325, 95));
			jLabel.setText("");
			jLabelState = new JLabel();
			jLabelState.setBounds(new Rectangle(346, 29, 20, 16));
			jLabelState.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelState.setText("0");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(jLabelState, null);
		}
		return jContentPane;
	}
    // возвращаем результат тестирования
	public double getResult(){
		return result;
	}
    // скрываем кнопку и блокируем выбор ответов
	public void hideButton() {
		getJButton().setVisible(false);
        // masRB is filled in createQuestion during construction, so it is not null here.
        for (JRadioButton el : masRB) 	el.setEnabled(false);
	}

}
