package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Table;

/**
 * Lets the user reorder the rows of a table by dragging a row onto another row. The rows show the
 * elements of the model list in list order, so the element moves in the list from the dragged
 * row's index to the index of the row it is dropped on; then the table is refreshed.
 *
 * @param <T> the type of the list elements
 */
public class TableReorderingBehaviour<T> extends TableDragAndDrop {

	private final Supplier<List<T>> list;
	private final Runnable refresh;

	/**
	 * @param list gives the current model list, read at each drop
	 * @param refresh rebuilds the table's rows from the list
	 * @param editable rows move only while this is true
	 */
	public TableReorderingBehaviour(Table table, Supplier<List<T>> list, Runnable refresh, BooleanSupplier editable) {
		super(table, editable);
		this.list = list;
		this.refresh = refresh;
		addDragSource(DND.DROP_MOVE, null);
		addDropTarget(DND.DROP_MOVE);
	}

	@Override
	boolean drop(DraggedRow dragged, int index) {
		if (dragged.table != table) {
			return false;
		}
		List<T> elements = list.get();
		if (index < 0 || index >= elements.size()) {
			index = elements.size() - 1;
		}
		if (dragged.index == index || dragged.index >= elements.size()) {
			return false;
		}
		elements.add(index, elements.remove(dragged.index));
		refresh.run();
		table.setSelection(index);
		return true;
	}
}
