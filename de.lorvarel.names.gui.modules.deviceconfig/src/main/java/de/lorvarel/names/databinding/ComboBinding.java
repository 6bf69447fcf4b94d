package de.lorvarel.names.databinding;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;

/**
 * A combo for a value of a fixed list: the combo holds the items and selects the index that the
 * getter gives; a selection hands its index to the setter.
 */
public class ComboBinding extends Binding<Combo> {

	private final Supplier<Integer> getter;
	private final Consumer<Integer> setter;

	public ComboBinding(Combo combo, Condition condition, Supplier<String[]> items, Supplier<Integer> getter,
			Consumer<Integer> setter) {
		super(combo, condition);
		this.getter = getter;
		this.setter = setter;
		combo.setItems(items.get());
		bind(SWT.Selection);
	}

	@Override
	void updateControl() {
		Integer index = getter.get();
		if (index == null || index < 0) {
			control.deselectAll();
		} else {
			control.select(index);
		}
	}

	@Override
	boolean updateModel() {
		int index = control.getSelectionIndex();
		if (index < 0 || Objects.equals(getter.get(), index)) {
			return false;
		}
		setter.accept(index);
		return true;
	}
}
