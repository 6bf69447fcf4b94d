package de.lorvarel.names.databinding;

/**
 * An element whose state follows the configuration: it is evaluated again each time a change is
 * registered with its {@link EvaluationContext}.
 */
public interface EvaluationContextElement {

	/**
	 * Brings the element up to date with the configuration.
	 */
	void evaluate();

	/**
	 * Registers the element with the context, so that it is evaluated on each change.
	 */
	void setEvaluationContext(EvaluationContext evaluationContext);
}
