/*
 * Dialog for defining or editing one interface of a chassis tree item. The type of the data
 * argument selects the form. For ANA4InterfacesType a Profile combo lists the ids of the
 * configured analogue profiles; otherwise a Mode combo offers master or slave, restricted by the
 * sub-module and by a fixed setting stored on the parent tree item. On OK, a missing interface is
 * first activated and fetched through ChassisHelper. setData then copies the widgets into it and
 * the tree item's text is refreshed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.dialog;

import de.lorvarel.names.dom.deviceconfig.ANA4InterfacesType;
import de.lorvarel.names.dom.deviceconfig.ANAInterfaceType;
import de.lorvarel.names.dom.deviceconfig.AnalogueProfileType;
import de.lorvarel.names.dom.deviceconfig.ISDNInterfaceType;
import de.lorvarel.names.dom.deviceconfig.Layer1MSType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ItemData;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ItemData.InterfaceOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ItemData.SlotOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ItemData.SubModuleOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

public class InterfaceDialog extends AbstractDialog {
	/**
	 * getSelectionIndex returns an option's ordinal as the combo index, so the ordinals line up
	 * with the combo items only when all values are listed.
	 */
	public enum Layer1MSOption implements EnumText {
		Master("Master", Layer1MSType.MASTER),
		Slave("Slave", Layer1MSType.SLAVE);

		private final String text;
		private final Layer1MSType model;

		private Layer1MSOption(String text, Layer1MSType modelEnum) {
			this.text = text;
			this.model = modelEnum;
		}

		public Layer1MSType getModel() {
			return model;
		}

		public String getText() {
			return text;
		}
	}

	private Combo profile;

	private Combo mode;

	private Text comment;

	/**
	 * Either an ANAInterfaceType or an ISDNInterfaceType, or null until OK creates the interface.
	 */
	private Object model;

	/**
	 * Set when the slot fixes the mode; setData then copies the parent's ULU_MASTER_SLAVE value
	 * instead of reading the combo.
	 */
	private boolean isUlu;

	private TreeItem treeItem;

	/**
	 * Creates and adds all the necessary GUI elements.
	 */
	public InterfaceDialog(final ChassisComposite editor, final String subModuleOption, Object interfaceToEdit,
			final TreeItem item, final Object data) {
		super("Interface Definition");

		if (isDialogAlreadyOpen) {
			return;
		}

		chassisHelper = new ChassisHelper();
		model = interfaceToEdit;
		treeItem = item;

		// GUI
		Composite compositeMain = GuiUtils.createComposite(mainComposite, 2);

		// Analogue Interface
		if (data instanceof ANA4InterfacesType) {
			profile = GuiUtils.createCombo(compositeMain, "Profile", true);
			// The analogue profiles section may be absent, in which case the combo stays empty and
			// setData stores a null profile.
			if (ConfigSessionSingleton.getInstance().getConfiguration().getHardware().getAnalogueProfiles() != null) {
				List<AnalogueProfileType> analogueProfiles = ConfigSessionSingleton.getInstance().getConfiguration().getHardware()
						.getAnalogueProfiles().getProfile();
				for (AnalogueProfileType analogueProfileType : analogueProfiles) {
					profile.add(analogueProfileType.getId());
				}
			}
		} else {
			// ISDN Interface
			mode = GuiUtils.createCombo(compositeMain, "Mode", true);
			// Used in place of subModuleOption when that argument is null.
			Object subModulType = treeItem.getParentItem().getData("SUB_MODULE_TYPE");

			// ULU and ULU slots take the fixed master/slave setting of the slot
			if (!SlotOption.ULU.getText().equals(subModuleOption) && treeItem.getParentItem().getData("ULU_MASTER_SLAVE") == null) {
				// UK04_4B3T and U04_2B1Q allow only Master, whether they are named by the argument
				// or, when the argument is null, by the parent's SUB_MODULE_TYPE.
				if (SubModuleOption.UK04_4B3T.getText().equals(subModuleOption) || SubModuleOption.U04_2B1Q.getText().equals(subModuleOption)
						|| (subModuleOption == null && (SubModuleOption.UK04_4B3T.getText().equals(subModulType) || SubModuleOption.U04_2B1Q
								.getText().equals(subModulType)))) {
					mode.setItems(GuiUtils.getItems(Layer1MSOption.Master));
				} else {
					mode.setItems(GuiUtils.getItems(Layer1MSOption.values()));
				}

			} else {
				isUlu = true;
				// Any value other than MASTER, including a missing one on a ULU slot, shows Slave.
				final Layer1MSType ms = (Layer1MSType) treeItem.getParentItem().getData("ULU_MASTER_SLAVE");
				if (ms == Layer1MSType.MASTER) {
					mode.setItems(GuiUtils.getItems(Layer1MSOption.Master));
				} else {
					mode.setItems(GuiUtils.getItems(Layer1MSOption.Slave));
				}
				mode.select(0);
			}
			
			
			
			// The first listed option is preselected in every ISDN case; fillGui may override this
			// for an existing interface.
			mode.select(0);
		}

		comment = GuiUtils.createTextArea(compositeMain, "Comment", null, 100, 200);

		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				final ItemData itemData = (ItemData) item.getData();
				final int number = itemData.getSlotNumber();

				// A null model means the slot had no interface yet. It is activated first and then
				// fetched by slot number, so that setData has an object to fill.
				if (model == null) {
					chassisHelper.setInterfaceActivation(InterfaceOption.Aktiv.getText(), data, itemData);
					model = chassisHelper.getInterface(data, number);
				}

				setData();
				if (model instanceof ANAInterfaceType) {
					item.setText(chassisHelper.getInterfaceDisplayString((ANAInterfaceType) model, number));
				} else {
					item.setText(chassisHelper.getInterfaceDisplayString((ISDNInterfaceType) model, number, isUlu));
				}

				// Re-layouts the chassis view, since the item text may have changed length.
				editor.pack();
				shell.dispose();
			}
		});

		fillGui();

		openShell();

		shell.pack();
	}

	/**
	 * Only an existing interface is shown. The profile is matched by its id text within the combo
	 * items, and the mode by its option's ordinal.
	 */
	private void fillGui() {
		if (model == null) {
			return;
		}

		if (model instanceof ANAInterfaceType) {
			profile.select(GuiUtils.getIndex(profile, ((ANAInterfaceType) model).getProfile()));
			GuiUtils.setText(comment, ((ANAInterfaceType) model).getComment());
		} else if (model instanceof ISDNInterfaceType) {
			mode.select(getSelectionIndex(((ISDNInterfaceType) model).getMode()));
			GuiUtils.setText(comment, ((ISDNInterfaceType) model).getComment());
		}
	}

	public void setData() {

		if (model instanceof ANAInterfaceType) {
			int selectionIndex = profile.getSelectionIndex();
			// An index of -1 means no profile was chosen, which is stored as a null profile.
			if (selectionIndex == -1) {
				((ANAInterfaceType) model).setProfile(null);
			} else {
				((ANAInterfaceType) model).setProfile(profile.getItem(selectionIndex));
			}
			((ANAInterfaceType) model).setComment(comment.getText());
		} else if (model instanceof ISDNInterfaceType) {

			if (isUlu) {
				final Layer1MSType ms = (Layer1MSType) treeItem.getParentItem().getData("ULU_MASTER_SLAVE");
				((ISDNInterfaceType) model).setMode(ms);
			} else {
				Layer1MSOption selectedEnum = GuiUtils.getSelectedEnum(mode, Layer1MSOption.values());
				if (selectedEnum != null) {
					((ISDNInterfaceType) model).setMode(selectedEnum.getModel());
				}
			}
			((ISDNInterfaceType) model).setComment(comment.getText());
		}

	}

	private ChassisHelper chassisHelper;

	/**
	 * Returns the ordinal of the option whose model equals the given mode; null or an unmatched
	 * mode gives -1.
	 */
	private int getSelectionIndex(Layer1MSType mode) {
		if (mode != null) {
			Layer1MSOption[] values = InterfaceDialog.Layer1MSOption.values();
			for (InterfaceDialog.Layer1MSOption stunModeOption : values) {
				if (stunModeOption.getModel() == mode) {
					return stunModeOption.ordinal();
				}
			}
		}
		return -1;
	}

}
