/*
 * Builds a call-routing editor split by a sash: a tree of routing elements on one side and, on the
 * other, a scrolled area whose content is rebuilt for whichever tree node is selected. In editable
 * sessions the constructor first fills in missing telephony, call-routing and subscriber-group
 * entries with placeholders, because the tree, its name map and the helper are only built when all
 * three exist. Selecting a node disposes the scrolled composite and lets the node's tree element
 * create a new one; once both allowed-sources and allowed-destinations trees have been handed in
 * through the setters, they become drop targets. Dragging a tree node onto one of them adds a
 * destination through the RoutingController. The dragged element is not carried in the transfer
 * data but kept in a field that dragStart writes and that dragOver and drop read.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.dom.deviceconfig.CallRoutingType;
import de.lorvarel.names.dom.deviceconfig.RoutingElement;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.RoutingController;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.LineGroupTreeDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.NamedNumberTreeDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.NumberGroupTreeDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.SIPSubscriberTreeDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.SubscriberGroupTreeDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.SubscriberTreeDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.TrunkGroupTreeDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeDataModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeModelElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.provider.CallRoutingTreeContentProvider;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.provider.CallRoutingTreeLabelProvider;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.rap.rwt.dnd.ClientFileTransfer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.TreeAdapter;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Composite on which the Call rules for Subscriber, Trunk and Line group
 * elements get displayed along with adding/editing of groups and for the call
 * restriction tab.
 */
public class CallRoutingComposite extends AbstractEditorComposite {

    /**
     * Always created, but it gets a content provider, input and listeners only when
     * isInitialized() was true at construction time.
     */
    private TreeViewer treeViewer;
    private SashForm sashForm;
    /**
     * Set through setAllowedSourcesTree; dragging and dropping are refused while this or the
     * destinations tree is null or disposed.
     */
    private Composite allowedSourcesTable;
    private Composite allowedDestinationsTable;
    /**
     * Written in dragStart and read by dragOver and drop, so it always refers to the element of
     * the most recent drag started from the tree.
     */
    private CallRoutingTreeModelElement draggedCallRoutingTreeElement;

    /**
     * Points at this instance so that anonymous listeners and actions can pass the composite to
     * dialogs and tree elements, where a plain this would mean the inner object.
     */
    private CallRoutingComposite callRoutingComposite;
    /**
     * Parent of every scrolled composite; selectionChanged lays it out again after swapping the
     * scrolled content.
     */
    private final Composite borderComposite;

    /**
     * Keyed by element name, so a second element with the same name replaces the first; the getter
     * hands out this live map.
     */
    HashMap<String, CallRoutingTreeModelElement> mapIdTreeModelElement = new HashMap<String, CallRoutingTreeModelElement>();
    CallRoutingTreeContentProvider callRoutingTreeContentProvider;
    CallRoutingHelper callRoutingHelper;
    /**
     * Remembered in selectionChanged and selected again after a drop, because a drag moves the
     * tree selection onto the dragged node while the right side still shows the older one.
     */
    private TreeItem lastSelectedTreeItem;

    // scrolled composite for the switchable(!) composite with the
    // routingcontroller's
    // allowed sources and destinations
    private ScrolledComposite scrolledComposite;

    /**
     * Built once from the session configuration; every drop adds its source-to-destination link
     * through this controller.
     */
    private final RoutingController routingController;

    /**
     * addListeners creates it only when it is missing or disposed, since SWT allows no second
     * DragSource on the same control.
     */
    DragSource dragSource;

    /**
     * The style argument goes to the border composite, not to this composite. Order matters:
     * initModel must run before the tree is built, so that in editable mode the tree has content,
     * and addListeners needs the finished treeViewer.
     */
    public CallRoutingComposite(Composite parent, int style) {
        super(parent, SWT.NONE);
        GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
        gridData.heightHint = 800;
        gridData.widthHint = 1200;
        this.setLayoutData(gridData);

        callRoutingComposite = this;
        routingController = new RoutingController(ConfigSessionSingleton.getInstance().getConfiguration());

        // The tree is added first and the border composite second, so the sash weights below apply
        // in that order.
        sashForm = new SashForm(this, SWT.H_SCROLL);
        sashForm.setLayout(new GridLayout(5, true));
        sashForm.setLayoutData(gridData);

        initModel();
        treeViewer = createCallRoutingTree(sashForm);

        addListeners();

        borderComposite = new Composite(sashForm, style);
        GridLayout layout = new GridLayout(4, false);
        borderComposite.setLayout(layout);
        GridData layoutData = new GridData(GridData.FILL, GridData.FILL, true, true, 4, 1);
        borderComposite.setLayoutData(layoutData);

        scrolledComposite = createScrolledComposite();

        // This first content is only an empty placeholder; selectionChanged replaces the whole
        // scrolled composite when a node is picked.
        Composite compositeSwitchable = GuiUtils.createComposite(scrolledComposite, GridData.FILL, GridData.FILL);

        // Set to a huge size, so we can always scroll
        compositeSwitchable.setSize(5000, 5000);

        scrolledComposite.setContent(compositeSwitchable);

        // The weights are relative: with the 1200 pixel width hint, 15 and 85 out of 100 give the
        // tree about 180 pixels and the border composite about 1020.
        sashForm.setWeights(new int[] { 15, 85 });

        this.pack();
    }

    public RoutingController getRoutingController() {
        return routingController;
    }

    /**
     * Initializing the missing elements in the model on which the dragging and
     * dropping will be applied
     */
    private void initModel() {
        // Init routing
        if (ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
            // Only in editable sessions, each missing level is created top-down as a ProxyMaker
            // placeholder and attached to its parent, so afterwards isInitialized() returns true;
            // in read-only sessions the configuration is left as it is and the tree may stay
            // empty.
            TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
            if (telephony == null) {
                telephony = (TelephonyType) ProxyMaker.getPlaceholder(new TelephonyType());
                ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(telephony);
            }
            CallRoutingType callRouting = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
                    .getCallRouting();
            if (callRouting == null) {
                callRouting = (CallRoutingType) ProxyMaker.getPlaceholder(new CallRoutingType());
                ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setCallRouting(callRouting);
            }
            SubscriberGroupsType subscriberGroups = callRouting.getSubscriberGroups();
            if (subscriberGroups == null) {
                subscriberGroups = (SubscriberGroupsType) ProxyMaker.getPlaceholder(new SubscriberGroupsType());
                callRouting.setSubscriberGroups(subscriberGroups);
            }
        }

    }

    /**
     * True only when telephony, its call routing and that routing's subscriber groups are all
     * non-null; it does not look at whether the session is editable.
     */
    public boolean isInitialized() {
        TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
        if (telephony != null) {
            CallRoutingType callRouting = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
                    .getCallRouting();
            if (callRouting != null) {
                SubscriberGroupsType subscriberGroups = callRouting.getSubscriberGroups();
                if (subscriberGroups != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Can be called again to switch modes: editable sessions get a drag source and a fresh context
     * menu, and view-only sessions have the existing menu and drag source disposed.
     */
    public void addListeners() {
        if (ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
            if (dragSource == null || dragSource.isDisposed())
                initDragSource(treeViewer);

            createTreeContextMenu();
        } else {
            // remove everything for the viewer only
            if (treeViewer.getControl().getMenu() != null && !treeViewer.getControl().getMenu().isDisposed())
                treeViewer.getControl().getMenu().dispose();

            if (dragSource != null && !dragSource.isDisposed())
                dragSource.dispose();
        }
    }

    /**
     * Returns the field itself, so callers that change the map change what this composite holds.
     */
    public HashMap<java.lang.String, de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeModelElement> getMapIdTreeModelElement() {
        return mapIdTreeModelElement;
    }

    /**
     * Creates the scrolled composite to scroll the underlying composite.
     */
    private ScrolledComposite createScrolledComposite() {
        // Every call makes a new scrolled composite under borderComposite, spanning all four of
        // its grid columns; the caller must dispose the previous one first.
        ScrolledComposite scrolledComposite = new ScrolledComposite(borderComposite, SWT.V_SCROLL | SWT.H_SCROLL);
        scrolledComposite.setAlwaysShowScrollBars(true);
        scrolledComposite.setBackground(getParent().getBackground());
        GridLayout layout = new GridLayout(4, false);
        scrolledComposite.setLayout(layout);
        GridData layoutData = new GridData(GridData.FILL, GridData.FILL, true, true, 4, 1);
        scrolledComposite.setLayoutData(layoutData);
        return scrolledComposite;
    }

    /**
     * Does nothing unless both trees are set, not disposed, and the session is editable;
     * selectionChanged calls it right after the new content is created, so trees registered during
     * that creation become drop targets.
     */
    public void initDropTargets() {

        if (allowedSourcesTable != null && !allowedSourcesTable.isDisposed() && allowedDestinationsTable != null
                && !allowedDestinationsTable.isDisposed()
                && ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
            initDropTarget(allowedSourcesTable);
            initDropTarget(allowedDestinationsTable);
        }

    }

    /**
     * Initializes the dragsource(tree element)
     * 
     * @param treeViewer
     *            the tree from where we initalize dragging
     */
    public void initDragSource(final TreeViewer treeViewer) {
        // The RAP client file transfer only registers a transfer type here; no drag data is set,
        // and the dropped element comes from draggedCallRoutingTreeElement instead.
        ClientFileTransfer instance = ClientFileTransfer.getInstance();

        final Transfer[] types = new Transfer[] { instance };

        dragSource = new DragSource(treeViewer.getControl(), DND.DROP_COPY);
        dragSource.setTransfer(types);

        dragSource.addDragListener(new DragSourceAdapter() {
            @Override
            public void dragStart(DragSourceEvent event) {
                // With no allowed-sources and allowed-destinations trees on screen, there is
                // nowhere to drop, so the drag is cancelled at once. Otherwise the first selected
                // node is recorded, and the trunk-group and line-group root nodes cannot be
                // dragged.
                if (allowedSourcesTable == null || allowedSourcesTable.isDisposed()
                        || allowedDestinationsTable == null || allowedDestinationsTable.isDisposed())
                    event.doit = false;
                else {
                    TreeSelection selection = (TreeSelection) treeViewer.getSelection();
                    draggedCallRoutingTreeElement = (CallRoutingTreeModelElement) selection.getFirstElement();
                    CallRoutingTreeElement configTreeElement = draggedCallRoutingTreeElement.getConfigTreeElement();
                    if (CallRoutingTreeElement.LINE_GROUPS.equals(configTreeElement)
                            || CallRoutingTreeElement.TRUNK_GROUPS.equals(configTreeElement))
                        event.doit = false;
                }
            }

            @Override
            public void dragFinished(DragSourceEvent event) {

            }

        });
    }

    /**
     * Initialize the drop target where the treeElement should be dropped
     * 
     * @param control
     *            target for draging and dropping
     */
    public void initDropTarget(final Control control) {
        // Creates a new copy-only DropTarget on the given control each time it is called.
        ClientFileTransfer instance = ClientFileTransfer.getInstance();
        final Transfer[] types = new Transfer[] { instance };

        DropTarget dropTarget = new DropTarget(control, DND.DROP_COPY);
        dropTarget.setTransfer(types);
        dropTarget.addDropListener(new DropTargetAdapter() {
            @Override
            public void dragOver(DropTargetEvent event) {
                // On the allowed-sources tree an ALCR node shows no-drop; any other node, and
                // every node over the allowed-destinations tree, shows copy.
                if (control == allowedSourcesTable) {
                    CallRoutingTreeElement element = draggedCallRoutingTreeElement.getConfigTreeElement();
                    if (CallRoutingTreeElement.ALCR.equals(element))
                        event.detail = DND.DROP_NONE;
                    else
                        event.detail = DND.DROP_COPY;
                } else
                    event.detail = DND.DROP_COPY;
            }

            @Override
            public void drop(DropTargetEvent event) {
                // Both trees are checked again because the right-hand composite may have been
                // replaced during the drag.
                if (allowedSourcesTable == null || allowedSourcesTable.isDisposed()
                        || allowedDestinationsTable == null || allowedDestinationsTable.isDisposed()) {
                    event.detail = DND.DROP_NONE;
                    return;
                }
                // drop to allowed sources tree
                else if (control == allowedSourcesTable) {
                    // The data attached to the sources tree is the node being edited. It becomes
                    // the destination, and the dragged node becomes the source, so dropping X here
                    // lets X route to the edited element.
                    CallRoutingTreeModelElement elementToDragTo = (CallRoutingTreeModelElement) allowedSourcesTable
                            .getData();

                    RoutingController.RoutingNode<?> destination = routingController
                            .findRoutingNode(elementToDragTo.getData());

                    // Nodes whose data is not a RoutingElement, such as group roots, cannot become
                    // a source, and the drop is refused.
                    if (!(draggedCallRoutingTreeElement.getData() instanceof RoutingElement)) {
                        event.detail = DND.DROP_NONE;
                        return;
                    }
                    RoutingElement routingElement = (RoutingElement) draggedCallRoutingTreeElement.getData();
                    RoutingController.RoutingNode<? extends RoutingElement> source = routingController
                            .findRoutingNode(routingElement);

                    routingController.addDestination(source, destination);
                }
                // drop to allowed destinations tree
                else {
                    // Here the direction is reversed: the edited node is the source and the
                    // dragged node is the new destination.
                    CallRoutingTreeModelElement elementToDragTo = (CallRoutingTreeModelElement) allowedDestinationsTable
                            .getData();
                    RoutingController.RoutingNode<?> destination;

                    // Allowed destinations of other components than
                    // alCRs
                    if (!(draggedCallRoutingTreeElement.getConfigTreeElement()).equals(CallRoutingTreeElement.ALCR)) {

                        destination = routingController.findRoutingNode(draggedCallRoutingTreeElement.getData());
                    }
                    // if the alCRs get connected with other components
                    // use the ALCRRoutingNode as destination
                    else {
                        // An ALCR node has no routing node of its own here, so the controller's
                        // shared ALCR node is used as the destination.
                        destination = routingController.getALCRNode();
                    }

                    // The edited node must itself be a RoutingElement to act as a source;
                    // otherwise the drop is refused and nothing is added.
                    if (!(elementToDragTo.getData() instanceof RoutingElement)) {
                        event.detail = DND.DROP_NONE;
                        return;
                    }
                    RoutingElement routingElement = (RoutingElement) elementToDragTo.getData();
                    RoutingController.RoutingNode<? extends RoutingElement> source = routingController
                            .findRoutingNode(routingElement);
                    routingController.addDestination(source, destination);

                }

                // refresh to update the scrolled viewer
                if (scrolledComposite.getContent() instanceof AbstractRoutingComposite) {
                    ((AbstractRoutingComposite) scrolledComposite.getContent()).refreshTableAllowedDestinations();
                    ((AbstractRoutingComposite) scrolledComposite.getContent()).refreshTableAllowedSources();
                }
                // Puts the tree selection back on the node whose composite is shown. Programmatic
                // SWT selection fires no events, so selectionChanged does not run again.
                TreeItem selection = treeViewer.getTree().getSelection()[0];
                treeViewer.getTree().deselect(selection);
                treeViewer.getTree().select(lastSelectedTreeItem);
            }

        });

    }

    /**
     * Initializes the call restriction tree
     */
    private TreeViewer createCallRoutingTree(Composite parent) {
        // When the configuration has no call routing yet, a bare viewer comes back with no
        // provider, input or listeners.
        GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1);

        TreeViewer treeViewer = new TreeViewer(parent);
        treeViewer.getTree().setLayout(new GridLayout());
        treeViewer.getTree().setLayoutData(gridData);

        if (isInitialized()) {

            // The map is filled through its own content provider and data model, separate from the
            // provider and input the viewer receives below.
            fillRoutingElementsHashMap();

            treeViewer.setContentProvider(new CallRoutingTreeContentProvider());
            treeViewer.setLabelProvider(new CallRoutingTreeLabelProvider());

            treeViewer.setInput(new CallRoutingTreeDataModel());

            treeViewer.getTree().addMouseListener(new MouseAdapter() {

                @Override
                public void mouseUp(MouseEvent e) {
                    // Only button 1 switches the right-hand composite, so opening the context menu
                    // with another button leaves the shown editor in place.
                    if (e.button == 1) {
                        selectionChanged();
                    }
                }

            });

            treeViewer.getTree().addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    // Any released key re-reads the selection, so moving through the tree with
                    // arrow keys also switches the editor.
                    selectionChanged();
                }

            });

            treeViewer.getTree().addTreeListener(new TreeAdapter() {

                @Override
                public void treeExpanded(TreeEvent e) {
                    // Packing again after an expand lets the composite grow to fit the newly
                    // visible rows.
                    CallRoutingComposite.this.pack();

                }

            });
        }
        return treeViewer;
    }

    public CallRoutingHelper getCallRoutingHelper() {
        return callRoutingHelper;
    }

    /**
     * Fill the hashmap with all elements in the call restriction tree
     */
    private void fillRoutingElementsHashMap() {
        // The provider is given this composite, and the root is stored under its own name before
        // its top-level elements. The helper is created only after the map is filled, so it stays
        // null whenever the tree was not initialized.
        callRoutingTreeContentProvider = new CallRoutingTreeContentProvider(this);
        CallRoutingTreeDataModel callRoutingTreeDataModel = new CallRoutingTreeDataModel();
        CallRoutingTreeModelElement root = callRoutingTreeDataModel.getRoot();
        getMapIdTreeModelElement().put(root.getName(), root);
        Object[] elements = callRoutingTreeContentProvider.getElements(callRoutingTreeDataModel);

        for (Object elem : elements) {
            getMapIdTreeModelElement().put(((CallRoutingTreeModelElement) elem).getName(),
                    (CallRoutingTreeModelElement) elem);
            fillChild(elem);
        }
        callRoutingHelper = new CallRoutingHelper(this);
    }

    /**
     * Recursive method to go through all nodes in the call restriction tree.
     */
    private void fillChild(Object object) {
        // Walks the descendants depth-first through the same provider, asking hasChildren before
        // getChildren, so leaves cause no getChildren call.
        boolean hasChildren = callRoutingTreeContentProvider.hasChildren(object);
        if (hasChildren) {
            Object[] children = callRoutingTreeContentProvider.getChildren(object);
            for (Object child : children) {
                fillChild(child);
            }
        }
    }

    /**
     * Displays the composite for the selected tree element in a newly created
     * scrolled composite.
     */
    public void selectionChanged() {
        try {

            // Exceptions from building the new content are printed and swallowed, so a failing
            // element leaves an empty scrolled area instead of breaking the tree.
            CallRoutingTreeModelElement selectedTreeElement = getSelectedTreeElement();
            // The sash weights are read before the old scrolled composite is disposed and written
            // back afterwards, so the user's divider position survives each switch.
            int[] weights = sashForm.getWeights();

            // before switching dispose the current scrolled viewer
            if (scrolledComposite != null && !scrolledComposite.isDisposed()) {
                scrolledComposite.dispose();
            }
            // and create a new scrolled composite
            scrolledComposite = createScrolledComposite();

            // With an empty selection the scrolled composite is still recreated but left empty,
            // and lastSelectedTreeItem keeps its earlier value.
            if (selectedTreeElement != null) {

                // get the call routing composite of the selected element in
                // the tree
                Composite compositeSwitchable = selectedTreeElement.getConfigTreeElement()
                        .getComposite(callRoutingComposite, scrolledComposite, SWT.NONE);
                scrolledComposite.setContent(compositeSwitchable);
                initDropTargets();

                sashForm.setWeights(weights);
                borderComposite.layout();
                borderComposite.update();
                // With several items selected, only the first one is remembered for restoring
                // after a drop.
                this.lastSelectedTreeItem = treeViewer.getTree().getSelection()[0];
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Getting the currently selected Tree element - if the selection is empty
     * return null;
     * 
     * @return {@link CallRoutingTreeModelElement}/ else null
     */
    protected CallRoutingTreeModelElement getSelectedTreeElement() {
        // With several items selected, only the first element counts, matching what the context
        // menu and the drag source use.
        if (treeViewer.getSelection().isEmpty()) {
            return null;
        }
        TreeSelection selection = (TreeSelection) treeViewer.getSelection();
        CallRoutingTreeModelElement firstElement = (CallRoutingTreeModelElement) selection.getFirstElement();
        return firstElement;
    }

    /**
     * Depending on the selected entry present different actions like:
     * <ul>
     * <li>New Subscriber Group - allSubscriber
     * <li>New Number/ Number Group on Trunkgroup
     * <li>New Isdn Subscriber/ Sip Subscriber on Subscriber Group
     * <li>New Trunk Group/ New Line Group on the trunk and line groups
     * <li>Remove on all elements except the group roots and alCRs
     * </ul>
     */
    private void createTreeContextMenu() {
        // The listener below rebuilds the menu from the current selection each time it opens:
        // type-specific "New" actions for the first selected node, then Remove when it applies.
        final MenuManager menuMgr = new MenuManager();
        final Menu menu = menuMgr.createContextMenu(this.treeViewer.getControl());
        menuMgr.addMenuListener(new IMenuListener() {
            @Override
            public void menuAboutToShow(IMenuManager manager) {
                if (treeViewer.getSelection().isEmpty())
                    return;

                TreeSelection selection = (TreeSelection) treeViewer.getSelection();
                CallRoutingTreeModelElement firstElement = (CallRoutingTreeModelElement) selection.getFirstElement();

                if (firstElement.getConfigTreeElement() == CallRoutingTreeElement.TRUNK_GROUP) {

                    manager.add(new Action("New Number Group") {
                        @Override
                        public void run() {
                            // The dialog gets this composite and the selection as it was when the
                            // menu opened, not whatever is selected when the action runs.
                            new NumberGroupTreeDialog(callRoutingComposite, selection);
                        }
                    });

                    manager.add(new Action("New Number") {
                        @Override
                        public void run() {
                            new NamedNumberTreeDialog(callRoutingComposite, selection);
                        }
                    });
                }

                else if (firstElement.getConfigTreeElement() == CallRoutingTreeElement.SUBSCRIBER_GROUP) {

                    manager.add(new Action("New ISDN/ANA Subscriber") {
                        @Override
                        public void run() {
                            new SubscriberTreeDialog(callRoutingComposite, selection);
                        }
                    });

                    manager.add(new Action("New SIP Subscriber") {
                        @Override
                        public void run() {
                            new SIPSubscriberTreeDialog(callRoutingComposite, selection);
                        }
                    });
                } else if (firstElement.getConfigTreeElement() == CallRoutingTreeElement.ALL_SUBSCRIBERS) {
                    manager.add(new Action("New Subscriber Group") {
                        @Override
                        public void run() {
                            new SubscriberGroupTreeDialog(callRoutingComposite, selection);
                        }
                    });
                } else if (firstElement.getConfigTreeElement() == CallRoutingTreeElement.TRUNK_GROUPS) {
                    manager.add(new Action("New Trunk Group") {
                        @Override
                        public void run() {
                            new TrunkGroupTreeDialog(callRoutingComposite, selection);
                        }
                    });
                } else if (firstElement.getConfigTreeElement() == CallRoutingTreeElement.LINE_GROUPS) {
                    manager.add(new Action("New Line Group") {
                        @Override
                        public void run() {
                            new LineGroupTreeDialog(callRoutingComposite, selection);
                        }
                    });
                }

                // Remove is offered only if no selected node is a root or an ALCR node. For
                // example, a subscriber group selected together with the trunk-groups root gets no
                // Remove action.
                if (firstElement != null) {
                    // if all selections are valid show remove action
                    boolean addRemove = true;
                    for (Iterator<CallRoutingTreeModelElement> i = selection.iterator(); i.hasNext();) {
                        CallRoutingTreeElement e = i.next().getConfigTreeElement();
                        if (CallRoutingTreeElement.ALL_SUBSCRIBERS.equals(e)
                                || CallRoutingTreeElement.TRUNK_GROUPS.equals(e)
                                || CallRoutingTreeElement.LINE_GROUPS.equals(e)
                                || CallRoutingTreeElement.ALCR.equals(e)) {
                            addRemove = false;
                            break;
                        }
                    }
                    if (addRemove) {
                        manager.add(new Action("Remove") {
                            @Override
                            public void run() {
                                // Each selected element's data is removed from its parent model
                                // element; elements with no parent or no data are skipped in the
                                // model.
                                for (Iterator<CallRoutingTreeModelElement> i = selection.iterator(); i.hasNext();) {
                                    final CallRoutingTreeModelElement e = i.next();
                                    CallRoutingTreeModelElement parent = e.getParent();
                                    if (parent != null && e.getData() != null) {
                                        parent.removeChild(e.getData());
                                    }
                                }
                                // The tree items are disposed directly instead of refreshing the
                                // viewer, so every currently selected item disappears even if its
                                // model removal was skipped.
                                for (TreeItem item : treeViewer.getTree().getSelection()) {
                                    item.dispose();
                                }
                            }
                        });
                    }
                }
            }
        });

        // Without this, the actions added by the listener would pile up across openings instead of
        // being replaced.
        menuMgr.setRemoveAllWhenShown(true);
        this.treeViewer.getControl().setMenu(menu);

    }

    /**
     * Saving the table in the field for it to be used for drag and dropping
     * routing elements between allowed sources and destinations.
     */
    public void setAllowedSourcesTree(Tree allowedSourcesTable) {
        // The passed tree becomes a drop target only on the next initDropTargets call, and only
        // when the destinations tree is set as well.
        this.allowedSourcesTable = allowedSourcesTable;
    }

    /**
     * Saving the table in the field for it to be used for drag and dropping
     * routing elements between allowed sources and destinations.
     */
    public void setAllowedDestinationsTree(Tree allowedDestinationsTable) {
        // Paired with setAllowedSourcesTree; drag start and drop both check that this tree is set
        // and not disposed.
        this.allowedDestinationsTable = allowedDestinationsTable;
    }

    /**
     * A single-column descriptor for the allowed-sources tree: 600 pixels wide with its header
     * text, built once in the constant's constructor.
     */
    public enum AllowedSourcesColumn implements ColumnEnum {
        AllowedSources(600, "Allowed sources");

        private final Column column;

        private AllowedSourcesColumn(int width, String text) {
            column = new Column(width, text);
        }

        @Override
        public Column getColumn() {
            return column;
        }
    }

    /**
     * The same single-column descriptor for the allowed-destinations tree, 600 pixels wide.
     */
    public enum AllowedDestinationsColumn implements ColumnEnum {
        AllowedDestinations(600, "Allowed destinations");

        private final Column column;

        private AllowedDestinationsColumn(int width, String text) {
            column = new Column(width, text);
        }

        @Override
        public Column getColumn() {
            return column;
        }
    }

    /**
     * Returns the viewer built in the constructor; it has no content when the configuration lacked
     * call routing at that time.
     */
    public TreeViewer getTreeViewer() {
        return treeViewer;
    }
}
