package de.lorvarel.names.gui.roles.rights;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.gui.roles.rights.transfer.UserRightEnumGui;
import de.lorvarel.names.webservice.clients.RoleObject;
import de.lorvarel.names.webservice.clients.UserRightEnum;

import org.junit.Test;

/**
 * The rights tree of the role editor: every right is in the tree, is known to the web service
 * under its name, and checking a right shows the rights it implies.
 */
public class RightsDataModelTest {

	@Test
	public void everyRightIsKnownToTheWebServiceByName() {
		for (UserRightEnumGui right : UserRightEnumGui.values()) {
			assertNotNull(UserRightEnum.fromValue(right.name()));
		}
	}

	@Test
	public void impliedRightsAreShownCheckedAndGrayed() {
		RightsDataModel model = new RightsDataModel();
		RoleObject role = new RoleObject();
		role.getRights().add(UserRightEnumGui.TargetEdit.getValue());
		model.initValues(role);

		RightsTreeElement targetShow = find(model, UserRightEnumGui.TargetShow);
		RightsTreeElement targetEdit = find(model, UserRightEnumGui.TargetEdit);
		RightsTreeElement jobShow = find(model, UserRightEnumGui.JobShow);
		assertTrue(targetEdit.isChecked());
		assertFalse(targetEdit.isGrayed());
		assertTrue(targetShow.isChecked());
		assertTrue(targetShow.isGrayed());
		assertFalse(jobShow.isChecked());
		// a single right without group is a top-level element
		assertNotNull(find(model, UserRightEnumGui.JobLogShow));
	}

	private static RightsTreeElement find(RightsDataModel model, UserRightEnumGui right) {
		for (RightsTreeElement element : model.getRightElements()) {
			if (element.getUserRightEnum() == right) {
				return element;
			}
			if (element.hasChildren()) {
				for (RightsTreeElement child : element.getChildren()) {
					if (child.getUserRightEnum() == right) {
						return child;
					}
				}
			}
		}
		throw new AssertionError("Right not in tree: " + right);
	}
}
