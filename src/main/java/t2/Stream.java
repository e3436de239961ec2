/*
 * Panel that draws a stream of events as vertical ticks on a diagram. Pressing Run clears the
 * diagram and, by the variant given to setVariant, places a tick of height 1 at each event time
 * from 0 up to 20. The listener reads the variant when clicked, so setVariant can be called at any
 * time before that.
 */
package t2;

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
	 * Picks the spacing rule used by Run; a value outside 1 to 5, including the initial 0, matches
	 * no case and leaves the diagram empty.
	 */
	private int variant = 0;
	public void setVariant(int variant){
		this.variant=variant;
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

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Run");
			jButton.setBounds(new Rectangle(259, 6, 89, 26));
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getDiagram().clear();
					float x=0;
					Painter p = getDiagram().getPainter();
					// Each case advances x by its own step and draws from (x,0) to (x,1); the
					// bound is checked before drawing, so no tick lands past 20.
					switch(variant){
					case 1:
						// A fixed step of 1 gives 21 ticks, at x = 0, 1, ..., 20.
						for(;x<=20;x++){
							p.placeToXY(x, 0);
							p.drawToXY(x, 1);
						}
					break;
					case 2: // (1:0.2)
						Norm nRnd = new Norm(1,.2);
						for(;x<=20;x+=nRnd.next()){
							p.placeToXY(x, 0);
							p.drawToXY(x, 1);
						}
					break;
					case 3:
						Negexp neRnd = new Negexp(1);
						for(;x<=20;x+=neRnd.next()){
							p.placeToXY(x, 0);
							p.drawToXY(x, 1);
						}
					break;
					case 4:
						Uniform uRnd = new Uniform(1,3);
						for(;x<=20;x+=uRnd.next()){
							p.placeToXY(x, 0);
							p.drawToXY(x, 1);
						}
					break;
					case 5:
						// Nine evenly spaced ticks at 0 to 8; x is then 9, so the random spacing
						// of the second loop starts with a tick at 9.
						for(;x<9;x++){
							p.placeToXY(x, 0);
							p.drawToXY(x, 1);
						}Uniform unRnd = new Uniform(1,3);
						for(;x<=20;x+=unRnd.next()){
							p.placeToXY(x, 0);
							p.drawToXY(x, 1);
						}
					break;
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
	 */
	private void initialize() {
		// With no layout, the diagram and button keep the absolute bounds set in their getters.
		this.setLayout(null);
		this.setSize(595, 240);
		this.add(getDiagram());
		this.add(getJButton());
	}

}
