/*
 * Shows a quiz dialog that picks one of ten regression equations at random. It asks which base
 * class to extend, chosen with radio buttons, and which methods to implement, chosen with check
 * boxes. The constructor builds the null-layout content pane first and only then calls
 * createQuestion, which sets the equation label and adds the shared button arrays to their panels.
 * Pressing the answer button scores the selections into result, from 0 to 1, colours wrong choices
 * red and hides the dialog; getResult reports that score and hideButton freezes the controls.
 */
package t6;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import t.ItestDialog;

/** Выбор одной или несколько правельных подсказок возможно более чем 
 * одной.
 * 
 */
public class Test6ClasChois extends JDialog implements ItestDialog {
   private static final long serialVersionUID = 1L;
private JPanel jContentPane = null;
   private JTextArea jTextArea = null;
   private double result;
   private JButton jButton = null;
   private JPanel jPanel = null;
   private JScrollPane jScrollPane = null;
	  private JLabel jLabel = null;
	  private JPanel jPanel1 = null;
	  /**
	   * Holds the three radio buttons once createQuestion adds them, so at most one base class is
	   * selected at a time.
	   */
	  private ButtonGroup btgr=new ButtonGroup();
	  //==========information about question===========  
	  private class Eqv{
		  //======fields===========
		private String str; //a string containing the equation
		private int rb; //the index of the radio button corresponding to this equation. 
		private int[] chb;  // the indexes of checkbox buttons proper combination of which corresponding to this equations
		Eqv(String str, int rb, int[] chb){
			this.str=str;
			this.rb=rb;
			this.chb=chb;
		}
	  }
	  /**
	   * Index into masEqv of the equation on screen, set once in createQuestion; the answer
	   * listener uses it to look up the expected radio and check boxes.
	   */
	  private int eqNum;
	  /**
	   * Position matters: Eqv.rb values 0, 1 and 2 name these buttons by index.
	   */
	  private JRadioButton [] masRB= {new JRadioButton("RegresTesters"),new JRadioButton("Regres2"),new JRadioButton("Regres1")};
	  /**
	   * Eqv.chb values 0 to 6 are positions in this array, so reordering it changes every expected
	   * answer.
	   */
	  private JCheckBox[] masChB={new JCheckBox("fi1(doble)"), new JCheckBox("fi2(double)"), new JCheckBox("f(doouble)"),
			  new JCheckBox("k()"), new JCheckBox("calculateParameters()"), new JCheckBox("getLabelName"), new JCheckBox("parametersAsString")
	      };
	  private Eqv[] masEqv;
	  {
		    // Instance initializer that runs before the constructor body, so masEqv is filled by
		    // the time initialize calls createQuestion.
		    Eqv[] eqv1=new Eqv[10];
		    eqv1[0]=new Eqv("y = k · x", 2, new int[]{0,5});
			eqv1[1]=new Eqv("y = b / x", 2, new int[]{0,5});
			eqv1[2]=new Eqv("y = k · x²", 2, new int[]{0,5});
			eqv1[3]=new Eqv("y = k · √¯x", 2, new int[]{0,5});
			eqv1[4]=new Eqv("y = k · x + b", 1, new int[]{0,1,5});
			eqv1[5]=new Eqv("y = a / x + b ", 1, new int[]{0,1,5});
			eqv1[6]=new Eqv("y = a · ln(x) + d · exp(x)", 1, new int[]{0,1,5}); 
			eqv1[7]=new Eqv("y = a · x² + b", 1, new int[]{0,1,5});
			eqv1[8]= new Eqv("y = a · x² + b · x + c", 0, new int[]{2,3,4,5,6});
			eqv1[9]= new Eqv("y = k · ( 1 - exp(x / b) ", 0, new int[]{2,3,4,5,6});
			masEqv=eqv1;
	  }
	  /**
	   * Needs jLabel, jPanel and jPanel1 to exist, which is why initialize calls it only after the
	   * content pane is built.
	   */
	  private void createQuestion(){
		  Random rnd=new Random();
		  eqNum=rnd.nextInt(masEqv.length);
		  jLabel.setText(masEqv[eqNum].str);
		  for (int i=0; i<masChB.length;i++){
			  jPanel.add(masChB[i],null);
		  }
		  for (int i=0; i<masRB.length;i++){
			  jPanel1.add(masRB[i],null);
			  btgr.add(masRB[i]);
		  }
	  }
  /**
   * This is the default constructor
   */
  public Test6ClasChois() {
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
	  jTextArea.setBounds(new Rectangle(15,9,400,38));
	  jTextArea.setLineWrap(true);
	  jTextArea.setWrapStyleWord(true);
	  jTextArea.setBackground(new Color(238,238,238));
	  jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
	  jTextArea.setEditable(false);
	  jTextArea.setText("Який клас слід успадковувати та які методи необхідно реалізувати у класі "+
	  "спадкоємці, для такого рівняння регресії?");
	  
	}
    return jTextArea;
  }

  private JButton getJButton() {
    if (jButton == null) {
      jButton = new JButton();
      jButton.setBounds(new Rectangle(25,209,153,30));
      jButton.setText("Прийняти відповідь");
      jButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e){
			// Reset on every press; half of the score comes from the base class choice.
			result=0;
			// When the expected radio is not selected, whichever one is selected turns red; with
			// none selected nothing is marked and this half scores 0.
			if (! masRB[masEqv[eqNum].rb].isSelected()){
				for(JRadioButton x: masRB){
					if(x.isSelected()) x.setForeground(Color.RED);
				}
			}
			else result=0.5;
			int [] masNum=masEqv[eqNum].chb;
			int rightCount=masNum.length;
			int resultCount=0;;
			boolean error=false;
			// Scans boxes in order; the first ticked box outside the expected set stops the scan
			// and voids all check box credit, so later boxes are neither counted nor coloured.
			for(int i=0; i<masChB.length;i++){
				if(masChB[i].isSelected()){
				    if(include(masNum,i)==false) {
				    	error=true;
				    	masChB[i].setForeground(Color.RED);
				    	break;
				    }
				   resultCount++;
				}
			}
			if(error) resultCount=0;
			// Equation 4 expects boxes {0,1,5}: the right radio with boxes 0 and 5 gives 0.5 +
			// 0.5·2/3 ≈ 0.833, and also ticking box 3 drops the check box part to 0; 0.5 is a
			// double, so no integer division.
			result+=0.5*resultCount/rightCount;
			setVisible(false);
		}
		private boolean include(int[] masNum, int x) {
			for (int t: masNum){
				if (t==x) return true;
			}
			return false;
		}
      });
    }
    return jButton;
  }
  

  private JPanel getJPanel() {
    if (jPanel == null) {
      jPanel = new JPanel();
      // The inner getJPanel() returns the panel just assigned, since the field is no longer null,
      // so BoxLayout gets the same panel as its target.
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
      // The scroll pane wraps the check box panel so all seven boxes stay reachable within these
      // fixed bounds.
      jScrollPane.setBounds(new Rectangle(213,67,190,173));
      jScrollPane.setViewportView(getJPanel());
    }
    return jScrollPane;
  }

  /**
   * This method initializes jPanel1	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanel1() {
    if (jPanel1 == null) {
      jPanel1 = new JPanel();
      jPanel1.setLayout(new BoxLayout(getJPanel1(), BoxLayout.Y_AXIS));
      jPanel1.setBounds(new Rectangle(21,68,163,114));
      jPanel1.setBorder(BorderFactory.createLineBorder(Color.gray, 2));	
    }
    return jPanel1;
  }

  public static void main(String[] args) {
	  Test6ClasChois ts=new Test6ClasChois();
	  ts.setVisible(true);

  }

  /**
   * This method initializes this
   */
  private void initialize() {
    this.setSize(429, 293);
    this.setContentPane(getJContentPane());
    this.addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent e) {
      }
    });
    createQuestion();
  }

  /**
   * This method initializes jContentPane
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jLabel = new JLabel();
      jLabel.setBounds(new Rectangle(98,46,207,16));
      jLabel.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel.setText("JLabel");
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.add(getJTextArea(), null);
      jContentPane.add(getJButton(), null);
      jContentPane.add(getJScrollPane(), null);
      jContentPane.add(jLabel, null);
      jContentPane.add(getJPanel1(), null);
    }
    return jContentPane;
  }

/* (non-Javadoc)
 * @see t.ItestDialog#getResult()
 */
public double getResult() {
	  return result;
  }

  /* (non-Javadoc)
 * @see t.ItestDialog#hideButton()
 */
public void hideButton(){
	  // Shows a finished question without letting the answer be changed or resubmitted; result
	  // keeps its last value.
	  getJButton().setVisible(false);
	  for (JCheckBox el:masChB)
		  el.setEnabled(false);
	  for (JRadioButton el:masRB)
		  el.setEnabled(false);
  }
}
