/*
 * Captures a target group as its id, name and a list of member target ids taken from a
 * TargetGroupIf.
 */
package de.lorvarel.names.datatypes;

import de.lorvarel.names.target.TargetGroupIf;
import de.lorvarel.names.target.TargetIf;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class TargetGroup {

	private long id;
	private String name;
	/**
	 * Left null when the source group has a null or empty member list; no getter exists, so it is
	 * reached only through the XmlElement binding.
	 */
	@XmlElement
	private List<Long> members;

	public TargetGroup() {

	}

	public TargetGroup(TargetGroupIf targetGroup) {
		setId(targetGroup.getId());
		setName(targetGroup.getName());
		if (targetGroup.getMembers() != null && !targetGroup.getMembers().isEmpty()) {
			members = new LinkedList<>();
			for (TargetIf target : targetGroup.getMembers()) {
				members.add(target.getId());
			}
		}

	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
