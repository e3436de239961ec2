/*
 * Runs an interactive exercise in which the user narrows an integer interval around the minimum of
 * a hidden parabola, step by step, using the Fibonacci-number search described in the instruction
 * text, then submits the optimum and gets a score. When the window opens, a random interval end
 * and optimum are chosen, which fixes the response function y. The experiment button checks each
 * step against the expected borders, relative offsets and checkbox choices held in the ok* fields,
 * shows and plots the responses, and derives the next expected step. Caret listeners keep each
 * point's absolute and relative fields in step. The answer button scores the final guess together
 * with the step counts and hides the dialog.
 */
package t7;

import java.awt.Color;
import java.awt.Rectangle;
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
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import paint.Painter;

import t.ItestDialog;

import widgets.ChooseData;
import widgets.Diagram;
import widgets.trans.TransParmFinder;

/**
 * Lays out every component with a null layout and absolute bounds, and creates each one lazily in
 * its getter, so the getters can be called in any order and always return the same instance.
 */
public class Fibo extends JDialog  implements ItestDialog {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	/**
	 * Score in the range 0..1, set only by the answer button; it stays 0 until an answer is
	 * accepted.
	 */
	private double result;
	private Diagram diagram = null;
	private ChooseData chooseData = null;
	private JLabel jLabel = null;
	/**
	 * Hidden position of the minimum, chosen in windowOpened; y(x) and the final answer check both
	 * depend on it.
	 */
	private int optimumX = 0;
	/**
	 * Offset that makes y(optimumX) equal 20, since baseY = optimumX² + 20.
	 */
	private int baseY = 0;
	/**
	 * Field texts of the last accepted step. The experiment button compares against them to detect
	 * "nothing changed", and restores them after a wrong step.
	 */
	private String oldLeftBorder;
	private String oldLeftPoint;
	private String oldRightPoint;
	private String oldRightBorder;
	/**
	 * Relative-offset texts of the last accepted step, restored together with the absolute ones
	 * when a step is rejected.
	 */
	private String oldLeftPoint0;
	private String oldRightPoint0;
	private String oldRightBorder0;
	/**
	 * Interval the next step must enter, recomputed after each accepted step from the measured
	 * responses.
	 */
	private int okLeftBorder;
	private int okRightBorder;
	/**
	 * Expected checkbox states for the next step; a false value means that point's response is
	 * already known and must not be marked for a new experiment.
	 */
	private boolean okLeftCheck = true;
	private boolean okRightCheck = true;
	/**
	 * Counts of wrong and right steps, shared by the experiment button and the answer button; the
	 * final score is nAnswer / (nAnswer + nError).
	 */
	private int nError;
	private int nAnswer;
	/**
	 * Field initializers run in textual order, so diagram = null has already run and this
	 * getDiagram() call creates the Diagram that is later added to the content pane. Moving this
	 * line above the diagram field would let the null initializer discard that instance, and the
	 * painter would then belong to a Diagram that is never shown.
	 */
	private Painter pntr =getDiagram().getPainter();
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
	private JTextArea jTextArea111 = null;
	private JTextField jTextFieldLeftBorder0 = null;
	private JTextField jTextFieldLeftPoint0 = null;
	private JTextField jTextFieldRightPoint0 = null;
	private JTextField jTextFieldRightBorder0 = null;
	private JTextArea jTextArea12 = null;
	private JCheckBox jCheckBoxLeft = null;
	private JCheckBox jCheckBoxRight = null;
	private JLabel jLabel1 = null;

	public Fibo() {
		super();
		initialize();
	}
	/**
	 * Sets up the size and content pane at once, but defers choosing the task until the window is
	 * opened, so each showing of the dialog gets a random interval and optimum.
	 */
	private void initialize() {
		this.setSize(686, 450);
		this.setContentPane(getJContentPane());
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent e) {
				// Draws a new task: picks the interval, places the optimum, resets the snapshots
				// and expected state, fills the fields and marks both borders on the diagram.
				Random rnd = new Random();
				//Интервалы Фибоначчи
				int xMin = 0; 
				// Interval lengths offered; the search always starts at xMin = 0, so the right
				// border is also the length.
				int [] arMax = new int [] {13,21,34,55};
				int xMax = arMax[rnd.nextInt(arMax.length)];
				//Ответ
				oldLeftBorder = String.valueOf(xMin);
				oldRightBorder = String.valueOf(xMax);
				// "?" is the snapshot for the interior points, so the first press counts as
				// changed once real numbers are entered. A restore after a wrong first step writes
				// "?" back and blanks the point responses.
				oldLeftPoint = "?";
				oldRightPoint = "?";
				oldLeftPoint0 = "";
				oldRightPoint0 = "";
				oldRightBorder0 = oldRightBorder;
				okLeftBorder = xMin;
				okRightBorder = xMax;               
				// nextInt(xMax - 8) yields 0..xMax-9, so the optimum lies in 4..xMax-5, at least
				// four units from either border; for xMax = 13 that is 4..8.
				optimumX = rnd.nextInt(xMax-8) + 4;
				// Makes y(x) = (x - optimumX)² + 20, so the minimum response is 20 at optimumX.
				baseY = optimumX * optimumX + 20;
				// The larger border response is the parabola's maximum on [0, xMax], so it becomes
				// the vertical axis label. Example: optimumX = 4, xMax = 13 gives y(0) = 36 and
				// y(13) = 101, and the label is 101.
				int yMax0 =y(xMin);				
				int yMax = y(xMax);
				if (yMax0 > yMax) {
					yMax = yMax0;
				}
				getDiagram().setVerticalMaxText(String.valueOf(yMax));
				//Диаграмма интервал
				getDiagram().setGridByX(xMax);
				getDiagram().setGridByY(10);
				getDiagram().setHorizontalMaxText(String.valueOf(xMax));              
				getChooseDataLeftBorder().setText(String.valueOf(xMin));
				getChooseDataRightBorder().setText(String.valueOf(xMax));
				getJTextFieldRightBorder0().setText(String.valueOf(xMax));
				getJTextFieldLeftBorderY().setText(String.valueOf(y(xMin)));
				getJTextFieldRightBorderY().setText(String.valueOf(y(xMax)));
				getChooseDataLeftPoint().setText("?");
				getChooseDataRightPoint().setText("?");
				getJTextFieldLeftPoint0().setText("");
				getJTextFieldRightPoint0().setText("");
				getJTextFieldLeftPointY().setText("");
				getJTextFieldRightPointY().setText("");
				// Concentric ovals of sizes 2 to 5 mark the two starting borders more heavily than
				// the size-4 marks drawn for later steps.
				pntr.setColor(Color.RED);
				pntr.drawOvalAtXY(xMin, y(xMin), 5, 5);
				pntr.drawOvalAtXY(xMin, y(xMin), 3, 3);
				pntr.drawOvalAtXY(xMin, y(xMin), 2, 2);
				pntr.drawOvalAtXY(xMin, y(xMin), 4, 4);
				pntr.drawOvalAtXY(xMax, y(xMax), 3, 3);
				pntr.drawOvalAtXY(xMax, y(xMax), 2, 2);
				pntr.drawOvalAtXY(xMax, y(xMax), 5, 5);
				pntr.drawOvalAtXY(xMax, y(xMax), 4, 4);
				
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
			// Validates and applies one search step: it reads all inputs, ignores an unchanged
			// step, requires at least one checkbox, compares the step with the expected one, then
			// either rolls back or records it and computes the next expected step.
			jButton1.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int rb = 0; 
					int lb = 0;
					int rp = 0;
					int lp = 0;
					int rb0 = 0;
					int rp0 = 0;
					int lp0 = 0;
					// Any unreadable field aborts the step before the counters or snapshots are
					// touched.
					try {
						rb = getChooseDataRightBorder().getInt();
						lb = getChooseDataLeftBorder().getInt();
						rp = getChooseDataRightPoint().getInt();
						lp = getChooseDataLeftPoint().getInt();
						rb0 = Integer.parseInt(getJTextFieldRightBorder0().getText());
		                // The relative left border is parsed and the value dropped, so a
		                // non-numeric value there still aborts through the error dialog.
		                Integer.parseInt(getJTextFieldLeftBorder0().getText());
		                rp0 = Integer.parseInt(getJTextFieldRightPoint0().getText());
		                lp0 = Integer.parseInt(getJTextFieldLeftPoint0().getText());
					} catch (Exception e1) {
						JOptionPane.showMessageDialog(null,
								"Виправте помилки!", "Не можу прочитати дані",
								JOptionPane.ERROR_MESSAGE);
						return;
					}
					//Если ничего не изменилось, то выходим откуда пришли    
		            if ( ((getChooseDataRightBorder().getText().equals(oldRightBorder)) &&
		                  (getChooseDataLeftBorder().getText().equals(oldLeftBorder))    &&
		                  (getChooseDataRightPoint().getText().equals(oldRightPoint)) &&
		                  (getChooseDataLeftPoint().getText().equals(oldLeftPoint))) ) {
		                // All four absolute texts equal the last accepted snapshot, so a repeated
		                // press is ignored without affecting the counters.
		                return;    
		            }
		            //Если не указаны точки прикидки, то выдаём сообщение и выходим        
		            if (!getJCheckBoxLeft().isSelected() && !getJCheckBoxRight().isSelected()) {
		                JOptionPane.showMessageDialog(null,
								"Визначтесь!", "Де проводити експеримент???",
								JOptionPane.ERROR_MESSAGE);
		                return;
		            }                
		            //Проверка ответа       
		            if ((rb == okRightBorder ) && (lb == okLeftBorder) &&
		                  (rp0 == TransParmFinder.predFibo(rb0)) && 
		                  (lp0 == TransParmFinder.predFibo(rp0)) &&
		                  (getJCheckBoxLeft().isSelected() == okLeftCheck) && 
		                  (getJCheckBoxRight().isSelected() == okRightCheck)) {                
		                // ОК
		                nAnswer++;//Правильные ответы
		            } else {
		                //Не ОК            
		                nError++;//Ошибок
		                // A step is correct only if the borders equal okLeftBorder/okRightBorder,
		                // the relative right point equals TransParmFinder.predFibo of the relative
		                // right border (which the border caret listeners set to xr - x0), the
		                // relative left point equals predFibo of the relative right point, and
		                // both checkboxes match okLeftCheck/okRightCheck. On a mismatch every
		                // field is rolled back to the last accepted step.
		                getJTextFieldLeftPoint0().setText(oldLeftPoint0);
		                getJTextFieldRightPoint0().setText(oldRightPoint0);
		                getJTextFieldRightBorder0().setText(oldRightBorder0);
		                getChooseDataLeftBorder().setText(oldLeftBorder);
		                getChooseDataLeftPoint().setText(oldLeftPoint);
		                getChooseDataRightPoint().setText(oldRightPoint);
		                getChooseDataRightBorder().setText(oldRightBorder);            
		                getJTextFieldLeftBorderY().setText(
		                        String.valueOf(y(Integer.parseInt(oldLeftBorder))));                
		                getJTextFieldRightBorderY().setText(
		                        String.valueOf(y(Integer.parseInt(oldRightBorder))));                
		                // The point snapshots may still be "?", which fails to parse; the point
		                // responses are then shown blank instead of aborting the rollback.
		                try {
		                    getJTextFieldLeftPointY().setText(
		                            String.valueOf(y(Integer.parseInt(oldLeftPoint))));
		                    getJTextFieldRightPointY().setText(
		                            String.valueOf(y(Integer.parseInt(oldRightPoint))));
		                } catch (Exception ex) {
		                    getJTextFieldLeftPointY().setText("");
		                    getJTextFieldRightPointY().setText("");
		                }
		                // The title carries the running error count, so the user sees how many
		                // wrong steps have been made so far.
		                JOptionPane.showMessageDialog(null,
		                        "Спробуйте ще раз","Помилка"+String.valueOf(nError),
		                        JOptionPane.ERROR_MESSAGE);
		                return;     
		            }
		            // Records the accepted step as the new snapshot before the fields are cleared
		            // for the next one.
		            oldRightBorder = getChooseDataRightBorder().getText();
		            oldLeftBorder = getChooseDataLeftBorder().getText();
		            oldRightPoint = getChooseDataRightPoint().getText();
		            oldLeftPoint = getChooseDataLeftPoint().getText();
		            oldLeftPoint0 = getJTextFieldLeftPoint0().getText();
		            oldRightPoint0 = getJTextFieldRightPoint0().getText();
		            oldRightBorder0 = getJTextFieldRightBorder0().getText();		               
		            // Relative point offsets are cleared because the next step measures them from
		            // a new left border.
		            getJTextFieldLeftPoint0().setText("");
		            getJTextFieldRightPoint0().setText("");		                        
		            getJTextFieldLeftPointY().setText(String.valueOf(y(lp)));
		            getJTextFieldRightPointY().setText(String.valueOf(y(rp)));            
		            getJTextFieldLeftBorderY().setText(String.valueOf(y(lb)));
		            getJTextFieldRightBorderY().setText(String.valueOf(y(rb)));                                    
		            // Only the accepted step is plotted, so the diagram shows the path of correct
		            // steps.
		            pntr.drawOvalAtXY(lp, y(lp), 4, 4);
		            pntr.drawOvalAtXY(rp, y(rp), 4, 4);
		            pntr.drawOvalAtXY(lb, y(lb), 4, 4);
		            pntr.drawOvalAtXY(rb, y(rb), 4, 4);		            
		            // Checkboxes are reset so that each step must state again where experiments
		            // are run.
		            getJCheckBoxLeft().setSelected(false);
		            getJCheckBoxRight().setSelected(false);            
		    //Новый интервал поиска        
		            if (y(lp) == y(rp)) {
		                //минимум между точками
		                okLeftBorder = lp;
		                // Equal responses on a symmetric parabola put the optimum midway between
		                // the points, so the points become the new borders. Example: optimumX = 7
		                // gives y(5) = y(9) = 24, and the next interval is [5, 9].
		                okRightBorder = rp;
		                okRightCheck = true;
		                okLeftCheck = true;
		            } else if (y(lp) < y(rp) ) {
		                //минимум левее правой точки
		                if (y(lp) !=  y(lb)) {
		                    // The left border is unchanged here (it already equals lb, since lb
		                    // passed the check), so the interval shrinks to [lb, rp]. The old left
		                    // point keeps its response inside it, so only the left box is expected
		                    // next. Example: optimumX = 4 on [0, 13] with points 5 and 8 gives y =
		                    // 21 < 36, and the next interval is [0, 8].
		                    okRightBorder = rp;
		                    okRightCheck = false;
		                    okLeftCheck = true;
		                } else {
		                    //минимум между левой границей и левой точкой
		                    okLeftBorder = lb;
		                    // A left point with the same response as the left border means the
		                    // optimum lies midway between them, so [lb, lp] is the next interval
		                    // and both points need new experiments.
		                    okRightBorder = lp;
		                    okRightCheck = true;
		                    okLeftCheck = true;
		                }
		            } else {
		                //минимум правее левой точки
		                if (y(rp) !=  y(rb)) {
		                    // Mirror of the left case: the right border stays rb and the interval
		                    // becomes [lp, rb], expecting only the right box. Example: optimumX =
		                    // 7 on [0, 13] with points 5 and 8 gives y = 24 > 21, and y(13) = 56 ≠
		                    // 21, so the next interval is [5, 13].
		                    okLeftBorder = lp;
		                    okRightCheck = true;
		                    okLeftCheck = false;
		                } else {
		                    //минимум между правой точкой и правой границей
		                    okLeftBorder = rp;
		                    // A right point with the same response as the right border puts the
		                    // optimum midway between them, so [rp, rb] is the next interval and
		                    // both points need new experiments.
		                    okRightBorder = rb;
		                    okRightCheck = true;
		                    okLeftCheck = true;
		                }                
		            }
				}
			});
		}
		return jButton1;
	}
	/**
	 * Final answer button: it scores the guessed optimum and closes the dialog, making the result
	 * readable through getResult.
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new java.awt.Rectangle(17, 383, 173, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int response = -1;
					// Reset on every press, so a press with unreadable input leaves the result 0
					// and keeps the dialog open.
					result = 0;
					boolean badInput = false;
					try {
						response = getChooseData().getInt();
					} catch (Exception e2) {
						badInput = true;
					}
					if (!badInput) {
						if (response == optimumX) {
							nAnswer++;
						} else {
							nError++;
						}
						// The final answer counts as one more right or wrong item. Example: four
						// correct steps, one wrong step and a correct answer give 5 / 6 ≈ 0.83.
						result = (double) nAnswer / (nAnswer + nError);
						setVisible(false);
					}
				}
			});
		}
		return jButton;
	}
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new java.awt.Rectangle(13, 11, 190, 249));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new java.awt.Color(238, 238, 238));
			jTextArea.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
			jTextArea.setBackground(new java.awt.Color(238, 238, 238));
			// The instructions ask for absolute border values, allow interior points as absolute
			// or relative values, and say to enter a single remaining point as both left and
			// right.
			jTextArea.setText("Проведіть серію експериментів по визначенню координати розташування "
							+ " мінімального значення функції відгуку у заданих границях за "
							+ "допомогою методу чисел Фібоначчі.\n"
							+ " Для границь області пошуку вводити абсолютні значення координат, а "
							+ "для точок посередині області можна вводити як абсолютні, так і "
							+ "відносні значення.\n"
							+ "Якщо залишається одна точка, вводите її як ліву і як праву");
		}
		return jTextArea;
	}
	/**
	 * This method initializes diagram
	 * 
	 * @return widgets.Diagram
	 */
	private Diagram getDiagram() {
		// The grid and axis settings here are placeholders; windowOpened overwrites them with the
		// chosen interval and maximum response.
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setBounds(new java.awt.Rectangle(211, 14, 452, 174));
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
	 * Holds the user's final optimum guess, read by the answer button.
	 */
	private ChooseData getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData();
			chooseData.setBounds(new Rectangle(13, 304, 181, 48));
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
			chooseDataLeftBorder.setBounds(new java.awt.Rectangle(79, 7, 92, 50));
			chooseDataLeftBorder.setTitle("Ліва границя");
			// Typing a border changes the origin of all relative offsets, so both points and their
			// offsets are cleared and the relative right border is recomputed as the interval
			// length.
			chooseDataLeftBorder.addCaretListener(new javax.swing.event.CaretListener() {
				public void caretUpdate(javax.swing.event.CaretEvent e) {
					getJTextFieldLeftBorderY().setText("");
					// The focus test limits the clearing to the user's own edits. Without it, the
					// setText calls made from code, such as in windowOpened and in the step
					// rollback, would wipe the point fields they had just filled.
					if ( chooseDataLeftBorder.isFocusOwner()) {
	                    getChooseDataLeftPoint().setText("");
	                    getChooseDataRightPoint().setText("");
	                    getJTextFieldLeftPoint0().setText("");
	                    getJTextFieldRightPoint0().setText("");
	                    try {
		                    int x0 = getChooseDataLeftBorder().getInt();
		                    int xr = getChooseDataRightBorder().getInt();
		                    // A half-typed or empty value fails to parse, and the stale length is
		                    // then left as it was.
		                    getJTextFieldRightBorder0().setText(String.valueOf(xr - x0));		                    
						} catch (Exception e1) {
						}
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
			chooseDataRightBorder.setTitle("Права границя");
			chooseDataRightBorder.setBounds(new java.awt.Rectangle(361, 7, 92, 50));
			chooseDataRightBorder.setText("0");
			chooseDataRightBorder.addCaretListener(new javax.swing.event.CaretListener() {
				public void caretUpdate(javax.swing.event.CaretEvent e) {
					getJTextFieldRightBorderY().setText("");
					// Same rule as the left border: a user edit clears the points and recomputes
					// the length xr - x0.
					if ( chooseDataRightBorder.isFocusOwner()) {
	                    getChooseDataLeftPoint().setText("");
	                    getChooseDataRightPoint().setText("");
	                    getJTextFieldLeftPoint0().setText("");
	                    getJTextFieldRightPoint0().setText("");
	                    try {
		                    int x0 = getChooseDataLeftBorder().getInt();
		                    int xr = getChooseDataRightBorder().getInt();
		                    getJTextFieldRightBorder0().setText(String.valueOf(xr - x0));		                    
						} catch (Exception e1) {
						}
					}
				}
			});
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
			chooseDataLeftPoint.setBounds(new java.awt.Rectangle(173, 7, 92, 50));
			chooseDataLeftPoint.setText("0");
			chooseDataLeftPoint
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
						}
					});
			// Any change blanks the shown response, because it belongs to the previous value. A
			// user edit also rewrites the relative offset as xl minus the left border.
			chooseDataLeftPoint.addCaretListener(new javax.swing.event.CaretListener() {
				public void caretUpdate(javax.swing.event.CaretEvent e) {
					getJTextFieldLeftPointY().setText("");
					if ( chooseDataLeftPoint.isFocusOwner()) {
						try {
							int x0 = getChooseDataLeftBorder().getInt();
							int xl = getChooseDataLeftPoint().getInt();
							getJTextFieldLeftPoint0().setText(String.valueOf(xl - x0));
						} catch (Exception e1) {
	                            // An unreadable absolute point blanks the relative field rather
	                            // than leaving a stale offset.
	                            getJTextFieldLeftPoint0().setText("");
						}
					}
				}
			});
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
			chooseDataRightPoint.setBounds(new java.awt.Rectangle(267, 7, 92, 50));
			chooseDataRightPoint.setText("0");
			chooseDataRightPoint
					.addCaretListener(new javax.swing.event.CaretListener() {
						public void caretUpdate(javax.swing.event.CaretEvent e) {
							getJTextFieldRightPointY().setText("");
							// Keeps the relative right offset equal to the right point minus the
							// left border while the user types. Example: left border 5 and right
							// point 13 give an offset of 8.
							if ( chooseDataRightPoint.isFocusOwner()) {
								try {
									int x0 = getChooseDataLeftBorder().getInt();
									int xr = getChooseDataRightPoint().getInt();
									getJTextFieldRightPoint0().setText(String.valueOf(xr - x0));
								} catch (Exception e1) {
						                getJTextFieldRightPoint0().setText("");
								}
							}
						}
					});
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
			jTextArea1.setBackground(new java.awt.Color(238, 238, 238));
			jTextArea1.setBounds(new java.awt.Rectangle(2, 7, 75, 50));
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
			jTextArea11.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jTextArea11.setText("     Відгук");
			jTextArea11.setLineWrap(true);
			jTextArea11.setWrapStyleWord(true);
			jTextArea11.setBounds(new java.awt.Rectangle(2, 89, 75, 26));
			jTextArea11.setBackground(new java.awt.Color(238, 238, 238));
		}
		return jTextArea11;
	}
	/**
	 * This method initializes jTextFieldLeftBorderY
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldLeftBorderY() {
		// The response fields are read-only; only the experiment button fills them, with y() of
		// the accepted coordinates.
		if (jTextFieldLeftBorderY == null) {
			jTextFieldLeftBorderY = new JTextField();
			jTextFieldLeftBorderY.setBackground(new java.awt.Color(238, 238, 238));
			jTextFieldLeftBorderY.setText("0");
			jTextFieldLeftBorderY.setEditable(false);
			jTextFieldLeftBorderY.setBounds(new java.awt.Rectangle(79, 89, 92,
					28));
			jTextFieldLeftBorderY
					.setHorizontalAlignment(javax.swing.JTextField.CENTER);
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
			jTextFieldRightBorderY.setBackground(new java.awt.Color(238, 238, 238));
			jTextFieldRightBorderY.setText("0");
			jTextFieldRightBorderY.setEditable(false);
			jTextFieldRightBorderY.setBounds(new java.awt.Rectangle(361, 89,
					92, 28));
			jTextFieldRightBorderY
					.setHorizontalAlignment(javax.swing.JTextField.CENTER);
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
			jTextFieldLeftPointY.setBackground(new java.awt.Color(238, 238, 238));
			jTextFieldLeftPointY.setText("0");
			jTextFieldLeftPointY.setEditable(false);
			jTextFieldLeftPointY.setBounds(new java.awt.Rectangle(173, 89, 92,
					28));
			jTextFieldLeftPointY
					.setHorizontalAlignment(javax.swing.JTextField.CENTER);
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
			jTextFieldRightPointY.setBackground(new java.awt.Color(238, 238, 238));
			jTextFieldRightPointY.setText("0");
			jTextFieldRightPointY.setEditable(false);
			jTextFieldRightPointY.setBounds(new java.awt.Rectangle(267, 89,
					92, 28));
			jTextFieldRightPointY
					.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		}
		return jTextFieldRightPointY;
	}
	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		// Arranged as a grid: the top row holds absolute coordinates, the middle row relative
		// ones, the next row the responses, and the bottom row the checkboxes. The columns run
		// left border, left point, right point, right border.
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			jPanel1.setBounds(new java.awt.Rectangle(210, 219, 458, 155));
			jPanel1.setBorder(javax.swing.BorderFactory
					.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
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
			jPanel1.add(getJTextArea111(), null);
			jPanel1.add(getJTextFieldLeftBorder0(), null);
			jPanel1.add(getJTextFieldLeftPoint0(), null);
			jPanel1.add(getJTextFieldRightPoint0(), null);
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
			jTextArea111
					.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jTextArea111.setText("   відносні");
			jTextArea111.setLineWrap(true);
			jTextArea111.setWrapStyleWord(true);
			jTextArea111.setBounds(new java.awt.Rectangle(8, 58, 69, 28));
			jTextArea111.setBackground(new java.awt.Color(238, 238, 238));
		}
		return jTextArea111;
	}
	/**
	 * This method initializes jTextFieldLeftBorder0
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldLeftBorder0() {
		// The relative left border stays "0" because offsets are measured from the left border
		// itself.
		if (jTextFieldLeftBorder0 == null) {
			jTextFieldLeftBorder0 = new JTextField();
			jTextFieldLeftBorder0.setText("0");
			jTextFieldLeftBorder0.setEditable(false);
			jTextFieldLeftBorder0.setHorizontalAlignment(JTextField.CENTER);
			jTextFieldLeftBorder0.setBounds(new java.awt.Rectangle(79, 58, 92,
					28));
			jTextFieldLeftBorder0.setBackground(new java.awt.Color(238, 238,
					238));
		}
		return jTextFieldLeftBorder0;
	}
	/**
	 * This method initializes jTextFieldLeftPoint0
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldLeftPoint0() {
		if (jTextFieldLeftPoint0 == null) {
			jTextFieldLeftPoint0 = new JTextField();
			jTextFieldLeftPoint0.setText("");
			jTextFieldLeftPoint0.setEditable(true);
			jTextFieldLeftPoint0.setHorizontalAlignment(JTextField.CENTER);
			jTextFieldLeftPoint0.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
			jTextFieldLeftPoint0.setBounds(new java.awt.Rectangle(173, 58, 92,
					28));
			jTextFieldLeftPoint0.setBackground(new java.awt.Color(238, 238,
					238));
			jTextFieldLeftPoint0
					.addCaretListener(new javax.swing.event.CaretListener() {
						public void caretUpdate(javax.swing.event.CaretEvent e) {
							// Converts a typed offset back to an absolute point as left border
							// plus offset. Example: border 5 and offset 8 give 13. The focus test
							// stops this update and the absolute field's listener from triggering
							// each other.
							if ((jTextFieldLeftPoint0.isFocusOwner())){
							try {
								int x0 = getChooseDataLeftBorder().getInt();
								int x = Integer
										.parseInt(getJTextFieldLeftPoint0()
												.getText());
								getChooseDataLeftPoint().setText(
										String.valueOf(x0 + x));
							} catch (Exception e1) {
							}
						}
						}
					});
		}
		return jTextFieldLeftPoint0;
	}
	/**
	 * This method initializes jTextFieldRightPoint0
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldRightPoint0() {
		if (jTextFieldRightPoint0 == null) {
			jTextFieldRightPoint0 = new JTextField();
			jTextFieldRightPoint0.setText("");
			jTextFieldRightPoint0.setEditable(true);
			jTextFieldRightPoint0.setHorizontalAlignment(JTextField.CENTER);
			jTextFieldRightPoint0.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
			jTextFieldRightPoint0.setBounds(new java.awt.Rectangle(267, 58, 92,
					28));
			jTextFieldRightPoint0.setBackground(new java.awt.Color(238, 238,
					238));
			jTextFieldRightPoint0
					.addCaretListener(new javax.swing.event.CaretListener() {
						public void caretUpdate(javax.swing.event.CaretEvent e) {
							// Mirror of the left offset listener: the right point becomes left
							// border plus the typed offset, and input that does not parse is
							// ignored.
							if ((jTextFieldRightPoint0.isFocusOwner())) {
							try {
								int x0 = getChooseDataLeftBorder().getInt();
								int xr = Integer
										.parseInt(getJTextFieldRightPoint0()
												.getText());
								getChooseDataRightPoint().setText(
										String.valueOf(x0 + xr));
							} catch (Exception e1) {
							}
						}
					}
					});
		}
		return jTextFieldRightPoint0;
	}
	/**
	 * This method initializes jTextFieldRightBorder0
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldRightBorder0() {
		// The relative right border is read-only and holds the interval length, written by the
		// border caret listeners and by windowOpened. The experiment check feeds it to predFibo.
		if (jTextFieldRightBorder0 == null) {
			jTextFieldRightBorder0 = new JTextField();
			jTextFieldRightBorder0.setText("0");
			jTextFieldRightBorder0.setEditable(false);
			jTextFieldRightBorder0.setHorizontalAlignment(JTextField.CENTER);
			jTextFieldRightBorder0.setBounds(new java.awt.Rectangle(361, 58,
					92, 28));
			jTextFieldRightBorder0.setBackground(new java.awt.Color(238, 238,
					238));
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
			jTextArea12.setBounds(new java.awt.Rectangle(10, 121, 157, 32));
			jTextArea12
					.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0,
							0, 0));
			jTextArea12
					.setText("Позначте, у яких точках\n проводити експеримент");
			jTextArea12.setLineWrap(true);
			jTextArea12.setWrapStyleWord(true);
			jTextArea12
					.setBackground(new java.awt.Color(238, 238, 238));
		}
		return jTextArea12;
	}
	/**
	 * This method initializes jCheckBoxLeft
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxLeft() {
		// Marks that a new experiment is run at the left point; it must match okLeftCheck.
		if (jCheckBoxLeft == null) {
			jCheckBoxLeft = new JCheckBox();
			jCheckBoxLeft.setBounds(new java.awt.Rectangle(209, 127, 21, 21));
		}
		return jCheckBoxLeft;
	}
	/**
	 * This method initializes jCheckBoxRight
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxRight() {
		// Marks that a new experiment is run at the right point; it must match okRightCheck.
		if (jCheckBoxRight == null) {
			jCheckBoxRight = new JCheckBox();
			jCheckBoxRight.setBounds(new java.awt.Rectangle(302, 128, 22, 19));
		}
		return jCheckBoxRight;
	}
	/**
	 * Builds and shows the dialog on the Swing event thread, so the task is drawn when the window
	 * opens.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Fibo application = new Fibo();
				application.setVisible(true);
			}
		});
	}
	/**
	 * The two labels are created inline because they need no listeners; every other child comes
	 * from its lazy getter.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(new java.awt.Rectangle(32, 283, 142, 18));
			jLabel1.setText("Відповідь");
			jLabel1.setHorizontalAlignment(JLabel.CENTER);
			jLabel = new JLabel();
			jLabel.setBounds(new java.awt.Rectangle(313, 195, 214, 17));
			jLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel.setText("Параметри шагу оптимізації");
			jContentPane = new JPanel();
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
	 * Reads the score set by the answer button; it is 0 until an answer has been accepted.
	 */
	public double getResult() {
		return result;
	}
	/**
	 * Turns the dialog into a view only: it hides both buttons and makes every input non-editable,
	 * so neither the step handler nor the answer handler can be triggered.
	 */
	public void hideButton() {
		getJButton().setVisible(false);
		getJButton1().setVisible(false);
		getChooseData().setEditable(false);
		getChooseDataLeftBorder().setEditable(false);
		getChooseDataLeftPoint().setEditable(false);
		getChooseDataRightBorder().setEditable(false);
		getChooseDataRightPoint().setEditable(false);
		getJTextFieldLeftBorderY().setEditable(false);
		getJTextFieldLeftPointY().setEditable(false);
		getJTextFieldLeftPoint0().setEditable(false);
		getJTextFieldRightBorderY().setEditable(false);
		getJTextFieldRightPointY().setEditable(false);
		getJTextFieldRightPoint0().setEditable(false);
	}
	//Функция отклика: парабола с минимумом в точке optimumX
	private int y(int x) {
		// Expanded, this is (x - optimumX)² + 20. Example: optimumX = 7 gives baseY = 69, y(7) =
		// 20, y(0) = 69 and y(13) = 13 × (-1) + 69 = 56.
		return x * (x - 2 * optimumX) + baseY;
	}
}
