/*
 * Builds a Swing window that collects the settings for a queueing simulation, starts a ToLab5Model
 * run and shows what that run produced. Each component is made lazily by a private getter. The
 * getter builds the component once, caches it in a field and adds its children by calling their
 * getters, so the single getJFrameContentPane call in initialize pulls in the whole tree. The
 * Start button makes a fresh model and hands it this frame as its IToLab5UI. Through that
 * interface the model gets the entered values, the random-value sources and the painters of the
 * two time diagrams. The second and third tabs read the current model's histograms again each time
 * they are shown.
 */
package toLab5;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import paint.Painter;

import process.DispatcherFinishListener;

import rnd.Negexp;
import rnd.Randomable;

import widgets.ChooseRandom;
import widgets.Diagram;

/**
 * The IToLab5UI overrides, the two constructors and main are the only public members. Every field
 * and every component getter is private, so the model can reach the widgets only through the
 * interface methods near the end.
 */
public class ToLab5UI extends JFrame implements IToLab5UI {
    private JPanel ivjJFrameContentPane = null;
    private JPanel ivjMilaTiaPane = null;
    private JTabbedPane ivjJTabbedPane1 = null;
    private JTextArea ivjJTextArea2 = null;
    private JPanel ivjPage = null;
    private JPanel ivjPage1 = null;
    private JPanel ivjPage2 = null;
    private JTextArea ivjJTextArea1 = null;
    private JScrollPane ivjJScrollPane1 = null;
    private JScrollPane ivjJScrollPane2 = null;
    private Diagram ivjDiagram3 = null;
    private Diagram ivjDiagram2 = null;
    private ChooseRandom ivjRandomForGetPut = null;
    private ChooseRandom ivjRandomForGenerator = null;
    private JTextField ivjTextFinishTime = null;
    private Diagram ivjDiagram1 = null;
    private JLabel ivjJLabel2 = null;
    private JLabel ivjJLabel3 = null;
    private JButton ivjJButtonStart = null;
    private JLabel ivjJLabelDeviceRandom = null;
    private JLabel ivjJLabelFinishTime = null;
    private JLabel ivjJLabelGeneratorRandom = null;
    private JLabel ivjJLabelMaxSize = null;
    private JPanel ivjJPanelDevice = null;
    private JPanel ivjJPanelFinishTime = null;
    private JPanel ivjJPanelGenerator = null;
    private JPanel ivjJPanelMaxSize = null;
    private JPanel ivjJPanelParameters = null;
    private JTextField ivjTextMaxSize = null;
    /**
     * Stays null until Start is first pressed. Each press replaces it with a new model, and the
     * two tab listeners return early while it is still null.
     */
    private IToLab5Model model = null;
    private JPanel jPanel = null;
    private JLabel jLabel = null;

    /**
     * Random source for the second service duration. Its getter, like the other getters added
     * after getJPanelParameters, has no try/catch, so a failure while building it reaches the
     * caller instead of handleException.
     */
    private ChooseRandom randomForDevice2 = null;
    private Diagram diagramHistoQ2 = null;
    private JScrollPane jScrollPane = null;
    private JTextArea jTextAreaQ2 = null;
    private Diagram diagramFullTime = null;
    private JScrollPane jScrollPane1 = null;
    private JTextArea jTextAreaFullTime = null;
    private Diagram diagramQ2 = null;

    /**
     * Constructor
     */
    public ToLab5UI() {
        super();
        initialize();
    }

    /**
     * Constructor
     */
    public ToLab5UI(String title) {
        super(title);
        initialize();
        // initialize sets a fixed default title, which would overwrite the one passed to
        // super(title). Setting the given title again afterwards makes the caller's title the one
        // that stays.
        setTitle(title);
    }

    /**
     * Return the Diagram1 property value.
     * 
     * @return Diagram
     */
    private Diagram getDiagram1() {
        // The first call creates and configures the diagram and later calls return the cached one.
        // Each ivj getter in this class follows this pattern, so a component is configured exactly
        // once, whichever getter reaches it first.
        if (ivjDiagram1 == null) {
            try {
                ivjDiagram1 = new Diagram();
                ivjDiagram1.setName("Diagram1");
                ivjDiagram1.setHorizontalMaxEnabled(false);
                ivjDiagram1.setVerticalMaxEnabled(true);
                // The horizontal maximum starts as "1000", the same as the default in the
                // finish-time field. The caret listener on that field keeps this label in step
                // with later edits.
                ivjDiagram1.setHorizontalMaxText("1000");
                ivjDiagram1.setTitleText("Діаграма змін довжини черги 1 у часі");
                ivjDiagram1.setPainterColor(Color.magenta);
                ivjDiagram1.setVerticalMinEnabled(false);
                ivjDiagram1.setVerticalMaxText("10");
                ivjDiagram1.setBounds(new Rectangle(20, 226, 464, 108));
                ivjDiagram1.setHorizontalMinEnabled(false);
            } catch (Throwable ivjExc) {
                // handleException has an empty body, so a Throwable thrown while building is
                // dropped. The getter then returns the field as far as it was set: null if the
                // constructor itself threw, otherwise a partly configured diagram.
                handleException(ivjExc);
            }
        }
        return ivjDiagram1;
    }

    /**
     * Diagram on the waiting-time tab. It is drawn by the Page1 listener through the device
     * histogram's showRelFrec, each time that tab is shown.
     */
    private Diagram getDiagram2() {
        if (ivjDiagram2 == null) {
            try {
                ivjDiagram2 = new Diagram();
                ivjDiagram2.setName("Diagram2");
                ivjDiagram2.setVerticalMaxText("1");
                ivjDiagram2.setBounds(new Rectangle(9, 27, 239, 186));
                ivjDiagram2.setTitleText("Час чекання у черзі1");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjDiagram2;
    }

    /**
     * Diagram on the queue-length tab for the first queue. The Page2 listener fills it from
     * getDiscretHisto1.
     */
    private Diagram getDiagram3() {
        if (ivjDiagram3 == null) {
            try {
                ivjDiagram3 = new Diagram();
                ivjDiagram3.setName("Diagram3");
                // Axis labels -1 and 11 with vertical maximum 1 match those of diagramHistoQ2, so
                // the two queue histograms are drawn on the same scale side by side.
                ivjDiagram3.setHorizontalMaxText("11");
                ivjDiagram3.setHorizontalMinText("-1");
                ivjDiagram3.setVerticalMaxText("1");
                ivjDiagram3.setBounds(new Rectangle(10, 28, 242, 191));
                ivjDiagram3.setTitleText("Черга1");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjDiagram3;
    }

    /**
     * Return the JButtonStart property value.
     * 
     * @return JButton
     */
    private JButton getJButtonStart() {
        if (ivjJButtonStart == null) {
            try {
                ivjJButtonStart = new JButton();
                ivjJButtonStart.setName("JButtonStart");
                ivjJButtonStart.setText("Старт");
                ivjJButtonStart.setBounds(new Rectangle(208, 193, 74, 26));
                ivjJButtonStart.setMargin(new Insets(2, 4, 2, 4));
                // Runs on the event dispatch thread, like any Swing action listener. It clears the
                // old plots, builds and wires a new model, starts it and disables the button until
                // the model's dispatcher reports that it has finished.
                ivjJButtonStart.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Both time diagrams are cleared before the new run, so the painters
                        // handed out by getPainter1 and getPainter2 start from an empty plot.
                        getDiagram1().clear();
                        getDiagramQ2().clear();
                        model = new ToLab5Model();
                        // setUi gives the model this frame, whose interface methods return the
                        // finish time, queue limit, random sources and painters. It is called
                        // before start, so the model already has its UI when it begins.
                        model.setUi(ToLab5UI.this);
                        // when the simulation has finished, the button comes back on the Swing thread
                        model.getDispatcher().addDispatcherFinishListener(new DispatcherFinishListener() {
                            @Override
                            public void onDispatcherFinish() {
                                SwingUtilities.invokeLater(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivjJButtonStart.setEnabled(true);
                                    }
                                });
                            }
                        });
                        // The finish listener is added before start. A finish that happens while
                        // start is still running is therefore not missed.
                        model.start();
                        // The button is disabled only after start returns. The re-enable is queued
                        // with invokeLater, so it runs after this handler has returned. Even a run
                        // that ends inside start therefore leaves the button enabled at the end
                        // rather than stuck disabled.
                        ivjJButtonStart.setEnabled(false);
                    }
                });
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButtonStart;
    }

    /**
     * Return the JFrameContentPane property value.
     * 
     * @return JPanel
     */
    private JPanel getJFrameContentPane() {
        if (ivjJFrameContentPane == null) {
            try {
                ivjJFrameContentPane = new JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                ivjJFrameContentPane.setLayout(new BorderLayout());
                // The self-call returns the panel assigned a few lines above instead of recursing,
                // because the field is no longer null by then. getJPanelDevice,
                // getJPanelFinishTime, getJPanelGenerator, getJPanelMaxSize and getMilaTiaPane
                // rely on the same ordering. Moving the assignment below the self-call would
                // recurse without end. "Center" puts the pane in the BorderLayout center, so it
                // takes the whole content area.
                getJFrameContentPane().add(getMilaTiaPane(), "Center");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJFrameContentPane;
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
                // Heading over the waiting-time tab. It is placed by absolute bounds because Page1
                // uses a null layout.
                ivjJLabel2.setText("Характеристики випадкової величини часу очикування ");
                ivjJLabel2.setBounds(new Rectangle(51, 5, 411, 16));
                ivjJLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel2;
    }

    /**
     * Return the JLabel3 property value.
     * 
     * @return JLabel
     */
    private JLabel getJLabel3() {
        if (ivjJLabel3 == null) {
            try {
                ivjJLabel3 = new JLabel();
                ivjJLabel3.setName("JLabel3");
                // Heading over the queue-length tab, placed by absolute bounds in Page2's null
                // layout.
                ivjJLabel3.setText("Характеристики довжини черги ");
                ivjJLabel3.setBounds(new Rectangle(62, 3, 391, 16));
                ivjJLabel3.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel3;
    }

    /**
     * Return the JLabelDeviceRandom property value.
     * 
     * @return JLabel
     */
    private JLabel getJLabelDeviceRandom() {
        if (ivjJLabelDeviceRandom == null) {
            try {
                ivjJLabelDeviceRandom = new JLabel();
                ivjJLabelDeviceRandom.setName("JLabelDeviceRandom");
                ivjJLabelDeviceRandom.setAlignmentX(0.0f);
                ivjJLabelDeviceRandom.setText("Тривалість обслуговування1");
                ivjJLabelDeviceRandom.setHorizontalTextPosition(SwingConstants.LEFT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelDeviceRandom;
    }

    /**
     * Return the JLabelFinishTime property value.
     * 
     * @return JLabel
     */
    private JLabel getJLabelFinishTime() {
        if (ivjJLabelFinishTime == null) {
            try {
                ivjJLabelFinishTime = new JLabel();
                ivjJLabelFinishTime.setName("JLabelFinishTime");
                ivjJLabelFinishTime.setAlignmentX(0.0f);
                ivjJLabelFinishTime.setText("Тривалість моделювання");
                ivjJLabelFinishTime.setHorizontalTextPosition(SwingConstants.LEFT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelFinishTime;
    }

    /**
     * Return the JLabelGeneratorRandom property value.
     * 
     * @return JLabel
     */
    private JLabel getJLabelGeneratorRandom() {
        if (ivjJLabelGeneratorRandom == null) {
            try {
                ivjJLabelGeneratorRandom = new JLabel();
                ivjJLabelGeneratorRandom.setName("JLabelGeneratorRandom");
                ivjJLabelGeneratorRandom.setAlignmentX(0.0f);
                ivjJLabelGeneratorRandom.setText("Інтервал між появами заявок");
                ivjJLabelGeneratorRandom.setHorizontalTextPosition(SwingConstants.LEFT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelGeneratorRandom;
    }

    /**
     * Return the JLabelMaxSize property value.
     * 
     * @return JLabel
     */
    private JLabel getJLabelMaxSize() {
        if (ivjJLabelMaxSize == null) {
            try {
                ivjJLabelMaxSize = new JLabel();
                ivjJLabelMaxSize.setName("JLabelMaxSize");
                ivjJLabelMaxSize.setAlignmentX(0.0f);
                ivjJLabelMaxSize.setText("Найбільший розмір черги");
                ivjJLabelMaxSize.setHorizontalTextPosition(SwingConstants.LEFT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelMaxSize;
    }

    /**
     * Return the JPanelDevice property value.
     * 
     * @return JPanel
     */
    private JPanel getJPanelDevice() {
        // One row of the parameters panel: a fixed label on the left and the random-source widget
        // for the first service duration on the right.
        if (ivjJPanelDevice == null) {
            try {
                ivjJPanelDevice = new JPanel();
                ivjJPanelDevice.setName("JPanelDevice");
                ivjJPanelDevice.setAlignmentX(1.0f);
                ivjJPanelDevice.setLayout(new GridBagLayout());
                ivjJPanelDevice.setBorder(new EtchedBorder());
                // The parent uses a null layout, so these bounds alone place the row, as the third
                // row at y 74.
                ivjJPanelDevice.setBounds(new Rectangle(16, 74, 429, 30));
                // The label sits in column 1 with 40 pixels of extra width and 6 of extra height.
                // The right inset of 15 keeps it apart from the widget.
                GridBagConstraints constraintsJLabelDeviceRandom = new GridBagConstraints();
                constraintsJLabelDeviceRandom.gridx = 1;
                constraintsJLabelDeviceRandom.gridy = 1;
                constraintsJLabelDeviceRandom.ipadx = 40;
                constraintsJLabelDeviceRandom.ipady = 6;
                constraintsJLabelDeviceRandom.insets = new Insets(2, 8, 2, 15);
                getJPanelDevice().add(getJLabelDeviceRandom(), constraintsJLabelDeviceRandom);
                // The widget in column 2 has weightx 1 and fill BOTH, so it takes any width the
                // label does not need. ipady -5 makes its height 5 pixels less than its own
                // minimum.
                GridBagConstraints constraintsRandomForDevice1 = new GridBagConstraints();
                constraintsRandomForDevice1.gridx = 2;
                constraintsRandomForDevice1.gridy = 1;
                constraintsRandomForDevice1.fill = GridBagConstraints.BOTH;
                constraintsRandomForDevice1.weightx = 1.0;
                constraintsRandomForDevice1.weighty = 1.0;
                constraintsRandomForDevice1.ipadx = 14;
                constraintsRandomForDevice1.ipady = -5;
                constraintsRandomForDevice1.insets = new Insets(1, 10, 1, 4);
                // Despite the constraint name, the widget added here is the one from
                // getRandomForGetPut. getRandomGetPut later hands that same widget to the model.
                getJPanelDevice().add(getRandomForGetPut(), constraintsRandomForDevice1);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanelDevice;
    }

    /**
     * Return the JPanelFinishTime property value.
     * 
     * @return JPanel
     */
    private JPanel getJPanelFinishTime() {
        if (ivjJPanelFinishTime == null) {
            try {
                ivjJPanelFinishTime = new JPanel();
                ivjJPanelFinishTime.setName("JPanelFinishTime");
                ivjJPanelFinishTime.setPreferredSize(new Dimension(226, 38));
                ivjJPanelFinishTime.setAlignmentX(1.0f);
                ivjJPanelFinishTime.setLayout(new GridBagLayout());
                ivjJPanelFinishTime.setBorder(new EtchedBorder());
                // The parent's null layout uses these bounds, not the preferred size set above,
                // for this row's place and size. That puts it as the fifth row at y 149.
                ivjJPanelFinishTime.setBounds(new Rectangle(13, 149, 441, 28));
                GridBagConstraints constraintsJLabelFinishTime = new GridBagConstraints();
                constraintsJLabelFinishTime.gridx = 1;
                constraintsJLabelFinishTime.gridy = 1;
                constraintsJLabelFinishTime.ipadx = 4;
                constraintsJLabelFinishTime.insets = new Insets(2, 6, 2, 1);
                getJPanelFinishTime().add(getJLabelFinishTime(), constraintsJLabelFinishTime);
                GridBagConstraints constraintsTextFinishTime = new GridBagConstraints();
                constraintsTextFinishTime.gridx = 2;
                constraintsTextFinishTime.gridy = 1;
                // Only the text field has weight and horizontal fill, so the label keeps its
                // natural width and the field stretches over the rest of the row.
                constraintsTextFinishTime.fill = GridBagConstraints.HORIZONTAL;
                constraintsTextFinishTime.weightx = 1.0;
                constraintsTextFinishTime.insets = new Insets(2, 1, 2, 6);
                getJPanelFinishTime().add(getTextFinishTime(), constraintsTextFinishTime);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanelFinishTime;
    }

    /**
     * Return the JPanelGenerator property value.
     * 
     * @return JPanel
     */
    private JPanel getJPanelGenerator() {
        if (ivjJPanelGenerator == null) {
            try {
                ivjJPanelGenerator = new JPanel();
                ivjJPanelGenerator.setName("JPanelGenerator");
                // As in the other rows, the preferred size has no effect inside the null-layout
                // parent. The bounds below put this row first, at y 5.
                ivjJPanelGenerator.setPreferredSize(new Dimension(448, 31));
                ivjJPanelGenerator.setAlignmentX(1.0f);
                ivjJPanelGenerator.setLayout(new GridBagLayout());
                ivjJPanelGenerator.setBorder(new EtchedBorder());
                ivjJPanelGenerator.setBounds(new Rectangle(15, 5, 429, 28));
                GridBagConstraints constraintsJLabelGeneratorRandom = new GridBagConstraints();
                constraintsJLabelGeneratorRandom.gridx = 1;
                constraintsJLabelGeneratorRandom.gridy = 1;
                constraintsJLabelGeneratorRandom.ipadx = 6;
                constraintsJLabelGeneratorRandom.insets = new Insets(2, 6, 2, 2);
                getJPanelGenerator().add(getJLabelGeneratorRandom(), constraintsJLabelGeneratorRandom);
                // Same split as the device rows: the label takes its natural width and the
                // random-source widget in column 2 grows in both directions to fill the row.
                GridBagConstraints constraintsRandomForGenerator = new GridBagConstraints();
                constraintsRandomForGenerator.gridx = 2;
                constraintsRandomForGenerator.gridy = 1;
                constraintsRandomForGenerator.fill = GridBagConstraints.BOTH;
                constraintsRandomForGenerator.weightx = 1.0;
                constraintsRandomForGenerator.weighty = 1.0;
                constraintsRandomForGenerator.ipadx = 26;
                constraintsRandomForGenerator.insets = new Insets(1, 1, 1, 2);
                getJPanelGenerator().add(getRandomForGenerator(), constraintsRandomForGenerator);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanelGenerator;
    }

    /**
     * Return the JPanelMaxSize property value.
     * 
     * @return JPanel
     */
    private JPanel getJPanelMaxSize() {
        if (ivjJPanelMaxSize == null) {
            try {
                ivjJPanelMaxSize = new JPanel();
                ivjJPanelMaxSize.setName("JPanelMaxSize");
                ivjJPanelMaxSize.setAlignmentX(1.0f);
                ivjJPanelMaxSize.setLayout(new GridBagLayout());
                ivjJPanelMaxSize.setBorder(new EtchedBorder());
                // Second row at y 38. It is narrower than the others, at 286 pixels, because it
                // holds only a short number field.
                ivjJPanelMaxSize.setBounds(new Rectangle(16, 38, 286, 28));

                GridBagConstraints constraintsJLabelMaxSize = new GridBagConstraints();
                constraintsJLabelMaxSize.gridx = 1;
                constraintsJLabelMaxSize.gridy = 1;
                constraintsJLabelMaxSize.ipadx = 9;
                constraintsJLabelMaxSize.insets = new Insets(2, 8, 2, 47);
                getJPanelMaxSize().add(getJLabelMaxSize(), constraintsJLabelMaxSize);
                // Both constraints use cell (1,1), so the label and the text field share one grid
                // cell and are kept apart only by insets. The field begins 204 pixels in from the
                // cell's left edge, and the label keeps 47 pixels clear on its right.
                GridBagConstraints constraintsTextMaxSize = new GridBagConstraints();
                constraintsTextMaxSize.gridx = 1;
                constraintsTextMaxSize.gridy = 1;
                constraintsTextMaxSize.fill = GridBagConstraints.HORIZONTAL;
                constraintsTextMaxSize.weightx = 1.0;
                constraintsTextMaxSize.ipadx = 8;
                constraintsTextMaxSize.insets = new Insets(2, 204, 2, 4);
                getJPanelMaxSize().add(getTextMaxSize(), constraintsTextMaxSize);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanelMaxSize;
    }

    /**
     * Return the JPanelParameters property value.
     * 
     * @return JPanel
     */
    private JPanel getJPanelParameters() {
        if (ivjJPanelParameters == null) {
            try {
                ivjJPanelParameters = new JPanel();
                ivjJPanelParameters.setName("JPanelParameters");
                ivjJPanelParameters.setPreferredSize(new Dimension(430, 191));
                ivjJPanelParameters.setBorder(new EtchedBorder());
                // A null layout means the five row panels added below are placed only by their own
                // setBounds. In order they sit at y 5, 38, 74, 112 and 149 (generator, queue
                // limit, first device, second device, finish time). Changing one row's height
                // means moving the y of the rows below it, and reordering these add calls moves
                // nothing.
                ivjJPanelParameters.setLayout(null);
                ivjJPanelParameters.setBounds(new Rectangle(24, 4, 462, 185));
                ivjJPanelParameters.add(getJPanelGenerator(), null);
                ivjJPanelParameters.add(getJPanelMaxSize(), null);
                ivjJPanelParameters.add(getJPanelDevice(), null);
                ivjJPanelParameters.add(getJPanelFinishTime(), null);
                ivjJPanelParameters.add(getJPanel(), null);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanelParameters;
    }

    /**
     * Return the JScrollPane1 property value.
     * 
     * @return JScrollPane
     */
    private JScrollPane getJScrollPane1() {
        if (ivjJScrollPane1 == null) {
            try {
                ivjJScrollPane1 = new JScrollPane();
                ivjJScrollPane1.setName("JScrollPane1");
                // The vertical scrollbar is always shown, so the text area keeps the same width
                // whether the histogram text is short or long.
                ivjJScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
                ivjJScrollPane1.setViewportView(getJTextArea1());
                ivjJScrollPane1.setBounds(new Rectangle(9, 228, 239, 230));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJScrollPane1;
    }

    /**
     * Return the JScrollPane2 property value.
     * 
     * @return JScrollPane
     */
    private JScrollPane getJScrollPane2() {
        if (ivjJScrollPane2 == null) {
            try {
                ivjJScrollPane2 = new JScrollPane();
                ivjJScrollPane2.setName("JScrollPane2");
                ivjJScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
                ivjJScrollPane2.setViewportView(getJTextArea2());
                ivjJScrollPane2.setBounds(new Rectangle(10, 234, 242, 224));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJScrollPane2;
    }

    /**
     * Return the JTabbedPane1 property value.
     * 
     * @return JTabbedPane
     */
    private JTabbedPane getJTabbedPane1() {
        if (ivjJTabbedPane1 == null) {
            try {
                ivjJTabbedPane1 = new JTabbedPane();
                ivjJTabbedPane1.setName("JTabbedPane1");
                ivjJTabbedPane1.setForeground(SystemColor.controlText);
                ivjJTabbedPane1.addTab("Запуск моделі", null, getPage(), "");
                // insertTab at positions 1 and 2 appends after the first tab, giving the order:
                // launch page, waiting-time page, queue-length page. JTabbedPane shows only the
                // selected page, and switching to a page fires its componentShown listener.
                ivjJTabbedPane1.insertTab("Час чекання", null, getPage1(), null, 1);
                ivjJTabbedPane1.insertTab("Довжина черги", null, getPage2(), "", 2);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTabbedPane1;
    }

    /**
     * Return the JTextArea1 property value.
     * 
     * @return JTextArea
     */
    private JTextArea getJTextArea1() {
        if (ivjJTextArea1 == null) {
            try {
                ivjJTextArea1 = new JTextArea();
                ivjJTextArea1.setName("JTextArea1");
                ivjJTextArea1.setBorder(new EtchedBorder());
                // Every result text area uses the same 14-point Dialog font. getJTextArea2,
                // getJTextAreaQ2 and getJTextAreaFullTime repeat the setting.
                ivjJTextArea1.setFont(new Font("Dialog", Font.PLAIN, 14));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextArea1;
    }

    /**
     * Return the JTextArea2 property value.
     * 
     * @return JTextArea
     */
    private JTextArea getJTextArea2() {
        if (ivjJTextArea2 == null) {
            try {
                ivjJTextArea2 = new JTextArea();
                ivjJTextArea2.setName("JTextArea2");
                ivjJTextArea2.setBorder(new EtchedBorder());
                ivjJTextArea2.setFont(new Font("Dialog", Font.PLAIN, 14));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextArea2;
    }

    /**
     * Return the Page property value.
     * 
     * @return JPanel
     */
    private JPanel getPage() {
        if (ivjPage == null) {
            try {
                ivjPage = new JPanel();
                ivjPage.setName("Page");
                ivjPage.setBorder(new EtchedBorder());
                ivjPage.setLayout(null);
                // The launch tab holds the parameters panel, the Start button and the two time
                // diagrams. Because the layout is null, each is placed by its own bounds:
                // parameters at the top, then the button, then Diagram1 at y 226 and diagramQ2 at
                // y 350.
                ivjPage.add(getJPanelParameters(), null);
                ivjPage.add(getDiagram1(), null);
                ivjPage.add(getJButtonStart(), null);
                ivjPage.add(getDiagramQ2(), null);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPage;
    }

    /**
     * Return the Page1 property value.
     * 
     * @return JPanel
     */
    private JPanel getPage1() {
        if (ivjPage1 == null) {
            try {
                ivjPage1 = new JPanel();
                ivjPage1.setName("Page1");
                ivjPage1.setBorder(new EtchedBorder());
                ivjPage1.setLayout(null);
                ivjPage1.add(getDiagram2(), null);
                ivjPage1.add(getJScrollPane1(), null);
                ivjPage1.add(getJLabel2(), null);
                ivjPage1.add(getDiagramFullTime(), null);
                ivjPage1.add(getJScrollPane12(), null);
                // Runs each time this tab becomes the selected one. The text and diagrams are
                // therefore rebuilt from the current model on every visit, not only once after a
                // run.
                ivjPage1.addComponentListener(new ComponentAdapter() {
                    @Override
                    public void componentShown(ComponentEvent e) {
                        // Before the first Start there is no model. The tab then keeps its empty
                        // text areas and undrawn diagrams instead of failing on a null model.
                        if (model == null) {
                            return;
                        }
                        // The device histogram's toString gives the text for the left area, and
                        // showRelFrec draws the same histogram into the left diagram.
                        String result = model.getHistoDevice().toString();
                        getJTextArea1().setText(result);
                        // Putting the caret at position 0 after setText makes the scroll pane show
                        // the start of the text, not wherever the caret was left.
                        getJTextArea1().select(0, 0);
                        model.getHistoDevice().showRelFrec(getDiagram2());

                        // The right-hand pair repeats the same steps for the full-time histogram,
                        // filling jTextAreaFullTime and diagramFullTime.
                        result = model.getHistoFullTime().toString();
                        getJTextAreaFullTime().setText(result);
                        getJTextAreaFullTime().select(0, 0);
                        model.getHistoFullTime().showRelFrec(getDiagramFullTime());
                    }
                });
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPage1;
    }

    /**
     * Return the Page2 property value.
     * 
     * @return JPanel
     */
    private JPanel getPage2() {
        if (ivjPage2 == null) {
            try {
                ivjPage2 = new JPanel();
                ivjPage2.setName("Page2");
                ivjPage2.setBorder(new EtchedBorder());
                ivjPage2.setLayout(null);
                ivjPage2.add(getJScrollPane2(), null);
                ivjPage2.add(getJLabel3(), null);
                ivjPage2.add(getDiagram3(), null);
                ivjPage2.add(getDiagramHistoQ2(), null);
                ivjPage2.add(getJScrollPane(), null);
                // Like Page1's listener, this refreshes both queue histograms on every visit to
                // the tab and does nothing until a model exists.
                ivjPage2.addComponentListener(new ComponentAdapter() {
                    @Override
                    public void componentShown(ComponentEvent e) {
                        if (model == null) {
                            return;
                        }
                        // The first discrete histogram goes to Diagram3 and the left text area.
                        // getDiscretHisto2 goes to the right-hand pair below.
                        model.getDiscretHisto1().showRelFrec(getDiagram3());
                        String result = model.getDiscretHisto1().toString();
                        getJTextArea2().setText(result);
                        getJTextArea2().select(0, 0);

                        model.getDiscretHisto2().showRelFrec(getDiagramHistoQ2());
                        result = model.getDiscretHisto2().toString();
                        getJTextAreaQ2().setText(result);
                        // The caret is reset to the start here too, so the second queue's text
                        // opens at its first line.
                        getJTextAreaQ2().select(0, 0);

                    }
                });
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPage2;
    }

    /**
     * Return the RandomForDevice1 property value.
     * 
     * @return ChooseRandom
     */
    private ChooseRandom getRandomForGetPut() {
        // The widget's name says RandomForDevice1 while its field and getter say GetPut. It is the
        // source returned by getRandomGetPut and shown in the first device row.
        if (ivjRandomForGetPut == null) {
            try {
                ivjRandomForGetPut = new ChooseRandom();
                ivjRandomForGetPut.setName("RandomForDevice1");
                ivjRandomForGetPut.setPreferredSize(new Dimension(205, 25));
                ivjRandomForGetPut.setMinimumSize(new Dimension(205, 25));
                ivjRandomForGetPut.setMaximumSize(new Dimension(205, 25));
                // Starting random source of the widget. The model sees whatever source the widget
                // holds when it calls getRandomGetPut.
                ivjRandomForGetPut.setRandom(new Negexp(0.6));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjRandomForGetPut;
    }

    /**
     * Return the RandomForGenerator property value.
     * 
     * @return ChooseRandom
     */
    private ChooseRandom getRandomForGenerator() {
        if (ivjRandomForGenerator == null) {
            try {
                ivjRandomForGenerator = new ChooseRandom();
                ivjRandomForGenerator.setName("RandomForGenerator");
                ivjRandomForGenerator.setPreferredSize(new Dimension(205, 25));
                ivjRandomForGenerator.setMinimumSize(new Dimension(205, 25));
                ivjRandomForGenerator.setMaximumSize(new Dimension(205, 25));
                // Starting random source for the generator row. getRandomTransGen returns the
                // widget's random field, so it reflects whatever the widget holds at that moment.
                ivjRandomForGenerator.setRandom(new Negexp(1.0));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjRandomForGenerator;
    }

    /**
     * Return the MilaTiaPane property value.
     * 
     * @return JPanel
     */
    private JPanel getMilaTiaPane() {
        if (ivjMilaTiaPane == null) {
            try {
                ivjMilaTiaPane = new JPanel();
                ivjMilaTiaPane.setName("MilaTiaPane");
                // The self-call gets the panel assigned just above, so BoxLayout is bound to this
                // same panel. Along the X axis the tabbed pane, as the only child, takes the whole
                // width.
                ivjMilaTiaPane.setLayout(new BoxLayout(getMilaTiaPane(), BoxLayout.X_AXIS));
                // BoxLayout ignores layout constraints, so passing the tabbed pane's name as the
                // constraint has no effect on placement.
                getMilaTiaPane().add(getJTabbedPane1(), getJTabbedPane1().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMilaTiaPane;
    }

    /**
     * Return the TextFinishTime property value.
     * 
     * @return JTextField
     */
    private JTextField getTextFinishTime() {
        if (ivjTextFinishTime == null) {
            try {
                ivjTextFinishTime = new JTextField();
                ivjTextFinishTime.setName("TextFinishTime");
                // The default "1000" matches the horizontal maximum of both time diagrams.
                // getFinishTime parses it to 1000.0.
                ivjTextFinishTime.setText("1000");
                ivjTextFinishTime.setMaximumSize(new Dimension(70, 18));
                ivjTextFinishTime.setPreferredSize(new Dimension(70, 18));
                ivjTextFinishTime.setMinimumSize(new Dimension(70, 18));
                ivjTextFinishTime.setHorizontalAlignment(SwingConstants.RIGHT);
                // Fires on every caret change, including each typed or deleted character. It
                // copies the raw text to both time diagrams' horizontal maximum label. Nothing
                // here checks that the text is numeric; only getFinishTime parses it.
                ivjTextFinishTime.addCaretListener(new CaretListener() {
                    @Override
                    public void caretUpdate(CaretEvent e) {
                        getDiagram1().setHorizontalMaxText(getTextFinishTime().getText());
                        getDiagramQ2().setHorizontalMaxText(getTextFinishTime().getText());
                    }
                });
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFinishTime;
    }

    /**
     * Return the TextMaxSize property value.
     * 
     * @return JTextField
     */
    private JTextField getTextMaxSize() {
        if (ivjTextMaxSize == null) {
            try {
                ivjTextMaxSize = new JTextField();
                ivjTextMaxSize.setName("TextMaxSize");
                ivjTextMaxSize.setPreferredSize(new Dimension(40, 18));
                // Default queue limit, returned by getQueue1MaxSize as the int 9999.
                ivjTextMaxSize.setText("9999");
                ivjTextMaxSize.setMinimumSize(new Dimension(40, 18));
                ivjTextMaxSize.setHorizontalAlignment(SwingConstants.RIGHT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextMaxSize;
    }

    /**
     * Called whenever the part throws an exception; the exception is ignored.
     * 
     * @param exception
     *            java.lang.Throwable
     */
    private void handleException(Throwable exception) {
    }

    /**
     * Initializes the frame.
     */
    private void initialize() {
        try {
            setName("ToLab5UI");
            // Closing the frame disposes it instead of exiting. main adds the System.exit on
            // windowClosed, so a frame built by other code does not end the JVM when it is closed.
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            setSize(526, 546);
            setTitle("Дослідження найпростішої СМО");
            // This one call starts the lazy chain. The content pane asks for the main panel, which
            // asks for the tabbed pane, which asks for the three pages and, through them, for
            // every other widget.
            setContentPane(getJFrameContentPane());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * main entrypoint - starts the part when it is run as an application
     * 
     * @param args
     *            java.lang.String[]
     */
    public static void main(java.lang.String[] args) {
        try {
            // The look and feel is set before the frame is constructed, so every component created
            // by the getters picks up the system look and feel.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            ToLab5UI aToLab5UI;
            aToLab5UI = new ToLab5UI();
            aToLab5UI.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    // windowClosed arrives only after the frame is disposed, which
                    // DISPOSE_ON_CLOSE does when the user closes the window. Closing the window
                    // therefore ends the application.
                    System.exit(0);
                };
            });
            aToLab5UI.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of ToLab5UI");
            // Only the short message goes to System.err; the stack trace is printed to System.out.
            exception.printStackTrace(System.out);
        }
    }

    /* (non-Javadoc)
     * @see toLab5.IToLab5UI#getPainter1()
     */
    @Override
    public Painter getPainter1() {
        // The model draws the first queue's length over time through this painter. The Start
        // handler clears this diagram before each run, so one run's curve is not drawn over the
        // previous one.
        return getDiagram1().getPainter();
    }

    /* (non-Javadoc)
     * @see toLab5.IToLab5UI#getFinishTime()
     */
    @Override
    public double getFinishTime() {
        // The field text is parsed on every call, so an edit made after startup is picked up.
        // "1000" gives 1000.0. Text such as "abc" throws NumberFormatException straight to the
        // caller, because nothing here catches it.
        return Double.parseDouble(getTextFinishTime().getText());
    }

    /* (non-Javadoc)
     * @see toLab5.IToLab5UI#getQueue1MaxSize()
     */
    @Override
    public int getQueue1MaxSize() {
        // Parsed with Integer.parseInt on every call: "9999" gives 9999. Unlike parseDouble,
        // parseInt does not trim, so " 10" or "12.5" throws NumberFormatException to the caller.
        return Integer.parseInt(getTextMaxSize().getText());
    }

    /* (non-Javadoc)
     * @see toLab5.IToLab5UI#getRandomTransGen()
     */
    @Override
    public Randomable getRandomTransGen() {
        // Returns the widget's public random field. getRandomFinish and getRandomGetPut instead
        // return the ChooseRandom widget itself, which compiles only because ChooseRandom is a
        // Randomable.
        return getRandomForGenerator().random;
    }

    /* (non-Javadoc)
     * @see toLab5.IToLab5UI#getRandomFinish()
     */
    @Override
    public Randomable getRandomFinish() {
        // The second device row's widget is handed to the model as the Randomable for the second
        // service duration.
        return getRandomForDevice2();
    }

    /**
     * This method initializes jPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel() {
        // Built outside a try block, so construction errors propagate. It copies the first device
        // row's constraints and styling value for value, and sits as the fourth row at y 112.
        if (jPanel == null) {
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.fill = GridBagConstraints.BOTH;
            gridBagConstraints1.gridx = 2;
            gridBagConstraints1.gridy = 1;
            gridBagConstraints1.ipadx = 14;
            gridBagConstraints1.ipady = -5;
            gridBagConstraints1.weightx = 1.0;
            gridBagConstraints1.weighty = 1.0;
            gridBagConstraints1.insets = new Insets(1, 10, 1, 4);
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets(2, 8, 2, 15);
            gridBagConstraints.gridy = 1;
            gridBagConstraints.ipadx = 40;
            gridBagConstraints.ipady = 6;
            gridBagConstraints.gridx = 1;
            jLabel = new JLabel();
            jLabel.setName("JLabelDeviceRandom");
            jLabel.setHorizontalTextPosition(SwingConstants.LEFT);
            jLabel.setText("Тривалість обслуговування2");
            jLabel.setAlignmentX(0.0F);
            jPanel = new JPanel();
            jPanel.setLayout(new GridBagLayout());
            jPanel.setBounds(new Rectangle(15, 112, 429, 30));
            // The label and panel names here repeat the names given to the first device row's
            // label and panel, so a lookup by component name alone cannot tell the two rows apart.
            jPanel.setName("JPanelDevice");
            jPanel.setAlignmentX(1.0F);
            jPanel.setBorder(new EtchedBorder());
            jPanel.add(jLabel, gridBagConstraints);
            jPanel.add(getRandomForDevice2(), gridBagConstraints1);
        }
        return jPanel;
    }

    /**
     * This method initializes randomForDevice2
     * 
     * @return widgets.ChooseRandom
     */
    private ChooseRandom getRandomForDevice2() {
        if (randomForDevice2 == null) {
            randomForDevice2 = new ChooseRandom();
            randomForDevice2.setName("RandomForDevice2");
            randomForDevice2.setMinimumSize(new Dimension(205, 25));
            randomForDevice2.setPreferredSize(new Dimension(205, 25));
            // Starts with the same source settings as the first device, so both service durations
            // begin alike until the widgets are changed.
            randomForDevice2.setRandom(new Negexp(0.6));
            randomForDevice2.setMaximumSize(new Dimension(205, 25));
        }
        return randomForDevice2;
    }

    /**
     * This method initializes diagramHistoQ2
     * 
     * @return widgets.Diagram
     */
    private Diagram getDiagramHistoQ2() {
        if (diagramHistoQ2 == null) {
            diagramHistoQ2 = new Diagram();
            // Placed in the right half of Page2 at x 262, beside Diagram3 at x 10, with the same
            // size apart from position.
            diagramHistoQ2.setBounds(new Rectangle(262, 28, 242, 191));
            diagramHistoQ2.setVerticalMaxText("1");
            diagramHistoQ2.setHorizontalMaxText("11");
            diagramHistoQ2.setHorizontalMinText("-1");
            diagramHistoQ2.setTitleText("Черга2");
            diagramHistoQ2.setName("Diagram3");
        }
        return diagramHistoQ2;
    }

    /**
     * This method initializes jScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            // Sits under diagramHistoQ2 in the right column, with the same size as the left scroll
            // pane below Diagram3. It always shows its vertical scrollbar.
            jScrollPane.setBounds(new Rectangle(262, 234, 242, 224));
            jScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane.setViewportView(getJTextAreaQ2());
            jScrollPane.setName("JScrollPane2");
        }
        return jScrollPane;
    }

    /**
     * This method initializes jTextAreaQ2
     * 
     * @return javax.swing.JTextArea
     */
    private JTextArea getJTextAreaQ2() {
        if (jTextAreaQ2 == null) {
            jTextAreaQ2 = new JTextArea();
            jTextAreaQ2.setFont(new Font("Dialog", Font.PLAIN, 14));
            jTextAreaQ2.setBorder(new EtchedBorder());
            // The name repeats the one given to getJTextArea2's area. Only the field, not the
            // name, separates the two queue text areas.
            jTextAreaQ2.setName("JTextArea2");
        }
        return jTextAreaQ2;
    }

    /**
     * This method initializes diagramFullTime
     * 
     * @return widgets.Diagram
     */
    private Diagram getDiagramFullTime() {
        if (diagramFullTime == null) {
            diagramFullTime = new Diagram();
            // Right half of the waiting-time tab at x 264, beside Diagram2. The Page1 listener
            // fills it from getHistoFullTime.
            diagramFullTime.setBounds(new Rectangle(264, 27, 239, 186));
            diagramFullTime.setVerticalMaxText("1");
            diagramFullTime.setTitleText("Час обслуговування");
            diagramFullTime.setName("Diagram2");
        }
        return diagramFullTime;
    }

    /**
     * This method initializes jScrollPane1
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane12() {
        if (jScrollPane1 == null) {
            jScrollPane1 = new JScrollPane();
            // Right column of Page1, under diagramFullTime, matching the left scroll pane's size
            // and its always-visible vertical scrollbar.
            jScrollPane1.setBounds(new Rectangle(264, 228, 239, 230));
            jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane1.setViewportView(getJTextAreaFullTime());
            jScrollPane1.setName("JScrollPane1");
        }
        return jScrollPane1;
    }

    /**
     * This method initializes jTextAreaFullTime
     * 
     * @return javax.swing.JTextArea
     */
    private JTextArea getJTextAreaFullTime() {
        if (jTextAreaFullTime == null) {
            jTextAreaFullTime = new JTextArea();
            jTextAreaFullTime.setFont(new Font("Dialog", Font.PLAIN, 14));
            jTextAreaFullTime.setBorder(new EtchedBorder());
            jTextAreaFullTime.setName("JTextArea1");
        }
        return jTextAreaFullTime;
    }

    /* (non-Javadoc)
     * @see toLab5.IToLab5UI#getRandomGetPut()
     */
    @Override
    public Randomable getRandomGetPut() {
        // Returns the first device row's widget as the Randomable for that device.
        return getRandomForGetPut();
    }

    /**
     * This method initializes diagramQ2
     * 
     * @return widgets.Diagram
     */
    private Diagram getDiagramQ2() {
        // Second time diagram on the launch tab. It has the same axis and colour settings as
        // Diagram1 and sits below it at y 350. The Start handler and the finish-time caret
        // listener treat the two diagrams together.
        if (diagramQ2 == null) {
            diagramQ2 = new Diagram();
            diagramQ2.setVerticalMaxEnabled(true);
            diagramQ2.setPainterColor(Color.magenta);
            diagramQ2.setVerticalMinEnabled(false);
            diagramQ2.setVerticalMaxText("10");
            diagramQ2.setHorizontalMaxText("1000");
            diagramQ2.setHorizontalMinEnabled(false);
            diagramQ2.setHorizontalMaxEnabled(false);
            diagramQ2.setTitleText("Діаграма змін довжини черги 2 у часі");
            diagramQ2.setBounds(new Rectangle(16, 350, 470, 107));
            diagramQ2.setName("Diagram1");
        }
        return diagramQ2;
    }

    /* (non-Javadoc)
     * @see toLab5.IToLab5UI#getPainter2()
     */
    @Override
    public Painter getPainter2() {

        // The model draws the second queue's length over time through this painter. It is cleared
        // together with Diagram1 at each Start.
        return getDiagramQ2().getPainter();
    }
}
