package t4;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import t.ItestDialog;

public class TestActorChois extends JDialog implements ItestDialog
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JTextArea jTextArea = null;
  private JButton jButton = null;
  private double result;
  private JPanel jPanel = null;
  private JScrollPane jScrollPane = null;

  public TestActorChois()
  {
    super();
    initialize();
  }// end TestActorChois()

 /**
  * Check box that knows whether it should be checked:
  * true - a correct choice, false - a wrong one.
  */
  private class TchB extends JCheckBox
  {
    /**
     * Never shown to the user; only the scoring in the accept button reads it.
     */
    private boolean rightCheck;

    TchB(String text,boolean right)
    {
      rightCheck=right;
      this.setText(text);
    }// end TchB(String text,boolean right)
  }// end class TchB

  /**
  * This method initializes jTextArea
  * @return javax.swing.JTextArea
  */
  private JTextArea getJTextArea()
  {
    if (jTextArea == null)
      {
      jTextArea = new JTextArea();
      jTextArea.setBounds(new Rectangle(87, 9, 285, 22));
      jTextArea.setLineWrap(true);
      jTextArea.setWrapStyleWord(true);
      jTextArea.setBackground(new Color(238, 238, 238));
      jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
      jTextArea.setEditable(false);
      jTextArea.setText("За якими ознаками слід вибирати клас Actor?");
    }// end if (jTextArea == null)
    return jTextArea;
  }// end getJTextArea()

 /**
  * Заповнюємо масив CheckBox
  */
  private TchB[] mas =
  {
    (new TchB("поведінка об'єкту передбачає затримки на деякий час",true)),
    (new TchB("поведінка об'єкту передбачає затримки до виконання умов",true)),
    (new TchB("методи об'єкту необхідно виконувати у окремих потоках",false)),
    (new TchB("об'єкту необхідно спілкуватися з чергами",false)),
    (new TchB("методи об'єкту використовують цикл while з умовою",false)),
    (new TchB("передбачається створення деякої кількості однакових об'єктів",false)),
    (new TchB("обєкт має відображати зміни черг у часі на діаграмах",false))
  };// end mas

  private JButton getJButton()
  {
    if (jButton == null)
      {
      jButton = new JButton();
      jButton.setBounds(new Rectangle(142, 236, 153, 30));
      jButton.setText("Прийняти відповідь");
      jButton.addActionListener(new ActionListener()
        {
        public void actionPerformed( ActionEvent e )
          {
          int resultCount,rightCount;
          resultCount = 0;   // лічильник правильних відповідей
          rightCount  = 0;
          boolean error = false;
          for (int i = 0; i < mas.length; i++)
          {
            if (mas[i].rightCheck)
              rightCount++;    // Кількість правильних відповідей
            // Because rightCheck is true here, this counts the correct boxes that are checked.
            if (mas[i].rightCheck && mas[i].isSelected() == mas[i].rightCheck)
              // Правильно
              resultCount++;
            // Check boxes are not grouped, so several may be checked; one wrong box is enough to
            // stop the loop.
            if (!mas[i].rightCheck && mas[i].isSelected() )
             { // Помилка
               error = true;
               break;
              }// end if (!mas[i].rightCheck && mas[i].isSelected() )
          }// end for (int i = 0; i < mas.length; i++)
          // The share is computed only when no wrong box was checked. With two correct entries in
          // mas, checking one of them and nothing else gives 1/2 = 0.5. Checking both gives 1.0.
          if(error) resultCount = 0; else
          result = (double)resultCount/rightCount;
          setVisible(false);
        }// end actionPerformed( ActionEvent e )
      });
    }// end if (jButton == null)
  return jButton;
  }// end getJButton()

 /**
  * This method initializes jPanel
  * @return javax.swing.JPanel
  */
  private JPanel getJPanel()
  {
    if(jPanel == null)
    {
      jPanel = new JPanel();
      jPanel.setLayout( new BoxLayout(this.getJPanel(), BoxLayout.Y_AXIS) );
    }// end if(jPanel == null)
    return jPanel;
  }// end getJPanel

 /**
  * This method initializes jScrollPane
  * @return javax.swing.JScrollPane
  */
  private JScrollPane getJScrollPane()
  {
    if (jScrollPane == null)
      {
      jScrollPane = new JScrollPane();
      jScrollPane.setBounds(new Rectangle(20, 37, 417, 185));
      jScrollPane.setViewportView(getJPanel());
    }// end if (jScrollPane == null)
    return jScrollPane;
  }// end getJScrollPane()

 /**
  * Shows TestActorChois on screen for debugging.
  */
public static void main(String[] args)
  {
  TestActorChois ts = new TestActorChois();
  ts.setVisible( true );
}// end main(String[] args) *******

 /**
  * This method initializes this
  */
  private void initialize()
    {
    // createQuestion must follow setContentPane, since it adds to the jPanel field that
    // getJScrollPane creates.
    this.setSize(468, 307);
    this.setContentPane(getJContentPane());
    createQuestion();
  }// end initialize()

 /**
  * Формування запитання
  */
private void createQuestion()
  {
   // shuffle the choices
   Random rnd = new Random();
   // Twenty random pair swaps; repeats and self-swaps are possible, so the shuffled order can
   // match the listed one.
   for( int i=0 ; i<20 ; i++ )
     {
     int i1 = rnd.nextInt( mas.length );
     int i2 = rnd.nextInt( mas.length );
     TchB temp = mas[i1];
     mas[i1] = mas[i2];
     mas[i2] = temp;
   }// end for( int i=0 ; i<20 ; i++ )
   // Заносимо галочки в панель
   for( int i=0 ; i<mas.length ; i++ )
     {
     // The panel uses a vertical BoxLayout, so boxes appear in the shuffled order, one per row.
     jPanel.add( mas[i], null );
   }// end for( int i=0 ; i<mas.length ; i++ )
}// end createQuestion

 /**
  * This method initializes jContentPane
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
    jContentPane.add( getJScrollPane(), null );
  }// end if(jContentPane == null)
  return jContentPane;
}// end getJContentPane()

/**
 * Returns the share of correct choices checked.
 */
  public double getResult()
  {
  return result;
}// end getResult()

public void hideButton()
  {
  // Disabling the boxes keeps their checked state visible while blocking further changes.
  getJButton().setVisible( false );
  for( TchB el:mas )
    el.setEnabled(false);
}// end hideButton()
}// end class TestActorChois
