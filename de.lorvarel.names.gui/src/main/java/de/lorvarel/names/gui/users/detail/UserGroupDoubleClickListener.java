/*
 * Opens the details window of the user group in a table row when that row is double-clicked.
 * mouseDown records the previous and current selection index on each press. The double-click acts
 * only if both presses selected the same row, exactly one row is selected, and the pointer is over
 * an item.
 */
package de.lorvarel.names.gui.users.detail;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.webservice.clients.UserGroup;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class UserGroupDoubleClickListener extends MouseAdapter {
	
	private final Table table;
	private int last;
	private int current;

	public UserGroupDoubleClickListener(Table table) {
		super();
		this.table = table;
		last = 0;
		current = 0;
	}
	
	@Override
	public void mouseDown(MouseEvent mouseEvent) {
		last = current;
		current = table.getSelectionIndex();
	}
	
	@Override
	public void mouseDoubleClick(MouseEvent mouseEvent) {
		// Equal indices show that both clicks hit the same row; the item lookup at the event point
		// skips double-clicks on empty space below the rows.
		if ((last == current) && table.getSelectionCount() == 1 && table.getItem(new Point(mouseEvent.x, mouseEvent.y)) != null) {
			TableItem tableItem = table.getSelection()[0];
			// The row must carry its UserGroup under the "names_user_group" data key.
			final UserGroup userGroup = (UserGroup)tableItem.getData("names_user_group");
			DialogFactory.showUserGroupDetails(userGroup);
        }
	}

}
