/*
 * Swing panel that draws a stream of events on a diagram when its Run button is pressed. Each
 * event is a vertical stroke from y = 0 to y = 1 at time t, and t advances from 0 until it passes
 * 20. How far t moves between events depends on the variant last passed to setVariant. The diagram
 * and the button are created lazily by their getters, and initialize places both at fixed pixel
 * positions.
 */
package t;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import paint.Painter;

import rnd.Negexp;
import rnd.Norm;
import rnd.Uniform;

import widgets.Diagram;

public class Stream extends JPanel {

	private static final long serialVersionUID = 1L;
	private Diagram diagram = null;
	private JButton jButton = null;
	/**
	 * Read on every click, so a new value takes effect on the next Run: 0 draws nothing, 1 uses a
	 * fixed step of 1, 2 uses Norm(1, 0.2), 3 uses Negexp(1), 4 uses Uniform(1, 3), and 5 uses
	 * fixed steps followed by Uniform steps.
	 */
	private int variant = 0;

	public void setVariant(int v){
		variant = v;
	}
	private Diagram getDiagram() {
		if (diagram == null) {
			diagram = new Diagram();
			diagram.setHorizontalMaxText("20");
			diagram.setGridColor(Color.LIGHT_GRAY);
			diagram.setGridByX(20);
			diagram.setVerticalMaxText("2");
			diagram.setHorizontalMaxEnabled(false);
			diagram.setHorizontalMinEnabled(false);
			diagram.setVerticalMaxEnabled(false);
			diagram.setVerticalMinEnabled(false);
			diagram.setBounds(new Rectangle(2, 39, 591, 198));
			diagram.setPainterColor(Color.RED);
			diagram.setTitleText("Потік подій");
		}
		return diagram;
	}
	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */    
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Run");
			jButton.setBounds(new Rectangle(259, 6, 89, 26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Clearing first stops a second run from being drawn over the strokes of the
					// first.
					getDiagram().clear();
					float t = 0, dt = 1;
					Painter ptr = getDiagram().getPainter();
					switch(variant){
					case 0: break;
					case 1://0, 1, 2, ...
						// With dt = 1 the strokes fall at t = 0, 1, ..., 20, which makes 21
						// events.
						while(t <= 20){
							ptr.placeToXY(t, 0);
							ptr.drawToXY(t, 1);
							t+= dt;
						}
						break;
					case 2://через nrm
						Norm nRnd = new Norm(1, 0.2);
					while(t <= 20){
						ptr.placeToXY(t, 0);
						ptr.drawToXY(t, 1);
						t+= nRnd.next();
					}
						break;
					case 3://negExp
						Negexp neRnd = new Negexp(1);
					while(t <= 20){
						ptr.placeToXY(t, 0);
						ptr.drawToXY(t, 1);
						t+= neRnd.next();
					}
						break;
					case 4://uniform

						Uniform uRnd = new Uniform(1, 3);
					while(t <= 20){
						ptr.placeToXY(t, 0);
						ptr.drawToXY(t, 1);
						t+= uRnd.next();
					}
						break;
					case 5:
						// The comparison is strict, so the fixed phase draws at t = 0..8 and
						// leaves t = 9, where the uniform phase draws its first stroke.
						while(t < 9){//спочатку рівний потік
							ptr.placeToXY(t, 0);
							ptr.drawToXY(t, 1);
							t+= dt;
						}
						//а потім - від uniform
						Uniform unRnd = new Uniform(1, 3);
						while(t <= 20){
							ptr.placeToXY(t, 0);
							ptr.drawToXY(t, 1);
							t+= unRnd.next();
						}
					}
				}
			});
		}
		return jButton;
	}
	/**
	 * This is the default constructor
	 */
	public Stream() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// With a null layout the setBounds rectangles given to the diagram and the button decide
		// where they appear.
		this.setLayout(null);
        this.setSize(595, 240);
        this.add(getDiagram(), null);
        this.add(getJButton(), null);

	}

}  //  @jve:decl-index=0:visual-constraint="10,10"
