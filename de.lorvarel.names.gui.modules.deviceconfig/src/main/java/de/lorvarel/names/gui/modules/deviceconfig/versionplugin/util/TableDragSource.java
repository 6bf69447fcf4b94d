package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.eclipse.swt.widgets.Table;

/**
 * Lets a row be dragged out of a table into a {@link TableDropTarget} on another table.
 */
public class TableDragSource extends TableDragAndDrop {

	/**
	 * @param onRemove called with the row index when the row is dropped on the other table; null
	 *            if the table's rows are not stored in the model
	 * @param editable drags start only while this is true
	 */
	public TableDragSource(Table table, int operations, Consumer<Integer> onRemove, BooleanSupplier editable) {
		super(table, editable);
		addDragSource(operations, onRemove);
	}

	@Override
	boolean drop(DraggedRow dragged, int index) {
		return false;
	}
}
