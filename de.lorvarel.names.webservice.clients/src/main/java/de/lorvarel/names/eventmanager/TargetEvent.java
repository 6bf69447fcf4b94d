/*
 * Base for the target events. Its protected constructor rejects a null target, so getTarget never
 * returns null and the class cannot be instantiated directly.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.Target;

import java.util.EventObject;

public class TargetEvent extends EventObject {
	
	private final Target target;

	protected TargetEvent(Object source, Target target) {
		super(source);
		if (target == null) {
			throw new IllegalArgumentException("Argument 'target' must not be null");
		}
		this.target = target;
	}

	public Target getTarget() {
		return target;
	}

}
