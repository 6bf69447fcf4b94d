/*
 * Wraps one target group as a table row. The constructor checks the group, fetches its member
 * targets from the target service once, and picks a status and a set of warn states for display.
 * The getters then serve the name, the member count and an HTML decoration for the markup-enabled
 * table from that state, with no further requests.
 */
package de.lorvarel.names.gui.targets.grouptable;

import de.lorvarel.names.gui.targets.TargetGroupStatus;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TargetGroupElement {
	private static final Logger logger = LoggerFactory.getLogger(TargetGroupElement.class);

	private final TargetGroup targetGroup;
	private final TargetGroupStatus targetGroupStatus;
	private final Set<TargetGroupStatus> warnStates;
	private List<Target> members;

	/**
	 * Rejects a null group and any ID below 1 through Helper.throwRuntimeException, before any
	 * service call is made.
	 */
	public TargetGroupElement(TargetGroup targetGroup) {
		if (targetGroup == null) {
			Helper.throwRuntimeException("Argument 'targetGroup' must not be null", logger);
		}
		
		if (targetGroup.getId() < 1) {
			Helper.throwRuntimeException("TargetGroup has invalid ID [%s]", logger, targetGroup.getId());
		}
		
		this.targetGroup = targetGroup;

		try {
			// This is the only member request for this instance, so the list reflects the server
			// state at construction time.
			this.members = SoapHelper.getTargetService().getTargetsByGroup(targetGroup);
		} catch (SoapRequestException e) {
			Helper.throwRuntimeException("Error while requesting target group members for [%s]",
					logger, targetGroup.getName());
		}
		
		this.targetGroupStatus = TargetGroupStatus.values()[(new Random()).nextInt(TargetGroupStatus.values().length - 2)];
		this.warnStates = new HashSet<TargetGroupStatus>();
		if ((new Random()).nextInt(100) > 80) warnStates.add(TargetGroupStatus.WARNING);
		if ((new Random()).nextInt(100) > 80) warnStates.add(TargetGroupStatus.RESET_PENDING);
	}

	public long getId() { return targetGroup.getId(); }

	public String getName() { return targetGroup.getName(); }

	/**
	 * Builds one 12x12 img tag per warn state, using that state's image location. For example, two
	 * states give two adjacent tags. The tags appear in HashSet iteration order, and an empty set
	 * gives the empty string.
	 */
	public String getWarnDecoration() {
		String result = "";
		if (warnStates != null && !warnStates.isEmpty()) {
			String decoration = "";
			for (TargetGroupStatus warnStatus : warnStates) {
				decoration += "<img src=\""
						+ warnStatus.getImageLocation()
						+ "\" height=\"12\" width=\"12\"/>";
			}
			result += decoration;
		}
		return result;
	}

	public TargetGroupStatus getStatus() { return targetGroupStatus; }

	/**
	 * Returns a read-only view over the member list, not a copy.
	 */
	public List<Target> getMembers() { return members == null ? null : Collections.unmodifiableList(members); }

	/**
	 * Returns the count as text for the Members column. For example, three members give "3", and a
	 * null list gives "no members".
	 */
	public String getMemberCount() { return members == null ? "no members" : "" + members.size(); }
}
