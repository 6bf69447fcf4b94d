/*
 * Builds the policy management dialog: a scrolled composite holding a tree viewer whose roots come
 * from PolicyTreeDataModel and whose children are computed by PolicyTreeContentProvider from the
 * policies in PolicySessionSingleton. The constructor lays out the widgets, creates the tree,
 * wires the context menu through addListeners and only then opens the shell, so the tree must
 * exist before addListeners runs. Context menu actions edit the shared session policy list
 * directly and then either refresh one parent node or rebuild the whole input through refresh.
 * generateNewId draws random longs against a set seeded from the session policies.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.gui.modules.deviceconfig.policy.model.Policy;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.AbstractPolicyDialog;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.GuiUtils2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.PolicySessionSingleton;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.TreeAdapter;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TreeItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PolicyEditor extends AbstractPolicyDialog {

	private final static Logger logger = LoggerFactory
			.getLogger(PolicyEditor.class);

	private TreeViewer treeViewer;
	/**
	 * Holds this dialog so the anonymous Action classes can pass it to the New and Clone dialogs,
	 * where a bare this would refer to the Action.
	 */
	private PolicyEditor policyEditorDialog;
	
	private Composite borderComposite;
	private ScrolledComposite scrolledComposite;

	HashMap<String, PolicyTreeModelElement> mapIdTreeModelElement = new HashMap<String, PolicyTreeModelElement>();

	PolicyTreeContentProvider callRoutingTreeContentProvider;
	Composite compositeTree;
	
	public PolicyEditor(){
		super(Messages.get().PolicyEditor_Policy_Management);
		
		// The superclass sets isDialogAlreadyOpen; when it is true the constructor stops here, so
		// no tree is built and treeViewer stays null.
		if (isDialogAlreadyOpen) {
			return;
		}
		
		Composite compositeMain = GuiUtils2.createComposite(mainComposite, 1);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		compositeMain.setLayoutData(gridData);

		policyEditorDialog = this;

		borderComposite = new Composite(compositeMain, SWT.NONE);
		GridLayout layout = new GridLayout(4, false);
		borderComposite.setLayout(layout);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		borderComposite.setLayoutData(layoutData);		
		scrolledComposite = createScrolledComposite();
		// The tree sits in its own composite with a fixed initial size of 1000 by 600, which
		// becomes the scrollable content set below, so the scrollbars take effect when it exceeds
		// the visible area.
		this.compositeTree = GuiUtils2.createComposite(scrolledComposite, 4, 4); 
		compositeTree.setSize(1000, 600);
		this.treeViewer = createTree(compositeTree);

		// Must follow createTree because addListeners reads the tree control to attach or dispose
		// its menu.
		addListeners();

		scrolledComposite.setContent(compositeTree);

		borderComposite.layout();
		borderComposite.update();

		GuiUtils2.setWidth(mainComposite, 600, 500);		
		// The shell is opened and packed only after all content is in place, so pack measures the
		// finished layout.
		openShell();
		shell.pack();
		
        
	}
	
	public void addListeners(){
		// Read-only holders get no context menu; an existing menu is disposed, and the null and
		// disposed checks let a repeated call skip a menu that is already gone.
		if (PolicySessionSingleton.getInstance().getHolder().isEditable()) {
			createTreeContextMenu();
		} else {
			if (treeViewer.getControl().getMenu() != null
					&& !treeViewer.getControl().getMenu().isDisposed()) {
				treeViewer.getControl().getMenu().dispose();
			}
		}
	}

	public HashMap<String, PolicyTreeModelElement> getMapIdTreeModelElement() {
		return mapIdTreeModelElement;
	}

	/**
	 * Creates the scrolled composite that contains the policy tree.
	 * 
	 * @return ScrolledComposite objects
	 */
	private ScrolledComposite createScrolledComposite() {
		ScrolledComposite scrolledComposite = new ScrolledComposite(
				borderComposite, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setAlwaysShowScrollBars(true);
		scrolledComposite.setBackground(borderComposite.getBackground());
		GridLayout layout = new GridLayout(4, false);
		scrolledComposite.setLayout(layout);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		scrolledComposite.setLayoutData(layoutData);
		return scrolledComposite;
	}
	

	/**
	 * This method creates the policy tree element.
	 * 
	 * @param parent
	 *            parent composite
	 */
	private TreeViewer createTree(Composite parent) {

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		final TreeViewer treeViewer = new TreeViewer(parent);

		treeViewer.getTree().setLayout(new GridLayout());
		treeViewer.getTree().setLayoutData(gridData);
		treeViewer.setContentProvider(new PolicyTreeContentProvider());
		treeViewer.setLabelProvider(new PolicyTreeLabelProvider());
		// Setting the input makes the viewer call getElements on the content provider, which
		// returns the root policies collected by PolicyTreeDataModel.
		treeViewer.setInput(new PolicyTreeDataModel());
		treeViewer.getTree().addTreeListener(new TreeAdapter() {
			public void treeExpanded(TreeEvent e) {
				// Expanding adds visible rows, so the shell is packed again to fit them; the
				// selection is cleared on both expand and collapse.
				shell.pack();
				treeViewer.getTree().deselectAll();
			}

			public void treeCollapsed(TreeEvent e) {
				treeViewer.getTree().deselectAll();
			}
		});
		treeViewer.getTree().addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Clicking empty space clears the selection, which makes the New menu action open
				// its dialog with a null selection.
				TreeItem item = treeViewer.getTree().getItem(new Point(e.x, e.y));
				if (item == null) {
					treeViewer.getTree().deselectAll();
				}
			}
		});
		return treeViewer;
	}

	/*
	 * Returns the selected Tree element - or null, if nothing is selected
	 */
	protected PolicyTreeModelElement getSelectedTreeElement() {
		if (treeViewer.getSelection().isEmpty())
			return null;
		TreeSelection selection = (TreeSelection) treeViewer.getSelection();
		PolicyTreeModelElement selPolicy = (PolicyTreeModelElement) selection
				.getFirstElement();
		return selPolicy;
	}

	/**
	 * Generates a new free id that is not used by any known policy.
	 * 
	 * @return new ID of Type Long
	 */
	public Long generateNewId() {
		// The id set is seeded from the session policies only while it is empty, in practice on
		// the first call, since every call leaves at least the generated id in it.
		if (hashSetAllInterfacesIds.isEmpty()) {
			List<Policy> policies = PolicySessionSingleton.getInstance().getPolicies();
			for (Policy policy : policies) {
				getHashSetAllInterfacesIds().add(policy.getId());
			}
		}

		Long id = null;
		boolean isAlreadyContained = false;
		// HashSet.add returns true only when the id was absent, so the loop repeats on a collision
		// and exits with a fresh id already recorded in the set; a later call cannot return it
		// again. Example: if 42 is drawn and already present, add returns false and another long
		// is drawn.
		while (isAlreadyContained == false) {
			Random generator = new Random();
			id = generator.nextLong();
			isAlreadyContained = getHashSetAllInterfacesIds().add(id);
		}
		return id;
	}

	private HashSet<Long> hashSetAllInterfacesIds = new HashSet<Long>();

	public HashSet<Long> getHashSetAllInterfacesIds() {
		return hashSetAllInterfacesIds;
	}

	
	/**
	 * Creates the context menu in the tree of the policy dialog.
	 */
	private void createTreeContextMenu() {
		MenuManager menuMgr = new MenuManager();

		Menu menu = menuMgr.createContextMenu(treeViewer.getControl());

		// Together with setRemoveAllWhenShown below, the manager empties itself before each
		// showing, so this listener rebuilds all items every time against the current selection.
		menuMgr.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(IMenuManager manager) {

				manager.add(new Action(Messages.get().PolicyEditor_New) {
					public void run() {

						// An empty selection passes null to the New dialog, otherwise the current
						// TreeSelection.
						if (treeViewer.getSelection().isEmpty())
							new NewPolicyTreeDialog(policyEditorDialog, null);
						else
							new NewPolicyTreeDialog(policyEditorDialog, (TreeSelection) treeViewer.getSelection());

					}
				});

				// Only New is offered without a selection; every following action relies on
				// selPolicy or a selected element.
				if (treeViewer.getSelection().isEmpty())
					return;

				// selection and selPolicy are captured when the menu opens, so Clone, Remove and
				// Set as Default act on the element selected at that moment.
				final TreeSelection selection = (TreeSelection) treeViewer.getSelection();
				final PolicyTreeModelElement selPolicy = (PolicyTreeModelElement) selection.getFirstElement();
				

				manager.add(new Action(Messages.get().PolicyEditor_Clone) {
					public void run() {
						new ClonePolicyTreeDialog(policyEditorDialog, selection);
					}
				});

				manager.add(new Action(Messages.get().PolicyEditor_Remove) {
					public void run() {
						List<Policy> policies = PolicySessionSingleton.getInstance().getPolicies();
						Iterator<Policy> it = policies.iterator();
						while (it.hasNext()) {
							Policy policy = it.next();
							// Removal goes through the iterator and edits the shared session list
							// in place; a child node is also dropped from its parent's children
							// and only that parent is refreshed and kept expanded, while a root
							// removal rebuilds the whole input through refresh.
							if (selPolicy.getPolicy().getId() == policy.getId()) {

								it.remove();
								PolicyTreeModelElement parent = selPolicy.getParent();
								if (parent != null) {
									parent.getChildren().remove(selPolicy);
									getTreeViewer().refresh(parent, true);
									getTreeViewer().setExpandedState(parent, true);
								} else {
									refresh();
								}
							}
						}
					}
				});

				manager.add(new Action(Messages.get().PolicyEditor_View) {
					public void run() {
						// View and Assign read the selection again at run time through
						// getSelectedTreeElement.
						new EditPolicyDialog(getSelectedTreeElement());
					}
				});

				manager.add(new Action(Messages.get().PolicyEditor_Set_as_Default) {
					public void run() {
						// Clears the default flag on every session policy before setting it on the
						// selected one, so the selected policy ends up flagged.
						List<Policy> policies = PolicySessionSingleton.getInstance().getPolicies();
						Iterator<Policy> it = policies.iterator();
						while (it.hasNext()) {
							Policy policy = it.next();
							policy.setDefault(false);
						}
						selPolicy.getPolicy().setDefault(true);						
					}
				});

				manager.add(new Action(Messages.get().PolicyEditor_Show_History) {
					public void run() {
					}
				});

				manager.add(new Action(Messages.get().PolicyEditor_Assign) {
					public void run() {
						new AssignPolicyDialog(getSelectedTreeElement());
					}
				});
			}
		});

		menuMgr.setRemoveAllWhenShown(true);
		treeViewer.getControl().setMenu(menu);
	}

	public TreeViewer getTreeViewer() {
		return treeViewer;
	}
	
	/**
	 * A fresh PolicyTreeDataModel re-reads the root policies from the session, so changes to the
	 * session list show up in the tree after this call.
	 */
	public void refresh(){
		treeViewer.setInput(new PolicyTreeDataModel());
		treeViewer.refresh();
	}
}
