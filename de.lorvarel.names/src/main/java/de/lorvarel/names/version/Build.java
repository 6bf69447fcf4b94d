/*
 * Immutable record of one manifest value for one module, exposed to JAXB through field-level
 * @XmlElement annotations; the constructor throws NullPointerException if any of the three
 * arguments is null.
 */
package de.lorvarel.names.version;

import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;

public class Build
{
	@XmlElement
	private final Module module;

	@XmlElement
	private final ManifestEntry manifestEntry;

	@XmlElement
	private final String value;

	public Build( Module module, ManifestEntry manifestEntry, String value )
	{
		this.module = Objects.requireNonNull( module );
		this.manifestEntry = Objects.requireNonNull( manifestEntry );
		this.value = Objects.requireNonNull( value );
	}

	@Override
	public String toString()
	{
		return String.format( "Build [module=%s, manifestEntry=%s, value=%s]", this.module, this.manifestEntry, this.value );
	}
}
