/*
 * Lets a user assign target groups to the policy of a selected tree element by drag and drop. The
 * left side lists all target groups, fetched once over SOAP and narrowed by a search field. Below
 * it sit the member targets of the selected group, also searchable. The right side lists the
 * groups whose ids the policy already holds. Dropping a group onto the right table adds its id to
 * the policy's list through a flag shared by the drag and drop listeners, and nothing changes
 * unless the policy session is editable.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.gui.modules.deviceconfig.policy.model.Policy;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.AbstractPolicyDialog;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.Column2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.ColumnEnum2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.GuiHelper2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.GuiUtils2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.PolicySessionSingleton;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.rap.rwt.dnd.ClientFileTransfer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class AssignPolicyDialog extends AbstractPolicyDialog {

	/**
	 * Upper left table: every fetched target group whose name matches the search text above it.
	 */
	Table tableTargetPolicyGroups;
	/**
	 * Lower left table: member targets of the group selected in tableTargetPolicyGroups.
	 */
	Table tableTargets;
	/**
	 * Right table: target groups whose ids are in the policy's assigned list; it is also the drop
	 * target.
	 */
	Table tableAssignedObjects;

	/**
	 * Each column enum holds one Column2 with width and header text. The constant's ordinal is
	 * used as the column index when filling rows, so each of these tables has its single column at
	 * index 0.
	 */
	enum AssignedObjectsColumn  implements ColumnEnum2 {
		AssignedObjectsName(400, Messages.get().AssignDialog_Assigned_objects_name);
		
		private final Column2 column;

		AssignedObjectsColumn (int width, String text) {
			column = new Column2(width, text);
		}

		public Column2 getColumn() {
			return column;
		}
	}
	
	enum TargetPolicyGroupsColumn  implements ColumnEnum2 {
		TargetPolicyGroupName(400, Messages.get().AssignDialog_Policy_group_name);
		
		private final Column2 column;

		TargetPolicyGroupsColumn (int width, String text) {
			column = new Column2(width, text);
		}

		public Column2 getColumn() {
			return column;
		}
	}
	
	enum TargetsColumn  implements ColumnEnum2 {
		TargetName(400, Messages.get().AssignDialog_Target_name);
		
		private final Column2 column;

		TargetsColumn (int width, String text) {
			column = new Column2(width, text);
		}

		public Column2 getColumn() {
			return column;
		}
	}


	AssignPolicyDialog dialog;

	/**
	 * Set in dragStart from the first selected row, and read in dragFinished to add that group's
	 * id to the policy.
	 */
	TargetGroup draggedTargetGroupElement;

	/**
	 * Set by dropAccept on the assigned table and cleared in dragStart and dragFinished. A drag
	 * released anywhere else leaves it false, so the policy stays unchanged.
	 */
	private boolean isDropAccepted;

	PolicyTreeModelElement selectedTreeElement;
	Policy policy;
	Text textSearchTargets;
	Text textSearchTargetPolicyGroups;
	/**
	 * Cached result of the SOAP request; null until the first call to getTargetPolicyGroups.
	 */
	List<TargetGroup> targetPolicyGroupsList;


	public AssignPolicyDialog(PolicyTreeModelElement selectedTreeElement) {
		super(Messages.get().AssignDialog_Edit_Policy);
		// When the inherited isDialogAlreadyOpen is set, the constructor returns before building
		// any widgets, and the tables and policy stay null.
		if (isDialogAlreadyOpen) {
			return;
		}

		this.selectedTreeElement = selectedTreeElement;
		// The policy from the tree element is edited in place: an accepted drop changes its
		// assigned list at once.
		policy = selectedTreeElement.getPolicy();

		dialog = this;
     
		Composite borderComposite = new Composite(mainComposite, SWT.NONE);
		GridLayout layoutBorder = new GridLayout();
		borderComposite.setLayout(layoutBorder);
		GridData layoutDataBorder = new GridData(SWT.FILL, SWT.FILL, true, true);
		borderComposite.setLayoutData(layoutDataBorder);
                
		ScrolledComposite scrolledComposite = new ScrolledComposite(borderComposite,
				SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite.setBackground(borderComposite.getBackground());
		
		GridLayout layout = new GridLayout();
		scrolledComposite.setLayout(layout);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		scrolledComposite.setLayoutData(layoutData);

		Composite contentComposite = new Composite(scrolledComposite, SWT.NONE);
		scrolledComposite.setContent(contentComposite);
		contentComposite.setLayout(new GridLayout(1, true));
		contentComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true));

		Composite compositeMain = GuiUtils2.createComposite(contentComposite, 2);

		Composite leftComposite = GuiUtils2.createComposite(compositeMain, 2);
		Composite rightComposite = GuiUtils2.createComposite(compositeMain, 2);

		Group groupLeft1 = GuiUtils2.createGroup(leftComposite, Messages.get().AssignDialog_Target_policy_groups, 1, 4);
		textSearchTargetPolicyGroups = GuiUtils2.createText(groupLeft1, Messages.get().AssignDialog_Search, null);
		textSearchTargetPolicyGroups.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent event) {
				refreshTableTargetPolicyGroups();
			}
		});
		tableTargetPolicyGroups = createTable(groupLeft1, 300, 400, 1,
				TargetPolicyGroupsColumn.values());

		Group groupLeft2 = GuiUtils2.createGroup(leftComposite, Messages.get().AssignDialog_Targets, 1, 4);
		textSearchTargets = GuiUtils2.createText(groupLeft2, Messages.get().AssignDialog_Search, null);
		textSearchTargets.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent event) {
				refreshTableTargets();
			}
		});
		tableTargets = createTable(groupLeft2, 300, 400, 1,
				TargetsColumn.values());

		Group groupRight = GuiUtils2.createGroup(rightComposite, Messages.get().AssignDialog_Assigned_objects_to_this_policy, 1, 4);
		tableAssignedObjects = createTable(groupRight, 800, 400, 1,
				AssignedObjectsColumn.values());

		// Drag runs from the target group table to the assigned objects table. Both ends register
		// the same ClientFileTransfer type, so the drop target accepts what the source offers.
		initDragSource(tableTargetPolicyGroups);
		initDropTargets();

		// Selecting a group refills the targets table with that group's members.
		tableTargetPolicyGroups.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				refreshTableTargets();
			}
		});

		// The size hints are set on borderComposite's GridData before packing, giving a 1000 by
		// 600 area inside which the ScrolledComposite scrolls.
		GridData gridData2 = (GridData) borderComposite.getLayoutData();
		gridData2.heightHint = 600;
		gridData2.widthHint = 1000;
		
		createOKCancelButtons();
		// This listener only disposes the shell; assignment changes were already written to the
		// policy during drops.
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shell.dispose();
			}
		});

		// Order matters here. refreshTableTargetPolicyGroups triggers the SOAP fetch that fills
		// targetGroupHashMap, and refreshTableAssignedObjects needs that map to turn the policy's
		// ids into rows. In reverse order, every assigned id would be skipped.
		refreshTableTargetPolicyGroups();
		refreshTableAssignedObjects();
		contentComposite.pack();
		openShell();

		shell.pack();
	}

	/**
	 * init drag source
	 */
	public void initDragSource(final Table treeViewer) {

		// enable drag operation on the target policy groups table
		// user is able to move a target group to the assigned objects table
		final ClientFileTransfer instance = ClientFileTransfer
				.getInstance();
		Transfer[] types = new Transfer[] { instance };
		DragSource dragSource = new DragSource(treeViewer, DND.DROP_COPY
				| DND.DROP_MOVE);
		dragSource.setTransfer(types);
		dragSource.addDragListener(new DragSourceAdapter() {
			@Override
			public void dragStart(final DragSourceEvent event) {
				// only declare the selected target group as the
				// 'draggedTargetGroupElement'
				// only Users in edit Mode are able to drag target groups
				if (!PolicySessionSingleton.getInstance().getHolder()
						.isEditable()) {
					return;
				}

				// Only the first selected row is dragged, even when several rows are selected. An
				// empty selection keeps the group from an earlier drag.
				final TableItem[] selection = (TableItem[]) treeViewer
						.getSelection();
				if (selection != null && selection.length != 0) {
					draggedTargetGroupElement = (TargetGroup) selection[0]
							.getData();
				}
				// reset dropAccepted
				isDropAccepted = false;
			}

			@Override
			public void dragFinished(final DragSourceEvent event) {
				// only Users in edit Mode are able to drag target groups
				if (!PolicySessionSingleton.getInstance().getHolder()
						.isEditable()) {
					return;
				}

				// only during a accepted drop procedure manipulate the model
				if (isDropAccepted) {
					// add target group to the policy
					if (!policy.getAssignedTargetPolicyGroups().contains(
									draggedTargetGroupElement.getId())) {
						// The surrounding contains check keeps ids unique: dropping the same group
						// twice adds it once.
						policy.getAssignedTargetPolicyGroups().add(
									draggedTargetGroupElement.getId());
					}
					// Redraws the right table from the policy's updated list, resolving ids
					// through targetGroupHashMap.
					refreshTableAssignedObjects();
					// reset dropAccepted
					isDropAccepted = false;
				}
			}
		});
	}

	/**
	 * init drop target
	 */
	public void initDropTargets() {
		// Skips the setup when the table has not been created or is already disposed.
		if (tableAssignedObjects != null && !tableAssignedObjects.isDisposed()) {
			initDropTarget(tableAssignedObjects);
		}
	}

	/**
	 * init drop target
	 */
	public void initDropTarget(final Control control) {
		// only Users in edit Mode are able to drop target groups
		if (!PolicySessionSingleton.getInstance().getHolder()
				.isEditable()) {
			// Returning here leaves the table without a DropTarget for the dialog's whole
			// lifetime, even if the session later becomes editable; the drag listeners instead
			// re-check on each drag.
			return;
		}

		// enable drop operation on the given control
		final ClientFileTransfer instance = ClientFileTransfer
				.getInstance();
		Transfer[] types = new Transfer[] { instance };
		DropTarget dropTarget = new DropTarget(control, DND.DROP_COPY
				| DND.DROP_MOVE);
		dropTarget.setTransfer(types);
		dropTarget.addDropListener(new DropTargetAdapter() {

			@Override
			public void dropAccept(DropTargetEvent event) {

				super.dropAccept(event);
				// if this method is executed, drop is accepted, cause we want
				// to make the model changes only during an accepted dropping
				// procedure we turn this boolean to be true
				isDropAccepted = true;
			}
		});
	}
		
	/**
	 * Clears the table first, so with no group selected it stays empty. Otherwise it sends one
	 * target service request per member id of the first selected group.
	 */
	public void refreshTableTargets() {
		tableTargets.removeAll();
		TableItem[] selection = tableTargetPolicyGroups.getSelection();
		if (selection == null || selection.length == 0) {
			return;
		}
		TargetGroup data = (TargetGroup) selection[0].getData();
		List<Long> targets = data.getMembers();
		for (Long targetId : targets) {
			Target target = getTargetById(targetId);
			// getTargetById returns null after a failed request, so such members are skipped.
			// Matching is a case-insensitive substring test, and an empty search matches every
			// name: with search "srv", a target named "Web-SRV-01" is shown.
			if (target == null || !target.getName().toLowerCase().contains(textSearchTargets.getText().toLowerCase())
			)
				continue;
			TableItem tableItem = new TableItem(tableTargets, SWT.NONE);
			tableItem.setText(TargetsColumn.TargetName.ordinal(),
					GuiHelper2.verticalAlign(
							GuiUtils2.getString(target.getName()), 4));
			tableItem.setData(target);
		}
	}

	/**
	 * Fetches the groups once per dialog; later calls, including one on each keystroke in the
	 * search field, reuse the cached list.
	 */
	private List<TargetGroup> getTargetPolicyGroups() {
		if (targetPolicyGroupsList != null) {
			return targetPolicyGroupsList;
		}
		try {
			targetPolicyGroupsList = SoapHelper.getTargetService()
					.getTargetGroups();
			fillHashMap(targetPolicyGroupsList);
		} catch (SoapRequestException e) {
			// After a failed request an empty list is cached, so the dialog shows no groups, makes
			// no retry, and leaves targetGroupHashMap empty.
			targetPolicyGroupsList = new LinkedList<TargetGroup>();
			DialogFactory.createErrorMessageBox(
					"Error while requesting targetGroup list", e, null);
		}
		return targetPolicyGroupsList;
	}

	/**
	 * Each call is a separate SOAP request; a failure shows an error box and yields null.
	 */
	private Target getTargetById(long id) {
		Target targetById = null;
		try {
			targetById = SoapHelper.getTargetService().getTargetById(id);
		} catch (SoapRequestException e) {
			DialogFactory.createErrorMessageBox(
					"Error while requesting targetGroup list", e, null);
		}
		return targetById;
	}

	/**
	 * Maps group id to group for the assigned objects table, and is filled only from
	 * getTargetPolicyGroups. A later group with a duplicate id replaces the earlier entry.
	 */
	HashMap<Long, TargetGroup> targetGroupHashMap = new HashMap<Long, TargetGroup>();
	private void fillHashMap(List<TargetGroup> pTargetGroups) {
		for (TargetGroup modelObj : pTargetGroups) {
			targetGroupHashMap.put(modelObj.getId(), modelObj);
		}
	}


	public void refreshTableTargetPolicyGroups() {
		// Rows are rebuilt from the cached list on every keystroke, keeping only names that
		// contain the search text, ignoring case.
		tableTargetPolicyGroups.removeAll();
		List<TargetGroup> list = getTargetPolicyGroups();
		for (TargetGroup modelObj : list) {
			if (!modelObj.getName().toLowerCase()
					.contains(textSearchTargetPolicyGroups.getText().toLowerCase())) {
				continue;
			}
			TableItem tableItem = new TableItem(tableTargetPolicyGroups,
					SWT.NONE);
			tableItem
					.setText(
							TargetPolicyGroupsColumn.TargetPolicyGroupName
									.ordinal(), GuiHelper2.verticalAlign(
									GuiUtils2.getString(modelObj.getName()),
									4));
			// The TargetGroup is stored on the row, so selection handling and dragging can read it
			// back with getData.
			tableItem.setData(modelObj);
		}
	}
	
	public void refreshTableAssignedObjects() {
		tableAssignedObjects.removeAll();
		List<Long> assignedTargetPolicyGroups = policy.getAssignedTargetPolicyGroups();
		for (Long modelId : assignedTargetPolicyGroups) {
			TargetGroup targetGroup = targetGroupHashMap.get(modelId);
			// Assigned ids not found among the fetched groups are left out of the table but stay
			// in the policy's list.
			if (targetGroup == null) {
				continue;
			}
			TableItem tableItem = new TableItem(tableAssignedObjects, SWT.NONE);
			tableItem.setText(AssignedObjectsColumn.AssignedObjectsName.ordinal(),
					GuiHelper2.verticalAlign(
							GuiUtils2.getString(targetGroup.getName()), 4));
			tableItem.setData(targetGroup);
		}
	}

}
