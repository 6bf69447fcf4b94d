package de.lorvarel.names.databinding;

/**
 * A condition on the state of the editor or the configuration, e.g. whether a control may be
 * edited. It is evaluated anew each time it is asked.
 */
@FunctionalInterface
public interface Condition {

	boolean evaluate();

	/**
	 * @return a condition that holds while both this and the other condition hold
	 */
	default Condition and(Condition other) {
		return () -> evaluate() && other.evaluate();
	}
}
