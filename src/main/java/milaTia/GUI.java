/*
 * Builds and runs a Swing window for studying a single queue: a start tab holds parameter inputs,
 * a live queue-length diagram and a Start button, and two result tabs each pair a diagram with a
 * scrollable text area. Each widget is created lazily by its getter on the first call and cached
 * in a field, so getters can be called in any order and always return the same instance. Start
 * creates a Dispatcher and builds a Model through Factory with this GUI, and the model and its
 * actors read their parameters from the public getters at that moment. The button stays disabled
 * until a finish listener, run on the Swing thread, fills the result tabs from the model's
 * histograms.
 */
package milaTia;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import process.Dispatcher;
import process.DispatcherFinishListener;

import rnd.Negexp;

import widgets.ChooseData;
import widgets.ChooseRandom;
import widgets.Diagram;

public class GUI {

  private JFrame jFrame = null;
  private JPanel jContentPane = null;
  private JTabbedPane jTabbedPane = null;
  private JPanel jPanel1 = null;
  private JSplitPane jSplitPaneQueue = null;
  private JSplitPane jSplitPaneTime = null;
  private JTextArea jTextAreaTime = null;
  private JTextArea jTextAreaQueue = null;

  /**
   * Input fields for the run length and the queue limit; Model and TransactGenerator read them
   * only when a run is built, so edits during a run have no effect on it.
   */
  private ChooseData chooseDataFinishTime = null;
  private ChooseData chooseDataQmaxSize = null;
  private ChooseRandom chooseRandomGen = null;
  private ChooseRandom chooseRandomDev = null;

  private Diagram diagramTime = null;
  private Diagram diagramQueue = null;
  /**
   * Diagram on the start tab; Model hands its painter to the queue, so it is drawn on while the
   * run progresses.
   */
  private Diagram diagramShow = null;
  private JButton jButtonStart = null;
  private JScrollPane jScrollPane = null;
  private JScrollPane jScrollPane1 = null;
  private JPanel jPanel = null;

  /**
   * This method initializes jPanel	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanel() {
    // Arranges a 2x2 grid: column 0 holds the two random choosers and column 1 the two numeric
    // inputs. Row 0 pairs the arrival interval with the run length, and row 1 pairs the service
    // time with the queue limit. A negative ipadx such as -13 shrinks a cell below its preferred
    // width.
    if (jPanel == null) {
      GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.fill = GridBagConstraints.VERTICAL;
      gridBagConstraints4.gridx = 1;
      gridBagConstraints4.gridy = 1;
      gridBagConstraints4.ipadx = -13;
      gridBagConstraints4.ipady = 11;
      gridBagConstraints4.weightx = 1.0;
      gridBagConstraints4.insets = new Insets(1, 1, 1, 2);
      GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.insets = new Insets(2, 0, 1, 1);
      gridBagConstraints3.gridy = 1;
      gridBagConstraints3.ipadx = 20;
      gridBagConstraints3.ipady = -1;
      gridBagConstraints3.gridx = 0;
      GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.fill = GridBagConstraints.VERTICAL;
      gridBagConstraints2.gridx = 1;
      gridBagConstraints2.gridy = 0;
      gridBagConstraints2.ipadx = -13;
      gridBagConstraints2.ipady = 10;
      gridBagConstraints2.weightx = 1.0;
      gridBagConstraints2.insets = new Insets(0, 1, 0, 2);
      GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.insets = new Insets(0, 0, 0, 1);
      gridBagConstraints1.gridy = 0;
      gridBagConstraints1.ipadx = 20;
      gridBagConstraints1.ipady = -1;
      gridBagConstraints1.gridx = 0;
      jPanel = new JPanel();
      jPanel.setLayout(new GridBagLayout());
      // The parent panel uses a null layout, so these absolute bounds are the only placement this
      // panel gets.
      jPanel.setBounds(new Rectangle(8, 3, 341, 127));
      jPanel.add(getChooseRandomGenerator(), gridBagConstraints1);
      jPanel.add(getChooseDataFinishTime(), gridBagConstraints2);
      jPanel.add(getChooseRandomDevice(), gridBagConstraints3);
      jPanel.add(getChooseDataQmaxSize(), gridBagConstraints4);
    }
    return jPanel;
  }

  public static void main(String[] args) {
    // Window creation is posted to the event dispatch thread, as Swing requires for building
    // components.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        GUI application = new GUI();
        JFrame frame = application.getJFrame();
        frame.setVisible(true);
      }
    });
  }

  /**
   * This method initializes jFrame
   * 
   * @return javax.swing.JFrame
   */
  public JFrame getJFrame() {
    if (jFrame == null) {
      jFrame = new JFrame();
      // The size is fixed because the start tab positions its children by absolute coordinates
      // chosen to fit this frame.
      jFrame.setSize(369, 381);
      jFrame.setContentPane(getJContentPane());
      jFrame.setTitle("Дослідження найпростішої СМО");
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
      jContentPane = new JPanel();
      jContentPane.setLayout(new CardLayout());
      // CardLayout needs a string key for each card, so the tabbed pane's name serves as that key.
      // The second getter call returns the cached instance rather than a new pane.
      jContentPane.add(getJTabbedPane(), getJTabbedPane().getName());
    }
    return jContentPane;
  }

  /**
   * This method initializes jTabbedPane
   * 
   * @return javax.swing.JTabbedPane
   */
  private JTabbedPane getJTabbedPane() {
    if (jTabbedPane == null) {
      jTabbedPane = new JTabbedPane();
      jTabbedPane.setName("jTabbedPane");
      // Tab order is start, queue length, then waiting time, and the result tabs stay empty until
      // a run finishes.
      jTabbedPane.addTab("Старт моделі", null, getJPanel1(), null);
      jTabbedPane.addTab("Довжина черги", null, getJSplitPaneQueue1(), null);
      jTabbedPane.addTab("Час чекання", null, getJSplitPaneTime1(), null);
    }
    return jTabbedPane;
  }

  /**
   * This method initializes jPanel1
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJPanel1() {
    if (jPanel1 == null) {
      jPanel1 = new JPanel();
      // With no layout manager, every child must carry explicit bounds. The diagram, button and
      // parameter panel each set their own rectangle in their getters.
      jPanel1.setLayout(null);
      jPanel1.add(getDiagramShow(), null);
      jPanel1.add(getJButtonStart(), null);
      jPanel1.add(getJPanel(), null);
    }
    return jPanel1;
  }

  /**
   * This method initializes jSplitPaneQueue
   * 
   * @return javax.swing.JSplitPane
   */
  private JSplitPane getJSplitPaneQueue1() {
    if (jSplitPaneQueue == null) {
      jSplitPaneQueue = new JSplitPane();
      // The top diagram gets the first 150 pixels and the text area the rest. The divider size is
      // set twice, and the later value of 5 is the one that holds.
      jSplitPaneQueue.setDividerLocation(150);
      jSplitPaneQueue.setDividerSize(2);
      jSplitPaneQueue.setOrientation(JSplitPane.VERTICAL_SPLIT);
      jSplitPaneQueue.setBorder(null);
      jSplitPaneQueue.setTopComponent(getDiagramQueue());
      jSplitPaneQueue.setBottomComponent(getJScrollPane());
      jSplitPaneQueue.setDividerSize(5);
      jSplitPaneQueue.setContinuousLayout(true);
      jSplitPaneQueue.addComponentListener(new java.awt.event.ComponentAdapter() {
        // The handler body is empty, so showing this tab triggers no work.
        public void componentShown(java.awt.event.ComponentEvent e) {
        }
      });

    }
    return jSplitPaneQueue;
  }

  /**
   * This method initializes jSplitPaneTime
   * 
   * @return javax.swing.JSplitPane
   */
  private JSplitPane getJSplitPaneTime1() {
    if (jSplitPaneTime == null) {
      jSplitPaneTime = new JSplitPane();
      jSplitPaneTime.setDividerSize(5);
      jSplitPaneTime.setOrientation(JSplitPane.VERTICAL_SPLIT);
      jSplitPaneTime.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      jSplitPaneTime.setTopComponent(getDiagramTime());
      jSplitPaneTime.setBottomComponent(getJScrollPane1());
      jSplitPaneTime.setDividerLocation(150);
      jSplitPaneTime.addComponentListener(new java.awt.event.ComponentAdapter() {
        public void componentShown(java.awt.event.ComponentEvent e) {
        }
      });

    }
    return jSplitPaneTime;
  }

  /**
   * This method initializes diagramTime
   * 
   * @return widgets.Diagram
   */
  private Diagram getDiagramTime() {
    if (diagramTime == null) {
      diagramTime = new Diagram();
      diagramTime.setTitleText("Час чекання у черзі");
    }
    return diagramTime;
  }

  /**
   * This method initializes jTextAreaTime
   * 
   * @return javax.swing.JTextArea
   */
  private JTextArea getJTextAreaTime1() {
    if (jTextAreaTime == null) {
      jTextAreaTime = new JTextArea();
      // The wide left margin indents the histogram text printed after a run.
      jTextAreaTime.setMargin(new Insets(5, 25, 5, 5));
    }
    return jTextAreaTime;
  }

  /**
   * This method initializes diagramQueue
   * 
   * @return widgets.Diagram
   */
  private Diagram getDiagramQueue() {
    if (diagramQueue == null) {
      diagramQueue = new Diagram();
      diagramQueue.setTitleText("Довжина черги");
    }
    return diagramQueue;
  }

  /**
   * This method initializes jTextAreaQueue
   * 
   * @return javax.swing.JTextArea
   */
  private JTextArea getJTextAreaQueue1() {
    if (jTextAreaQueue == null) {
      jTextAreaQueue = new JTextArea();
      jTextAreaQueue.setMargin(new Insets(5, 25, 5, 5));
    }
    return jTextAreaQueue;
  }

  /**
   * This method initializes chooseDataFinishTime
   * 
   * @return widgets.ChooseData
   */
  public ChooseData getChooseDataFinishTime() {
    if (chooseDataFinishTime == null) {
      chooseDataFinishTime = new ChooseData();
      chooseDataFinishTime.setPreferredSize(new Dimension(130, 52));
      // This default matches the start diagram's initial horizontal label of "10000", so the axis
      // and the input agree before any edit.
      chooseDataFinishTime.setText("10000");
      chooseDataFinishTime.setTitle("Час моделювання");
      chooseDataFinishTime.addCaretListener(new javax.swing.event.CaretListener() {
        // On every caret move, including each keystroke, the raw text is copied unparsed into the
        // start diagram's horizontal maximum label. The axis therefore tracks the run length as it
        // is typed.
        public void caretUpdate(javax.swing.event.CaretEvent event) {
          getDiagramShow().setHorizontalMaxText(chooseDataFinishTime.getText());
        }
      });

    }
    return chooseDataFinishTime;
  }

  /**
   * This method initializes chooseDataQmaxSize
   * 
   * @return widgets.ChooseData
   */
  public ChooseData getChooseDataQmaxSize() {
    if (chooseDataQmaxSize == null) {
      chooseDataQmaxSize = new ChooseData();
      chooseDataQmaxSize.setPreferredSize(new Dimension(130, 52));
      // The large default leaves the queue practically unbounded unless the user lowers it.
      chooseDataQmaxSize.setText("99999");
      chooseDataQmaxSize.setTitle("Найбільша черга");
    }
    return chooseDataQmaxSize;
  }

  /**
   * This method initializes chooseRandomGen
   * 
   * @return widgets.ChooseRandom
   */
  public ChooseRandom getChooseRandomGenerator() {
    if (chooseRandomGen == null) {
      chooseRandomGen = new ChooseRandom();
      chooseRandomGen.setPreferredSize(new Dimension(200, 63));
      // Unlike the service-time chooser, no random source is set here, so this chooser keeps
      // whatever ChooseRandom starts with.
      chooseRandomGen.setTitle("Інтервал між заявками");
    }
    return chooseRandomGen;
  }

  /**
   * This method initializes chooseRandomDev
   * 
   * @return widgets.ChooseRandom
   */
  public ChooseRandom getChooseRandomDevice() {
    if (chooseRandomDev == null) {
      // The service-time chooser is preset with a Negexp source whose M is set to 0.8. The user
      // can still change it through the widget.
      Negexp r = new rnd.Negexp();
      r.setM(0.8);
      chooseRandomDev = new ChooseRandom();
      chooseRandomDev.setTitle("Час обслуговування");
      chooseRandomDev.setRandom(r);
      chooseRandomDev.setPreferredSize(new Dimension(200, 63));
    }
    return chooseRandomDev;
  }

  /**
   * This method initializes diagramShow
   * 
   * @return widgets.Diagram
   */
  public Diagram getDiagramShow() {
    if (diagramShow == null) {
      diagramShow = new Diagram();
      diagramShow.setTitleText("Зміни довжини черги у часі");
      diagramShow.setLocation(new Point(11, 136));
      diagramShow.setHorizontalMaxText("10000");
      // This label only marks the vertical axis, and the scale is not recomputed from the data.
      diagramShow.setVerticalMaxText("20");
      diagramShow.setPainterColor(java.awt.Color.magenta);
      diagramShow.setSize(new Dimension(334, 133));
    }
    return diagramShow;
  }
  /**
   * This method initializes jScrollPane	
   * 	
   * @return javax.swing.JScrollPane	
   */
  private JScrollPane getJScrollPane() {
    if (jScrollPane == null) {
      jScrollPane = new JScrollPane();
      jScrollPane.setViewportView(getJTextAreaQueue1());
    }
    return jScrollPane;
  }

  /**
   * This method initializes jScrollPane1	
   * 	
   * @return javax.swing.JScrollPane	
   */
  private JScrollPane getJScrollPane1() {
    if (jScrollPane1 == null) {
      jScrollPane1 = new JScrollPane();
      jScrollPane1.setViewportView(getJTextAreaTime1());
    }
    return jScrollPane1;
  }

  /**
   * This method initializes jButtonStart	
   * 	
   * @return javax.swing.JButton	
   */
  private JButton getJButtonStart() {
    if (jButtonStart == null) {
      jButtonStart = new JButton();
      jButtonStart.setBounds(new Rectangle(120, 278, 112, 30));
      jButtonStart.setText("Старт");
      jButtonStart.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent event) {
          start();
        }
      });
    }
    return jButtonStart;
  }
  
  private void start(){
    // The live diagram is wiped before each run, so traces from an earlier run do not overlap the
    // new one.
    getDiagramShow().clear();
    Dispatcher d = new Dispatcher();
    d.setProtocolFileName("");
    // Passing this GUI lets the model read every parameter widget at construction, so a run uses
    // the values present when Start is pressed.
    Factory factory = new Factory(this);
    // The variable is final so the anonymous listener below can capture it and reach its
    // histograms after the run.
    final Model m = factory.createModel(d);
    // результати - після кінця моделювання, у потоці Swing (вікно не завмирає)
    d.addDispatcherFinishListener(new DispatcherFinishListener(){
      public void onDispatcherFinish(){
        SwingUtilities.invokeLater(new Runnable(){
          public void run(){
            //вывод результатов 
            getJTextAreaQueue1().setText(m.getDiscretHisto().toString());
            // Placing the caret at offset 0 keeps the scroll pane at the top of the text instead
            // of its end.
            getJTextAreaQueue1().select(0, 0);
            // Relative frequencies of queue lengths are drawn onto the result diagram of the same
            // tab.
            m.getDiscretHisto().showRelFrec(getDiagramQueue());
            // Histo holds waiting times; the caller gets it from Model, which creates it on first
            // access.
            getJTextAreaTime1().setText(m.getHisto().toString());
            getJTextAreaTime1().select(0, 0);
            m.getHisto().showRelFrec(getDiagramTime());
            // Re-enabling here, and nowhere else, lets a new run start only after this one has
            // finished.
            getJButtonStart().setEnabled(true);
            // The start tab is repainted directly with its current Graphics so the live diagram is
            // redrawn along with the re-enabled button.
            getJPanel1().paint(getJPanel1().getGraphics());
          }
        });
      }
    });
    d.start();
    // The button is disabled so that a second Dispatcher and Model cannot be launched over a
    // running one. The finish listener above turns it back on.
    getJButtonStart().setEnabled(false);
  }

}
