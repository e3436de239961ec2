/*
 * Launcher that opens a frame holding a gridded diagram with axes 0–20 and 0–10 and runs Model61
 * on it. main does its work on the Swing event thread in a fixed order: it shows the frame, clears
 * the diagram and then starts the model. getModel61 hands the model the same lazily created
 * diagram, so the simulation draws straight into the visible frame.
 */
package t.model61;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import widgets.Diagram;

public class TST {
	
	private JFrame jFrame = null;
	private JPanel jContentPane = null;
	private Diagram diagram = null;
	private Model61 model61;

	private JFrame getJFrame(){
		if (jFrame == null){
			jFrame = new JFrame();
			jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			jFrame.setSize(300,200);
			jFrame.setContentPane(getJContentPane());
			jFrame.setTitle("Application");
		}
		return jFrame;
	}
	private JPanel getJContentPane(){
		if (jContentPane == null){
			jContentPane= new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getDiagram(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	private Diagram getDiagram(){
		if(diagram == null){
			diagram = new Diagram();
			diagram.setPainterColor(Color.BLUE);
			diagram.setGridByX(20);
			diagram.setGridColor(Color.lightGray);
			diagram.setHorizontalMaxText("20");
			diagram.setVerticalMaxText("10");
			diagram.setGridByY(10);
		}
		return diagram;
	}

	private Model61 getModel61(){
		if(model61 == null){
			model61 = new  Model61();
			// This must happen before start, because the model's queue takes the diagram's painter
			// when it is built.
			model61.setDiagram(getDiagram());
		}
		return model61;
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				TST application = new TST();
				application.getJFrame().setVisible(true);
				application.getDiagram().clear();
				application.getModel61().start();
			}
		});
	}
}
