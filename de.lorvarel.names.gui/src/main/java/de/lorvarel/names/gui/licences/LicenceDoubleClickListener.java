/*
 * Opens the detail shell for a licence row on double click. mouseDown records the selection index
 * of the last two presses, and mouseDoubleClick acts only when both presses left the same single
 * row selected and the click point lies on a row.
 */
package de.lorvarel.names.gui.licences;

import de.lorvarel.names.devicelicence.api.LicenceProperties;
import de.lorvarel.names.gui.shellmanager.ShellManager;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class LicenceDoubleClickListener extends MouseAdapter {
	
	private final Table table;
	private int last = 0;
	private int current = 0;
	
	public LicenceDoubleClickListener(Table table) {
		super();
		this.table = table;
	}

	@Override
	public void mouseDown(MouseEvent mouseEvent)
	{
		// The previous index moves into last before the new one is read; getSelectionIndex gives
		// -1 when nothing is selected.
		last = current;
		current = table.getSelectionIndex();
	}
	
	@Override
	public void mouseDoubleClick(MouseEvent mouseEvent) {
		if (last == current && table.getSelectionCount() == 1) {
			if (table.getItem(new Point(mouseEvent.x, mouseEvent.y)) != null) {
				final TableItem tableItem = table.getSelection()[0];
				// Expects each row to carry its LicenceProperties under the key "names_licence".
				LicenceProperties licenceProperties = (LicenceProperties) tableItem.getData("names_licence");

				ShellManager.openShell(new LicenceDetailProvider(licenceProperties));
			}
		}
	}
}
