package de.lorvarel.names.databinding;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;

/**
 * A check box for a boolean value; a missing (null) value shows unchecked.
 */
public class CheckboxBinding extends Binding<Button> {

	private final Supplier<Boolean> getter;
	private final Consumer<Boolean> setter;

	public CheckboxBinding(Button button, Condition condition, Supplier<Boolean> getter, Consumer<Boolean> setter) {
		super(button, condition);
		this.getter = getter;
		this.setter = setter;
		bind(SWT.Selection);
	}

	@Override
	void updateControl() {
		control.setSelection(Boolean.TRUE.equals(getter.get()));
	}

	@Override
	boolean updateModel() {
		boolean selected = control.getSelection();
		if (getter.get() != null && getter.get() == selected) {
			return false;
		}
		setter.accept(selected);
		return true;
	}
}
