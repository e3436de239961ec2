package widgets;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretListener;

/**
 * Поле для введення одного значення з заголовком у рамці (TitledBorder).
 * Текст можна отримати як рядок, як ціле або як дійсне число.
 */
public class ChooseData extends JPanel {

	private static final long serialVersionUID = 1L;
	private TitledBorder titledBorder = null;
	private JTextField jTextField = null;

	public ChooseData() {
		super(new BorderLayout());
		titledBorder = BorderFactory.createTitledBorder("");
		setBorder(titledBorder);
		add(getJTextField(), BorderLayout.CENTER);
	}

	/**
	 * Внутрішнє поле введення
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
		}
		return jTextField;
	}

	/** Заголовок у рамці */
	public void setTitle(String title) {
		titledBorder.setTitle(title);
		repaint();
	}

	public String getText() {
		return getJTextField().getText();
	}

	public void setText(String s) {
		getJTextField().setText(s);
	}

	/** Число з тексту; на помилковому тексті - NumberFormatException */
	public double getDouble() {
		return Double.parseDouble(getText().trim());
	}

	/** Ціле з тексту; на помилковому тексті - NumberFormatException */
	public int getInt() {
		return Integer.parseInt(getText().trim());
	}

	public void select(int start, int end) {
		getJTextField().select(start, end);
	}

	public void setEditable(boolean b) {
		getJTextField().setEditable(b);
	}

	public void setHorizontalAlignment(int alignment) {
		getJTextField().setHorizontalAlignment(alignment);
	}

	public void addCaretListener(CaretListener l) {
		getJTextField().addCaretListener(l);
	}

	public void addActionListener(ActionListener l) {
		getJTextField().addActionListener(l);
	}

	// конструктор JPanel викликає ці методи ще до створення поля
	@Override
	public void setForeground(Color c) {
		super.setForeground(c);
		if (jTextField != null)
			jTextField.setForeground(c);
	}

	@Override
	public void setFont(Font f) {
		super.setFont(f);
		if (jTextField != null)
			jTextField.setFont(f);
	}

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		if (jTextField != null)
			jTextField.setEnabled(b);
	}

	@Override
	public boolean isFocusOwner() {
		return jTextField != null && jTextField.isFocusOwner();
	}
}
