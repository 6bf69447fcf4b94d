package de.lorvarel.names.databinding;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A button for a Boolean value of the configuration that may also be unset (null). Each click
 * moves the value on: true, false, then null where allowed, then true again. Image and text show
 * the value.
 */
public class TriState extends Button {

	private final Supplier<Boolean> getter;
	private final Consumer<Boolean> setter;
	private final Function<Boolean, Image> stateToImage;
	private final Function<Boolean, String> stateToText;
	private final boolean allowNull;

	public TriState(Composite parent, Condition condition, Supplier<Boolean> getter, Consumer<Boolean> setter,
			Function<Boolean, Image> stateToImage, Function<Boolean, String> stateToText, boolean allowNull) {
		super(parent, SWT.PUSH);
		this.getter = getter;
		this.setter = setter;
		this.stateToImage = stateToImage;
		this.stateToText = stateToText;
		this.allowNull = allowNull;
		setEnabled(condition.evaluate());
		show(getter.get());
		addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				Boolean state = next(TriState.this.getter.get());
				TriState.this.setter.accept(state);
				show(state);
			}
		});
	}

	/**
	 * @return the value that follows the given one
	 */
	Boolean next(Boolean state) {
		if (state == null) {
			return Boolean.TRUE;
		}
		if (state) {
			return Boolean.FALSE;
		}
		return allowNull ? null : Boolean.TRUE;
	}

	private void show(Boolean state) {
		setImage(stateToImage.apply(state));
		setText(stateToText.apply(state));
	}

	@Override
	protected void checkSubclass() {
		// a Button with its own state; allowed
	}
}
