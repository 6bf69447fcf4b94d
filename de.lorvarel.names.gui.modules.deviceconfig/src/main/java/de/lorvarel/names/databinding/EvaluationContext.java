package de.lorvarel.names.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements of one editor page that depend on each other: a change that one of them writes
 * into the configuration makes all of them evaluate again, so that values and enablement follow.
 */
public class EvaluationContext {

	private final List<EvaluationContextElement> elements = new ArrayList<>();

	public void registerElement(EvaluationContextElement element) {
		if (!elements.contains(element)) {
			elements.add(element);
		}
	}

	/**
	 * Evaluates every registered element, in the order they were registered.
	 */
	public void registerChange() {
		for (EvaluationContextElement element : new ArrayList<>(elements)) {
			element.evaluate();
		}
	}
}
