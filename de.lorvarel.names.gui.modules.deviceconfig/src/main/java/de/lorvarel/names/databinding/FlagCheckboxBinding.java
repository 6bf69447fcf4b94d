package de.lorvarel.names.databinding;

import de.lorvarel.names.dom.deviceconfig.Flag;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;

/**
 * A check box for a flag of the configuration: a present Flag element means checked, none means
 * unchecked.
 */
public class FlagCheckboxBinding extends Binding<Button> {

	private final Supplier<Flag> getter;
	private final Consumer<Flag> setter;

	public FlagCheckboxBinding(Button button, Condition condition, Supplier<Flag> getter, Consumer<Flag> setter) {
		super(button, condition);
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
		setter.accept(selected ? new Flag() : null);
		return true;
	}
}
