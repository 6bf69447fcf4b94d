/*
 * Base for the target group events. Its protected constructor rejects a null group, so
 * getTargetGroup never returns null and the class cannot be instantiated directly.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.TargetGroup;

import java.util.EventObject;

public class TargetGroupEvent extends EventObject {
	
	private final TargetGroup targetGroup;

	protected TargetGroupEvent(Object source, TargetGroup targetGroup) {
		super(source);
		if (targetGroup == null) {
			throw new IllegalArgumentException(
					"Argument 'targetGroup' must not be null");
		}
		this.targetGroup = targetGroup;
	}

	public TargetGroup getTargetGroup() {
		return targetGroup;
	}

}
