/*
 * Exposes a persisted target group entity through TargetGroupIf and passes every getter through to
 * it. The wrapper can be pointed at a new entity with setup, but only one with the same ID. That
 * lets it take a fresher copy of the same group without ever switching to another group.
 */
package de.lorvarel.names.target;

import de.lorvarel.names.target.entity.TargetGroupEntity;

import java.util.Collections;
import java.util.Set;

public class TargetGroup implements TargetGroupIf {

	private TargetGroupEntity targetGroupEntity;

	public TargetGroup(final TargetGroupEntity targetGroupEntity) {
		setup(targetGroupEntity);
	}

	/**
	 * Rejects a null entity, an unsaved entity with no ID, and, once bound, any entity whose ID
	 * differs. The constructor runs the same checks, so the held entity is never null.
	 */
	public void setup(final TargetGroupEntity targetGroupEntity) {
		if (targetGroupEntity == null) {
			throw new NullPointerException("TargetGroupEntity must not be null");
		}
		if (targetGroupEntity.getId() == null) {
			throw new IllegalArgumentException("TargetGroupEntity is not persisted (ID is null)");
		}
		if ((this.targetGroupEntity != null) && !this.targetGroupEntity.getId().equals(targetGroupEntity.getId())) {
			throw new IllegalArgumentException("Existing TargetGroupEntity (" + this.targetGroupEntity.getId()
					+ ") does not match set up entity (" + targetGroupEntity.getId() + ")");
		}
		this.targetGroupEntity = targetGroupEntity;
	}

	@Override
	public Long getId() {
		return targetGroupEntity.getId();
	}

	@Override
	public String getName() {
		return targetGroupEntity.getName();
	}

	@Override
	public String getDescription() {
		return targetGroupEntity.getDescription();
	}

	@Override
	public Set<TargetIf> getMembers() {
		// Read-only view: callers cannot add or remove members, though later changes to the
		// entity's set still show through.
		return Collections.unmodifiableSet(targetGroupEntity.getMembers());
	}

	/**
	 * Gives subclasses and package code the wrapped entity itself, bypassing the read-only view.
	 */
	protected TargetGroupEntity getTargetGroupEntity() {
		return targetGroupEntity;
	}

	@Override
	public String toString() {
		return targetGroupEntity.toString();
	}
}
