/*
 * Orders roles by name, ignoring case, ascending or descending as the constructor flag says; a
 * null role counts as an empty name, so it sorts first when ascending.
 */
package de.lorvarel.names.gui.roles;

import de.lorvarel.names.webservice.clients.RoleObject;

import java.util.Comparator;

public class RoleComparator implements Comparator<RoleObject>
{
	private final boolean ascending;

	public RoleComparator(final boolean ascending)
	{
		this.ascending = ascending;
	}

	@Override
	public int compare(final RoleObject o1, final RoleObject o2)
	{
		final String str1 = (o1 != null) ? o1.getName().toLowerCase() : "";
		final String str2 = (o2 != null) ? o2.getName().toLowerCase() : "";
		return (this.ascending) ? (str1.compareTo(str2)) : (-str1.compareTo(str2));
	}

}
