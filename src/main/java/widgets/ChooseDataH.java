/*
 * Puts a label on the left and a text field filling the rest, in a transparent panel. setTitle
 * changes the label text and getText reads what the user typed.
 */
package widgets;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Поле введення з підписом ліворуч (горизонтальний варіант ChooseData).
 */
public class ChooseDataH extends JPanel {

	private static final long serialVersionUID = 1L;
	private JLabel jLabel = null;
	private JTextField jTextField = null;

	public ChooseDataH() {
		// Leaves a 4-pixel horizontal gap between label and field, and setOpaque(false) lets the
		// parent's background show through.
		super(new BorderLayout(4, 0));
		setOpaque(false);
		add(getJLabel(), BorderLayout.WEST);
		add(getJTextField(), BorderLayout.CENTER);
	}

	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel("");
		}
		return jLabel;
	}

	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
		}
		return jTextField;
	}

	/** Підпис поля */
	public void setTitle(String title) {
		getJLabel().setText(title);
	}

	public String getText() {
		return getJTextField().getText();
	}
}
