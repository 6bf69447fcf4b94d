package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util;

import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Takes a row dragged from a {@link TableDragSource} on another table: the source's remove
 * callback and this table's add callback update the model, and the row moves from one table to the
 * other.
 */
public class TableDropTarget extends TableDragAndDrop {

	private final BiConsumer<Object, Integer> onAdd;

	/**
	 * @param onAdd called with the row's data and the index it is inserted at; null if the table's
	 *            rows are not stored in the model
	 * @param editable drops are taken only while this is true
	 */
	public TableDropTarget(Table table, int operations, BiConsumer<Object, Integer> onAdd, BooleanSupplier editable) {
		super(table, editable);
		this.onAdd = onAdd;
		addDropTarget(operations);
	}

	@Override
	boolean drop(DraggedRow dragged, int index) {
		if (dragged.table == table) {
			return false;
		}
		if (index < 0) {
			index = table.getItemCount();
		}
		TableItem source = dragged.table.getItem(dragged.index);
		Object data = source.getData();
		if (dragged.onRemove != null) {
			dragged.onRemove.accept(dragged.index);
		}
		if (onAdd != null) {
			onAdd.accept(data, index);
		}
		TableItem target = new TableItem(table, SWT.NONE, index);
		for (int column = 0; column < Math.max(1, dragged.table.getColumnCount()); column++) {
			target.setText(column, source.getText(column));
		}
		target.setData(data);
		source.dispose();
		return true;
	}
}
