/*
 * Edits one channel permission, made of an interface picked through a selection dialog, a channel
 * number on that interface and a permission mode. The interface field's text shows a description,
 * while its data holds the interface id that is stored in the model. Picking an interface leads to
 * refresh, which rebuilds the channel list to suit the submodule type; fillGui does the same for
 * an existing entry through a ChassisHelper lookup. OK stays disabled until interface, channel and
 * mode are all set. Pressing it checks the entry against the table for duplicates, then setData
 * writes it into the session configuration.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.devconf.tools.Refreshable;
import de.lorvarel.names.dom.deviceconfig.ANA4;
import de.lorvarel.names.dom.deviceconfig.ChPModeType;
import de.lorvarel.names.dom.deviceconfig.ChannelPermissionType;
import de.lorvarel.names.dom.deviceconfig.ChannelPermissionsType;
import de.lorvarel.names.dom.deviceconfig.InterfaceType;
import de.lorvarel.names.dom.deviceconfig.S2M2;
import de.lorvarel.names.dom.deviceconfig.SubModuleType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.ChannelPermissionsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

public class ChannelPermissionsDialog extends AbstractDialog implements Refreshable
{
	Button buttonSelectInterface;
	Text interfaceNameAndDescription;
	private Combo channel;
	private Combo mode;
	/**
	 * Holds this dialog for the anonymous listener below, where this would refer to the listener.
	 */
	private ChannelPermissionsDialog thisDialog;
	
	public ChannelPermissionsDialog(final ChannelPermissionsComposite editor, final Table table, final boolean isAdd)
	{
		super(Msg.get().ChannelPermissions);
		
		if (isDialogAlreadyOpen) {
			return;
		}
		
		thisDialog = this;
		
		Composite compositeLocal = ElementFactory.createContentComposite(mainComposite, 4);
		compositeLocal.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		// The field starts with null data, which keeps OK disabled until an interface is chosen.
		interfaceNameAndDescription = GuiUtils.createText(compositeLocal, Msg.get().Interface, null);

		buttonSelectInterface = GuiUtils.createButton(compositeLocal, "...");
		buttonSelectInterface.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		channel = GuiUtils.createCombo(compositeLocal, Msg.get().Channel, true);
		channel.addSelectionListener(new SelectionAdapter() 
		{
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
				checkOkButton();
			}
		});
		GuiUtils.createSpacerControl(compositeLocal);

		mode = GuiUtils.createCombo(compositeLocal, Msg.get().Mode, true);
		mode.setItems(GuiUtils.getItems(ChPModeTypeOption.values()));
		mode.select(0);
		mode.addSelectionListener(new SelectionAdapter() 
		{
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
				checkOkButton();
			}
		});
		GuiUtils.createSpacerControl(compositeLocal);
		
		createOKCancelButtons();		

		mainComposite.pack();
		
		okButton.addSelectionListener(new SelectionAdapter() 
		{	
			public void widgetSelected(SelectionEvent e) 
			{	
				// Combo index 0 is channel 1, so the channel is the index plus one; for example,
				// index 11 gives channel 12.
				short channelAsShort = (short) (channel.getSelectionIndex() + 1);
				
				String interfaceString = (String) interfaceNameAndDescription.getData();
				// Builds the same key that isDuplicate builds from each row, the interface id
				// followed by the channel number; for example, id X and channel 12 give X12.
				String interfaceAndChannel = interfaceString + channelAsShort;
				
				// On a duplicate the error box is shown and the dialog stays open for correction.
				if (!isDuplicate(interfaceAndChannel, table, isAdd)) 
				{
					setData(table, isAdd);
					editor.refreshTable();
					shell.dispose();
				}
			}
		});
		
		buttonSelectInterface.addSelectionListener(new SelectionAdapter() 
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Passing this dialog, which implements Refreshable, lets the selection dialog
				// call back through refresh with the chosen submodule.
				new SelectInterfaceForSubscriberDialog(compositeLocal, interfaceNameAndDescription, false, thisDialog, false);
			}
		});
	
		// fillGui runs before checkOkButton so the OK state reflects the loaded entry.
		fillGui(table, isAdd);
		checkOkButton();
		openShell();
		shell.pack();
	}
	
	/**
	 * Enables OK only when an interface id is stored, a channel is selected and the mode combo
	 * maps to an option; an index of -1 means no channel is selected.
	 */
	private void checkOkButton() 
	{
		if (interfaceNameAndDescription.getData() == null || channel.getSelectionIndex() == -1 || GuiUtils.getSelectedEnum(mode, ChPModeTypeOption.values()) == null) {
			okButton.setEnabled(false);
		} else {
			okButton.setEnabled(true);
		}		
	}

	/**
	 * Scans all rows and reports the first one whose interface-plus-channel key equals dataset,
	 * showing an error message for it. When editing, the row holding the same model object as the
	 * selection is skipped, so saving an unchanged entry is allowed.
	 */
	protected boolean isDuplicate(String dataset, Table table, boolean isAdd)
	{
		TableItem[] items = table.getItems();
		for (TableItem item : items)
		{
			ChannelPermissionType myModel = (ChannelPermissionType) item.getData();
			
			boolean bMyEntry;
			if (isAdd) {
				bMyEntry = false;
			} else {
				// Identity comparison of the data objects, not equals, marks the row being edited.
				bMyEntry = item.getData() == table.getSelection()[0].getData();
			}			
			
			String symbolicaddress = myModel.getInterface() + myModel.getChannel();
			if (symbolicaddress != null && symbolicaddress.equals(dataset) && !bMyEntry)
			{
				DialogFactory.createErrorMessageBox("The value '" + dataset + "' is already in the table!");
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Receives the chosen submodule and sizes the channel list to it: ANA4 gives 1 channel, S2M2
	 * gives 30 and any other submodule 2, offered as the strings 1 to n.
	 */
	@Override
	public void refresh(Object result)
	{
		int countOfExpansionSlots;
		final SubModuleType subModuleType = (SubModuleType) result;	
		// provide the corresponding number of channels for the chosen submodule 
		if (subModuleType instanceof ANA4)
		{
			countOfExpansionSlots = 1;
		}
		else if (subModuleType instanceof S2M2) 
		{
			countOfExpansionSlots = 30;
		}
		else 
		{
			countOfExpansionSlots = 2;
		}
		String[] channelOptionValues = new String[countOfExpansionSlots];
		for (int i = 1; i <= countOfExpansionSlots; ++i)
		{
			// Entry i-1 holds the text of channel i, matching the index-plus-one rule used on
			// save.
			channelOptionValues[i - 1] = "" + i;
		}
		channel.setItems(channelOptionValues);
		// Replacing the items leaves no channel selected, so this disables OK until a channel is
		// picked.
		checkOkButton();
	}
	
	/**
	 * Loads an existing entry into the widgets; in add mode the widgets keep their defaults. When
	 * editing, a row must be selected.
	 */
	private void fillGui(Table table, boolean isAdd)
	{
		if (isAdd)
		{
			return;
		}
		final TableItem tableItem = table.getSelection()[0];
		final ChannelPermissionType model = (ChannelPermissionType) tableItem.getData();
		mode.select(GuiUtils.getSelectionIndex(model.getMode(), ChPModeTypeOption.values()));

		// Thirty channels are offered when the entry has no interface.
		int countOfExpansionSlots = 30;
		
		String interfaceText = model.getInterface(); 
		// provide the corresponding number of channels for the chosen submodule
		if (interfaceText != null)
		{
			// A throwaway shell and tree give ChassisHelper something to fill from the model. The
			// shell is disposed at once, and only the helper's interface lookups are used
			// afterwards.
			Shell shell = new Shell();	
			Tree tree = new Tree(shell, SWT.SINGLE);
			ChassisHelper helper = new ChassisHelper();
			helper.fillGuiByModel(tree);
			shell.dispose();		
			
			final InterfaceType interfaceType = (InterfaceType) helper.getHashMapAllInterfacesIds().get(interfaceText);
			// The data gets the stored id and the text gets its description, the split that
			// checkOkButton and setData rely on.
			interfaceNameAndDescription.setData(interfaceText);
			GuiUtils.setText(interfaceNameAndDescription, helper.getInterfaceText(interfaceType));

			SubModuleType subModule = helper.getSubmodule(interfaceType);
			if (subModule instanceof ANA4)
			{
				countOfExpansionSlots = 1;
			}
			else if (subModule instanceof S2M2) 
			{
				countOfExpansionSlots = 30;
			}
			else 
			{
				countOfExpansionSlots = 2;
			}
		}
		String[] channelOptionValues = new String[countOfExpansionSlots];
		for (int i = 1; i <= countOfExpansionSlots; ++i)
		{
			channelOptionValues[i - 1] = "" + i;
		}
		channel.setItems(channelOptionValues);		
		// Stored channel n is selected at index n-1, so channel 1 selects the first entry.
		channel.select(model.getChannel() - 1);
	}
	
	/**
	 * Writes the widget values into the session configuration, creating the telephony and channel
	 * permission containers when they are null. Added entries are appended. Edited entries are
	 * found by the table's selection index, so table rows must follow the order of the model list.
	 */
	public void setData(Table table, boolean isAdd)
	{		
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null)
		{
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));
		}
		
		ChannelPermissionsType channelPermissionsType = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getChannelPermissions();
		if (channelPermissionsType == null)
		{
			channelPermissionsType = getPlaceholder(new ChannelPermissionsType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setChannelPermissions(channelPermissionsType);
		}
				
		List<ChannelPermissionType> modelList = channelPermissionsType.getChannelPermission();

		int selectionIndex = table.getSelectionIndex();
		
		ChannelPermissionType model = null;
		
		if (isAdd)
		{
			model = getPlaceholder(new ChannelPermissionType());
			modelList.add(model);
		}
		else
		{
			model = modelList.get(selectionIndex);
		}
		
		// OK is enabled only when this lookup is non-null, so getModel can be cast directly.
		ChPModeTypeOption selectedOption = GuiUtils.getSelectedEnum(mode, ChPModeTypeOption.values());
		model.setMode((ChPModeType) selectedOption.getModel());
		model.setChannel((short) (channel.getSelectionIndex() + 1));
		model.setInterface((String) interfaceNameAndDescription.getData());
	}

	/**
	 * Permission modes offered in the mode combo, each pairing a label with the ChPModeType value
	 * stored in the model; fillGui maps a stored value back to its combo index.
	 */
	enum ChPModeTypeOption implements EnumModel
	{
		Incoming(Msg.get().Incoming, ChPModeType.INCOMING),
		Going(Msg.get().Going, ChPModeType.GOING),
		Blocked(Msg.get().Blocked, ChPModeType.BLOCKED);
		
		private final Object model;
		private final String text;
		
		ChPModeTypeOption(String text, Object model)
		{
			this.text = text;
			this.model = model;
		}

		public Object getModel()
		{
			return model;
		}

		@Override
		public String getText()
		{
			return text;
		}
	}
}
