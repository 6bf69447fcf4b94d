/*
 * Lists the seven distinguished-name fields edited for a CA, each printing as its human-readable
 * label.
 */
package de.lorvarel.names.gui.certificateauthority;

public enum DnItem
{
	EMAIL("Email"), COMMON("Common name"), COUNTRY("Country name"), STATE("State/Province"), LOCALITY("Locality name"), ORG_NAME("Organization name"), ORG_UNIT("Organizational unit");
	private final String string;

	DnItem(final String string)
	{
		this.string = string;
	}

	@Override
	public String toString()
	{
		return this.string;
	}
}
