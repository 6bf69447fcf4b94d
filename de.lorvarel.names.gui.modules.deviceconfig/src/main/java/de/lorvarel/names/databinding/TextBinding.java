package de.lorvarel.names.databinding;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Text;

/**
 * A text field for a string value; a missing (null) value shows empty. Like the other fields of
 * the editor, the text is written into the configuration when the field loses the focus or the
 * user presses return.
 */
public class TextBinding extends Binding<Text> {

	private final Supplier<String> getter;
	private final Consumer<String> setter;

	public TextBinding(Text text, Condition condition, Supplier<String> getter, Consumer<String> setter) {
		super(text, condition);
		this.getter = getter;
		this.setter = setter;
		bind(SWT.FocusOut, SWT.DefaultSelection);
	}

	@Override
	void updateControl() {
		String value = getter.get();
		control.setText(value != null ? value : "");
	}

	@Override
	boolean updateModel() {
		String text = control.getText();
		String value = getter.get();
		if (Objects.equals(text, value != null ? value : "")) {
			return false;
		}
		setter.accept(text);
		return true;
	}
}
