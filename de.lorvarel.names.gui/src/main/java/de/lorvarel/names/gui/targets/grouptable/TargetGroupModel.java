/*
 * Holds the list of target groups that the table shows. requestTargetGroupsByFilter fetches every
 * group from the target service, keeps those whose name contains the search text regardless of
 * case, sorts them by the chosen column and direction, and replaces the stored list. The viewer
 * then reads that list through getGroups.
 */
package de.lorvarel.names.gui.targets.grouptable;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.TargetGroup;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TargetGroupModel {
	private static final Logger logger = LoggerFactory.getLogger(TargetGroupModel.class);

	private List<TargetGroup> groups;

	public TargetGroupModel() { this.groups = new LinkedList<TargetGroup>(); }

	public List<TargetGroup> getGroups() {
		return groups == null ? null : Collections.unmodifiableList(groups);
	}

	/** Requests the target groups and rebuilds the group list
	 * 
	 * @param sort Enum for sorting the group list
	 * @param ascending True for ascending order
	 * @param search Text the group names are filtered by
	 */
	public void requestTargetGroupsByFilter(TargetGroupColumn sort, boolean ascending, String search) {
		List<TargetGroup> result = new LinkedList<TargetGroup>();
		List<TargetGroup> request;
		/*
		 * Send request
		 */
		try {
			request = SoapHelper.getTargetService().getTargetGroups();
		} catch (SoapRequestException e) {
			// On a failed request, an error dialog is shown and processing continues with an empty
			// list, so the stored groups become empty rather than keeping the old ones.
			request = new LinkedList<TargetGroup>();
			DialogFactory.createErrorMessageBox("Error while requesting targetGroup list", e, logger);
		}
		
		/*
		 * set found target groups
		 */
		if (!request.isEmpty() && search != null && !search.trim().isEmpty()) {
			// Trimmed and lowercased once here. For example, the search " Ab " becomes "ab" and
			// matches a group named "LAB1".
			search = search.trim().toLowerCase();
			
			/*
			 * Search target groups
			 */
			for (TargetGroup targetGroup : request) {
				boolean hit = targetGroup.getName().toLowerCase().contains(search);
				if (hit) result.add(targetGroup);
			}
		} else {
			result = request;
		}
		
		/*
		 * sort target groups
		 */
		Collections.sort(result, new TargetGroupComparator(sort, ascending));
		// The list is replaced on every call, never merged with the previous one.
		groups = result;
	}

	/**
	 * Orders groups by the column picked in the table header. A null column makes every pair
	 * compare equal.
	 */
	private class TargetGroupComparator implements Comparator<TargetGroup> {
		private final TargetGroupColumn targetGroupColumn;
		private final boolean ascending;

		private TargetGroupComparator(TargetGroupColumn targetColumn, boolean ascending) {
			this.targetGroupColumn = targetColumn;
			this.ascending = ascending;
		}

		@Override
		public int compare(TargetGroup t1, TargetGroup t2) {
			String one = null;
			String two = null;

			// A null column leaves both strings null, so the result is 0. Because Collections.sort
			// is stable, the service order is kept.
			if (targetGroupColumn != null) {
				switch (targetGroupColumn) {
				case Name:
					one = t1.getName();
					two = t2.getName();
					break;
				case Members:
					// the member counts are compared as numbers
					int count = Integer.compare(new TargetGroupElement(t1).getMembers().size(), new TargetGroupElement(t2).getMembers().size());
					return ascending ? count : -count;
				default:
					throw new UnsupportedOperationException("Not supported [" + targetGroupColumn + "]");
				}
			}

			// A null name sorts before any non-null name. For example, (null, "a") gives -1, ("a",
			// null) gives 1 and (null, null) gives 0, and the result is then negated for
			// descending order.
			int result = one != null ? two != null ? one.compareTo(two) : 1 : two != null ? -1 : 0;

			return ascending ? result : -result;
		}
	}
}
