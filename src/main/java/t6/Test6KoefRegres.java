/*
 * A dialog that shows three noisy experimental points for one randomly chosen model (inverse,
 * quadratic or square-root in x) and grades the user's choice of model and coefficient k. When the
 * window opens, the listener builds the points, plots them, fills the x and y labels, computes the
 * least-squares k and adds the model radio buttons. Pressing the button compares the selected
 * button and the typed k against that hidden model and k and stores a score in result. getResult
 * exposes the score, and hideButton blocks further answers.
 */
package t6;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import stat.StatTables;

import t.ItestDialog;

import widgets.ChooseData;
import widgets.Diagram;

public class Test6KoefRegres extends JDialog implements ItestDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JTextArea jTextArea = null;
	private JButton jButton = null;
	private double result;
	private JPanel jPanel = null;
	private JScrollPane jScrollPane = null;
	private ButtonGroup btgr = new ButtonGroup();
	/**
	 * Holds the three model buttons; index i corresponds to branch selRBH == i in the open
	 * handler, so the order must stay fixed.
	 */
	private RBH[] mas;
	private Diagram diagram=null;
	private int selRBH;
	private ChooseData chooseData = null;
	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel11 = null;
	private JLabel jLabelX = null;
	private JLabel jLabelY = null;
	private double[] masX=new double[3];
	private double[] masY=new double[3];
	/**
	 * The least-squares k for the hidden model; it is only set once the window opens.
	 */
	private double rightK;

	private class RBH extends JRadioButton {
		private RBH(String s){
			super(s);
		}		
	}
	
	public Test6KoefRegres() {
		super();
		mas=new RBH[]{new RBH("y = k/x"), new RBH("y = k·x²"), new RBH("y = k·√¯x")};
		initialize();
	}
	private void initialize() {
		this.setSize(407, 422);
		this.setContentPane(getJContentPane());
		this.addWindowListener(new java.awt.event.WindowAdapter() { 
			public void windowOpened(java.awt.event.WindowEvent e) { 
				Random rnd=new Random();
				// Base x ranges are 1–2, 4–5 and 7–9; some branches override them.
				masX[0]=1+rnd.nextInt(2);
				masX[1]=4+rnd.nextInt(2);
				masX[2]=7+rnd.nextInt(3);
				selRBH=rnd.nextInt(mas.length);
				double max=0;
				double k=0, dy=0, sumX2=0, sumXY=0;
				if(selRBH==0){
					masX[1]=5;
					masX[2]=10;
					double[] masK={24, 37, 45, 57, 66, 74, 87};
					k=masK[rnd.nextInt(masK.length)];
					// Sets the top of the vertical axis to a round ten above the largest point,
					// e.g. k=24: 24·1.2/10+1.5=4.38, which rounds to 4, giving 40.
					max=10*Math.round(k*1.2/10+1.5);
					// dy alternates +0.2, −0.2, +0.2, so the points scatter ±20% around the curve,
					// e.g. k=24, x=1,5,10 gives y=28, 3, 2 after truncation.
					dy=0.2;
					for(int i=0; i<masX.length; i++){
						masY[i]=(int)((1+dy)*k/masX[i]);
						if(masY[i]<0)masY[i]=0;
						dy=-dy;
						// For y = k·f(x), least squares gives k = Σf·y / Σf²; here f = 1/x.
						sumX2+=1/masX[i]/masX[i];
						sumXY+=masY[i]/masX[i];
					}
				}
				if(selRBH==1){
					double[] masK={0.57, 0.77, 0.87, 1.07};
					k=masK[rnd.nextInt(masK.length)];
					// For example, k=0.57: 5.7+0.5 rounds to 6, giving an axis top of 60.
					max=10*Math.round(100*k/10+.5);
					dy=0.2;
					for(int i=0; i<masX.length; i++){
						masY[i]=Math.round((1+dy)*masX[i]*masX[i]*k);
						if(masY[i]<0)masY[i]=0;
						dy=-dy;
						// Here f = x², so f² = x⁴.
						sumX2+=masX[i]*masX[i]*masX[i]*masX[i];
						sumXY+=masX[i]*masX[i]*masY[i];
					}
				}
				if(selRBH==2){
					// The x values are perfect squares, so √x is a whole number, 1, 2 and 3.
					masX[0]=1;
					masX[1]=4;
					masX[2]=9;
					double[] masK={10.7, 13.8, 15.7, 17.7, 18.7, 20.7};
					k=masK[rnd.nextInt(masK.length)];
					max=10*Math.round(3.5*k/10+.5);
					// Starts negative, so the noise pattern is −, +, − in this branch.
					dy=-0.2;
					for(int i=0; i<masX.length; i++){
						masY[i]=Math.round((1+dy)*Math.sqrt(masX[i])*k);
						if(masY[i]<0)masY[i]=0;
						dy=-dy;
						// Here f = √x, so f² is x itself.
						sumX2+=masX[i];
						sumXY+=Math.sqrt(masX[i])*masY[i];
					}
				}
				getDiagram().getPainter().setColor(Color.MAGENTA);
				getDiagram().setVerticalMaxText(String.valueOf((int)max));
				String txtX="";
				for(int i=0; i<masX.length; i++)
					txtX+=StatTables.format((int)masX[i], 3);
				jLabelX.setText(txtX);
				String txtY="";
				for(int i=0; i<masX.length; i++){
					txtY+=StatTables.format((int)masY[i], 3);
					// Points are drawn with the same x and y values the labels show, so the plot
					// and the table agree.
					getDiagram().getPainter().drawOvalAtXY((float)masX[i], (float)masY[i], 4, 4);
				}
				jLabelY.setText(txtY);
				// least-squares estimate of k for y = k*f(x)
				rightK=sumXY/sumX2;
				
				// The buttons are grouped and added here rather than in the constructor, so they
				// appear only after the data exist.
				for(int i=0; i<mas.length; i++){
					mas[i].setFont(new Font("Dialog", Font.ITALIC, 18));
					mas[i].setMargin(new Insets(3, 10, 0, 0));
					btgr.add(mas[i]);
					jPanel.add(mas[i], null);
				}
			} 
		});
	}
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(45, 153, 162, 25));
			jButton.setText("Прийняти відповідь");
			jButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) { 
					// result is reset on every press. An unparsable entry leaves it at 0 and keeps
					// the dialog open for another try.
					double response=-1;
					result=0;
					boolean badInput=false;
					try{
						response = getChooseData().getDouble();
					}catch(Exception ex){
						badInput=true;
					}
					if(!badInput){
						setVisible(false);
						// A wrong model choice scores 0 and marks the chosen button red without
						// checking k.
						if(!mas[selRBH].isSelected()){
							for(JRadioButton x:mas)
								if(x.isSelected())x.setForeground(Color.RED);
							return;
						}
						
						// The right model earns 0.2. The relative error, taken against the user's
						// value, adds 0.8 below 0.1% (total 1.0) or 0.5 below 20% (total 0.7). A
						// response of 0 makes the ratio non-finite and falls to the red branch.
						result=0.2;
						if(Math.abs(response-rightK)/Math.abs(response)<0.001)result+=0.8;
						else if(Math.abs(response-rightK)/Math.abs(response)<0.20){
							getChooseData().setForeground(Color.BLUE);
							result+=0.5;
						}
						else getChooseData().setForeground(Color.RED);
					}
				} 
			});
		}
		return jButton;
	}
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(17, 2, 372, 37));
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextArea.setBackground(new Color(238, 238, 238));
			jTextArea.setText("Для наведених результатів експериментів виберіть найбільш підходяще рівняння регресії та обчисліть його коефіцієнт k");
		}
		return jTextArea;
	}
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// The inner getJPanel call returns the panel just assigned, which BoxLayout needs as
			// its target container.
			jPanel.setLayout(new BoxLayout(getJPanel(), BoxLayout.Y_AXIS));
		}
		return jPanel;
	}
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(245, 67, 130, 113));
			// The scroll pane shows the radio button panel that is filled when the window opens.
			jScrollPane.setViewportView(getJPanel());
		}
		return jScrollPane;
	}
	private Diagram getDiagram(){
		if(diagram==null){
			diagram=new Diagram();
			diagram.setBounds(new Rectangle(9, 189, 374, 184));
			diagram.setName("Інтегральна функція");
			diagram.setGridByX(12);
			diagram.setHorizontalMaxEnabled(false);
			diagram.setHorizontalMinEnabled(false);
			// The x grid spans 0–12, so the largest generated x value (10) stays inside the plot.
			diagram.setHorizontalMaxText("12");
			diagram.setVerticalMinEnabled(false);
			diagram.setVerticalMaxEnabled(false);
			diagram.setGridByY(10);
			diagram.setTitleText("Результати експериментів");
		}
		return diagram;
	}
	private ChooseData getChooseData() {
		if (chooseData == null) {
			chooseData = new ChooseData();
			chooseData.setBounds(new Rectangle(29, 102, 186, 48));
			chooseData.setText("0.000000");
			chooseData.setTitle("Коефіцієнт рівняння регресії");
		}
		return chooseData;
	}
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					Test6KoefRegres application = new Test6KoefRegres();
					application.setVisible(true);
				}
			});
	}
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(257, 44, 110, 17));
			jLabel.setText("Рівняння регресії");
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(31, 43, 73, 16));
			jLabel1.setText("Значення х");
			jLabel11 = new JLabel();
			jLabel11.setBounds(new Rectangle(31, 70, 73, 16));
			jLabel11.setText("Значення у");
			jLabelX = new JLabel();
			jLabelX.setBounds(new Rectangle(103, 43, 129, 16));
			jLabelX.setFont(new Font("Courier New", Font.BOLD, 14));
			jLabelX.setText("JLabel");
			jLabelY = new JLabel();
			jLabelY.setBounds(new Rectangle(103, 70, 128, 16));
			jLabelY.setFont(new Font("Courier New", Font.BOLD, 14));
			jLabelY.setText("JLabel");
			jContentPane = new JPanel();
			// A null layout means every child is placed by its own setBounds rectangle.
			jContentPane.setLayout(null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getDiagram(), null);
			jContentPane.add(getChooseData(), null);
			jContentPane.add(jLabel, null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(jLabel11, null);
			jContentPane.add(jLabelX, null);
			jContentPane.add(jLabelY, null);
		}
		return jContentPane;
	}
	@Override
	public double getResult() {
		return result;
	}
	@Override
	public void hideButton() {
		// Disables the buttons as well as hiding the submit button, so the displayed answer can no
		// longer change.
		getJButton().setVisible(false);
		for(JRadioButton el:mas)
			el.setEnabled(false);
	}
}
