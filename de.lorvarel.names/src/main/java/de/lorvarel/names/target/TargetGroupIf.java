/*
 * Read-only view of a target group: its ID, name, description and member targets.
 */
package de.lorvarel.names.target;

import java.util.Set;

public interface TargetGroupIf {

	Long getId();

	String getName();

	String getDescription();

	Set<TargetIf> getMembers();

}
