/*
 * Builds the editor panel for one call-routing tree node. The panel has two trees: the
 * destinations that node may route to, and the sources that route to it. There are also helpers
 * for a number-modifications table that subclasses create. The constructor takes shared state from
 * the parent CallRoutingComposite, lays out both groups, hands the trees back to the parent and
 * fills them. Every refresh and menu action reads the model object held by
 * callRoutingTreeModelElement, looks up its RoutingNode through the RoutingController and rebuilds
 * widgets from the controller's answer, so route changes go through the controller before a
 * refresh. Cells are markup-enabled, so displayed names are escaped and denied destinations are
 * struck through.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import de.lorvarel.names.dom.deviceconfig.CallRoutingType;
import de.lorvarel.names.dom.deviceconfig.DefaultRouteDefinition;
import de.lorvarel.names.dom.deviceconfig.NMActionType;
import de.lorvarel.names.dom.deviceconfig.NMMatchType;
import de.lorvarel.names.dom.deviceconfig.NumberGroupType;
import de.lorvarel.names.dom.deviceconfig.NumberModificationType;
import de.lorvarel.names.dom.deviceconfig.NumberModificationsType;
import de.lorvarel.names.dom.deviceconfig.RoutingElement;
import de.lorvarel.names.dom.deviceconfig.RoutingType;
import de.lorvarel.names.dom.deviceconfig.SIPSubscriberType;
import de.lorvarel.names.dom.deviceconfig.SubscriberBaseType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType;
import de.lorvarel.names.dom.deviceconfig.SubscriberType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.RoutingController;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.RoutingController.DefaultDestination;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.RoutingController.Destination;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.RoutingController.Destinations;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.RoutingController.RoutingNode;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.ADNumberDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.ADTrunkGroupOrALCRDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.NumberModificationsDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeModelElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Shared base for the routing editors. It is not declared abstract, and its constructor already
 * builds and fills both trees, so a subclass constructor runs after the trees exist.
 */
public class AbstractRoutingComposite extends AbstractEditorComposite {

	/**
	 * Node whose model object (getData) every refresh, menu action and routing accessor reads. It
	 * is taken from the parent's current selection at construction and is not reassigned in this
	 * class.
	 */
	protected CallRoutingTreeModelElement callRoutingTreeModelElement;
	/**
	 * Flat tree of nodes that route to this node; each row's data is the source RoutingNode.
	 */
	protected Tree allowedSourcesTable;
	/**
	 * Each top-level row's data is either a DefaultDestination or a Destination; nested rows
	 * mirror Destination.getChildren.
	 */
	protected Tree allowedDestinationsTree;
	/**
	 * Not created in this class; a subclass must assign it before calling
	 * refreshTableModifications or createModificationsTableContextMenu, since both dereference it.
	 */
	protected Table tableModifications;
	/**
	 * Appended after each part of a modification, giving text shaped like "Called: 12 | Calling:
	 * 34 | ".
	 */
	static final String SEP = " | ";
	
	/**
	 * Lets the anonymous listeners below pass this composite to the dialogs.
	 */
	AbstractRoutingComposite editor = this;

	HashMap<String, CallRoutingTreeModelElement> mapIdTreeModelElement;
	CallRoutingComposite callRoutingComposite;
	/**
	 * All route lookups and changes (find, allow, remove, default route) go through this
	 * controller.
	 */
	final RoutingController routingController;

	/**
	 * The style argument is not used; the superclass always receives SWT.NONE.
	 */
	public AbstractRoutingComposite(CallRoutingComposite callRoutingComposite, Composite sashForm, int style) {
		super(sashForm, SWT.NONE);

		this.callRoutingComposite = callRoutingComposite;
		// These three fields must be set before the trees are built, because setData and both
		// refresh calls below read them.
		routingController = callRoutingComposite.getRoutingController();
		mapIdTreeModelElement = callRoutingComposite.getMapIdTreeModelElement();
		callRoutingTreeModelElement = callRoutingComposite.getSelectedTreeElement();
		
		// hook up the subscriber groups instance to the corresponding tree node 
		if (this instanceof SubscriberGroupsComposite) {
			// For subscriber groups the element's data is replaced with the SubscriberGroupsType
			// so that getModel and getRouting see it; if there is no CallRouting the element keeps
			// its previous data.
			CallRoutingType callRouting = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting();
			if (callRouting != null) {
				SubscriberGroupsType groups = callRouting.getSubscriberGroups();
				callRoutingTreeModelElement.setData(groups);
			}
		}

		// Four grid columns; both groups and both trees span all four.
		GridLayout layout = new GridLayout(4, false);
		setLayout(layout);

		setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 4, 1));

		GuiUtils.setMargin(this, 0);

		// ------------------------------------------------------------
		// Allowed Destinations
		Group destinationsGroup = GuiUtils.createGroup(this, "Allowed Destinations", 1, 4);
		destinationsGroup.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, true, false, 4, 1));
		// MULTI allows several rows to be selected: Disallow acts on every selected row, while
		// Edit and Default Route need exactly one.
		allowedDestinationsTree = new Tree(destinationsGroup, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true, 4, 1);
		gridData.heightHint = 200;
		allowedDestinationsTree.setLayoutData(gridData);
		allowedDestinationsTree.setHeaderVisible(true);
		// Markup lets the strike-through span render, which is why text written into cells is
		// escaped first.
		allowedDestinationsTree.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

		// Column order must match the setText indexes in addDestinationItem: 0 name, 1 type, 2
		// number or prefix, 3 remove-prefix flag.
		TreeColumn column = new TreeColumn(allowedDestinationsTree, SWT.LEFT);
		column.setText("Name");
		column.setWidth(400);

		column = new TreeColumn(allowedDestinationsTree, SWT.LEFT);
		column.setText("Type");
		column.setWidth(200);

		column = new TreeColumn(allowedDestinationsTree, SWT.LEFT);
		column.setText("Number/Prefix");
		column.setWidth(130);

		column = new TreeColumn(allowedDestinationsTree, SWT.LEFT);
		column.setText("Remove Prefix");
		column.setWidth(130);

		allowedDestinationsTree.setData(callRoutingTreeModelElement);
		createAllowedDestinationsTableContextMenu(allowedDestinationsTree);
		// The parent keeps a reference to this tree; it is registered only after the context menu
		// is attached.
		callRoutingComposite.setAllowedDestinationsTree(allowedDestinationsTree);

		// ------------------------------------------------------------
		// Allowed Sources
		Group sourcesGroup = GuiUtils.createGroup(this, "Allowed Sources", 1, 4);
		sourcesGroup.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, true, false, 4, 1));
		allowedSourcesTable = new Tree(sourcesGroup, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, true, 4, 1);
		gridData.heightHint = 200;
		allowedSourcesTable.setLayoutData(gridData);
		allowedSourcesTable.setHeaderVisible(true);
		allowedSourcesTable.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

		// Columns: 0 an empty spacer, 1 node type, 2 name, matching the indexes written in
		// refreshTableAllowedSources.
		column = new TreeColumn(allowedSourcesTable, SWT.LEFT);
		column.setText("");
		column.setWidth(40);

		column = new TreeColumn(allowedSourcesTable, SWT.LEFT);
		column.setText("Type");
		column.setWidth(200);

		column = new TreeColumn(allowedSourcesTable, SWT.LEFT);
		column.setText("Name");
		column.setWidth(300);

		allowedSourcesTable.setData(callRoutingTreeModelElement);		
		callRoutingComposite.setAllowedSourcesTree(allowedSourcesTable);		
		
		// Initial fill only; menu actions call both refreshes again after each change.
		refreshTableAllowedSources();
		refreshTableAllowedDestinations();
	}
	
	/**
	 * Returns the raw model object of the edited node, which may be any of the types handled by
	 * getRouting.
	 */
	public Object getModel() {
		return callRoutingTreeModelElement.getData();
	}

	/**
	 * Clears and rebuilds the table. Only TrunkGroupType and SubscriberBaseType data has
	 * modifications; for any other type, or when there are none, the table stays empty.
	 */
	public void refreshTableModifications() {
		tableModifications.removeAll();

		Object data = callRoutingTreeModelElement.getData();

		NumberModificationsType modifications = null;

		if (data instanceof TrunkGroupType) {
			modifications = ((TrunkGroupType) data).getModifications();
			createTableItemsModifications(modifications);
		} else if (data instanceof SubscriberBaseType) {
			SubscriberBaseType subscriberBase = (SubscriberBaseType) data;
			modifications = subscriberBase.getModifications();
			createTableItemsModifications(modifications);
		}
	}

	/**
	 * Adds one row per NumberModificationType in list order, so row index equals list index; the
	 * Remove action relies on this to delete by selection index.
	 */
	private void createTableItemsModifications(NumberModificationsType modifications) {
		if (modifications == null) {
			return;
		}
		
		List<NumberModificationType> numMods = modifications.getNumberModification();
		for (NumberModificationType item : numMods) {
			TableItem tableItem = new TableItem(tableModifications, SWT.NONE);

			// The enum ordinal is used as the column index, so the declaration order of
			// ModificationsColumn must match the table's column order.
			tableItem.setText(ModificationsColumn.Match.ordinal(), GuiHelper.verticalAlign(
					GuiUtils.getString(getTableItemStringModificationsMatch(item)), 4));
			tableItem.setText(ModificationsColumn.Action.ordinal(), GuiHelper.verticalAlign(
					GuiUtils.getString(getTableItemStringModificationsAction(item)), 4));

			// The row keeps the model object itself, so a dialog editing the row can reach it.
			tableItem.setData(item);
		}
	}

	/**
	 * Column definitions for the modifications table; declaration order gives the column index,
	 * for example Match is 0 and Action is 1.
	 */
	public enum ModificationsColumn implements ColumnEnum {
		Match(300, "Match"), Action(300, "Action");

		private final Column column;

		ModificationsColumn(final int width, final String text) {
			this.column = new Column(width, text);
		}

		@Override
		public Column getColumn() {
			return column;
		}

	}

	/**
	 * Helper method to strike through a String.
	 * 
	 * @param strikeThrough whether to strike the string through
	 * @param string the text
	 * @return String with HTML tags to strike through.
	 */
	private String strikeThrough(boolean strikeThrough, String string) {
		// Both branches escape the text, so callers pass plain, unescaped text.
		if (strikeThrough) {
			return "<span style='text-decoration: line-through;'>" + escapeMarkup(string) + "</span>";
		} else {
			return escapeMarkup(string);
		}
	}

	/**
	 * Escapes the five markup-sensitive characters. For example, "a<b & 'c'" becomes "a&lt;b &amp;
	 * &#39;c&#39;". Null returns null and "" returns "".
	 */
	private static String escapeMarkup(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Adds one destination row and then its children depth-first, under either the tree root or a
	 * parent row. The row's data is the Destination itself, so the menu and the expansion helpers
	 * can find it again.
	 */
	private void addDestinationItem(Object parent, Destination item) {
		TreeItem treeItem;
		if (parent instanceof Tree) {
			treeItem = new TreeItem((Tree) parent, SWT.NONE);
		} else if (parent instanceof TreeItem) {
			treeItem = new TreeItem((TreeItem) parent, SWT.NONE);
		} else {
			throw new IllegalArgumentException("parent is neither a Tree nor a TreeItem");
		}

		treeItem.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);
		final boolean denied = item.isDenied();
		treeItem.setText(0, GuiUtils.getString(strikeThrough(denied, item.getRoutingNode().getName())));
		// The type column is left blank when the type's text equals the node's name, so the same
		// word is not shown twice.
		if (item.getRoutingNode().getRoutingNodeType().toString().equals(item.getRoutingNode().getName())) {
			treeItem.setText(1, "");
		} else {
			treeItem.setText(1, strikeThrough(denied, item.getRoutingNode().getRoutingNodeType().toString()));
		}

		// A null number is shown as an empty cell instead of being passed to the escaper.
		final String number = item.getNumber() == null ? "" : item.getNumber();
		treeItem.setText(2, GuiHelper.verticalAlign(escapeMarkup(number), 4));

		// Three-state flag: null gives an empty cell, TRUE gives "yes", FALSE gives "no". The cell
		// is not struck through even for denied destinations.
		final String removePrefix = item.isRemovePrefix() == null ? "" : item.isRemovePrefix().booleanValue() ? "yes" : "no";
		treeItem.setText(3, GuiHelper.verticalAlign(removePrefix, 4));

		treeItem.setData(item);

		// Recursion copies the Destination hierarchy into nested rows of any depth.
		for (Destination child : item.getChildren()) {
			addDestinationItem(treeItem, child);
		}
	}

	/**
	 * Records which rows are expanded as RoutingNodes rather than TreeItems, because removeAll
	 * disposes the items. Children of collapsed rows are visited too, so expanded rows nested
	 * under a collapsed parent are kept. Each call builds its own set, and the sets are merged
	 * upward.
	 */
	private Set<RoutingNode<?>> saveExpandedItems(Object parent) {
		Set<RoutingNode<?>> routingNodes = new HashSet<RoutingNode<?>>();

		TreeItem items[];
		if (parent instanceof Tree) {
			items = ((Tree) parent).getItems();
		} else if (parent instanceof TreeItem) {
			items = ((TreeItem) parent).getItems();
		} else {
			throw new IllegalArgumentException("argument parent must be either a Tree or a TreeItem");
		}
		
		for (final TreeItem item : items) {
			if (item.getExpanded()) {
				RoutingNode<?> node = null;
				// DefaultDestination is tested first. For any other kind of data the node stays
				// null.
				if (item.getData() instanceof DefaultDestination) {
					node = ((DefaultDestination)item.getData()).getRoutingNode();
				} else if (item.getData() instanceof Destination) {
					node = ((Destination)item.getData()).getRoutingNode();
				}
				routingNodes.add(node);
			}
			
			routingNodes.addAll(saveExpandedItems(item));
		}

		return routingNodes;
	}

	/**
	 * Re-expands every row whose RoutingNode is in the saved set, matching with Set.contains
	 * (equals/hashCode of RoutingNode). If the same node appears in two places, both rows are
	 * expanded.
	 */
	private void restoreExpandedItems(Object parent, Set<RoutingNode<?>> routingNodes) {
		TreeItem items[];
		if (parent instanceof Tree) {
			items = ((Tree) parent).getItems();
		} else if (parent instanceof TreeItem) {
			items = ((TreeItem) parent).getItems();
		} else {
			throw new IllegalArgumentException("argument parent must be either a Tree or a TreeItem");
		}
		
		for (final TreeItem item : items) {
			RoutingNode<?> node = null;
			if (item.getData() instanceof DefaultDestination) {
				node = ((DefaultDestination)item.getData()).getRoutingNode();
			} else if (item.getData() instanceof Destination) {
				node = ((Destination)item.getData()).getRoutingNode();
			}

			if (routingNodes.contains(node)) {
				item.setExpanded(true);
			}
			
			restoreExpandedItems(item, routingNodes);
		}
	}

	/**
	 * Order matters: save the expansion state, clear, rebuild from the controller, then restore,
	 * so a refresh does not collapse the rows the user had opened. The model object must be a
	 * RoutingElement, otherwise the cast throws ClassCastException.
	 */
	public void refreshTableAllowedDestinations() {
		Set<RoutingNode<?>> expandedNodes = saveExpandedItems(allowedDestinationsTree);
		
		allowedDestinationsTree.removeAll();

		RoutingElement data = (RoutingElement) callRoutingTreeModelElement.getData();
		RoutingNode<? extends RoutingElement> routingNode = routingController.findRoutingNode(data);
		
		Destinations destinations = routingController.getAllowedDestinations(routingNode);
		// A blank placeholder row is shown when the controller returns null, or when there is
		// neither a default route nor any allowed destination.
		if (destinations == null || (destinations.getDefaultDestination() == null && destinations.getAllowedDestinations().isEmpty())) {
			// add empty treeItem
			TreeItem treeItem = new TreeItem(allowedDestinationsTree, SWT.NONE);
			treeItem.setText(0, "");
			treeItem.setText(1, "");
			treeItem.setText(2, "");
			treeItem.setText(3, "");
			treeItem.setText(4, "");
		} else {
			// The default route, when present, is always the first row. Its value goes in the name
			// column, its type in the type column and the label "Default Route" in the number
			// column. It has no child rows.
			DefaultDestination defaultDestination = destinations.getDefaultDestination();
			if (defaultDestination != null) {
				DefaultRouteDefinition defaultRouteDefinition = defaultDestination.getDefaultRouteDefinition();
				TreeItem treeItem = new TreeItem(allowedDestinationsTree, SWT.NONE);
				treeItem.setText(0, GuiHelper.verticalAlign(escapeMarkup(defaultRouteDefinition.getValue()), 4));
				treeItem.setText(1, GuiHelper.verticalAlign(defaultRouteDefinition.getType().value(), 4));
				treeItem.setText(2, GuiHelper.verticalAlign("Default Route", 4));
				
				treeItem.setData(defaultDestination);
			}
			
			for (Destination item : destinations.getAllowedDestinations()) {
				addDestinationItem(allowedDestinationsTree, item);
			}
		}
		
		// Restored after the rebuild, because the new rows are what carry the RoutingNodes that
		// are matched.
		restoreExpandedItems(allowedDestinationsTree, expandedNodes);
		
		layout();
	}

	/**
	 * Rebuilt from scratch without saving expansion, since source rows are flat. The model object
	 * is not cast here, unlike in refreshTableAllowedDestinations.
	 */
	public void refreshTableAllowedSources() {
		allowedSourcesTable.removeAll();

		final Object data = callRoutingTreeModelElement.getData();
		final RoutingNode<?> routingNode = routingController.findRoutingNode(data);
		final Set<RoutingNode<? extends RoutingElement>> sources = routingController.getSources(routingNode);
		// A null or empty source set shows a single blank row.
		if (sources == null || sources.isEmpty()) {
			// add empty treeItem
			TreeItem treeItem = new TreeItem(allowedSourcesTable, SWT.NONE);
			treeItem.setText(0, "");
			treeItem.setText(1, "");
			treeItem.setText(2, "");
			treeItem.setText(3, "");
		} else {
			// Rows follow the iteration order of the set returned by the controller.
			for (RoutingNode<? extends RoutingElement> source : sources) {
				TreeItem tableItem = new TreeItem(allowedSourcesTable, SWT.NONE);

				tableItem.setText(0, "");
				tableItem.setText(1, GuiHelper.verticalAlign(source.getRoutingNodeType().toString(), 4));
				tableItem.setText(2, GuiHelper.verticalAlign(escapeMarkup(GuiUtils.getString(source.getName())), 4));

				tableItem.setData(source);
			}
		}

		layout();
	}

	/**
	 * Returns "" when there is no match part. A null number inside a present match is concatenated
	 * as the text "null", so a match with called 12 and no calling number reads "Called: 12 |
	 * Calling: null | ".
	 */
	private String getTableItemStringModificationsMatch(NumberModificationType model) {
		if (model.getMatch() == null) {
			return "";
		}

		NMMatchType match = model.getMatch();

		return "Called: " + match.getCalledNumber() + SEP + "Calling: " + match.getCallingNumber() + SEP;
	}

	/**
	 * Same format as the match text, built from the action part; the local is named match but
	 * holds the NMActionType.
	 */
	private String getTableItemStringModificationsAction(NumberModificationType model) {
		if (model.getAction() == null) {
			return "";
		}
		NMActionType match = model.getAction();

		return "Called: " + match.getCalledNumber() + SEP + "Calling: " + match.getCallingNumber() + SEP;
	}

	/**
	 * Wires the modifications table: Add opens the dialog with true, while Edit and double-click
	 * open it with false. Remove deletes directly from the model list and rebuilds the table. Item
	 * enablement is left to setMenuEnablement.
	 */
	protected void createModificationsTableContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);

		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new NumberModificationsDialog(editor, table, true);
			}
		});

		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				new NumberModificationsDialog(editor, table, false);
			}
		});

		MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new NumberModificationsDialog(editor, table, false);
			}
		});

		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// Valid as a list index because createTableItemsModifications adds rows in list
				// order.
				int selectionIndex = table.getSelectionIndex();
				Object data = callRoutingTreeModelElement.getData();

				NumberModificationsType modifications = null;

				if (data instanceof TrunkGroupType) {
					modifications = ((TrunkGroupType) data).getModifications();
				} else if (data instanceof SubscriberBaseType) {
					SubscriberBaseType subscriberBase = (SubscriberBaseType) data;
					modifications = subscriberBase.getModifications();
				}

				if (modifications == null) {
					return;
				}

				List<NumberModificationType> modelList = modifications.getNumberModification();
				// The model list is changed directly here, not through the RoutingController, and
				// refreshTableModifications then redraws it.
				modelList.remove(selectionIndex);

				refreshTableModifications();
			}
		});

		setMenuEnablement(table, delete, edit);
	}

	/**
	 * Opens the edit dialog matching the type of the single selected
	 * top-level destination.
	 * 
	 * @param tree the destinations tree
	 */
	private void editRoute(Tree tree) {
		TreeItem[] selection = tree.getSelection();
		// Acts only when exactly one row is selected; multiple or empty selections do nothing.
		if (selection.length != 1) {
			return;
		}

		if (selection[0].getParentItem() != null) {
			// cannot edit nodes with parents
			return;
		}

		// The DefaultDestination row, and any row without a Destination, is ignored here.
		final Object data = selection[0].getData();
		if (!(data instanceof Destination)) {
			return;
		}

		Destination destination = (Destination) data;
		// Each routing-node type that has a dialog is sent to one of two dialogs; group types and
		// any other type fall through without opening one. Keep these cases in step with the edit
		// enablement in the menuShown listener.
		switch (destination.getRoutingNode().getRoutingNodeType()) {
		case LINE_GROUP:
		case SUBSCRIBER:
		case SIP_SUBSCRIBER:
			// Add Number Dialog (ADNumberDialog)
			new ADNumberDialog(editor, tree, "Number");
			break;
		case NUMBER_GROUP:
		case NAMED_NUMBER:
		case TRUNK_GROUP:
		case ALCR:
			// Add Trunk Group Or ALCR Dialog (ADTrunkGroupOrALCRDialog)
			new ADTrunkGroupOrALCRDialog(editor, tree);
			break;
		case SUBSCRIBER_GROUP:
		case LINE_GROUPS:
		case ALL_SUBSCRIBERS:
		case TRUNK_GROUPS:
		default:
			// cannot edit this type
			return;
		}
	}

	protected void createAllowedDestinationsTableContextMenu(final Tree tree) {
		// Outside edit mode neither the menu nor the double-click listener is attached, so the
		// destinations tree is display-only.
		if (!ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
			// we are not in edit mode, no menu
			return;
		}

		Menu menu = new Menu(tree);
		tree.setMenu(menu);

		// Double-click runs the same path as the Edit menu item.
		tree.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				editRoute(allowedDestinationsTree);
			}
		});

		// Check item whose checked state is set each time the menu opens: checked only when the
		// selected row is the default route.
		final MenuItem defaultRoute = new MenuItem(menu, SWT.CHECK);
		defaultRoute.setText("Default Route");
		defaultRoute.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// Toggles the default route for the selected row. Taking index 0 relies on the
				// menuShown listener enabling this item only for a single selection.
				RoutingElement sourceElement = (RoutingElement) callRoutingTreeModelElement.getData();
				RoutingNode<? extends RoutingElement> sourceNode = routingController.findRoutingNode(sourceElement);
				TreeItem selItem = tree.getSelection()[0];
				if (selItem.getData() instanceof DefaultDestination) {
					// unset default route
					RoutingNode<?> destinationNode = routingController.unsetDefaultRoute(sourceNode);
					routingController.addDestination(sourceNode, destinationNode);
				} else {
					Destination destination = (Destination) selItem.getData();
					routingController.setDefaultRoute(sourceNode, destination);
				}

				// Both trees are rebuilt from the controller's new state.
				refreshTableAllowedDestinations();
				refreshTableAllowedSources();
			}
		});

		final MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				editRoute(allowedDestinationsTree);
			}
		});

		final MenuItem delete = new MenuItem(menu, SWT.NONE);
		// The label is switched between "Disallow" and "Allow" in the menuShown listener,
		// depending on whether the single selected row is denied.
		delete.setText("Disallow");
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				RoutingElement sourceElement = (RoutingElement) callRoutingTreeModelElement.getData();
				RoutingNode<? extends RoutingElement> source = routingController.findRoutingNode(sourceElement);
				TreeItem[] selection = tree.getSelection();
				// Each selected row is handled on its own: a denied destination is allowed again,
				// an allowed one is removed, and the default-route row clears the default route.
				for (final TreeItem item : selection) {
					Object data = item.getData();
					if (data instanceof Destination) {
						Destination destination = (Destination) item.getData();
						if (destination.isDenied()) {
							routingController.addDestination(source, destination.getRoutingNode());
						} else {
							routingController.removeDestination(source, destination);
						}
					} else if (data instanceof DefaultDestination) {
						routingController.unsetDefaultRoute(source);
					}
				}

				refreshTableAllowedDestinations();
				refreshTableAllowedSources();
			}
		});

		// Enablement is recomputed every time the menu opens, from the current selection.
		menu.addMenuListener(new MenuAdapter() {
			public void menuShown(MenuEvent e) {
				// With zero or several rows selected, all three items are disabled and Default
				// Route is unchecked.
				if (tree.getSelectionCount() != 1) {
					defaultRoute.setSelection(false);
					defaultRoute.setEnabled(false);

					edit.setEnabled(false);
					delete.setEnabled(false);
					return;
				}
				// With exactly one row selected, Disallow/Allow is always enabled.
				delete.setEnabled(true);

				TreeItem selItem = tree.getSelection()[0];
				// On the default-route row the item shows checked. It can be unchecked only when
				// the default is not inherited, and Edit is never offered.
				if (selItem.getData() instanceof DefaultDestination) {
					defaultRoute.setSelection(true);
					if (((DefaultDestination) selItem.getData()).isInherited()) {
						defaultRoute.setEnabled(false);
					} else {
						defaultRoute.setEnabled(true);
					}
					edit.setEnabled(false);
					return;
				} else if (!(selItem.getData() instanceof Destination)) {
					// some unknown object...
					defaultRoute.setSelection(false);
					defaultRoute.setEnabled(false);
					return;
				}
				final Destination destination = (Destination) selItem.getData();

				// Types that have an edit dialog in editRoute enable Edit, and group types disable
				// it.
				switch (destination.getRoutingNode().getRoutingNodeType()) {
				case LINE_GROUP:
				case SUBSCRIBER:
				case SIP_SUBSCRIBER:
				case NUMBER_GROUP:
				case NAMED_NUMBER:
				case TRUNK_GROUP:
				case ALCR:
					edit.setEnabled(true);
					break;
				case SUBSCRIBER_GROUP:
				case LINE_GROUPS:
				case ALL_SUBSCRIBERS:
				case TRUNK_GROUPS:
					edit.setEnabled(false);
					break;
				}
				
				if (selItem.getParentItem() != null || destination.isInherited()) {
					// child or inherited nodes cannot be edited
					edit.setEnabled(false);
				}

				if (destination.isDenied()) {
					// this node item is denied, so we allow it
					delete.setText("Allow");
				} else {
					// this node item is allowed, so we disallow it
					delete.setText("Disallow");
				}

				defaultRoute.setSelection(false);
				// Default Route is offered only for node types that define a default route type.
				if (destination.getRoutingNode().getRoutingNodeType().getDefaultRouteType() != null) {
					defaultRoute.setEnabled(true);
				} else {
					defaultRoute.setEnabled(false);
				}
			}
		});
	}

	/**
	 * Replaces the node's routing with a new RoutingType passed through getPlaceholder and returns
	 * what the model holds afterwards. It returns null for any other data type, including
	 * SubscriberGroupsType, which getRouting does read.
	 */
	public RoutingType createRouting() {
		Object data = callRoutingTreeModelElement.getData();

		if (data instanceof TrunkGroupType) {
			TrunkGroupType trunkGroup = (TrunkGroupType) data;
			trunkGroup.setRouting(getPlaceholder(new RoutingType()));
			return trunkGroup.getRouting();

		} else if (data instanceof NumberGroupType) {
			NumberGroupType numberGroup = (NumberGroupType) data;
			numberGroup.setRouting(getPlaceholder(new RoutingType()));
			return numberGroup.getRouting();

		} else if (data instanceof SubscriberGroupType) {
			SubscriberGroupType subscriberGroup = (SubscriberGroupType) data;
			subscriberGroup.setRouting(getPlaceholder(new RoutingType()));
			return subscriberGroup.getRouting();

		} else if (data instanceof SubscriberType) {
			SubscriberType subscriber = (SubscriberType) data;
			subscriber.setRouting(getPlaceholder(new RoutingType()));
			return subscriber.getRouting();

		} else if (data instanceof SIPSubscriberType) {
			SIPSubscriberType sipSubscriber = (SIPSubscriberType) data;
			sipSubscriber.setRouting(getPlaceholder(new RoutingType()));
			return sipSubscriber.getRouting();
		}
		return null;
	}

	/**
	 * Reads the routing of the current node without creating one; it returns null when none is set
	 * or the data type is not one of the six handled.
	 */
	public RoutingType getRouting() {
		Object data = callRoutingTreeModelElement.getData();

		if (data instanceof TrunkGroupType) {
			TrunkGroupType trunkGroup = (TrunkGroupType) data;
			return trunkGroup.getRouting();

		} else if (data instanceof NumberGroupType) {
			NumberGroupType numberGroup = (NumberGroupType) data;
			return numberGroup.getRouting();

		} else if (data instanceof SubscriberGroupType) {
			SubscriberGroupType subscriberGroup = (SubscriberGroupType) data;
			return subscriberGroup.getRouting();

		} else if (data instanceof SubscriberGroupsType) {
			SubscriberGroupsType subscriberGroups = (SubscriberGroupsType) data;
			return subscriberGroups.getRouting();

		} else if (data instanceof SubscriberType) {
			SubscriberType subscriber = (SubscriberType) data;
			return subscriber.getRouting();

		} else if (data instanceof SIPSubscriberType) {
			SIPSubscriberType sipSubscriber = (SIPSubscriberType) data;
			return sipSubscriber.getRouting();
		}
		return null;
	}

	/**
	 * Same lookup as getRouting(), but for a given element instead of the one being edited, so
	 * other nodes' routing can be read.
	 */
	public RoutingType getRouting(CallRoutingTreeModelElement element) {
		Object data = element.getData();

		if (data instanceof TrunkGroupType) {
			TrunkGroupType trunkGroup = (TrunkGroupType) data;
			return trunkGroup.getRouting();

		} else if (data instanceof NumberGroupType) {
			NumberGroupType numberGroup = (NumberGroupType) data;
			return numberGroup.getRouting();

		} else if (data instanceof SubscriberGroupType) {
			SubscriberGroupType subscriberGroup = (SubscriberGroupType) data;
			return subscriberGroup.getRouting();

		} else if (data instanceof SubscriberGroupsType) {
			SubscriberGroupsType subscriberGroups = (SubscriberGroupsType) data;
			return subscriberGroups.getRouting();

		} else if (data instanceof SubscriberType) {
			SubscriberType subscriber = (SubscriberType) data;
			return subscriber.getRouting();

		} else if (data instanceof SIPSubscriberType) {
			SIPSubscriberType sipSubscriber = (SIPSubscriberType) data;
			return sipSubscriber.getRouting();
		}
		return null;
	}

}
