package de.lorvarel.names.databinding;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;

/**
 * A check box for an optional element of the configuration: checked while the element exists.
 * Checking it adds a new element from the factory, unchecking it removes the element.
 *
 * @param <T> the type of the element
 */
public class ObjectCheckboxBinding<T> extends Binding<Button> {

	private final Supplier<T> factory;
	private final Supplier<T> getter;
	private final Consumer<T> setter;

	public ObjectCheckboxBinding(Button button, Condition condition, Supplier<T> factory, Supplier<T> getter,
			Consumer<T> setter) {
		super(button, condition);
		this.factory = factory;
		this.getter = getter;
		this.setter = setter;
		bind(SWT.Selection);
	}

	@Override
	void updateControl() {
		control.setSelection(getter.get() != null);
	}

	@Override
	boolean updateModel() {
		boolean selected = control.getSelection();
		if (selected == (getter.get() != null)) {
			return false;
		}
		setter.accept(selected ? factory.get() : null);
		return true;
	}
}
