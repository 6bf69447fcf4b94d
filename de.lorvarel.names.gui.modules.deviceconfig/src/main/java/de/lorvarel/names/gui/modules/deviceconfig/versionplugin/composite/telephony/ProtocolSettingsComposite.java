/*
 * Builds a protocol settings editor: a Profiles table, then a group holding a profile name field,
 * a protocol combo and an AOC charge generation combo, with a Call settings table nested inside
 * that same group. Nothing here reads or writes the configuration session, so both tables start
 * empty and each combo starts on its first entry. Each table gets the same context menu pattern:
 * Add, double-click and Edit all open one dialog that receives only the table, and Remove returns
 * at once when no row is selected. The nested enums supply the column headers and widths and the
 * combo texts.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.custom.ConfirmationComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.CallSettingsDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.ProtocolSettingsProfileDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtocolSettingsComposite extends AbstractEditorComposite {
	private static final Logger logger = LoggerFactory.getLogger(ProtocolSettingsComposite.class);
	private Table tableProfiles;
	private Table tableCallSettings;

	public ProtocolSettingsComposite(Composite parent, int style) {
		super(parent, SWT.NONE);

		// Setup Profiles table
		Group profilesGroup = GuiUtils.createGroup(this, "Profiles", 1);
		// The Profiles table takes its single column from ProfilesColumn.
		tableProfiles = createTable(profilesGroup, 200, 600, 1, ProfilesColumn.values());
		createProfilesContextMenu(tableProfiles);

		// Setup Protocol settings
		Group optionsGroup = GuiUtils.createGroup(this, "Protocol settings", 4);
		Composite composite = GuiUtils.createComposite(optionsGroup, 6, 4);
		GuiUtils.createText(composite, "Profile name", "");
		Combo protocol = GuiUtils.createCombo(composite, "Protocol", true);
		// The combo entries come from the ProtocolOption texts through GuiUtils.getItems;
		// select(0) then preselects the first entry.
		protocol.setItems(GuiUtils.getItems(ProtocolOption.values()));
		protocol.select(0);
		Combo comboAOCChargeGeneration = GuiUtils.createCombo(composite, "AOC charge generation", true);
		// Same pattern as the protocol combo, using the two AOCChargeOption texts.
		comboAOCChargeGeneration.setItems(GuiUtils.getItems(AOCChargeOption.values()));
		comboAOCChargeGeneration.select(0);

		// Setup Call settings
		Group callSettingsTableGroup = GuiUtils.createGroup(optionsGroup, "Call settings", 1, 4);
		// Created inside callSettingsTableGroup, which is a child of optionsGroup rather than of
		// this composite, so the call settings table lives inside the Protocol settings group.
		tableCallSettings = createTable(callSettingsTableGroup, 400, 600, 1, CallSettingsColumn.values());
		createCallSettingsContextMenu(tableCallSettings);

		pack();
	}

	/**
	 * Attaches the menu to the table and returns it; the constructor does not use the returned
	 * value.
	 */
	private Menu createProfilesContextMenu(Table table) {
		final Menu menu = new Menu(table);
		table.setMenu(menu);

		// create sub menu
		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// Add, double-click and Edit all build the dialog from the table alone, so nothing
				// passed in tells it whether a row is being added or edited.
				new ProtocolSettingsProfileDialog(table);
			}
		});

		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				new ProtocolSettingsProfileDialog(table);
			}
		});

		MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new ProtocolSettingsProfileDialog(table);
			}
		});

		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// With no row selected the Remove item has no effect.
				if (table.getSelectionCount() == 0) {
					return;
				}

				new ConfirmationComposite.ConfirmationCallBack() {
					@Override
					public void actionConfirmed() {
					}
				};
			}
		});

		return menu;
	}

	/**
	 * Same structure as createProfilesContextMenu, but every entry point opens CallSettingsDialog
	 * on the call settings table.
	 */
	private Menu createCallSettingsContextMenu(Table table) {
		final Menu menu = new Menu(table);
		table.setMenu(menu);

		// create sub menu
		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new CallSettingsDialog(table);
			}
		});

		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				new CallSettingsDialog(table);
			}
		});

		MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new CallSettingsDialog(table);
			}
		});

		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// As in the profiles menu, Remove has no effect without a selected row.
				if (table.getSelectionCount() == 0) {
					return;
				}

				new ConfirmationComposite.ConfirmationCallBack() {
					@Override
					public void actionConfirmed() {
					}
				};
			}
		});

		return menu;
	}

	/**
	 * One column, 400 wide, holding the profile name.
	 */
	enum ProfilesColumn implements ColumnEnum {
		ProfileName(400, "Profile name"); //$NON-NLS-1$

		private final Column column;

		private ProfilesColumn(int width, String text) {
			this.column = new Column(width, text);
		}

		public Column getColumn() {
			return column;
		}
	}

	/**
	 * Ten columns whose ordinals are their column indices; the widths add up to
	 * 200+100+150+100+100+200+100+100+100+100 = 1250.
	 */
	enum CallSettingsColumn implements ColumnEnum {
		TON(200, "TON"), AlterNumber(100, "Alter number"), ChangeTONto(150, "Change TON to"), Strip(100, "Strip"),
		Prefix(100, "Prefix"), ChangeNumberingPlanTo(200, "Change numbering plan to"), Caller(100, "Caller"), Callee(
				100, "Callee"), In(100, "In"), Out(100, "Out"); //$NON-NLS-1$

		private final Column column;

		private CallSettingsColumn(int width, String text) {
			this.column = new Column(width, text);
		}

		public Column getColumn() {
			return column;
		}
	}

	/**
	 * Each constant carries the label shown in the protocol combo; QSIG and Q_Dot_SIG are separate
	 * options with the labels "QSIG" and "Q.SIG".
	 */
	enum ProtocolOption implements EnumText {
		DSS1("DSS1"), QSIG("QSIG"), Q_Dot_SIG("Q.SIG");

		private final String text;

		private ProtocolOption(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	/**
	 * Labels for the AOC charge generation combo, one per option.
	 */
	enum AOCChargeOption implements EnumText {
		generateAsCurrency("Generate as currency"), generateAsUnits("Generate as units");

		private final String text;

		private AOCChargeOption(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

}
