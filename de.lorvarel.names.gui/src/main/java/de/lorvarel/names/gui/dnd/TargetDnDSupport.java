/*
 * Adds drag and drop for tables of targets, with a drag source on one table and a drop target on
 * another. Only target IDs travel through the shared IdTransfer. On drag, each selected row's
 * Target is handed to the target service with setDnDTarget. On drop, the objects are fetched back
 * by ID with getDnDTarget. The drop side therefore depends on the drag side having stored the
 * targets first. Both sides allow only copying, so dragged rows stay in the source table.
 */
package de.lorvarel.names.gui.dnd;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.TargetService;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Target;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Drag'n'drop supported access to target list
 * 
 */
public class TargetDnDSupport {
	private static final Logger logger = LoggerFactory.getLogger(TargetDnDSupport.class);
	/**
	 * A single static instance serves both drag and drop, so both sides use the same registered
	 * TARGET type.
	 */
	private static final IdTransfer idTransfer = new IdTransfer(DndType.TARGET);

	private TargetDnDSupport() {
	}

	/**
	 * Add drag support to a table
	 * 
	 * @param table table, should show target information (name, id, ...)
	 */
	public static void initDragSource(Table table) {
		final Transfer[] types = new Transfer[] { idTransfer };

		// With only DROP_COPY offered, the source never needs to remove dragged rows after the
		// drop.
		DragSource dragSource = new DragSource(table, DND.DROP_COPY);
		dragSource.setTransfer(types);

		dragSource.addDragListener(new DragSourceAdapter() {
			public void dragSetData(DragSourceEvent event) {
				DragSource dragSource = (DragSource) event.widget;
				// The table is taken from the event rather than the method parameter, so one
				// listener works for whichever table raised the event.
				Table table = (Table) dragSource.getControl();
				TableItem[] selection = table.getSelection();
				List<Long> data = new LinkedList<>();
				for (TableItem item : selection) {
					// Items must hold a Target as their default data; any other object fails this
					// cast.
					final Target target = (Target) item.getData();

					if (target != null) {
						data.add(target.getId());
						// Rows without a Target are skipped, so the ID list can be shorter than
						// the selection.
						SoapHelper.getTargetService().setDnDTarget(target);
					} else {
						logger.debug("DnD target is null");
					}
				}

				logger.debug("Data list contains {} items", data.size());
				// An empty selection gives an empty list, which IdTransfer rejects in
				// javaToNative.
				event.data = data;
			}
		});
	}

	/**
	 * Add drop support to a table
	 * 
	 * @param table table, should show target information (name, id, ...)
	 * @param dropTargetTable implementation of the interface {@link DropTargetTable} must be able to handle the data of dropped objects
	 */
	public static void initDropTarget(Table table, DropTargetTable dropTargetTable) {
		final Transfer[] types = new Transfer[] { idTransfer };
		// SWT allows only one DropTarget per control, so this should be called at most once per
		// table.
		DropTarget dropTarget = new DropTarget(table, DND.DROP_COPY);
		dropTarget.setTransfer(types);
		dropTarget.addDropListener(new TableDrop(dropTargetTable));
	}

	private static class TableDrop extends DropTargetAdapter {
		private final DropTargetTable dropTargetTable;

		private TableDrop(DropTargetTable dropTargetTable) {
			this.dropTargetTable = dropTargetTable;
		}

		@Override
		public void dragEnter(DropTargetEvent event) {
			// Sets the operation to copy on entry, the only one the drag source offers, so the
			// drop is accepted.
			event.detail = DND.DROP_COPY;
		}

		@Override
		public void dragOver(DropTargetEvent event) {
			// Highlights the row under the cursor and scrolls the table when the cursor is near
			// its edge.
			event.feedback = DND.FEEDBACK_SELECT | DND.FEEDBACK_SCROLL;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void drop(DropTargetEvent event) {
			// Rejects drops of another transfer type and data that is null, not a list, empty, or
			// does not start with a Long; nativeToJava returns null on read errors.
			if (!idTransfer.isSupportedType(event.currentDataType) || !idTransfer.validate(event.data)) {
				logger.debug("Unsupported data type or list is null/empty");
				return;
			}
			List<Long> ids = (List<Long>) event.data;
			List<Target> targets = new LinkedList<>();
			TargetService targetService = SoapHelper.getTargetService();
			// Each ID is looked up on its own; a failed request shows an error box and the loop
			// goes on, so the table may receive only some of the dropped targets.
			for (Long id : ids) {
				try {

					Target target = targetService.getDnDTarget(id);
					if (target != null) {
						targets.add(target);
					} else {
						logger.debug("No target found for ID [{}] on dropping (target may be deleted during drag 'n' drop)", id);
					}
				} catch (SoapRequestException e) {
					DialogFactory.createErrorMessageBox("Error while requesting target for ID [" + id + "]", e, logger);
				}
			}
			// Called even when the list is empty, so the implementation must accept an empty list.
			dropTargetTable.addTarget(targets);
		}
	}
}
