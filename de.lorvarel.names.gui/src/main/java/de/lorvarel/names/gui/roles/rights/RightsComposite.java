/*
 * Builds a panel holding a checkbox tree over a RightsDataModel and exposes it to callers. setRole
 * loads a role's rights into the model and refreshes the tree. User clicks go through
 * RightsCheckListener into the same elements, and getCheckedRights then walks the model to collect
 * what the user set directly. The viewer is created once in the constructor, and its input stays
 * this one model for the panel's lifetime.
 */
package de.lorvarel.names.gui.roles.rights;

import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.webservice.clients.RoleObject;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

public class RightsComposite extends Composite {
	private static final int TREE_HEIGHT = 300;

	private final CheckboxTreeViewer checkboxTreeViewer;
	private final RightsDataModel dataModel = new RightsDataModel();

	public RightsComposite(final Composite parent, final int style) {
		super(parent, style);

		this.setLayout(new GridLayout());
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, GuiHelper.getColumns(parent), 1));

		this.checkboxTreeViewer = createCheckboxTreeViewer(this, SWT.NONE);
		this.checkboxTreeViewer.setInput(dataModel);
	}

	public void setRole(final RoleObject role) {
		if (role == null) {
			throw new IllegalArgumentException("Argument 'role' must not be null");
		}

		// initValues clears every box before applying the role, so earlier selections do not carry
		// over; refresh is needed because the viewer does not observe the model.
		this.dataModel.initValues(role);
		this.checkboxTreeViewer.refresh();
	}

	public void addListener(final SelectionListener selectionListener) {
		this.checkboxTreeViewer.getTree().addSelectionListener(selectionListener);
	}

	public CheckboxTreeViewer getCheckboxTreeViewer() {
		return checkboxTreeViewer;
	}

	/**
	 * Returns only the leaf rights the user set directly. Group nodes have no enum and are
	 * skipped. Rights shown only because another checked right implies them are grayed and are
	 * left out.
	 */
	public List<RightsTreeElement> getCheckedRights() {
		final List<RightsTreeElement> result = new LinkedList<>();
		for (final RightsTreeElement element : this.dataModel.getRightElements()) {
			addCheckedRights(element, result);
		}
		return result;
	}

	private void addCheckedRights(final RightsTreeElement element, final List<RightsTreeElement> list) {
		if ((element.getUserRightEnum() != null) && !element.isGrayed()) {
			if (element.isChecked()) {
				list.add(element);
			}
		}

		if (element.hasChildren()) {
			for (final RightsTreeElement child : element.getChildren()) {
				addCheckedRights(child, list);
			}
		}
	}

	private CheckboxTreeViewer createCheckboxTreeViewer(final Composite parent, final int style) {
		final CheckboxTreeViewer treeViewer = new CheckboxTreeViewer(parent, style);
		treeViewer.setContentProvider(new RightsTreeContentProvider());
		treeViewer.setLabelProvider(new RightsLabelProvider());
		treeViewer.setCheckStateProvider(new RightsCheckStateProvider());
		treeViewer.addCheckStateListener(new RightsCheckListener(treeViewer));

		final Tree tree = treeViewer.getTree();
		tree.setHeaderVisible(false);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridDataHeight(tree, TREE_HEIGHT);
		// Row selection is cleared right after it happens, so a click only toggles checkboxes and
		// never leaves a highlighted row.
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent event) {
				tree.deselectAll();
			}
		});
		return treeViewer;
	}
}
