/*
 * Declares a one-method contract that checks a string and returns a boolean verdict.
 */
package org.eclipse.swt2.internal.widgets;

public interface ValidationStrategy {
	boolean validate(String value);
}
