package t4;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import t.ItestDialog;

import widgets.ChooseData;

public class TestActorNumber extends JDialog implements ItestDialog
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JTextArea jTextArea = null;
  private JButton jButton = null;
  private double result;
  private ButtonGroup btgr = new ButtonGroup();
  /**
   * Created with the field rather than lazily, so both getJContentPane and createQuestion use the
   * same label.
   */
  private JLabel jLabel = new JLabel();
  private Frm schema = null;

  public TestActorNumber()
  {
    super();
    initialize();
  }// end TestActorNumber()

 /**
  * This method initializes jTextArea
  *
  * @return javax.swing.JTextArea
  */
  private JTextArea getJTextArea()
  {
    if(jTextArea == null)
    {
      jTextArea = new JTextArea();
      jTextArea.setBounds(new Rectangle(20, 12, 452, 68));
      jTextArea.setLineWrap(true);
      jTextArea.setWrapStyleWord(true);
      jTextArea.setBackground(new Color(238, 238, 238));
      jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
      jTextArea.setEditable(false);
      jTextArea.setText("Диспетчер активізувався, коли значення модельного часу дорівнювало 5.\n                Який із акторів буде активізований диспетчером?\n                Яке значення модельного часу буде після цього?\n                       (Номер вводити без букви 'А')");
    }
    return jTextArea;
  }// end getJTextArea()

 /**
  * Question source: the picture file, the correct actor number
  * and the correct model time.
  */
 private class Frm
  {
    private int number;
    private int time;
    private String fileName;
    private Frm(String path,int numberValue,int timeValue)
    {
      number = numberValue;
      time   = timeValue;
      fileName = path;
    }// end Frm()
  }// end class Frm

 /**
  * Масив файлів з умовами поведінки акторів
  */
  private Frm[] masF =
  {
    new Frm( "/t4/gif/Actor1_9.GIF"  , 1,9 ),
    new Frm( "/t4/gif/Actor3_17.GIF" , 3,17),
    new Frm( "/t4/gif/Actor3_8.GIF"  , 3,8 ),
    new Frm( "/t4/gif/Actor4_5.GIF"  , 4,5 ),
    new Frm( "/t4/gif/Actor5_5.GIF"  , 5,5 ),
    new Frm( "/t4/gif/Actor6_5.GIF"  , 6,5 ),
    new Frm( "/t4/gif/Actor8_5.GIF"  , 8,5 ),
    new Frm( "/t4/gif/Actor9_10.GIF" , 9,10),
    new Frm( "/t4/gif/Actor9_5.GIF"  , 9,5 )
  }; // Кінець masF[]

 /**
  * This method initializes this
  */
  private void initialize()
    {
    this.setSize(499, 369);
    this.setContentPane(getJContentPane());
    createQuestion();
  }// end initialize()

 /**
  * Формування запитання
  */
private void createQuestion()
  {
  Random rnd = new Random();
  schema = masF[ rnd.nextInt( masF.length ) ];
  String fileName=schema.fileName; // файл з анімацією
  // With the null layout of the content pane, the label stays invisible until it gets bounds here.
  jLabel.setBounds(new Rectangle(10, 90, 475, 150));
  jLabel.setIcon(new ImageIcon(getClass().getResource(fileName)));
}// end createQuestion()

 /**
  * This method initializes jButton
  *
  * @return javax.swing.JButton
  */
  private JButton getJButton()
  {
    if(jButton == null)
    {
      jButton = new JButton();
      jButton.setBounds(new Rectangle(147, 303, 146, 25));
      jButton.setMargin(new Insets(2, 4, 2, 4));
      jButton.setText("Прийняти відповідь");
      //------- button listener ------------
      jButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
        try
          {
          // Both values are read before result is touched, so a failed read leaves the previous
          // score unchanged.
          int reply_number   = getChooseData().getInt();
          int reply_time     = getChooseData1().getInt();
          // Each part is worth half. For example, the correct actor with the wrong time gives 0.5,
          // and both correct give 1.0.
          if (schema.number == reply_number)
           result = 0.5;
           else result=0;
          if (schema.time == reply_time)
             result += 0.5;
          // Reached only when both reads succeed, so the dialog closes only on readable input.
          setVisible( false );
          }// end try
          catch( Exception ex)
          {
          // unreadable input: the dialog stays open
          }// end catch( Exception )
      }// end actionPerformed(e)
    });// end addActionListener( new ActionListener
  }// end if(jButton == null)
  return jButton;
  }// end getJButton()

 /**
  * This method initializes chooseData
  *
  * @return widgets.ChooseData
  */
  private ChooseData chooseData = null;
  private ChooseData getChooseData()
  {
    if(chooseData == null)
      {
      chooseData = new ChooseData();
      chooseData.setBounds(new Rectangle(94, 249, 132, 47));
      chooseData.setTitle("Номер актора");
      // Starting at 0 makes an unchanged field a readable but normally wrong answer, because no
      // entry in masF uses actor 0 or time 0.
      chooseData.setText("0");
    }//end if(chooseData == null)
    return chooseData;
  }// end getChooseData()

 /**
  * This method initializes chooseData1
  *
  * @return widgets.ChooseData
  */
  private ChooseData chooseData1 = null;
  private ChooseData getChooseData1()
  {
    if(chooseData1 == null)
    {
      chooseData1 = new ChooseData();
      chooseData1.setBounds(new Rectangle(250, 252, 133, 48));
      chooseData1.setTitle("Модельний час");
      chooseData1.setText("0");
    }// end if(chooseData1 == null)
    return chooseData1;
  }// end getChooseData1()

 /**
  * Показування форми на екрані для налагодження програми
*/
public static void main(String[] args)
  {
  TestActorNumber ts = new TestActorNumber();
  ts.setVisible( true );
}// end  main(String[] args)  *****

/**
  * This method initializes jContentPane
  *
  * @return javax.swing.JPanel
  */
  private JPanel getJContentPane()
  {
  if(jContentPane == null)
  {
    jContentPane = new JPanel();
    jContentPane.setLayout( null );
    jContentPane.add( getJTextArea(), null );
    jContentPane.add( getJButton(), null );
    jContentPane.add( jLabel, null);
    jContentPane.add( getChooseData(), null);
    jContentPane.add( getChooseData1(), null);
    }//end  if(jContentPane == null)
  return jContentPane;
}// end getJContentPane()

/**
 * Returns 0.5 for the correct actor number plus 0.5 for the correct model time.
 */
  public double getResult()
  {
  // 0, 0.5 or 1.0 after a successful submission, and 0 before any.
  return result;
}// end getResult()

/**
  * для того щоб прибирати кнопку getJButton()
  */
    public void hideButton()
    {
    // Disables both input fields as well, so the shown answer cannot be edited after submission.
    getJButton().setVisible(false);
    getChooseData().setEnabled(false);
    getChooseData1().setEnabled(false);
  }// end hideButton()
}// end class TestActorNumber
