/*
 * Remembers the table's selected row on each mouse press, so that a double click is accepted only
 * when the selection has stayed on one row.
 */
package de.lorvarel.names.gui.config.moh;

import de.lorvarel.names.webservice.clients.Moh;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class MohDoubleClickListener extends MouseAdapter {

	private final Table table;
	private int last = 0;
	private int current = 0;

	public MohDoubleClickListener(Table table) {
		this.table = table;
	}

	@Override
	public void mouseDown(MouseEvent mouseEvent) {
		// The old index is saved before the new one is read. After the two presses of a double
		// click, last and current therefore hold the rows each press selected.
		last = current;
		current = table.getSelectionIndex();
	}

	@Override
	public void mouseDoubleClick(MouseEvent mouseEvent){
		// All three must hold: both presses selected the same index, exactly one row is selected,
		// and a table item lies under the pointer.
		if(last == current && table.getSelectionCount() == 1 && table.getItem(new Point(mouseEvent.x, mouseEvent.y)) != null){
			final TableItem tableItem = table.getSelection()[0];
			final Moh data = (Moh) tableItem.getData(MohTableComposite.NAMES_MOH);
		}
	}
}
