package de.lorvarel.names.databinding;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Spinner;

/**
 * A spinner for a number between a minimum and a maximum; a missing (null) value shows the
 * minimum.
 */
public class SpinnerBinding extends Binding<Spinner> {

	private final Supplier<Integer> minimum;
	private final Supplier<Integer> maximum;
	private final Supplier<Integer> getter;
	private final Consumer<Integer> setter;

	public SpinnerBinding(Spinner spinner, Supplier<Integer> minimum, Supplier<Integer> maximum, Condition condition,
			Supplier<Integer> getter, Consumer<Integer> setter) {
		super(spinner, condition);
		this.minimum = minimum;
		this.maximum = maximum;
		this.getter = getter;
		this.setter = setter;
		bind(SWT.Modify);
	}

	@Override
	void updateControl() {
		int min = minimum.get();
		int max = maximum.get();
		Integer value = getter.get();
		int selection = (value == null) ? min : Math.max(min, Math.min(max, value));
		control.setValues(selection, min, max, control.getDigits(), control.getIncrement(), control.getPageIncrement());
	}

	@Override
	boolean updateModel() {
		int selection = control.getSelection();
		if (Objects.equals(getter.get(), selection)) {
			return false;
		}
		setter.accept(selection);
		return true;
	}
}
