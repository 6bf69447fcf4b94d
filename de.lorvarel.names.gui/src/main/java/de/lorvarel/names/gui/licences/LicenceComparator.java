/*
 * Orders licence properties by the column chosen at construction. Only DESCRIPTION compares
 * values; every other column treats all pairs as equal.
 */
package de.lorvarel.names.gui.licences;

import de.lorvarel.names.devicelicence.api.LicenceProperties;

import java.util.Comparator;

public class LicenceComparator implements Comparator<LicenceProperties> {

	private final LicenceColumn firmwareColumn;
	private final boolean ascending;
	
	public LicenceComparator(LicenceColumn firmwareColumn, boolean ascending) {
		super();
		if (firmwareColumn == null) {
			throw new IllegalArgumentException("Argument 'firmwareColumn' must not be null");
		}
		this.firmwareColumn = firmwareColumn;
		this.ascending = ascending;
	}

	@Override
	public int compare(LicenceProperties o1, LicenceProperties o2) {
		String one = null;
		String two = null;
		switch (firmwareColumn) {
		case DESCRIPTION:
			one = o1.getDescription();
			two = o2.getDescription();
			break;
		default:
			// No sorting
		}
		
		// Nulls come first in ascending order: (null, "a") gives -1, ("a", null) gives 1, and two
		// nulls give 0. With ascending false the sign flips, so "a" against "b" returns a positive
		// value.
		int result = (one != null) ? ((two != null) ? one.compareTo(two) : 1) : ((two != null) ? -1 : 0);
		return ascending ? result : -result;
	}
}
