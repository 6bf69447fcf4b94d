/*
 * Opens the details dialog for a table row on double-click. mouseDown shifts the previous
 * selection index into last and stores the new one in current. mouseDoubleClick acts only when the
 * last two presses left the same row selected, exactly one row is selected and the click point
 * lies on an item.
 */
package de.lorvarel.names.gui.targets.detail;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.webservice.clients.Target;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class TargetDoubleClickListener extends MouseAdapter {

	private final Table table;

	private int last = 0;
	private int current = 0;

	public TargetDoubleClickListener(Table table) {
		this.table = table;
	}

	@Override
	public void mouseDown(MouseEvent mouseEvent) {
		last = current;
		current = table.getSelectionIndex();
	}

	@Override
	public void mouseDoubleClick(MouseEvent mouseEvent) {
		// Example: presses on row 2 and then row 2 give last == current == 2 and open details; a
		// press on row 5 followed by row 2 leaves last at 5, so nothing opens.
		if ((last == current) && (table.getSelectionCount() == 1)) {
			if (table.getItem(new Point(mouseEvent.x, mouseEvent.y)) != null) {

				TableItem tableItem = table.getSelection()[0];
				// The row's default data must be the Target itself; any other object makes this
				// cast throw ClassCastException.
				Target target = (Target) tableItem.getData();
				DialogFactory.showTargetDetails(target);
			}
		}
	}
}
