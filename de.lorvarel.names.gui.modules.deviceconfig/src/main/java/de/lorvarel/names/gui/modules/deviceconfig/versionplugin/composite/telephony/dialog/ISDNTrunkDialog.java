/*
 * Provides a dialog for adding or editing one ISDN trunk: its name, number, selection mode,
 * network call forwarding flag and a table of its trunk interfaces. The constructor builds the
 * widgets, then fillGui loads either a fresh placeholder trunk or the trunk attached to the
 * selected row of the caller's table. The interfaces table is rebuilt from that trunk's interface
 * list, with names resolved through a ChassisHelper. Pressing OK runs setData, which writes the
 * widget values into the session configuration and creates any missing Telephony, ISDN or Trunks
 * container. It then asks the editor to refresh and closes the shell. The context menu opens
 * ISDNTrunkInterfacesDialog with this dialog as parent.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.ISDNTrunkType;
import de.lorvarel.names.dom.deviceconfig.ISDNTrunksType;
import de.lorvarel.names.dom.deviceconfig.ISDNType;
import de.lorvarel.names.dom.deviceconfig.InterfaceType;
import de.lorvarel.names.dom.deviceconfig.SelectionMethodType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.TrunkInterfaceType;
import de.lorvarel.names.dom.deviceconfig.TrunkInterfacesType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.ISDNTrunksComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.TableReorderingBehaviour;

import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

public class ISDNTrunkDialog extends AbstractDialog{

	private Table tableInterfaces;
	Text Number;
	Text name;
	Combo mode;
	Button externalCallForwarding;
	ISDNTrunkType isdntrunktype;
	/**
	 * Holds this instance so the anonymous listeners can pass it on, because inside them this
	 * refers to the listener.
	 */
	ISDNTrunkDialog dialog;

	public ISDNTrunkDialog(final ISDNTrunksComposite editor, final Table table, final boolean add) {
		super("ISDN Trunk");

		// When the inherited flag reports an open dialog, the constructor stops here and leaves
		// every widget and the trunk null.
		if(isDialogAlreadyOpen)
			return;

		dialog = this;

		final Composite compositeMain = GuiUtils.createComposite( mainComposite, 4 );

		name = GuiUtils.createText( compositeMain, "Name", null );
		Number = GuiUtils.createText( compositeMain, "Number", null);
		mode = GuiUtils.createCombo( compositeMain, "Mode", true);
		// Items follow the enum order, so index 0 (RoundRobin) is the default that a new trunk
		// starts with.
		mode.setItems( GuiUtils.getItems(SelectionMethodOption.values()) );
		mode.select(0);
		mode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent evt) {
				if(mode.getSelectionIndex() != -1) {
				}
			}	
		});	
		externalCallForwarding = GuiUtils.createCheckBox( compositeMain, "Enable call forwarding in network", false );
		final Group group = GuiUtils.createGroup( compositeMain, "Interfaces", 1, 4 );
		tableInterfaces = createTable( group, 600, 550, 1, InterfacesColumn.values() );
		// Without an editable session no context menu is created, so interfaces can't be added,
		// edited or removed from here.
		if ( ConfigSessionSingleton.getInstance().getHolder().isEditable() ) {
			createInterfacesContextMenu( tableInterfaces );
		}
		createOKCancelButtons();
		// The order matters: setData updates the model before the editor redraws its table, and
		// only then is the shell disposed.
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				setData(table, add);
				editor.refreshTableIsdnTrunks(table);
				shell.dispose();
			}
		});
		
		
		
		// Must run before the reordering behaviour and refreshTableInterfaces, because
		// getInterfaceList reads isdntrunktype, which is set here.
		fillGui(table, add);
		// The editable check is a lambda, so it is evaluated on each use rather than once at
		// construction.
		new TableReorderingBehaviour<>(tableInterfaces, this::getInterfaceList, this::refreshTableInterfaces, 
				() -> ConfigSessionSingleton.getInstance().getHolder().isEditable());
		refreshTableInterfaces();

		openShell();
		shell.pack();
	}

	public ISDNTrunkType getIsdnTrunkType() {
		return isdntrunktype;
	}
	/**
	 * Returns an immutable empty list when there is no trunk or no interfaces object. Otherwise it
	 * returns the list the interfaces object hands out, which the remove handler changes directly.
	 */
	private List<TrunkInterfaceType> getInterfaceList() {
		if ( isdntrunktype == null ) {
			return Collections.emptyList();
		}
		final TrunkInterfacesType interfaces = isdntrunktype.getInterfaces();
		if ( interfaces == null ) {
			return Collections.emptyList();
		}
		return interfaces.getInterface();
	}

	public void refreshTableInterfaces() {
		// Rows are cleared first, so an empty list leaves an empty table.
		tableInterfaces.removeAll();
		final List<TrunkInterfaceType> interfaceList = getInterfaceList();
		if ( interfaceList.isEmpty() ) {
			return;
		}

		// ChassisHelper fills a Tree from the model, so a temporary shell hosts one. After that,
		// only the helper's interface lookups are used.
		final Shell shell = new Shell();
		final Tree tree = new Tree(shell, SWT.SINGLE);				
		final ChassisHelper chassisHelper = new ChassisHelper();
		chassisHelper.fillGuiByModel(tree);
		shell.dispose();

		for (final TrunkInterfaceType modelObj: interfaceList) {
			final TableItem ti = new TableItem( tableInterfaces, SWT.NONE );
			// The trunk interface's name is the map key. A name with no entry gives null, and the
			// row shows "(deleted)" instead of the interface text.
			final InterfaceType object = (InterfaceType) chassisHelper.getHashMapAllInterfacesIds().get(modelObj.getName() );
			if ( object != null ) {
				final String s = chassisHelper.getInterfaceText(object);
				ti.setText( InterfacesColumn.Name.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString( s), 4) );		
			} else {
				ti.setText( InterfacesColumn.Name.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString( "(deleted)" ), 4) );
			}
			// The model object stored here is what the remove handler and menuShown read back from
			// the selected row.
			ti.setData( modelObj );
		}
	}

	private void fillGui(final Table table, final boolean add) {
		if ( add ) {
			// In add mode the new trunk is not in the configuration until setData appends it, and
			// the widgets keep their defaults.
			isdntrunktype = getPlaceholder( new ISDNTrunkType() );
		} else {
			// In edit mode the caller's table must have a selection, otherwise indexing the empty
			// selection array throws.
			final TableItem ti = table.getSelection()[0];
			isdntrunktype = (ISDNTrunkType)ti.getData();
			GuiUtils.setText( name, isdntrunktype.getName() );
			GuiUtils.setText( Number, isdntrunktype.getNumber() );
			mode.select(GuiUtils.getSelectionIndex(isdntrunktype.getMode(), SelectionMethodOption.values()));
			GuiUtils.setChecked( externalCallForwarding, isdntrunktype.getEnableCallForwardingInNetwork());
		}
	}



	public void setData(final Table table, final boolean add) {
		//We need to create a structure if it does not exist
		if(ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony( getPlaceholder( new TelephonyType() ) );
		}
		ISDNType isdn = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getISDN();
		if(isdn == null) {
			isdn = getPlaceholder( new ISDNType() );
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setISDN(isdn);
		}
		
		// Each missing level is created as a placeholder and linked to its parent, so the trunk
		// list below is never reached through a null.
		ISDNTrunksType trunks = isdn.getTrunks();
		if ( trunks == null ) {
			trunks = getPlaceholder( new ISDNTrunksType() );
			isdn.setTrunks(trunks);
		}

		final List<ISDNTrunkType> modelList = trunks.getTrunk();
		// In edit mode the trunk is picked by the caller's selected row index, which assumes the
		// rows are in list order. For example, selecting the third row writes to modelList.get(2).
		final int selectionIndex = table.getSelectionIndex();

		ISDNTrunkType model = null;
		if ( add ) {
			model = isdntrunktype;
			// Appends the same object that fillGui created, so interfaces added through this
			// dialog go with it.
			modelList.add( model );
		} else {
			model = modelList.get( selectionIndex );
		}
		model.setName(name.getText());
		// An empty number field is stored as null rather than as an empty string.
		if(Number.getText() != null && Number.getText().length() != 0) {
			model.setNumber( Number.getText() );
		} else {
			model.setNumber( null );
		}
		final SelectionMethodOption selectedOption = GuiUtils.getSelectedEnum(mode, SelectionMethodOption.values());
		// If no combo entry maps to an option, the trunk's previous mode is kept.
		if ( selectedOption != null ) {
			model.setMode((SelectionMethodType) selectedOption.getModel() );
		}
		model.setEnableCallForwardingInNetwork( GuiUtils.getStringFlag( (externalCallForwarding) ) );
	}

	private void createInterfacesContextMenu(final Table table ) {
		final Menu menu = new Menu(table);
		table.setMenu(menu);
		final MenuItem add = new MenuItem( menu, SWT.NONE );
		add.setText( "Add" );
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent evt) {
				// Add passes true. Double-click and Edit pass false, which makes the child dialog
				// edit the selected row.
				new ISDNTrunkInterfacesDialog(dialog, table, true);
			}	
		});
		// Double-click opens the edit dialog without the checks that menuShown applies to the Edit
		// item.
		table.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				new ISDNTrunkInterfacesDialog(dialog, table, false);
			}
		});

		final MenuItem edit = new MenuItem( menu, SWT.NONE );
		edit.setText( Msg.get().Edit );
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent evt) {
				new ISDNTrunkInterfacesDialog(dialog, table, false);
			}	
		});

		final MenuItem remove = new MenuItem( menu, SWT.NONE );
		remove.setText( "Remove" );
		remove.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent evt) {
				// The item is enabled only while a row is selected, and the first selected row's
				// model object is removed from the trunk by list equality.
				final TableItem ti = table.getSelection()[0];
				final Object data = ti.getData();
				if ( isdntrunktype == null ) {return;}
				final TrunkInterfacesType interfaces = isdntrunktype.getInterfaces();
				if ( interfaces == null ) {return;}
				final List<TrunkInterfaceType> interfaceList = interfaces.getInterface();
				interfaceList.remove( data );
				refreshTableInterfaces();
			}	
		});
		table.getMenu().addMenuListener(new MenuAdapter() {
			@Override
			public void menuShown( final MenuEvent arg0 ) {
				// The enable states are worked out again each time the menu opens, using a freshly
				// built chassis map.
				remove.setEnabled(table.getSelectionCount() != 0);
				// Edit is enabled only for exactly one selected row whose interface name resolves.
				// Multiple selections and "(deleted)" rows disable it.
				if ( table.getSelectionCount() == 1 ) {
					final TrunkInterfaceType data = (TrunkInterfaceType)(table.getSelection()[0].getData());
					if ( data != null && data.getName() != null ) {
						final Shell shell = new Shell();
						final Tree tree = new Tree(shell, SWT.SINGLE);				
						final ChassisHelper chassisHelper = new ChassisHelper();
						chassisHelper.fillGuiByModel(tree);
						shell.dispose();
						final Object object = chassisHelper.getHashMapAllInterfacesIds().get(data.getName());
						edit.setEnabled( object != null );				
					} else {
						edit.setEnabled( false );
					}						
				} else {
					edit.setEnabled( false );
				}
			}		
		});
	}
	
	/**
	 * Maps combo text to SelectionMethodType. The declaration order sets the combo indexes used by
	 * select and getSelectedEnum.
	 */
	enum SelectionMethodOption implements EnumModel{
		RoundRobin( Msg.get().SelectionMethodOption_RoundRobin, SelectionMethodType.ROUND_ROBIN ),
		Sequential( Msg.get().SelectionMethodOption_Sequential, SelectionMethodType.SEQUENTIAL );

		private final String text;
		private final Object model;

		SelectionMethodOption( final String text, final Object model ) {
			this.text = text;
			this.model = model;
		}
		@Override public Object getModel() { return model; }
		@Override public String getText() { return text; }
	};
	
	/**
	 * There is a single column, whose ordinal 0 serves as the column index in setText.
	 */
	enum InterfacesColumn implements ColumnEnum {
		Name( 550, "Name" );
		private final Column column;
		
		InterfacesColumn( final int width, final String text ) {
			column = new Column( width, text );
		}
		@Override public Column getColumn() { return column; }
	}
}
