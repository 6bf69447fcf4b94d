/*
 * Adds drag and drop for tables of users, with a drag source on one table and a drop target on
 * another. Only user IDs travel through the shared IdTransfer. On drag, each selected row's User,
 * stored under the "names_user" key, is put into the user service's cache. On drop, the users are
 * read back by ID with getCachedUser. The drop side therefore depends on the drag side having
 * cached the users first. Both sides allow only copying, so dragged rows stay in the source table.
 */
package de.lorvarel.names.gui.dnd;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.UserService;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.User;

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
 * Drag'n'drop supported access to user list
 * 
 */
public class UserDnDSupport {
	private static final Logger logger = LoggerFactory.getLogger(UserDnDSupport.class);
	/**
	 * A single static instance serves both drag and drop, so both sides use the same registered
	 * USER type, distinct from the TARGET one.
	 */
	private static final IdTransfer idTransfer = new IdTransfer(DndType.USER);

	private UserDnDSupport() {
	}

	/**
	 * Add drag support to a table
	 * 
	 * @param table table, should show user information (name)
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
					// Reads keyed data rather than the item's default data; rows that store a User
					// under a different key are treated as having none.
					final User user = (User) item.getData("names_user");
					if (user != null) {
						data.add(user.getId());
						// Rows without a User are skipped, so the ID list can be shorter than the
						// selection.
						SoapHelper.getUserService().cache(user);
					} else {
						logger.debug("DnD user is null");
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
	 * @param table table, should show user information (name)
	 * @param dropUserTable implementation of the interface {@link DropUserTable} must be able to handle the data of dropped objects
	 */
	public static void initDropTarget(Table table, DropUserTable dropUserTable) {
		final Transfer[] types = new Transfer[] { idTransfer };
		// SWT allows only one DropTarget per control, so this should be called at most once per
		// table.
		DropTarget dropTarget = new DropTarget(table, DND.DROP_COPY);
		dropTarget.setTransfer(types);
		dropTarget.addDropListener(new TableDrop(dropUserTable));
	}

	private static class TableDrop extends DropTargetAdapter {
		private final DropUserTable dropUserTable;

		private TableDrop(DropUserTable dropUserTable) {
			this.dropUserTable = dropUserTable;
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
			// does not start with a Long.
			if (!idTransfer.isSupportedType(event.currentDataType) || !idTransfer.validate(event.data)) {
				logger.debug("Unsupported data type or list is null/empty");
				return;
			}
			List<Long> ids = (List<Long>) event.data;
			List<User> users = new LinkedList<>();
			UserService userService = SoapHelper.getUserService();
			// Each ID is looked up on its own; a failed request shows an error box and the loop
			// goes on, so the table may receive only some of the dropped users.
			for (Long id : ids) {
				try {

					User user = userService.getCachedUser(id);
					if (user != null) {
						users.add(user);
					} else {
						logger.debug("No user found for ID [{}] on dropping (user may be deleted during drag 'n' drop)", id);
					}
				} catch (SoapRequestException e) {
					DialogFactory.createErrorMessageBox("Error while requesting user for ID [" + id + "]", e, logger);
				}
			}
			// Called even when the list is empty, so the implementation must accept an empty list.
			dropUserTable.addUser(users);
		}
	}
}
