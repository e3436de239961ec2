/*
 * Runs an exercise in which the user brackets the minimum of a hidden response y(x) = (x − shift)²
 * + 20 with Fibonacci-sized steps, starting from experiments already placed at x = 0 and x = 1.
 * When the window opens, shift is drawn at random and the two starting points are plotted. Each
 * click of the experiment button checks the entered borders, the previous point and the checkbox
 * choice against the expected step in the ok* fields. A match plots the responses and advances
 * that step; a mismatch counts an error and restores the last accepted inputs. The answer button
 * scores the two final borders, stores the share of correct actions in result and hides the
 * dialog, after which getResult reads it.
 */
package t7;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Objects;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import paint.Painter;

import t.ItestDialog;

import widgets.ChooseData;
import widgets.Diagram;
import widgets.trans.TransParmFinder;

public class Fibo0 extends JDialog 
implements ItestDialog {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Share of correct actions, nAnswer / (nAnswer + nError); it stays 0 until the answer button
	 * accepts two readable borders, and each click of that button resets it to 0 first.
	 */
	private double result;
	private Diagram diagram = null;
	private ChooseData chooseDataLBorder = null;
	private JLabel jLabel = null;
	/**
	 * Position of the hidden minimum, drawn in 20..35 when the window opens; y(shift) is always
	 * 20.
	 */
	private int shift = 0;
	/**
	 * Set to shift² + 20, so that y(x) expands to (x − shift)² + 20.
	 */
	private int offset = 0;
	/**
	 * Texts of the last accepted experiment; they detect an unchanged resubmission and are written
	 * back into the fields after a wrong one.
	 */
	private String oldLeftBorder;
	private String oldPoint;
	private String oldRightBorder;
	private String oldPoint0;
	private String oldRightBorder0;
	/**
	 * The step the user is expected to enter next; each correct experiment whose point response
	 * exceeds the right-border response shifts it one Fibonacci step to the right.
	 */
	private int okLeftBorder;
	private int okPoint;
	private int okRightBorder;
	/**
	 * Stays at this marker until an experiment brackets the minimum, so a submitted answer can
	 * only match it by entering the marker itself.
	 */
	private int okLBorder = -9999999;//нет задания
	private int okRBorder = -9999999;//нет задания
	/**
	 * Expected checkbox state for every experiment: left unchecked, right checked.
	 */
	private boolean okLeftCheck = false;
	private boolean okRightCheck = true;
	/**
	 * Error and correct-action counters shared by both buttons; together they make the denominator
	 * of result.
	 */
	private int nError;
	private int nAnswer;
	/**
	 * Field initializers run in textual order, so diagram is already reset to null here and
	 * getDiagram creates the only Diagram, which initialize later adds to the content pane.
	 * Declared above diagram, the later "= null" would discard the Diagram this painter draws on.
	 */
	private Painter pntr = getDiagram().getPainter();
	private ChooseData chooseDataLeftBorder = null;
	private ChooseData chooseDataRightBorder = null;
	private ChooseData chooseDataPoint = null;
	private JTextArea jTextArea1 = null;
	private JTextArea jTextArea11 = null;
	private JTextField jTextFieldLeftBorderY = null;
	private JTextField jTextFieldRightBorderY = null;
	private JTextField jTextFieldPointY = null;
	private JPanel jPanel1 = null;
	private JButton jButton1 = null;
	private JTextArea jTextArea111 = null;
	private JTextField jTextFieldLeftBorder0 = null;
	private JTextField jTextFieldPoint0 = null;
	private JTextField jTextFieldRightBorder0 = null;
	private JTextArea jTextArea12 = null;
	private JCheckBox jCheckBoxLeft = null;
	private JCheckBox jCheckBoxRight = null;
	private JLabel jLabel1 = null;
	private ChooseData chooseDataRBorder = null;

	/**
	 * This is the default constructor
	 */
	public Fibo0() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        // Every panel uses a null layout, so the fixed bounds set in each getter below place all
        // components.
        this.setSize(686, 450);
        this.setContentPane(getJContentPane());
        // The random task is set up only when the window opens, not in the constructor, so the
        // axes, defaults and first two plotted points are all built from the same shift.
        this.addWindowListener(new java.awt.event.WindowAdapter() { 
        	public void windowOpened(java.awt.event.WindowEvent e) {
        		Random rnd = new Random(); 
        		int xMin = 0;
        		int xMax = 55;
        		
				// The right border starts as "?" because no right border exists before the first
				// step, and the first expected step is left 0, point 1, right 3.
				oldLeftBorder = String.valueOf(xMin);
				oldRightBorder = "?";
				oldRightBorder0 = "?";
				oldPoint = "1";
				oldPoint0 = "1";
				okLeftBorder = xMin;//строго слева
				okPoint = 1;
				okRightBorder = 3;
				
        		// nextInt(16) gives 0..15, so shift lies in 20..35; e.g. 5 gives shift 25 and
        		// offset 645.
        		shift = rnd.nextInt(16) + 20; 
        		offset = shift*shift + 20;
                
        		// Scales the vertical axis to 1.5 × y(0); with shift 25, y(0) = 645 and the label
        		// reads 967.
        		int yMax = (int) (1.5 * Fibo0.this.y(xMin));
                
                getDiagram().setVerticalMaxText(String.valueOf(yMax));
                getDiagram().setGridByX(xMax);
                getDiagram().setGridByY(10);
                getDiagram().setHorizontalMaxText(String.valueOf(xMax));
            	//установить значения по умолчанию
            	getChooseDataLeftBorder().setText(String.valueOf(xMin));
            	getChooseDataPoint().setText(String.valueOf(1));
            	getJTextFieldPoint0().setText("1");
        		getJTextFieldLeftBorderY().setText(String.valueOf(Fibo0.this.y(xMin)));
            	getJTextFieldPointY().setText(String.valueOf(Fibo0.this.y(1)));
        
        		getChooseDataRightBorder().setText("?");
        		getJTextFieldRightBorder0().setText("?");
        		getJTextFieldRightBorderY().setText("");

        		
        		// Marks the two experiments the intro text says were already run, at x = 0 and x =
        		// 1.
        		pntr.setColor(Color.RED);
        		pntr.drawOvalAtXY(xMin,Fibo0.this.y(xMin),4,4);
        		pntr.drawOvalAtXY(1.0F,Fibo0.this.y(1),3,3);
            }
        });

	}

	/**
	 * This method initializes jButton1	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton1() {
		if (jButton1 == null) {
			jButton1 = new JButton();
			jButton1.setBounds(new Rectangle(257, 380, 335, 30));
			jButton1.setText("Провести експеримент(експерименти) в точках");
			jButton1.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {   
					// Each click reads the three absolute coordinates; any field that does not
					// yield an int aborts with a message and changes no counter.
					int rb = 0;  
					int lb = 0;
					int pnt = 0; 
					try {
						rb =getChooseDataRightBorder().getInt();
						lb =getChooseDataLeftBorder().getInt();
						pnt =getChooseDataPoint().getInt();
					} catch (Exception e1) {
						JOptionPane.showMessageDialog(null, "Виправте помилки!", "Не можу прочитати дані",JOptionPane.ERROR_MESSAGE);
						return;
					}
					
					//ничего не изменилось с прошлого эксперимента
					if(Objects.equals(getChooseDataRightBorder().getText(), oldRightBorder)
							&& Objects.equals(getChooseDataLeftBorder().getText(), oldLeftBorder)
							&& Objects.equals(getChooseDataPoint().getText(), oldPoint))
						return;

					// At least one checkbox must be ticked. An unchanged submission, text for
					// text, has already returned silently above, so repeating the last experiment
					// costs neither an error nor a point.
					if(!getJCheckBoxLeft().isSelected()
						&& !getJCheckBoxRight().isSelected())
					{
						JOptionPane.showMessageDialog(null, "Визначтесь!", "Де проводити експеримент???",JOptionPane.ERROR_MESSAGE);
						return;
					}
					
					// Integers are compared with the expected step, together with the exact
					// checkbox pattern: right only.
					if((lb ==okLeftBorder) 
							&& (rb == okRightBorder) 
							&& (pnt == okPoint)
							&& (getJCheckBoxLeft().isSelected() == okLeftCheck)
							&& (getJCheckBoxRight().isSelected() == okRightCheck)) 
					{
						// The accepted texts become the new reference for the unchanged-input
						// check and for restoring after errors.
						nAnswer++;  
						oldRightBorder = getChooseDataRightBorder().getText();
						oldLeftBorder = getChooseDataLeftBorder().getText();
						oldPoint = getChooseDataPoint().getText();
						oldPoint0 = getJTextFieldPoint0().getText();
						oldRightBorder0 = getJTextFieldRightBorder0().getText();
						//установить значения у = y(x)
						getJTextFieldPointY().setText(String.valueOf(y(pnt)));
						getJTextFieldLeftBorderY().setText(String.valueOf(y(lb)));
						getJTextFieldRightBorderY().setText(String.valueOf(y(rb)));
				
						// нанести точки на график
						pntr.drawOvalAtXY(pnt,y(pnt),3,3);
						pntr.drawOvalAtXY(lb,y(lb),3,3);
						pntr.drawOvalAtXY(rb,y(rb),3,3);
						
				        // Clears both boxes so the next experiment needs a fresh choice.
				        getJCheckBoxLeft().setSelected(false);
				        getJCheckBoxRight().setSelected(false);
						
						//выбрать следующие границы интервала-кандидата
						if(y(pnt) == y(rb))
						{
							// Equal responses at the point and the right border put the minimum
							// between them, so these become the expected answer.
							okLBorder = pnt;
							okRBorder = rb;
						}
						else
						if(y(pnt) < y(rb)) 
						{
							// The response rose from the point to the right border, so the minimum
							// lies between the left border and the right border, and these become
							// the expected answer.
							okLBorder = lb;
							okRBorder = rb;
						}
						else 
						{
							// The response still falls, so the window slides right: the old point
							// becomes the left border, the right border becomes the point, and the
							// new right border lies TransParmFinder.nextFibo(rb − pnt) further on.
							// E.g. from 0, 1, 3 with y(1) > y(3), the next step is 1, 3, 3 +
							// nextFibo(2).
							okLeftBorder = pnt;
							okPoint = rb;
							okRightBorder = rb + TransParmFinder.nextFibo(rb - pnt);
						}
						
						return;
					}
					else 
					{
						// A wrong step counts an error and rewrites every field, absolute,
						// relative and response, from the last accepted texts.
						nError++;
						//вернуть значения
						getJTextFieldPoint0().setText(oldPoint0);
						getJTextFieldRightBorder0().setText(oldRightBorder0);
						getChooseDataLeftBorder().setText(oldLeftBorder);
						getChooseDataPoint().setText(oldPoint);
						getChooseDataRightBorder().setText(oldRightBorder);
						getJTextFieldLeftBorderY().setText(String.valueOf(y(Integer.parseInt(oldLeftBorder))));
						// The right border and point may hold "?" or other non-numeric text, so
						// their responses fall back to an empty field.
						try {
							getJTextFieldRightBorderY().setText(String.valueOf(y(Integer.parseInt(oldRightBorder))));
						} catch (NumberFormatException ex) {
							getJTextFieldRightBorderY().setText("");
						}
						try {
							getJTextFieldPointY().setText(String.valueOf(y(Integer.parseInt(oldPoint))));
						} catch (Exception ex) {
							getJTextFieldPointY().setText("");
						}

						// The dialog title carries the running error count.
						JOptionPane.showMessageDialog(null, "Спробуйте ще раз", "Помилка" + String.valueOf(nError),JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
			});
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
			jButton.setBounds(new Rectangle(17, 383, 173, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {  
					// The answer is scored only when both border fields yield ints; otherwise the
					// click does nothing and the dialog stays open.
					int responseL = -1;
				    int responseR = -1;
				    result = 0;
				    boolean badInput = false;
				    try {
				    	responseL = getChooseDataLBorder().getInt();
						responseR = getChooseDataRBorder().getInt();
					} catch (Exception e2) {
						badInput = true;
					}
				    if(!badInput) {  	
						// Each border scores separately, so an answer with one correct border
						// counts one point and one error.
						if(responseL == okLBorder)
							nAnswer++;
						else
							nError++;
						if(responseR == okRBorder)
							nAnswer++;
						else
							nError++;
						// Both borders were just counted, so the denominator is at least 2 here;
						// e.g. 3 correct experiments, 1 wrong one and both borders right give 5 /
						// 6 ≈ 0.83.
						result = (double) (nAnswer)/(nAnswer + nError);
				    
						// Hiding the dialog ends the exercise; the caller then reads getResult.
						setVisible(false);
					}
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(13, 11, 190, 197));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			// The intro text allows both absolute and relative coordinates, which the caret
			// listeners in the input panel keep in step.
			jTextArea.setText("Проведено експерименти у точках 0 та 1 для визначення напрямку пошуку мінімуму. Продовжіть "+
					" експерименти по визначенню границь області розташування "+
					" мінімального значення функції "+
					" за допомогою методу чисел Фібоначчі.\n "
					+"Можна вводити як абсолютні значення координат так і відносні. ");
		}
		return jTextArea;
	}

	/**
	 * This method initializes diagram	
	 * 	
	 * @return widgets.Diagram	
	 */
	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new Rectangle(211, 6, 452, 174));
			diagram.setGridByX(55);
			// The min and max axis labels are read-only; windowOpened later replaces the max texts
			// and the grid for the random task.
			diagram.setHorizontalMaxEnabled(false);
			diagram.setHorizontalMinEnabled(false);
			diagram.setHorizontalMaxText("55");
			diagram.setVerticalMinEnabled(false);
			diagram.setVerticalMaxEnabled(false);
			diagram.setGridByY(55);
			diagram.setTitleText("Результати експериментів");
		}
		return diagram;
	}

	/**
	 * This method initializes chooseDataLBorder	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataLBorder() {
		if (chooseDataLBorder == null) {
			chooseDataLBorder = new ChooseData();
			chooseDataLBorder.setBounds(new Rectangle(12, 254, 181, 48));
			chooseDataLBorder.setText("0");
			chooseDataLBorder.setTitle("Визначена ліва межа пошуку");
		}
		return chooseDataLBorder;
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
			chooseDataLeftBorder.setTitle("Ліва межа");
			// Any edit to the left border clears its shown response, since that response belongs
			// to the old value.
			chooseDataLeftBorder.addCaretListener(new javax.swing.event.CaretListener() { 
				public void caretUpdate(javax.swing.event.CaretEvent e) {
					getJTextFieldLeftBorderY().setText("");
					// The focus check lets only user typing update the relative field; setText
					// from the error branch or from the paired relative field also moves the caret
					// but does not write back. The relative right border is recalculated as right
					// − left, e.g. 1 and 4 give 3.
					if(chooseDataLeftBorder.isFocusOwner()) {
						try {
							int x0 = getChooseDataLeftBorder().getInt();
							int xr = getChooseDataRightBorder().getInt();
					
							getJTextFieldRightBorder0().setText(String.valueOf(xr - x0));
						} catch (Exception e1) {}
					}
				} 
			});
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
			chooseDataRightBorder.setTitle("Можлива права межа");
			chooseDataRightBorder.setBounds(new Rectangle(302, 7, 151, 50));
			chooseDataRightBorder.setText("?");
			chooseDataRightBorder.addCaretListener(new javax.swing.event.CaretListener() { 
				public void caretUpdate(javax.swing.event.CaretEvent e) {
					getJTextFieldRightBorderY().setText("");
					// Same rule for the right border: the response is cleared, and only while this
					// field has focus is the relative value, right − left, refreshed; unreadable
					// input leaves it unchanged.
					if(chooseDataRightBorder.isFocusOwner()) {
						try {
							int x0 = getChooseDataLeftBorder().getInt();
							int xr = getChooseDataRightBorder().getInt();
						
							getJTextFieldRightBorder0().setText(String.valueOf(xr - x0));
						} catch (Exception e1) {}
					}
				} 
			});
		}
		return chooseDataRightBorder;
	}

	/**
	 * This method initializes chooseDataPoint	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataPoint() {
		if (chooseDataPoint == null) {
			chooseDataPoint = new ChooseData();
			chooseDataPoint.setTitle("Попередня точка");
			chooseDataPoint.setBounds(new Rectangle(173, 7, 129, 50));
			chooseDataPoint.setText("1");
			chooseDataPoint.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
				}
			});
			// While the point field has focus, its relative value is point − left, or empty when
			// either field can't be read.
			chooseDataPoint.addCaretListener(new javax.swing.event.CaretListener() { 
				public void caretUpdate(javax.swing.event.CaretEvent e) {
					getJTextFieldPointY().setText("");
					if(chooseDataPoint.isFocusOwner()) {   
						try {
							int x0 = getChooseDataLeftBorder().getInt();
							int xl = getChooseDataPoint().getInt();
					
							getJTextFieldPoint0().setText(String.valueOf(xl - x0));
						} catch (Exception e1) {
							getJTextFieldPoint0().setText("");
						}
					}
				}
			});
		}
		return chooseDataPoint;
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
			jTextArea1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jTextArea1.setBackground(new Color(238, 238, 238));
			jTextArea1.setBounds(new Rectangle(2, 7, 75, 50));
			jTextArea1.setText(" Координати\n      точок,\n  абсолютні");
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
			jTextArea11.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jTextArea11.setText("     Відгук");
			jTextArea11.setLineWrap(true);
			jTextArea11.setWrapStyleWord(true);
			jTextArea11.setBounds(new Rectangle(2, 89, 75, 26));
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
			jTextFieldLeftBorderY.setEditable(false);
			jTextFieldLeftBorderY.setBounds(new Rectangle(79, 89, 92, 28));
			jTextFieldLeftBorderY.setHorizontalAlignment(JTextField.CENTER);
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
			jTextFieldRightBorderY.setBounds(new Rectangle(302, 89, 151, 28));
			jTextFieldRightBorderY.setHorizontalAlignment(JTextField.CENTER);
		}
		return jTextFieldRightBorderY;
	}

	/**
	 * This method initializes jTextFieldPointY	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldPointY() {
		if (jTextFieldPointY == null) {
			jTextFieldPointY = new JTextField();
			jTextFieldPointY.setBackground(new Color(238, 238, 238));
			jTextFieldPointY.setText("0");
			jTextFieldPointY.setEditable(false);
			jTextFieldPointY.setBounds(new Rectangle(173, 89, 129, 28));
			jTextFieldPointY.setHorizontalAlignment(JTextField.CENTER);
		}
		return jTextFieldPointY;
	}

	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
			jPanel1.setBounds(new Rectangle(214, 218, 453, 153));
			jPanel1.add(getJTextArea1(), null);
			jPanel1.add(getChooseDataLeftBorder(), null);
			jPanel1.add(getChooseDataPoint(), null);
			jPanel1.add(getChooseDataRightBorder(), null);
			jPanel1.add(getJTextFieldRightBorderY(), null);
			jPanel1.add(getJTextFieldPointY(), null);
			jPanel1.add(getJTextFieldLeftBorderY(), null);
			jPanel1.add(getJTextArea11(), null);
			jPanel1.add(getJTextArea111(), null);
			jPanel1.add(getJTextFieldLeftBorder0(), null);
			jPanel1.add(getJTextFieldPoint0(), null);
			jPanel1.add(getJTextFieldRightBorder0(), null);
			jPanel1.add(getJTextArea12(), null);
			jPanel1.add(getJCheckBoxLeft(), null);
			jPanel1.add(getJCheckBoxRight(), null);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jTextArea111	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea111() {
		if (jTextArea111 == null) {
			jTextArea111 = new JTextArea();
			jTextArea111.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jTextArea111.setText("   відносні");
			jTextArea111.setLineWrap(true);
			jTextArea111.setWrapStyleWord(true);
			jTextArea111.setBounds(new Rectangle(8, 58, 69, 28));
			jTextArea111.setBackground(new Color(238, 238, 238));
		}
		return jTextArea111;
	}

	/**
	 * This method initializes jTextFieldLeftBorder0	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldLeftBorder0() {
		if (jTextFieldLeftBorder0 == null) {
			jTextFieldLeftBorder0 = new JTextField();
			jTextFieldLeftBorder0.setText("0");
			jTextFieldLeftBorder0.setEditable(false);
			jTextFieldLeftBorder0.setHorizontalAlignment(JTextField.CENTER);
			jTextFieldLeftBorder0.setBounds(new Rectangle(79, 58, 92, 28));
			jTextFieldLeftBorder0.setBackground(new Color(238, 238, 238));
		}
		return jTextFieldLeftBorder0;
	}

	/**
	 * This method initializes jTextFieldPoint0	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldPoint0() {
		if (jTextFieldPoint0 == null) {
			jTextFieldPoint0 = new JTextField();
			jTextFieldPoint0.setText("1");
			// This relative field is editable, unlike the relative left border, which stays at 0
			// because it is measured from itself.
			jTextFieldPoint0.setEditable(true);
			jTextFieldPoint0.setHorizontalAlignment(JTextField.CENTER);
			jTextFieldPoint0.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
			jTextFieldPoint0.setBounds(new Rectangle(173, 58, 129, 28));
			jTextFieldPoint0.setBackground(new Color(238, 238, 238));
			// Typing a relative point writes left + relative into the absolute point field, e.g.
			// left 1 and relative 2 give 3. That field is not focused, so its own listener does
			// not write back.
			jTextFieldPoint0.addCaretListener(new javax.swing.event.CaretListener() { 
				public void caretUpdate(javax.swing.event.CaretEvent e) {
					if(jTextFieldPoint0.isFocusOwner()) {
						try {
							int x0 = getChooseDataLeftBorder().getInt();
							int x =Integer.parseInt(getJTextFieldPoint0().getText());
					
							getChooseDataPoint().setText(String.valueOf(x0 + x));
						} catch (Exception e1) {
						}
					}
				}
			});            
		}
		return jTextFieldPoint0;
	}

	/**
	 * This method initializes jTextFieldRightBorder0	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRightBorder0() {
		if (jTextFieldRightBorder0 == null) {
			jTextFieldRightBorder0 = new JTextField();
			jTextFieldRightBorder0.setText("?");
			jTextFieldRightBorder0.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
			jTextFieldRightBorder0.setHorizontalAlignment(JTextField.CENTER);
			jTextFieldRightBorder0.setBounds(new Rectangle(302, 58, 151, 28));
			jTextFieldRightBorder0.setBackground(new Color(238, 238, 238));
			// Typing a relative right border sets the absolute right border to left + relative;
			// unreadable input leaves the absolute value as it was.
			jTextFieldRightBorder0.addCaretListener(new javax.swing.event.CaretListener() { 
				public void caretUpdate(javax.swing.event.CaretEvent e) {
					if(jTextFieldRightBorder0.isFocusOwner()) {
						try {
							int x0 = getChooseDataLeftBorder().getInt();
							int x =Integer.parseInt(getJTextFieldRightBorder0().getText());
				
							getChooseDataRightBorder().setText(String.valueOf(x0 + x));
						} catch (Exception e1) {
						}
					}
				}                 
			});
		}
		return jTextFieldRightBorder0;
	}

	/**
	 * This method initializes jTextArea12	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea12() {
		if (jTextArea12 == null) {
			jTextArea12 = new JTextArea();
			jTextArea12.setBounds(new Rectangle(10, 121, 157, 32));
			jTextArea12.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jTextArea12.setText("Позначте, у яких точках\n проводити експеримент");
			jTextArea12.setLineWrap(true);
			jTextArea12.setWrapStyleWord(true);
			jTextArea12.setBackground(new Color(238, 238, 238));
		}
		return jTextArea12;
	}

	/**
	 * This method initializes jCheckBoxLeft	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBoxLeft() {
		if (jCheckBoxLeft == null) {
			jCheckBoxLeft = new JCheckBox();
			jCheckBoxLeft.setBounds(new Rectangle(225, 123, 21, 21));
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
			jCheckBoxRight.setBounds(new Rectangle(370, 127, 22, 19));
		}
		return jCheckBoxRight;
	}

	/**
	 * This method initializes chooseDataRBorder	
	 * 	
	 * @return widgets.ChooseData	
	 */
	private ChooseData getChooseDataRBorder() {
		if (chooseDataRBorder == null) {
			chooseDataRBorder = new ChooseData();
			chooseDataRBorder.setBounds(new Rectangle(12, 314, 181, 51));
			chooseDataRBorder.setTitle("Визначена права межа пошуку");
			chooseDataRBorder.setText("0");
		}
		return chooseDataRBorder;
	}
	 /**
	  * @param args
	  */
	 public static void main(String[] args) {
	  // Builds and shows the dialog on the Swing event thread.
	  SwingUtilities.invokeLater(new Runnable() {
	   public void run() {
	    Fibo0 application = new Fibo0();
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
		// The two labels are made here, not in getters, so they exist only once this pane is
		// built.
		if (jContentPane == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(28, 223, 142, 18));
			jLabel1.setText("Відповідь");
			jLabel1.setHorizontalAlignment(JLabel.CENTER);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(313, 195, 255, 17));
			jLabel.setHorizontalAlignment(JLabel.CENTER);
			jLabel.setText("Параметри шагу пошуку границь");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getDiagram(), null);
			jContentPane.add(getChooseDataLBorder(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJButton1(), null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(getChooseDataRBorder(), null);
			jContentPane.add(getJPanel1(), null);
		}
		return jContentPane;
	}

	/**
	 * @return the result
	 */
	public double getResult() {
		// Returns 0 until the answer button has accepted a readable answer.
		return result;
	}

	/* (non-Javadoc)
	 * @see t.ItestDialog#hideButton()
	 */
	@Override
	public void hideButton() {
		// Freezes the dialog for viewing: both buttons are hidden and every input field is made
		// read-only, so the counters and result can no longer change through the UI.
		getJButton().setVisible(false);
		getJButton1().setVisible(false);
		this.getChooseDataLBorder().setEditable(false);
		this.getChooseDataLeftBorder().setEditable(false);
		this.getChooseDataPoint().setEditable(false);
		this.getChooseDataRightBorder().setEditable(false);
		this.getJTextFieldLeftBorderY().setEditable(false);
		this.getJTextFieldPointY().setEditable(false);
		this.getJTextFieldPoint0().setEditable(false);
		this.getJTextFieldRightBorderY().setEditable(false);
		this.getChooseDataRBorder().setEditable(false);
		this.getJTextFieldRightBorder0().setEditable(false);
	}

	private int y(int x) {  
 		// Expands to (x − shift)² + 20; with shift 25 and offset 645, y(0) = 645, y(1) = 596, y(3)
 		// = 504 and the minimum y(25) = 20.
 		return x*(x-2*shift)+offset;
	}
}
