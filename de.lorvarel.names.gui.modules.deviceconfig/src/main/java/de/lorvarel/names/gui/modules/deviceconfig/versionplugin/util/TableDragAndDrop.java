package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Dragging a row of a table and dropping it on a row of a table. The dragged row is kept on the
 * display (one per UI session) from the start of the drag until the drop; the row index equals
 * the index in the model list the table shows.
 */
abstract class TableDragAndDrop {

	private static final String DRAGGED_ROW = TableDragAndDrop.class.getName() + ".draggedRow";

	/**
	 * The row being dragged.
	 */
	static final class DraggedRow {
		final Table table;
		final int index;
		final Consumer<Integer> onRemove;

		private DraggedRow(Table table, int index, Consumer<Integer> onRemove) {
			this.table = table;
			this.index = index;
			this.onRemove = onRemove;
		}
	}

	private static final Transfer[] TRANSFER = new Transfer[] { TextTransfer.getInstance() };

	final Table table;
	final BooleanSupplier editable;

	TableDragAndDrop(Table table, BooleanSupplier editable) {
		this.table = table;
		this.editable = editable;
	}

	/**
	 * Lets the selected row be dragged while the configuration is editable.
	 */
	void addDragSource(int operations, final Consumer<Integer> onRemove) {
		DragSource dragSource = new DragSource(table, operations);
		dragSource.setTransfer(TRANSFER);
		dragSource.addDragListener(new DragSourceAdapter() {
			@Override
			public void dragStart(DragSourceEvent event) {
				int index = table.getSelectionIndex();
				event.doit = editable.getAsBoolean() && index >= 0;
				table.getDisplay().setData(DRAGGED_ROW, event.doit ? new DraggedRow(table, index, onRemove) : null);
			}

			@Override
			public void dragSetData(DragSourceEvent event) {
				event.data = String.valueOf(table.getSelectionIndex());
			}

			@Override
			public void dragFinished(DragSourceEvent event) {
				table.getDisplay().setData(DRAGGED_ROW, null);
			}
		});
	}

	/**
	 * Accepts rows dropped on this table; {@link #drop(DraggedRow, int)} handles them.
	 */
	void addDropTarget(int operations) {
		DropTarget dropTarget = new DropTarget(table, operations);
		dropTarget.setTransfer(TRANSFER);
		dropTarget.addDropListener(new DropTargetAdapter() {
			@Override
			public void drop(DropTargetEvent event) {
				DraggedRow dragged = (DraggedRow) table.getDisplay().getData(DRAGGED_ROW);
				table.getDisplay().setData(DRAGGED_ROW, null);
				if (dragged == null || dragged.table.isDisposed() || !editable.getAsBoolean()) {
					event.detail = DND.DROP_NONE;
					return;
				}
				int index = (event.item instanceof TableItem) ? table.indexOf((TableItem) event.item) : -1;
				if (!TableDragAndDrop.this.drop(dragged, index)) {
					event.detail = DND.DROP_NONE;
				}
			}
		});
	}

	/**
	 * @param index the row the row was dropped on, -1 below the last row
	 * @return false if the drop is refused
	 */
	abstract boolean drop(DraggedRow dragged, int index);
}
