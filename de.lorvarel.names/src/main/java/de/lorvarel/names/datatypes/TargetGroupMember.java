/*
 * Pairs one target group id with one target id, recording a single membership link between them.
 */
package de.lorvarel.names.datatypes;

public class TargetGroupMember {

	private long targetGroup_id;
	private long target_id;

	public void setTarget_id(long target_id) {
		this.target_id = target_id;
	}

	public void setTargetGroup_id(long targetGroup_id) {
		this.targetGroup_id = targetGroup_id;
	}

	public long getTarget_id() {
		return target_id;
	}

	public long getTargetGroup_id() {
		return targetGroup_id;
	}
}
