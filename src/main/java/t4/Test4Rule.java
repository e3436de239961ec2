package t4;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

import t.ItestDialog;

public class Test4Rule extends JDialog implements ItestDialog
{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JTextArea jTextArea = null;
  private JButton jButton = null;
  private double result;
  private JPanel jPanel = null;
  private JScrollPane jScrollPane = null;
  private ButtonGroup btgr = new ButtonGroup();
  private Frm schema = null;
  private JScrollPane jScrollPane1 = null;
  private JTextPane jTextPane = null;

  public Test4Rule()
  {
    super();
    initialize();
  }// end Test4Rule()

  private JTextArea getJTextArea()
  {
    if (jTextArea == null)
    {
      jTextArea = new JTextArea();
      jTextArea.setBounds(new Rectangle(74, 10, 361, 21));
      jTextArea.setLineWrap(true);
      jTextArea.setWrapStyleWord(true);
      jTextArea.setBackground(new Color(238, 238, 238));
      jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
      jTextArea.setEditable(false);
      jTextArea.setText("Якому об'єкту відповідають наведені правила дії?");
    }
    return jTextArea;
  }// end getJTextArea()

 /**
  * Question source: the text file shown to the user and the name
  * of the object it describes (the correct answer).
  */
 private class Frm
  {
    private String answer;
    private String fileName;

    private Frm(String path, String answer)
    {
      this.answer = answer;
      fileName = path;
    }// end Frm()
  }// end class Frm

 /**
  * Available questions: rule files (R...) and constructor files (C...).
  */
  private Frm[] masF =
  {
    new Frm( "/t4/txt/Rbuldo.txt"  , "Бульдозер"),
    new Frm( "/t4/txt/Rloader.txt" , "Навантажувач"),
    new Frm( "/t4/txt/Rlorry.txt"  , "Самоскид"),
    new Frm( "/t4/txt/Cbuldo.txt"  , "Бульдозер"),
    new Frm( "/t4/txt/Cloader.txt" , "Навантажувач"),
    new Frm( "/t4/txt/Clorry.txt"  , "Самоскид")
  }; // Кінець masF[]

  private JRadioButton[] masRB =
  {
    new JRadioButton( "Купа грунту" ),
    new JRadioButton( "Черга до навантажувача" ),
    new JRadioButton( "Модель" ),
    new JRadioButton( "Бульдозер" ),
    new JRadioButton( "Навантажувач" ),
    new JRadioButton( "Самоскид" )
  }; // Кінець masRB[]

 /**
  * This method initializes this
  */
  private void initialize()
    {
    // createQuestion must run after setContentPane: it adds the choices straight to the jPanel
    // field, which getJContentPane creates through getJScrollPane.
    this.setSize(488, 404);
    this.setContentPane(getJContentPane());
    createQuestion();
  }// end initialize()

 /**
  * Picks a random question and shuffles the answer choices.
  */
private void createQuestion()
  {
  Random rnd = new Random();
  // Rule and constructor files for the same object share one answer, so either kind scores against
  // the same radio button label.
  schema = masF[ rnd.nextInt( masF.length ) ];
  String fileName=schema.fileName;
  // first letter of the file name after "/t4/txt/": 'R' for rules, otherwise a constructor
  if (fileName.charAt(8)=='R')
  {
    getJTextArea().setText("Якому об'єкту відповідають наведені правила дії?");
  }// end if
  else
  {
    getJTextArea().setText("Якому об'єкту відповідає наведений нижче конструктор?");
  }// end else
  try
    {
    // If the file cannot be read, the stack trace is printed and the dialog still opens, with the
    // question line set and an empty text pane.
    getJTextPane().setPage( this.getClass().getResource( fileName ) );
  } catch (IOException e) {
    e.printStackTrace();
  }// end catch
    // Twenty swaps of random pairs; a pair may repeat or hit the same index, so some buttons can
    // keep their place.
    for( int i=0 ; i<20 ; i++ )
      {
      int i1 = rnd.nextInt( masRB.length );
      int i2 = rnd.nextInt( masRB.length );
      JRadioButton temp = masRB[i1];
      masRB[i1] = masRB[i2];
      masRB[i2] = temp;
    }// end for( int i=0 ; i<20 ; i++ )
    for( int i=0 ; i<masRB.length ; i++ )
      {
      // Adding all six buttons to one ButtonGroup lets at most one be selected at a time.
      jPanel.add( masRB[i], null );
      btgr.add( masRB[i] );
    }// end for( int i=0 ; i<masRB.length ; i++ )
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
      jButton.setBounds(new Rectangle(21, 278, 146, 25));
      jButton.setMargin(new Insets(2, 4, 2, 4));
      jButton.setText("Прийняти відповідь");
      //------- button listener ------------
      jButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
        // The selected button's label is compared with the stored answer, so the strings in masF
        // must match the masRB labels exactly.
        String ans = schema.answer;  // correct answer
        // Reset on every press; with no selection the loop finds nothing and the score stays 0.
        result = 0;   // wrong unless the selected choice matches
         for(int i=0; i< masRB.length; i++)
           {
           if ( masRB[i].isSelected() )
             if ( masRB[i].getText().equals(ans) )
               {
               result =  1;
               break;
             }// end if
         }// end for(int i=0; i< masRB.length; i++)
       setVisible( false );
      }// end actionPerformed(e)
    });// end addActionListener( new ActionListener
  }// end if(jButton == null)
  return jButton;
  }// end getJButton()

 /**
  * This method initializes jPanel
  *
  * @return javax.swing.JPanel
  */
  private JPanel getJPanel()
  {
    if(jPanel == null)
    {
      jPanel = new JPanel();
      // The inner getJPanel call returns the panel just assigned, so it does not recurse further.
      jPanel.setLayout(new BoxLayout(this.getJPanel(), BoxLayout.Y_AXIS));
    }// end of if(jPanel == null)
    return jPanel;
  }// end getJPanel()

 /**
  * This method initializes jScrollPane
  *
  * @return javax.swing.JScrollPane
  */
  private JScrollPane getJScrollPane()
    {
    if (jScrollPane == null)
      {
      jScrollPane = new JScrollPane();
      jScrollPane.setBounds(new Rectangle(199, 212, 251, 150));
      jScrollPane.setViewportView(getJPanel());
    }// end if (jScrollPane == null)
    return jScrollPane;
  }// end getJScrollPane()

 /**
  * This method initializes jScrollPane1
  *
  * @return javax.swing.JScrollPane
  */
  private JScrollPane getJScrollPane1()
  {
    if(jScrollPane1 == null)
    {
      jScrollPane1 = new JScrollPane();
      jScrollPane1.setBounds(new Rectangle(18, 35, 448, 167));
      jScrollPane1.setViewportView(getJTextPane());
    }// end if(jScrollPane1 == null)
    return jScrollPane1;
  }// end getJScrollPane1()

 /**
  * This method initializes jTextPane
  *
  * @return javax.swing.JTextPane
  */
  private JTextPane getJTextPane()
  {
    if(jTextPane == null)
    {
      jTextPane = new JTextPane();
      jTextPane.setFont(new Font("Dialog", Font.PLAIN, 14));
    }// end if(jTextPane == null)
    return jTextPane;
  }// end getJTextPane()

 /**
  * Shows the dialog on screen for debugging.
  */
public static void main(String[] args)
  {
  Test4Rule ts = new Test4Rule();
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
    jContentPane.add( getJScrollPane(), null );
    jContentPane.add( getJScrollPane1(), null );
  }// end if(jContentPane == null)
  return jContentPane;
}// end getJContentPane()

/**
 * Returns 1 for a correct answer, otherwise 0.
 */
  public double getResult()
  {
  // Holds 0 until the accept button has been pressed.
  return result;
}// end getResult()

/**
 * Hides the accept button and disables the answer choices.
 */
public void hideButton()
  {
  // Leaves the chosen answer visible but prevents a second submission or a change of choice.
  getJButton().setVisible( false );
  for( JRadioButton el:masRB )
    el.setEnabled(false);
}// end hideButton()
}// end class Test4Rule
