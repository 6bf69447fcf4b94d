package de.lorvarel.names.devconf.tools;

/**
 * A view that can be told to show the configuration again, e.g. after a change that adds or
 * removes navigator entries, or a dialog that receives a value chosen in another dialog.
 */
public interface Refreshable {

	/**
	 * @param result the value that caused the refresh, or null
	 */
	void refresh(Object result);
}
