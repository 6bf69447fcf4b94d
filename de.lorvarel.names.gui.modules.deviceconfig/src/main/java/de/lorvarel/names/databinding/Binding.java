package de.lorvarel.names.databinding;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Binds a control to a value of the configuration: the control shows the value and is enabled
 * while the condition holds; what the user enters is written into the configuration and then
 * registered as a change with the evaluation context.
 *
 * @param <C> the type of the control
 */
abstract class Binding<C extends Control> implements EvaluationContextElement {

	final C control;
	private final Condition condition;
	private EvaluationContext evaluationContext;
	/**
	 * True while the control is updated from the configuration, so that the control's own events
	 * are not taken as user input.
	 */
	private boolean updating;

	Binding(C control, Condition condition) {
		this.control = control;
		this.condition = condition;
	}

	/**
	 * Shows the configuration's value and listens to the control. Called at the end of each
	 * subclass constructor.
	 */
	final void bind(int... eventTypes) {
		evaluate();
		Listener listener = new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (!updating && !control.isDisposed()) {
					if (updateModel() && evaluationContext != null) {
						evaluationContext.registerChange();
					}
				}
			}
		};
		for (int eventType : eventTypes) {
			control.addListener(eventType, listener);
		}
	}

	@Override
	public void evaluate() {
		if (control.isDisposed()) {
			return;
		}
		updating = true;
		try {
			control.setEnabled(condition.evaluate());
			updateControl();
		} finally {
			updating = false;
		}
	}

	@Override
	public void setEvaluationContext(EvaluationContext evaluationContext) {
		if (this.evaluationContext == evaluationContext) {
			return;
		}
		this.evaluationContext = evaluationContext;
		this.evaluationContext.registerElement(this);
	}

	/**
	 * Shows the configuration's value in the control.
	 */
	abstract void updateControl();

	/**
	 * Writes the control's value into the configuration if it differs from the value there.
	 *
	 * @return whether the configuration was changed
	 */
	abstract boolean updateModel();
}
