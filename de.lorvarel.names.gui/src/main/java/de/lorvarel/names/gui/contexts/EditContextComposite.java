/*
 * Builds a RAP/SWT editor for SSL contexts held by a remote crypto service. The user picks a
 * context in a combo box and sees its key entries and trusted certificate authority entries in two
 * tables. A toolbar, a default check box and the table context menus create, rename, delete and
 * flag contexts and add or remove entries. Every change goes to the service first and then calls
 * refresh(), which fetches all contexts again, sorts them, rebuilds the index-to-context map
 * behind the combo and refills both tables. Confirmations and name prompts are asynchronous, so
 * the service calls run inside their callbacks.
 */
package de.lorvarel.names.gui.contexts;

import static de.lorvarel.names.gui.DialogFactory.createConfirmationDialog;
import static de.lorvarel.names.gui.DialogFactory.createErrorMessageBox;
import static de.lorvarel.names.gui.ElementFactory.createCheckBox;
import static de.lorvarel.names.gui.ElementFactory.createCloseButton;
import static de.lorvarel.names.gui.ElementFactory.createCombo;
import static de.lorvarel.names.gui.ElementFactory.createContentComposite;
import static de.lorvarel.names.gui.ElementFactory.createGroup;
import static de.lorvarel.names.gui.ElementFactory.createTableColumn;
import static de.lorvarel.names.gui.ElementFactory.setGridLayoutMargin;
import static de.lorvarel.names.gui.ElementFactory.setGridLayoutSpacing;
import static de.lorvarel.names.gui.shellmanager.ShellManager.openShell;
import static de.lorvarel.names.tools.SoapHelper.getCryptoService;

import de.lorvarel.names.gui.custom.InputDialog;
import de.lorvarel.names.gui.custom.InputDialog.InputCallBack;
import de.lorvarel.names.gui.inputvalidation.rules.NotEmptyRule;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.SslContextInformation;
import de.lorvarel.names.webservice.clients.SslContextInformation.KeyEntries.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EditContextComposite extends Composite {
	private static final Logger logger = LoggerFactory.getLogger(EditContextComposite.class);

	/**
	 * The widgets are built before refresh() runs, because refresh() reads the combo, both tables
	 * and the toolbar items. The field initializers of contextMap and toolBarItems run right after
	 * super(), so both maps already exist when createHeader() and refresh() fill them.
	 */
	public EditContextComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout());
		setGridLayoutSpacing(this, 30, -1);
		setGridLayoutMargin(this, 40, 20);

		createHeader(this);

		Composite composite = createContentComposite(this, 4);
		setGridLayoutMargin(composite, 0, 0);
		contextCombo = createContextCombo(composite);
		defaultCheckBox = createDefaultCheckBox(composite);
		certificateTable = createCertificatesTable(this);
		authoritiesTable = createAuthoritiesTable(this);
		createCloseButton(this);		
		
		refresh();
	}

	public void refresh() {
		// If the request fails, an error box is shown and contexts stays null. The view is then
		// cleared and the context actions are disabled, the same as for an empty list.
		List<SslContextInformation> contexts = null;
		try {
			contexts = getCryptoService().getContexts();
		} catch (SoapRequestException e) {
			createErrorMessageBox("Error while requesting SSL contexts", e, logger);
		}

		// write down, which item was last selected
		int currentContext = contextCombo.getSelectionIndex();

		contextMap.clear();
		contextCombo.removeAll();
		certificateTable.removeAll();
		authoritiesTable.removeAll();

		// With an empty combo, getCurrentContext() would throw, so rename and remove must stay
		// disabled.
		if (contexts == null || contexts.isEmpty()) {
			// no context available: disable the context actions
			toolBarItems.get(ContextEditorMenuItem.REMOVE).setEnabled(false);
			toolBarItems.get(ContextEditorMenuItem.RENAME).setEnabled(false);
		} else {
			// Sorting fixes the combo order, and the map built below follows this order rather
			// than the order the service returned.
			Collections.sort(contexts, new ContextComparator(true));

			List<String> contextNames = new ArrayList<String>();
			int i = 0;

			// mapping combobox items to contexts and vice versa
			// important because contexts can be re-sorted. index always
			// corresponds with selection index.
			for (SslContextInformation context : contexts) {
				// With three sorted contexts, keys 0, 1 and 2 map to combo items 0, 1 and 2, so a
				// combo selection index can be looked up directly.
				contextMap.put(i++, context);
				contextNames.add(context.getName());
			}

			contextCombo.setItems(contextNames.toArray(new String[0]));
			// The old index is kept only while it is still in range. For example, index 2 with
			// only two items left, or -1 on the first call from the constructor, both fall back to
			// 0.
			contextCombo.select((currentContext >= 0 && currentContext < contextCombo.getItemCount()) ? currentContext : 0);
			// The combo now has items and a selection, so getCurrentContext() succeeds here.
			defaultCheckBox.setSelection(getCurrentContext().isDefaultContext());

			SslContextInformation selected = contextMap.get(contextCombo.getSelectionIndex());
			List<Entry> certificates = selected.getKeyEntries().getEntry();

			for (Entry entry : certificates) {
				TableItem tableItem = new TableItem(certificateTable, SWT.NULL);
				tableItem.setText(0, entry.getKey());
				// The key type and length are joined with a hyphen, so type RSA with length 2048
				// shows as "RSA-2048".
				tableItem.setText(1, entry.getValue().getKeyType() + "-" + entry.getValue().getKeyLength());
				// Only the first element of the certificate chain is shown, and an empty chain
				// shows "<not found>".
				tableItem.setText(2, entry.getValue().getCertificateChain().size() > 0 ? entry.getValue().getCertificateChain().get(0) : "<not found>");
			}

			// The full name is needed because the imported Entry already refers to the key-entry
			// type.
			List<de.lorvarel.names.webservice.clients.SslContextInformation.CertificateEntries.Entry> authorities = selected.getCertificateEntries().getEntry();

			for (de.lorvarel.names.webservice.clients.SslContextInformation.CertificateEntries.Entry entry : authorities) {
				TableItem tableItem = new TableItem(authoritiesTable, SWT.NULL);
				tableItem.setText(0, entry.getKey());
				tableItem.setText(1, entry.getValue().getSubjectName());
			}

			// A context that is the default or is in use cannot be removed, so the toolbar action
			// is turned off for it.
			if (selected.isDefaultContext() || selected.isInUse()) {
				toolBarItems.get(ContextEditorMenuItem.REMOVE).setEnabled(false);
			} else {
				toolBarItems.get(ContextEditorMenuItem.REMOVE).setEnabled(true);
			}

			toolBarItems.get(ContextEditorMenuItem.RENAME).setEnabled(true);
		}
	}

	/**
	 * The callback runs only when the dialog is confirmed, and NotEmptyRule rejects a blank name.
	 * New contexts are created with the default flag off, and the view is refreshed only after the
	 * call succeeds.
	 */
	protected void createContext() {
		String title = "Create SSL Context";
		String message = "Enter name for new SSL Context";

		InputCallBack callBack = new InputCallBack() {
			@Override
			public void handleOk(String input) {
				try {
					getCryptoService().createContext(input, false);
					refresh();
				} catch (SoapRequestException e) {
					createErrorMessageBox("Error while creating new SSL Context", e, logger);
				}
			}
		};

		ContentProvider contentProvider = new InputDialog(title, message, callBack, new NotEmptyRule("Name"));
		openShell(contentProvider);
	}

	protected void renameContext() {
		String title = "Rename SSL Context";
		String message = "Enter name for SSL Context";

		InputCallBack callBack = new InputCallBack() {
			@Override
			public void handleOk(String input) {
				try {
					// getCurrentContext() is evaluated when OK is pressed, not when the dialog
					// opens. The existing default flag is passed unchanged, so only the name
					// changes.
					getCryptoService().updateContext(getCurrentContext(), input, getCurrentContext().isDefaultContext());
					refresh();
				} catch (SoapRequestException e) {
					createErrorMessageBox("Error while renaming SSL Context", e, logger);
				}
			}
		};

		// The input is prefilled with the current name.
		ContentProvider contentProvider = new InputDialog(title, message, getCurrentContext().getName(), callBack, new NotEmptyRule("Name"));
		openShell(contentProvider);
	}

	protected void deleteContext() {
		DialogCallback dialogCallback = new DialogCallback() {
			@Override
			public void dialogClosed(int returnCode) {
				// Only an explicit YES deletes; any other return code leaves the context in place.
				if (returnCode == SWT.YES) {
					try {
						getCryptoService().deleteContext(getCurrentContext());
						refresh();
					} catch (SoapRequestException e) {
						createErrorMessageBox("Error while deleting context [" + getCurrentContext().getName() + "]", e, logger);
					}
				}
			}
		};

		createConfirmationDialog("Delete SSL Context", "Delete SSL Context '" + getCurrentContext().getName() + "'?", dialogCallback);
	}

	/**
	 * Both tables use this method, since key entries and CA entries are removed from a context by
	 * alias through the same service call.
	 */
	private void removeCertificate(String alias) {
		try {
			getCryptoService().removeEntryFromContext(getCurrentContext(), alias);
		} catch (SoapRequestException e) {
			createErrorMessageBox("Error while removing certificate [" + alias + "] from context [" + getCurrentContext().getName() + "]", e, logger);
		}

		// The refresh runs even after a failed call, so the tables always show what the service
		// reports.
		refresh();
	}

	/**
	 * The combo selection index is the key into contextMap, which refresh() keeps in step with the
	 * combo items. A selection index of -1 with items present finds no key and returns null.
	 */
	public SslContextInformation getCurrentContext() {
		if (contextCombo.getItemCount() < 1) {
			throw new IllegalStateException("No items in combo box");
		}

		return contextMap.get(contextCombo.getSelectionIndex());
	}

	private String getSelectedAliasCertificate() {
		// The tables are created with SWT.SINGLE, so the count is 0 or 1. The exception therefore
		// covers only the case where no row is selected.
		if (certificateTable.getSelectionCount() != 1) {
			throw new IllegalStateException("Selection count does not equal 1 [" + certificateTable.getSelectionCount() + "]");
		}

		TableItem tableItem = certificateTable.getSelection()[0];

		// Column 0 holds the alias that refresh() wrote from the entry key.
		return tableItem.getText(0);
	}

	/**
	 * Works the same way as getSelectedAliasCertificate(), but for the authorities table.
	 */
	private String getSelectedAliasCertificateAuthority() {
		if (authoritiesTable.getSelectionCount() != 1) {
			throw new IllegalStateException("Selection count does not equal 1 [" + authoritiesTable.getSelectionCount() + "]");
		}

		TableItem tableItem = authoritiesTable.getSelection()[0];

		return tableItem.getText(0);
	}

	private void createHeader(Composite parent) {
		ToolBar toolBar = new ToolBar(parent, SWT.HORIZONTAL);
		GridData gridDataToolBar = new GridData(GridData.CENTER, GridData.CENTER, true, false);
		toolBar.setLayoutData(gridDataToolBar);

		// One tool item is created for each enum constant, and each gets its listener from the
		// constant, bound to this composite. The items are stored by constant so that refresh()
		// can enable or disable REMOVE and RENAME.
		for (ContextEditorMenuItem menuItem : ContextEditorMenuItem.values()) {
			ToolItem toolItem = new ToolItem(toolBar, menuItem.getStyle());
			toolItem.setText(menuItem.getText());
			toolItem.setImage(menuItem.getImage());
			toolItem.addSelectionListener(menuItem.getSelectionListener(this));
			toolBarItems.put(menuItem, toolItem);
		}
	}

	private Combo createContextCombo(Composite parent) {
		Combo combo = createCombo(parent, "SSL Context", true);
		// Choosing another context calls refresh(), which reloads from the service and keeps the
		// newly chosen index.
		combo.addSelectionListener(new ContextSelectionListener());

		return combo;
	}

	private Button createDefaultCheckBox(Composite composite) {
		Button button = createCheckBox(composite, "Default", false);
		button.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event) {
				// The service's flag for the current context decides the action: if it is not yet
				// the default, the click turns the flag on; if it already is, the click clears it.
				if (!getCurrentContext().isDefaultContext()) {
					SslContextInformation originalDefault = null;

					try {
						originalDefault = getCryptoService().getDefaultContext();
					} catch (SoapRequestException e) {
						createErrorMessageBox("Error while requesting default context", e, logger);
						// On failure, the check box is reset because the click has already ticked
						// it.
						defaultCheckBox.setSelection(false);
						return;
					}

					// Another context is the default. The user must confirm, because it will lose
					// the flag, and the check box is unticked again on any answer other than YES.
					if (originalDefault != null) {
						DialogCallback dialogCallback = new DialogCallback() {
							@Override
							public void dialogClosed(int returnCode) {
								if (returnCode == SWT.YES) {
									setDefaultFlag(true);
								} else {
									defaultCheckBox.setSelection(false);
								}
							}
						};

						createConfirmationDialog("Set current SSL Context as default", "Setting the current SSL Context as default will remove the default setting from '" + originalDefault.getName() + "'", dialogCallback);

					} else {
						// No default exists yet, so the flag is set without asking.
						setDefaultFlag(true);
					}
				} else {
					setDefaultFlag(false);
				}
			}

		});
		return button;
	}

	/**
	 * Updates the service and then calls refresh().
	 */
	private void setDefaultFlag(boolean flag) {
		// The current name is passed again, so updateContext changes only the default flag.
		String name = getCurrentContext().getName();

		try {
			getCryptoService().updateContext(getCurrentContext(), name, flag);
		} catch (SoapRequestException e) {
			createErrorMessageBox("Error while setting changing default flag on [" + name + "] to [" + (flag ? "on" : "off") + "]", e, logger);
		}

		// The refresh runs even when the update fails, which resets the check box to the flag
		// stored by the service.
		refresh();
	}

	private Table createCertificatesTable(Composite parent) {
		Group group = createGroup(parent, "Certificates", 2, true);

		Table table = new Table(group, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		GridData tableLayoutData = new GridData(GridData.FILL, GridData.FILL, true, true, 2, 1);
		// The height fits ITEMS_PER_TABLE rows plus the header. For example, rows of 20 pixels and
		// a header of 25 pixels give 5 × 20 + 25 = 125 pixels.
		tableLayoutData.heightHint = ITEMS_PER_TABLE * table.getItemHeight() + table.getHeaderHeight();
		table.setLayoutData(tableLayoutData);
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		createTableColumn(table, "Alias", 100);
		createTableColumn(table, "Key Type", 100);
		createTableColumn(table, "Distinguished Name", 300);

		SelectionListener createListener = new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event) {
				ContentProvider contentProvider = new AddCertificateProvider(EditContextComposite.this);
				openShell(contentProvider);
			}

		};
		SelectionListener removeListener = new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event) {
				// The alias is captured before the dialog opens, so the confirmation acts on the
				// row that was selected when Remove was chosen.
				final String remove = getSelectedAliasCertificate();

				DialogCallback dialogCallback = new DialogCallback() {
					@Override
					public void dialogClosed(int returnCode) {
						if (returnCode == SWT.YES) {
							EditContextComposite.this.removeCertificate(remove);
						}
					}
				};

				createConfirmationDialog("Remove CA Certificate", "Remove certificate '" + remove + "'?", dialogCallback);
			}

		};

		// The create and remove actions are reachable only through the table's context menu.
		createContextMenu(table, createListener, removeListener);
		return table;
	}

	private Table createAuthoritiesTable(Composite parent) {
		Group group = createGroup(parent, "Trusted Certificate Authorities", 2, true);

		Table table = new Table(group, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		GridData tableLayoutData = new GridData(GridData.FILL, GridData.FILL, true, true, 2, 1);
		tableLayoutData.heightHint = ITEMS_PER_TABLE * table.getItemHeight() + table.getHeaderHeight();
		table.setLayoutData(tableLayoutData);
		table.setHeaderVisible(true);
		createTableColumn(table, "Alias", 100);
		createTableColumn(table, "Distinguished Name", 400);

		SelectionListener createListener = new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				ContentProvider contentProvider = new AddCertificateAuthorityProvider(EditContextComposite.this);
				openShell(contentProvider);
			}

		};
		SelectionListener removeListener = new SelectionAdapter() {

			// Works the same way as the certificate table, but reads the alias from the
			// authorities table.
			public void widgetSelected(SelectionEvent event) {
				final String remove = getSelectedAliasCertificateAuthority();

				DialogCallback dialogCallback = new DialogCallback() {
					@Override
					public void dialogClosed(int returnCode) {
						if (returnCode == SWT.YES) {
							EditContextComposite.this.removeCertificate(remove);
						}
					}
				};

				createConfirmationDialog("Remove CA Certificate", "Remove CA certificate '" + remove + "'?", dialogCallback);
			}
		};

		createContextMenu(table, createListener, removeListener);
		return table;
	}

	private Menu createContextMenu(final Table table, SelectionListener createListener, SelectionListener removeListener) {
		Menu menu = new Menu(table);
		table.setMenu(menu);

		final MenuItem createItem = new MenuItem(menu, SWT.PUSH);
		createItem.setText("Create");
		createItem.addSelectionListener(createListener);

		final MenuItem removeItem = new MenuItem(menu, SWT.PUSH);
		removeItem.setText("Remove");
		removeItem.addSelectionListener(removeListener);

		// The Remove item's state is recomputed each time the menu opens. The remove listeners
		// therefore run only when a row is selected, which getSelectedAlias…() requires.
		menu.addMenuListener(new MenuAdapter() {

			public void menuShown(MenuEvent menuEvent) {
				removeItem.setEnabled(table.getSelectionCount() > 0);
			}

		});

		return menu;
	}

	private class ContextSelectionListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent event) {
			refresh();
		}
	}

	/**
	 * The number of rows each table's initial height is sized to show.
	 */
	private static final int ITEMS_PER_TABLE = 5;
	/**
	 * Maps a combo item index to its context. It is rebuilt on every refresh() because the sort
	 * can change positions.
	 */
	private final Map<Integer, SslContextInformation> contextMap = new HashMap<Integer, SslContextInformation>();
	private final Combo contextCombo;
	private final Button defaultCheckBox;
	private final Table certificateTable;
	private final Table authoritiesTable;
	/**
	 * Filled once by createHeader(), one entry per ContextEditorMenuItem constant, and read by
	 * refresh() to toggle actions.
	 */
	private final Map<ContextEditorMenuItem, ToolItem> toolBarItems = new HashMap<ContextEditorMenuItem, ToolItem>();
}
