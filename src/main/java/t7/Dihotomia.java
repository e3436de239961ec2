/*
 * Runs a Swing exercise dialog in which the user finds, by bisection, the integer minimum of a
 * hidden parabola y(x) = (x - optimum)^2 + 20 on a random interval [0, xMax]. When the window is
 * first shown, the interval, the optimum and the diagram scale are chosen, and the two border
 * points are plotted. Each press of the experiment button checks the entered borders, two probe
 * points and both tick boxes against the expected step. A wrong step restores the last accepted
 * entries and counts an error; an accepted step plots the probes and narrows the expected
 * interval. The answer button compares the final coordinate with the optimum and, on a match,
 * turns the counts into the score that getResult returns.
 */
package t7;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import paint.Painter;

import t.ItestDialog;

import widgets.ChooseData;
import widgets.Diagram;

/** 
 * Клас тесту для методу ділення навпіл (дихотомії). Реалізує тест 
 * для пошуку мінімуму параболи. 
 */

public class Dihotomia extends JDialog implements ItestDialog {
  private static final long serialVersionUID = 1L;
  
  private JPanel jContentPane = null;
  private JTextArea jTextArea = null;
  private JButton jButton = null;
  private double result;            // Результат тесту
  private Diagram diagram = null;
  private ChooseData chooseData = null;
  private JLabel jLabel = null;
  /**
   * x of the parabola minimum, chosen once in range 4..xMax-5; read by y() and by the answer
   * check.
   */
  private int optimum = 0;
  /**
   * Constant term of y(), set to optimum squared plus 20 so that the minimum value of y is 20.
   */
  private int offset = 0;
  /**
   * Texts of the last accepted experiment; a wrong step restores the inputs from these, and an
   * unchanged resubmission is ignored. The point texts start as "?".
   */
  private String oldLeftBorder;
  private String oldLeftPoint;
  private String oldRightPoint;
  private String oldRightBorder;
  /**
   * Borders the next experiment must use; they start as 0 and xMax and are narrowed after each
   * accepted step.
   */
  private int okLeftBorder;
  private int okRightBorder;
  /**
   * Required states of the two tick boxes; both start true and nothing in this class reassigns
   * them, so every accepted step needs both boxes ticked.
   */
  private boolean okLeftCheck = true;
  private boolean okRightCheck = true;
  private int nError;       // Кількість помилок
  private int nAnswer;      // Кількість вірних відповідей
  /**
   * Painter of the diagram; every plotted point is passed to it as the pair x, y(x).
   */
  private Painter pntr;
  private ChooseData chooseDataLeftBorder = null;
  private ChooseData chooseDataRightBorder = null;
  private ChooseData chooseDataLeftPoint = null;
  private ChooseData chooseDataRightPoint = null;
  private JTextArea jTextArea1 = null;
  private JTextArea jTextArea11 = null;
  private JTextField jTextFieldLeftBorderY = null;
  private JTextField jTextFieldRightBorderY = null;
  private JTextField jTextFieldLeftPointY = null;
  private JTextField jTextFieldRightPointY = null;
  private JPanel jPanel1 = null;
  private JButton jButton1 = null;
  private JTextArea jTextArea12 = null;
  private JCheckBox jCheckBoxLeft = null;
  private JCheckBox jCheckBoxRight = null;
  private JLabel jLabel1 = null;
  /**
   * This is the default constructor
   */
  public Dihotomia() {
	  super();
	  // getDiagram creates the diagram lazily here, so the painter comes from the same instance
	  // that initialize later adds to the content pane.
	  this.pntr = getDiagram().getPainter();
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
		  jTextArea.setBounds(new Rectangle(13, 11, 190, 260));
		  jTextArea.setLineWrap(true);
		  jTextArea.setWrapStyleWord(true);
		  jTextArea.setBackground(new Color(238, 238, 238));
		  jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
		  jTextArea.setEditable(false);
		  jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
		  jTextArea.setBackground(new Color(238, 238, 238));
		  jTextArea.setText("Проведіть серію експериментів по визначенню координати розташування  мінімального значення функції відгуку у заданих границях за допомогою методу дихотомії.\n Координати точок вводити як цілі числа. Пошук значення координати, якому відповідає оптимальне значення відгуку проводити з точністю до одиниці. \nЯкщо залишається одна точка, вводите її як дві однакові.");
	  }
	  return jTextArea;
  }

  /**
   * This method initializes this
   */
  private void initialize() {
    // The content pane uses absolute bounds, so this fixed size is what makes room for all
    // components.
    this.setSize(686, 426);
    this.setContentPane(getJContentPane());
    // The task is generated in windowOpened, which runs the first time the window is shown, so the
    // random interval and optimum exist before any button can be pressed.
    this.addWindowListener(new WindowAdapter() { 
        @Override
        public void windowOpened(WindowEvent e) {    
          Random rnd = new Random();
          int xMin=0;
          // xMax lies in 30..49.
          int xMax=rnd.nextInt(20)+30;
    	  oldLeftBorder = String.valueOf(xMin);
    	  oldRightBorder = String.valueOf(xMax);
    	  oldLeftPoint = "?";
    	  oldRightPoint = "?";
    	  okLeftBorder = xMin;
    	  okRightBorder = xMax;
          // nextInt(xMax - 8) gives 0..xMax-9, so optimum lies in 4..xMax-5, at least four units
          // inside each border; e.g. xMax = 30 gives 4..25.
          optimum = rnd.nextInt(xMax - 8) + 4;
          // With this offset y(x) = (x - optimum)^2 + 20.
          offset = optimum*optimum + 20;
          int yMax0 = y(xMin);
          int yMax1 = y(xMax);
          // A parabola opening upward peaks at an end of the interval, so the larger border value
          // sets the vertical scale; e.g. optimum 12, xMax 40 gives y(0)=164, y(40)=804, scale
          // 804.
          int yMax = yMax0>yMax1?yMax0:yMax1;
          getDiagram().setVerticalMaxText(String.valueOf(yMax));
          getDiagram().setGridByX(xMax);
          getDiagram().setGridByY(10);
          getDiagram().setHorizontalMaxText(String.valueOf(xMax));
          getChooseDataLeftBorder().setText(String.valueOf(xMin));
          getChooseDataRightBorder().setText(String.valueOf(xMax));
          getJTextFieldLeftBorderY().setText(String.valueOf(y(xMin)));
          getJTextFieldRightBorderY().setText(String.valueOf(y(xMax)));
          // Point fields start as "?", matching oldLeftPoint and oldRightPoint.
          getChooseDataLeftPoint().setText("?");
          getChooseDataRightPoint().setText("?");
          getJTextFieldLeftPointY().setText("");
          getJTextFieldRightPointY().setText("");
          pntr.setColor(Color.RED);
          // Concentric ovals of sizes 2 to 5 mark each border more heavily than the single size-4
          // marks drawn for later experiments.
          pntr.drawOvalAtXY(xMin, y(xMin), 5, 5);
          pntr.drawOvalAtXY(xMin, y(xMin), 3, 3);
          pntr.drawOvalAtXY(xMin, y(xMin), 2, 2);
          pntr.drawOvalAtXY(xMin, y(xMin), 4, 4);
          pntr.drawOvalAtXY(xMax, y(xMax), 3, 3);
          pntr.drawOvalAtXY(xMax, y(xMax), 2, 2);
          pntr.drawOvalAtXY(xMax, y(xMax), 5, 5);
          pntr.drawOvalAtXY(xMax, y(xMax), 4, 4);
        } 
      } 
	);
  }

  /**
   * This method initializes jButton1	
   * 	
   * @return javax.swing.JButton	
   */
  private JButton getJButton1() {
	  if (jButton1 == null) {
		  jButton1 = new JButton();
		  jButton1.setBounds(new Rectangle(281, 357, 335, 30));
		  jButton1.setText("Провести експеримент(експерименти) в точках");
		  jButton1.addActionListener(new ActionListener() { 
			  public void actionPerformed(ActionEvent e) {    
				  int rb = 0;
				  int lb = 0;
				  int rp = 0;
				  int lp = 0;
				  // All four fields must parse as integers before any check; otherwise the step is
				  // rejected without changing either count.
				  try {
					  rb = getChooseDataRightBorder().getInt(); 
					  lb = getChooseDataLeftBorder().getInt();
					  rp = getChooseDataRightPoint().getInt();
					  lp = getChooseDataLeftPoint().getInt();
				  } catch (Exception e1){
			    	  JOptionPane.showMessageDialog(null, "Виправте помилки!", "Не можу прочитати дані", JOptionPane.ERROR_MESSAGE);
			    	  return;
				  }
				  // Resubmitting exactly the texts of the last accepted step is ignored, counting
				  // neither an error nor an answer.
				  if (
				     ((oldRightBorder.equals(getChooseDataRightBorder().getText())) &&
					  (oldLeftBorder.equals(getChooseDataLeftBorder().getText())) &&
					  (oldRightPoint.equals(getChooseDataRightPoint().getText())) &&
					  (oldLeftPoint.equals(getChooseDataLeftPoint().getText())))) {
					  return;                   // Повторюються результати
				  }
				  // At least one box must be ticked; this message costs no error.
				  if (!getJCheckBoxLeft().isSelected() && !getJCheckBoxRight().isSelected()) {
			    	  JOptionPane.showMessageDialog(null, "Визначтесь!", "Де проводити експеримент???", JOptionPane.ERROR_MESSAGE);
			    	  return;
				  }
				  // Midpoint of the entered borders, kept fractional; e.g. borders 0 and 41 give
				  // 20.5, so probes 20 and 21 both pass the distance tests below.
				  double sr = (rb + lb)/2.0;
				  // A step is wrong if the borders differ from the expected interval, a box
				  // differs from its required state, either probe is more than 1 from the
				  // midpoint, or the probes are more than 1 apart.
				  if ((rb != okRightBorder) || (lb != okLeftBorder) || 
				      (getJCheckBoxLeft().isSelected() != okLeftCheck) || 
					  (getJCheckBoxRight().isSelected()!= okRightCheck) ||
				      (Math.abs(lp - sr) > 1) || (Math.abs(rp - sr) > 1) ||
				       (Math.abs(lp - rp) > 1)) {  // Помилка
					  nError++;
					  // Restores the last accepted texts so that the next try starts from the same
					  // step.
					  getChooseDataLeftBorder().setText(oldLeftBorder);
					  getChooseDataLeftPoint().setText(oldLeftPoint);
					  getChooseDataRightPoint().setText(oldRightPoint);
					  getChooseDataRightBorder().setText(oldRightBorder);
					  // Old border texts came either from the numbers written at opening or from
					  // an accepted step whose borders parsed, so these parses succeed.
					  getJTextFieldLeftBorderY().setText(String.valueOf(
							  y(Integer.parseInt(oldLeftBorder))));
					  getJTextFieldRightBorderY().setText(String.valueOf(
							  y(Integer.parseInt(oldRightBorder))));
					  // Before the first accepted step the old point texts are "?", so parsing
					  // fails here and the response fields are blanked instead.
					  try {
						  getJTextFieldLeftPointY().setText(String.valueOf(
								  y(Integer.parseInt(oldLeftPoint))));
						  getJTextFieldRightPointY().setText(String.valueOf(
								  y(Integer.parseInt(oldRightPoint))));
					  } catch (Exception ex) {
						  getJTextFieldLeftPointY().setText("");
						  getJTextFieldRightPointY().setText("");      					  
					  }
					  JOptionPane.showMessageDialog(null, "Спробуйте ще раз", 
							  "Помилка"+String.valueOf(nError), JOptionPane.ERROR_MESSAGE);
					  return;
				  }
				  // Each accepted step counts as a right answer, which raises the final score.
				  nAnswer++;
				  // These become the texts that a later wrong step restores and that the
				  // resubmission check compares against.
				  oldRightBorder = getChooseDataRightBorder().getText();
				  oldLeftBorder = getChooseDataLeftBorder().getText();
				  oldRightPoint = getChooseDataRightPoint().getText();
				  oldLeftPoint = getChooseDataLeftPoint().getText();
				  getJTextFieldLeftPointY().setText(String.valueOf(y(lp))); 
				  getJTextFieldRightPointY().setText(String.valueOf(y(rp)));
				  getJTextFieldLeftBorderY().setText(String.valueOf(y(lb)));
				  getJTextFieldRightBorderY().setText(String.valueOf(y(rb)));
				  pntr.drawOvalAtXY(lp, y(lp), 4, 4);
				  pntr.drawOvalAtXY(rp, y(rp), 4, 4);
				  pntr.drawOvalAtXY(lb, y(lb), 4, 4);
				  pntr.drawOvalAtXY(rb, y(rb), 4, 4);
				  // Boxes are cleared so the user must tick them again for the next step.
				  getJCheckBoxLeft().setSelected(false);
				  getJCheckBoxRight().setSelected(false);
                  // Звуження інтервалу пошуку для наступного кроку
                  if (lp == rp) {
                	  // одна точка не показує напрямку: інтервал лишається тим самим
                  } else if (y(lp) == y(rp)) {
                	  // Equal responses on a symmetric parabola put the minimum between the
                	  // probes, so the probes become the new borders.
                	  okLeftBorder = lp;
                	  okRightBorder = rp;
                  } else if (y(lp) < y(rp)) {
                	  // A lower left probe puts the minimum left of the probes, and lp becomes the
                	  // new right border; e.g. optimum 12, borders 0 and 40, probes 20 and 21 give
                	  // y = 84 and 101, so the next step expects borders 0 and 20.
                	  okRightBorder = lp;
                  } else {
                	  // Otherwise the minimum lies right of the probes, and rp becomes the new
                	  // left border.
                	  okLeftBorder = rp;
                  }
			  } 
			}
		);
	  }
	  return jButton1;
  }

  /**
   * This method initializes jButton	
   * 	
   * @return javax.swing.JButton	
   */
  private JButton getJButton() {
	  if (jButton == null) {
		  jButton = new JButton();
		  jButton.setBounds(new Rectangle(19, 360, 173, 25));
		  jButton.setText("Прийняти відповідь");
		  jButton.addActionListener(
				  new ActionListener() {
					  public void actionPerformed(ActionEvent e) {
						  // result is reset on every press, so a press that is not accepted leaves
						  // getResult at 0.
						  int response = -1;
						  result = 0;
						  boolean badInput = false;
						  try {
		    	              response = getChooseData().getInt(); 
						  } catch (Exception e2) {
							  badInput = true;
						  }
						  // Unreadable input is ignored silently, without counting an error.
						  if (!badInput) {
		    	              if (response == optimum) { 
		    	                  nAnswer++;
		    	              } else {
		    	                  nError++;
		    	              } 
		    	              if (response != optimum) {
		    	                  JOptionPane.showMessageDialog(null, "Спробуйте ще раз", 
		    	            		  String.valueOf(nError), JOptionPane.ERROR_MESSAGE);
		    	                  return;
		    	              }
	    	                  // Score is the share of accepted inputs, counting experiment steps
	    	                  // and the correct answer alike; e.g. 4 steps, 1 error, then the
	    	                  // correct answer give 5/6 ≈ 0.83.
	    	                  result =  (double)nAnswer/(nAnswer+nError);
	    	                  // A correct answer with no accepted steps and no errors would give
	    	                  // 1.0; that case is set to 0.2 instead.
	    	                  if (nAnswer == 1 && nError == 0) result = 0.2;
	    	                  // Hiding the dialog ends the exercise; getResult then returns this
	    	                  // score.
	    	                  setVisible(false);
						  }
					  }
				  }
				  );
	  }
	  return jButton;
  }

  /**
   * This method initializes diagram	
   * 	
   * @return widgets.Diagram	
   */
  private Diagram getDiagram() {
	  // Lazy creation lets the constructor take the painter before initialize adds the diagram;
	  // the grid and maximum labels set here are replaced when the window opens.
	  if (diagram == null) {
		  diagram = new Diagram();
		  diagram.setBounds(new Rectangle(211, 14, 452, 174));
		  diagram.setName("Інтегральна функція");
		  diagram.setGridByX(12);
		  diagram.setHorizontalMaxEnabled(false);
		  diagram.setHorizontalMinEnabled(false);
		  diagram.setHorizontalMaxText("12");
		  diagram.setVerticalMinEnabled(false);
		  diagram.setVerticalMaxEnabled(false);
		  diagram.setGridByY(10);
		  diagram.setTitleText("Результати експериментів");
	  }
	  return diagram;
  }

  /**
   * This method initializes chooseData	
   * 	
   * @return widgets.ChooseData	
   */
  private ChooseData getChooseData() {
	  if (chooseData == null) {
		  chooseData = new ChooseData();
		  chooseData.setBounds(new Rectangle(13, 301, 181, 48));
		  chooseData.setText("0");
		  chooseData.setTitle("Координата точки оптимуму");
	  }
	  return chooseData;
  }

  /**
   * This method initializes chooseDataLeftBorder	
   * 	
   * @return widgets.ChooseData	
   */
  private ChooseData getChooseDataLeftBorder() {
	  if (chooseDataLeftBorder == null) {
		  chooseDataLeftBorder = new ChooseData();
		  chooseDataLeftBorder.setText("0");
		  chooseDataLeftBorder.setBounds(new Rectangle(79, 7, 92, 50));
		  chooseDataLeftBorder.setTitle("Ліва границя");
		  // Any caret change in the left border clears its response; while the user is editing it
		  // as focus owner, the probe points are cleared too, since they depend on the borders.
		  chooseDataLeftBorder.addCaretListener(new CaretListener() { 
	          public void caretUpdate(CaretEvent e) {  
	        	getJTextFieldLeftBorderY().setText("");
	  	        if (chooseDataLeftBorder.isFocusOwner()) {
	  	           getChooseDataLeftPoint().setText("");
	  	           getChooseDataRightPoint().setText("");
	  	        }
	          } 
	        }
		  );
	  }
	  return chooseDataLeftBorder;
  }

  /**
   * This method initializes chooseDataRightBorder	
   * 	
   * @return widgets.ChooseData	
   */
  private ChooseData getChooseDataRightBorder() {
	  if (chooseDataRightBorder == null) {
		  chooseDataRightBorder = new ChooseData();
		  chooseDataRightBorder.setTitle("Права границя");
		  chooseDataRightBorder.setBounds(new Rectangle(361, 7, 92, 50));
		  chooseDataRightBorder.setText("0");
		  // Same rule as the left border: its response is cleared, and the probes are cleared
		  // while the user edits it.
		  chooseDataRightBorder.addCaretListener(new CaretListener() { 
	          public void caretUpdate(CaretEvent e) {  
	        	  getJTextFieldRightBorderY().setText("");
		  	      if (chooseDataRightBorder.isFocusOwner()) {
		  	         getChooseDataLeftPoint().setText("");
		  	         getChooseDataRightPoint().setText("");
		  	      }
	          } 
	        }
		  );
	  }
	  return chooseDataRightBorder;
  }

  /**
   * This method initializes chooseDataLeftPoint	
   * 	
   * @return widgets.ChooseData	
   */
  private ChooseData getChooseDataLeftPoint() {
	  if (chooseDataLeftPoint == null) {
		  chooseDataLeftPoint = new ChooseData();
		  chooseDataLeftPoint.setTitle("Точка ліворуч");
		  chooseDataLeftPoint.setBounds(new Rectangle(173, 7, 92, 50));
		  chooseDataLeftPoint.setText("0");
		  chooseDataLeftPoint.addActionListener(new ActionListener() { 
	          public void actionPerformed(ActionEvent e) {  
            
	          }
	        }
		  );
		  // Editing this probe clears its response, which is filled again only when an experiment
		  // is pressed.
		  chooseDataLeftPoint.addCaretListener(new CaretListener() { 
	          public void caretUpdate(CaretEvent e) {  
	        	  getJTextFieldLeftPointY().setText("");
	          } 
	        }
		  );
	  }
	  return chooseDataLeftPoint;
  }

  /**
   * This method initializes chooseDataRightPoint	
   * 	
   * @return widgets.ChooseData	
   */
  private ChooseData getChooseDataRightPoint() {
	  if (chooseDataRightPoint == null) {
		  chooseDataRightPoint = new ChooseData();
		  chooseDataRightPoint.setTitle("Точка  праворуч");
		  chooseDataRightPoint.setBounds(new Rectangle(267, 7, 92, 50));
		  chooseDataRightPoint.setText("0");
		  chooseDataRightPoint.addCaretListener(new CaretListener() { 
	          public void caretUpdate(CaretEvent e) {  
	        	  // Editing the right probe clears its response in the same way.
	        	  getJTextFieldRightPointY().setText("");
	          } 
	        }
		  );
	  }
	  return chooseDataRightPoint;
  }


  
/**
 * This method initializes jTextArea1	
 * 	
 * @return javax.swing.JTextArea	
 */
  private JTextArea getJTextArea1() {
	  if (jTextArea1 == null) {
		  jTextArea1 = new JTextArea();
		  jTextArea1.setWrapStyleWord(true);
		  jTextArea1.setLineWrap(true);
		  jTextArea1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		  jTextArea1.setBackground(new Color(238, 238, 238));
		  jTextArea1.setBounds(new Rectangle(2, 22, 75, 33));
		  jTextArea1.setText(" Координати\n      точок");
	  }
	  return jTextArea1;
  }

/**
 * This method initializes jTextArea11	
 * 	
 * @return javax.swing.JTextArea	
 */
  private JTextArea getJTextArea11() {
	  if (jTextArea11 == null) {
		  jTextArea11 = new JTextArea();
		  jTextArea11.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		  jTextArea11.setText("     Відгук");
		  jTextArea11.setLineWrap(true);
		  jTextArea11.setWrapStyleWord(true);
		  jTextArea11.setBounds(new Rectangle(2, 58, 75, 26));
		  jTextArea11.setBackground(new Color(238, 238, 238));
	  }
	  return jTextArea11;
  }

/**
 * This method initializes jTextFieldLeftBorderY	
 * 	
 * @return javax.swing.JTextField	
 */
  private JTextField getJTextFieldLeftBorderY() {
	  if (jTextFieldLeftBorderY == null) {
		  jTextFieldLeftBorderY = new JTextField();
		  jTextFieldLeftBorderY.setBackground(new Color(238, 238, 238));
		  jTextFieldLeftBorderY.setText("0");
		  // Response fields are read-only; only experiment results write them.
		  jTextFieldLeftBorderY.setEditable(false);
		  jTextFieldLeftBorderY.setBounds(new Rectangle(79, 58, 92, 28));
		  jTextFieldLeftBorderY.setHorizontalAlignment(SwingConstants.CENTER);
	  }
	  return jTextFieldLeftBorderY;
  }

/**
 * This method initializes jTextFieldRightBorderY	
 * 	
 * @return javax.swing.JTextField	
 */
  private JTextField getJTextFieldRightBorderY() {
	  if (jTextFieldRightBorderY == null) {
		  jTextFieldRightBorderY = new JTextField();
		  jTextFieldRightBorderY.setBackground(new Color(238, 238, 238));
		  jTextFieldRightBorderY.setText("0");
		  jTextFieldRightBorderY.setEditable(false);
		  jTextFieldRightBorderY.setBounds(new Rectangle(361, 58, 92, 28));
		  jTextFieldRightBorderY.setHorizontalAlignment(SwingConstants.CENTER);
	  }
	  return jTextFieldRightBorderY;
  }

  /**
   * This method initializes jTextFieldLeftPointY	
   * 	
   * @return javax.swing.JTextField	
   */
  private JTextField getJTextFieldLeftPointY() {
	  if (jTextFieldLeftPointY == null) {
		  jTextFieldLeftPointY = new JTextField();
		  jTextFieldLeftPointY.setBackground(new Color(238, 238, 238));
		  jTextFieldLeftPointY.setText("0");
		  jTextFieldLeftPointY.setEditable(false);
		  jTextFieldLeftPointY.setBounds(new Rectangle(173, 58, 92, 28));
		  jTextFieldLeftPointY.setHorizontalAlignment(SwingConstants.CENTER);
	  }
	  return jTextFieldLeftPointY;
  }

/**
 * This method initializes jTextFieldRightPointY	
 * 	
 * @return javax.swing.JTextField	
 */
  private JTextField getJTextFieldRightPointY() {
	  if (jTextFieldRightPointY == null) {
		  jTextFieldRightPointY = new JTextField();
		  jTextFieldRightPointY.setBackground(new Color(238, 238, 238));
		  jTextFieldRightPointY.setText("0");
		  jTextFieldRightPointY.setEditable(false);
		  jTextFieldRightPointY.setBounds(new Rectangle(267, 58, 92, 28));
		  jTextFieldRightPointY.setHorizontalAlignment(SwingConstants.CENTER);
	  }
	  return jTextFieldRightPointY;
  }

/**
 * This method initializes jPanel1	
 * 	
 * @return javax.swing.JPanel	
 */
  private JPanel getJPanel1() {
	  if (jPanel1 == null) {
		  jPanel1 = new JPanel();
		  // Absolute positioning: each child is placed by its own bounds in the column of its
		  // point.
		  jPanel1.setLayout(null);
		  jPanel1.setBounds(new Rectangle(210, 219, 458, 130));
		  jPanel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		  jPanel1.add(getJTextArea1(), null);
		  jPanel1.add(getChooseDataLeftBorder(), null);
		  jPanel1.add(getChooseDataLeftPoint(), null);
		  jPanel1.add(getChooseDataRightPoint(), null);
		  jPanel1.add(getChooseDataRightBorder(), null);
		  jPanel1.add(getJTextFieldRightBorderY(), null);
		  jPanel1.add(getJTextFieldRightPointY(), null);
		  jPanel1.add(getJTextFieldLeftPointY(), null);
		  jPanel1.add(getJTextFieldLeftBorderY(), null);
		  jPanel1.add(getJTextArea11(), null);
		  jPanel1.add(getJTextArea12(), null);
		  jPanel1.add(getJCheckBoxLeft(), null);
		  jPanel1.add(getJCheckBoxRight(), null);
	  }
	  return jPanel1;
  }

/**
 * This method initializes jCheckBoxLeft	
 * 	
 * @return javax.swing.JCheckBox	
 */
  private JCheckBox getJCheckBoxLeft() {
	  if (jCheckBoxLeft == null) {
		  jCheckBoxLeft = new JCheckBox();
		  // Placed below the left probe column; it must be ticked for an accepted step.
		  jCheckBoxLeft.setBounds(new Rectangle(209, 97, 21, 21));
	  }
	  return jCheckBoxLeft;
  }

/**
 * This method initializes jCheckBoxRight	
 * 	
 * @return javax.swing.JCheckBox	
 */
  private JCheckBox getJCheckBoxRight() {
	  if (jCheckBoxRight == null) {
		  jCheckBoxRight = new JCheckBox();
		  // Placed below the right probe column; it must be ticked for an accepted step.
		  jCheckBoxRight.setBounds(new Rectangle(302, 98, 22, 19));
	  }
	  return jCheckBoxRight;
  }

  /**
   * Launches this application
   */
  public static void main(String[] args) {
    // Builds and shows the dialog on the event dispatch thread, as Swing requires.
    SwingUtilities.invokeLater(new Runnable() {
    public void run() {
    Dihotomia application = new Dihotomia();
    application.setVisible(true);
    }
    });
  }

  /**
   * This method initializes jContentPane
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
	  if (jContentPane == null) {
		  // The two labels have no getters and are created only here, together with the content
		  // pane.
		  jLabel1 = new JLabel();
		  jLabel1.setBounds(new Rectangle(32, 275, 142, 18));
		  jLabel1.setText("Відповідь");
		  jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		  jLabel = new JLabel();
		  jLabel.setBounds(new Rectangle(313, 195, 214, 17));
		  jLabel.setHorizontalAlignment(SwingConstants.CENTER);
		  jLabel.setText("Параметри шагу оптимізації");
		  jContentPane = new JPanel();
		  // Absolute positioning, so every child's setBounds determines its place.
		  jContentPane.setLayout(null);
		  jContentPane.add(getJTextArea(), null);
		  jContentPane.add(getJButton(), null);
		  jContentPane.add(getDiagram(), null);
		  jContentPane.add(getChooseData(), null);
		  jContentPane.add(jLabel, null);
		  jContentPane.add(getJPanel1(), null);
		  jContentPane.add(getJButton1(), null);
		  jContentPane.add(jLabel1, null);
	  }
	  return jContentPane;
  }

/**
 * This method initializes jTextArea12	
 * 	
 * @return javax.swing.JTextArea	
 */
  private JTextArea getJTextArea12() {
	  if (jTextArea12 == null) {
		  jTextArea12 = new JTextArea();
		  jTextArea12.setBounds(new Rectangle(10, 91, 157, 32));
		  jTextArea12.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		  jTextArea12.setText("Позначте, у яких точках\n проводити експеримент");
		  jTextArea12.setLineWrap(true);
		  jTextArea12.setWrapStyleWord(true);
		  jTextArea12.setBackground(new Color(238, 238, 238));
	  }
	  return jTextArea12;
  }

  /**
   * Returns 0 until a correct answer has been accepted.
   */
  public double getResult(){
	  return result;
  }

  public void hideButton() {
	  // Makes the dialog a read-only view: both buttons hidden, inputs made non-editable.
	  this.getJButton().setVisible(false);
	  this.getJButton1().setVisible(false);
	  this.getChooseData().setEditable(false);
	  this.getChooseDataLeftBorder().setEditable(false);
	  this.getChooseDataLeftPoint().setEditable(false);
	  this.getChooseDataRightBorder().setEditable(false);
	  this.getChooseDataRightPoint().setEditable(false);
	  this.getJTextFieldLeftBorderY().setEditable(false);
	  this.getJTextFieldLeftPointY().setEditable(false);
  }
  
  // Функція відгуку: парабола з мінімумом у точці optimum
  private int y(int x) {
	  // Expanded form of (x - optimum)^2 + 20 using the chosen offset; e.g. optimum 12 gives
	  // offset 164, y(12) = 12*(-12) + 164 = 20 and y(0) = 164.
	  return x*(x - 2*optimum) + offset;
  }
  
}
