/*
 * Bundles target records with removed ids; both lists are stored as passed and exposed only
 * through XmlElement fields.
 */
package de.lorvarel.names.datatypes;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class TargetListUpdate {

	@XmlElement
	private final List<Target> targets;
	@XmlElement
	private final List<Long> removed;

	public TargetListUpdate(List<Target> targets, List<Long> removed) {
		this.targets = targets;
		this.removed = removed;
	}
}
