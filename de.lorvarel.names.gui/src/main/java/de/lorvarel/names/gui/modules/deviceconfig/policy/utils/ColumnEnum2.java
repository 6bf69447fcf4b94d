package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

/**
 * createTable and createColumns read the text, width and alignment of each column from its
 * Column2.
 */
public interface ColumnEnum2 {

	/**
	 * Returns the {@link Column2} of this enum element.
	 * @return	{@link Column2} of this enum element.
	 */
	Column2 getColumn();
}
