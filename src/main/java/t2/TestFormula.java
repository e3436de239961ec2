/*
 * Quiz dialog that shows the picture of a randomly chosen formula and asks which distribution its
 * numbers follow, offering the answers as shuffled radio buttons. The constructor builds the
 * content pane first and then calls createQuestion, which needs the radio panel that the content
 * pane creates. The accept button scores 1.0 if the selected label equals the chosen formula's
 * answer and 0.0 otherwise, then hides the dialog. getResult returns that score, and hideButton
 * makes the dialog read-only.
 */
package t2;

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

public class TestFormula  extends JDialog implements ItestDialog{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private ButtonGroup btgr = new ButtonGroup();
	private JLabel jLabel = new JLabel();
	/**
	 * The question drawn by createQuestion; the accept listener compares the selection against its
	 * answer.
	 */
	private Frm formula=null;
	
	public TestFormula() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(365, 364);
		this.setContentPane(getJContentPane());
		createQuestion();
	}
	
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(20, 15, 341, 41));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setText("Якoму розподілу будуть підпорядковуватися випадкові числа, що отімані за такою формулою?");
		}
		return jTextArea;
	}

	/**
	 * Pairs an answer label with the picture of the formula shown for it.
	 */
	private class Frm{
		private String rightAnswer;
		private ImageIcon icon;
		Frm(String answer, ImageIcon image){
			this.rightAnswer=answer;
			this.icon=image;
		}
		public String getRightAnswer(){
			return rightAnswer;
		}
		public ImageIcon getIcon(){
			return icon;
		}
	}
	
	/**
	 * Field initializers run before the constructor body, so both arrays are filled by the time
	 * initialize calls createQuestion; each image is loaded from the classpath.
	 */
	private Frm masF[] = {
			new Frm("нормальний", new ImageIcon(getClass().getResource("/t2/gif/norm.GIF"))),
			new Frm("трикутний", new ImageIcon(getClass().getResource("/t2/gif/triangular.GIF"))),
			new Frm("Ерланга", new ImageIcon(getClass().getResource("/t2/gif/erlang.GIF"))),	
			new Frm("рівномірний", new ImageIcon(getClass().getResource("/t2/gif/uniform.GIF"))),
			new Frm("експоненціальний", new ImageIcon(getClass().getResource("/t2/gif/negexp.GIF"))),
	};	
	
	/**
	 * Seven choices; the last two have labels that match no entry of masF, so choosing either
	 * always scores 0.
	 */
	private JRadioButton[] masRB={
			new JRadioButton("нормальний"),
			new JRadioButton("Ерланга"),
			new JRadioButton("трикутний"), 
			new JRadioButton("експоненціальний"),
			new JRadioButton("рівномірний"),
			new JRadioButton("дискретний"),
			new JRadioButton("довільний")};	

	private void createQuestion() {
		Random rnd = new Random();
		formula = masF[rnd.nextInt(masF.length)];
		jLabel.setIcon(formula.getIcon());
		// Twenty swaps of two random positions; a swap that picks the same index twice leaves the
		// order unchanged.
		for(int i=0; i<20; i++){
			int firstIndex;
			int secondIndex;
			firstIndex=rnd.nextInt(masRB.length);
			secondIndex=rnd.nextInt(masRB.length);
			JRadioButton temp = masRB[firstIndex];
			masRB[firstIndex]=masRB[secondIndex];
			masRB[secondIndex]=temp;
		}
		// Joining one group lets at most one button be selected, and the buttons go into the panel
		// in shuffled order. jPanel is read directly here and is non-null only because
		// getJContentPane ran first.
		for(int i=0; i<masRB.length; i++){
			btgr.add(masRB[i]);
			jPanel.add(masRB[i],null);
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
			jButton.setBounds(new Rectangle(12, 218, 146, 25));
			jButton.setMargin(new Insets(2, 4, 2, 4));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					result = 0.0;
					for(int i=0; i<masRB.length; i++){
						// Matches by label text, so the shuffled order does not matter; with
						// nothing selected the result stays 0.0.
						if(masRB[i].isSelected()&& masRB[i].getText().equals(formula.rightAnswer)){							
							result = 1.0;
							break;
						}
					}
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
			// The nested getJPanel call returns the panel just assigned, because jPanel is already
			// non-null at that point.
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
			jScrollPane.setBounds(new Rectangle(177, 142, 168, 176));
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}

	public static void main(String[] args) {
		TestFormula ts = new TestFormula();
		ts.setVisible(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			
			// jLabel is created with the field and gets its icon later, in createQuestion.
			jLabel.setBounds(new Rectangle(24, 50, 350, 100));
			jLabel.setText("");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(jLabel, null);
		}
		return jContentPane;
	}

	public double getResult() {
		return result;
	}

	/**
	 * Hides the accept button and disables every choice, so the current selection stays visible
	 * but cannot be changed.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		for(JRadioButton el:masRB){
			el.setEnabled(false);
		}
	}
}
