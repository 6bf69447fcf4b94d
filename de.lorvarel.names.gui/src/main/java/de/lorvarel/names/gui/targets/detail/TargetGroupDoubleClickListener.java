/*
 * Opens the details dialog for a target-group table row on double-click. mouseDown shifts the
 * previous selection index into last and stores the new one in current. mouseDoubleClick acts only
 * when the last two presses left the same row selected, exactly one row is selected and the click
 * point lies on an item.
 */
package de.lorvarel.names.gui.targets.detail;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.webservice.clients.TargetGroup;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class TargetGroupDoubleClickListener extends MouseAdapter {

	private final Table table;

	private int last = 0;
	private int current = 0;

	public TargetGroupDoubleClickListener(Table table) {
		this.table = table;
	}

	@Override
	public void mouseDown(MouseEvent mouseEvent) {
		last = current;
		current = table.getSelectionIndex();
	}

	@Override
	public void mouseDoubleClick(MouseEvent mouseEvent) {
		if ((last == current) && (table.getSelectionCount() == 1)) {
			if (table.getItem(new Point(mouseEvent.x, mouseEvent.y)) != null) {

				TableItem tableItem = table.getSelection()[0];
				// The group is read from the item's data under the key "names_target_group", not
				// from its default data; if that key was never set, getData returns null and null
				// is passed on.
				TargetGroup targetGroup = (TargetGroup) tableItem.getData("names_target_group");
				DialogFactory.showTargetGroupDetails(targetGroup);
			}
		}
	}
}
