/*
 * Exposes a job's target and its Long id to callers.
 */
package de.lorvarel.names.jobs;

import de.lorvarel.names.target.TargetIf;

/**
 * Jobs instance.
 */
public interface JobIf {

	public TargetIf getTarget();
	public Long getId();
	
}
