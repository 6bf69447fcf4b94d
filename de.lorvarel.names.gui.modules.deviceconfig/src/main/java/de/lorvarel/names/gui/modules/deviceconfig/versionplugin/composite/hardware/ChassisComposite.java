/*
 * Shows the device hardware configuration (chassis, slots, boards, PSUs and interfaces) as an SWT
 * tree and, when the session is editable and the tree is not in interface-selection mode, lets the
 * user change it in place. ChassisHelper first fills the tree from the model; each TreeItem then
 * carries an ItemData as its default data and the matching model object under the key "TYPE", and
 * every edit goes through createItemData, which updates both the tree items and the HardwareType
 * model. Selecting an item places a Combo (or a Spinner for the codec count) over it through a
 * TreeEditor. A context-menu action opens InterfaceDialog instead. Expanding or collapsing any
 * node re-lays out the enclosing ScrolledComposite.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware;

import de.lorvarel.names.dom.deviceconfig.ANA4;
import de.lorvarel.names.dom.deviceconfig.ANA4InterfacesType;
import de.lorvarel.names.dom.deviceconfig.ANAInterfaceType;
import de.lorvarel.names.dom.deviceconfig.AnalogueProfilesType;
import de.lorvarel.names.dom.deviceconfig.CAU;
import de.lorvarel.names.dom.deviceconfig.CAU2;
import de.lorvarel.names.dom.deviceconfig.CCU4;
import de.lorvarel.names.dom.deviceconfig.CCU4OnBoardType;
import de.lorvarel.names.dom.deviceconfig.CCU5;
import de.lorvarel.names.dom.deviceconfig.CCUType;
import de.lorvarel.names.dom.deviceconfig.ChassisType;
import de.lorvarel.names.dom.deviceconfig.FiveSlotChassis;
import de.lorvarel.names.dom.deviceconfig.HardwareType;
import de.lorvarel.names.dom.deviceconfig.ISDN2InterfacesType;
import de.lorvarel.names.dom.deviceconfig.ISDN4InterfacesType;
import de.lorvarel.names.dom.deviceconfig.ISDNInterfaceType;
import de.lorvarel.names.dom.deviceconfig.InterfaceType;
import de.lorvarel.names.dom.deviceconfig.Layer1MSType;
import de.lorvarel.names.dom.deviceconfig.Max128CodecsType;
import de.lorvarel.names.dom.deviceconfig.PSUType;
import de.lorvarel.names.dom.deviceconfig.S04;
import de.lorvarel.names.dom.deviceconfig.S20;
import de.lorvarel.names.dom.deviceconfig.S21;
import de.lorvarel.names.dom.deviceconfig.S2M2;
import de.lorvarel.names.dom.deviceconfig.S5Plus;
import de.lorvarel.names.dom.deviceconfig.S6;
import de.lorvarel.names.dom.deviceconfig.S7;
import de.lorvarel.names.dom.deviceconfig.S8;
import de.lorvarel.names.dom.deviceconfig.SixteenSlotChassis;
import de.lorvarel.names.dom.deviceconfig.SlotType;
import de.lorvarel.names.dom.deviceconfig.SubModuleType;
import de.lorvarel.names.dom.deviceconfig.TwelveSlotChassis;
import de.lorvarel.names.dom.deviceconfig.TwoSlotChassis;
import de.lorvarel.names.dom.deviceconfig.U042B1Q;
import de.lorvarel.names.dom.deviceconfig.UK044B3T;
import de.lorvarel.names.dom.deviceconfig.ULU;
import de.lorvarel.names.dom.deviceconfig.ULUOnBoardType;
import de.lorvarel.names.dom.deviceconfig.UP04;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.dialog.InterfaceDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tree-based chassis editor; the same widget also serves a read-only mode and an interface-picking
 * mode, chosen by the constructor flag and the session's editable state.
 */
public class ChassisComposite extends AbstractEditorComposite {

	private static final Logger logger = LoggerFactory.getLogger(ChassisComposite.class);

	/**
	 * Set by the mouse listener from the last mouse press and read by the selection listener, so a
	 * right-click on an interface item opens the context menu rather than an in-place editor.
	 */
	boolean isRightClick = false;
	/**
	 * Holds this composite so that anonymous listener classes, where this names the listener, can
	 * pass the editor to InterfaceDialog.
	 */
	private ChassisComposite editor;
	/**
	 * True when the tree is used only to pick an interface: no context menu and no in-place
	 * editing are installed, only relayout on expand and collapse.
	 */
	boolean isSelectInterface;
	Tree tree;
	ChassisHelper chassisHelper;

	/**
	 * The flag and chassisHelper must be assigned before createTree, because createTree reads the
	 * flag and asks the helper to fill the tree.
	 */
	public ChassisComposite(Composite parent, boolean isSelectInterface) {
		super(parent, SWT.NONE);
		this.isSelectInterface = isSelectInterface;
		editor = this;
		chassisHelper = new ChassisHelper();
		createTree(this);
		pack();
	}

	/**
	 * Builds the tree with a preferred size of 1600 by 800 pixels and fills it from the model.
	 * Editing listeners are added only when not picking an interface and the session holder is
	 * editable. Every other combination gets just the relayout listener, so each mode reacts to
	 * expand and collapse.
	 */
	public void createTree(Composite parent) {
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gridData.heightHint = 800;
		gridData.widthHint = 1600;
		tree = new Tree(parent, SWT.FILL);
		tree.setLayout(new GridLayout());
		tree.setLayoutData(gridData);
		// The context menu needs both conditions; in read-only or selection mode right-clicks show
		// nothing.
		if (!isSelectInterface && ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
			createTreeContextMenu(tree);
		}
		// The returned root item is passed on to the editor so that createItemData can tell a
		// chassis change apart from changes lower in the tree.
		TreeItem rootNode = chassisHelper.fillGuiByModel(tree);
		if (!isSelectInterface) {
			if (ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
				addListenerAndEditor(tree, rootNode);
			} else {
				tree.addTreeListener(new TreeListener() {

					@Override
					public void treeExpanded(TreeEvent e) {
						updateScrolledComposite();

					}

					@Override
					public void treeCollapsed(TreeEvent e) {
						updateScrolledComposite();

					}
				});

			}
		} else {
			tree.addTreeListener(new TreeListener() {

				@Override
				public void treeExpanded(TreeEvent e) {
					updateScrolledComposite();

				}

				@Override
				public void treeCollapsed(TreeEvent e) {
					updateScrolledComposite();

				}
			});
		}
	}

	/**
	 * Builds a context menu whose content is recreated each time it opens. With no tree selection
	 * the menu stays empty. Otherwise its single "Edit" action opens InterfaceDialog for the first
	 * selected item.
	 */
	private void createTreeContextMenu(Tree tree) {
		// create menu manager
		MenuManager menuMgr = new MenuManager();
		Menu menu = menuMgr.createContextMenu(tree);

		// add menu listener
		menuMgr.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(IMenuManager manager) {
				if (tree.getSelectionCount() == 0) {
					return;
				}

				// create and add action for editing interface
				manager.add(new Action("Edit") {
					@Override
					public void run() {
						super.run();

						// Only the first selected item is edited. The item is expected to carry
						// ItemData, for the slot number and sub-module option, and a "TYPE" object
						// from which ChassisHelper.getInterface resolves the interface to edit.
						TreeItem item = tree.getSelection()[0];
						ItemData itemData = (ItemData) item.getData();
						Object dataIntf = item.getData("TYPE");

						// get interface to edit
						int number = itemData.getSlotNumber();
						Object interfaceToEdit = chassisHelper.getInterface(dataIntf, number);

						// create and open interface dialog
						new InterfaceDialog(editor, itemData.getSubModuleOption(), interfaceToEdit, item, dataIntf);

					}
				});
			}
		});

		// set menu to tree and set menu to be removed (and created new) every time the menu is shown
		menuMgr.setRemoveAllWhenShown(true);
		// Because setRemoveAllWhenShown is true, menuAboutToShow rebuilds the action list against
		// the current selection each time the menu opens.
		tree.setMenu(menu);
	}

	/**
	 * Lays out the tree, this composite and the parent, in that order, so that the new tree size
	 * reaches the parent. It then sets this composite again as the content of every sibling
	 * ScrolledComposite, so the scrollable area follows the expanded or collapsed tree.
	 */
	private void updateScrolledComposite() {
		logger.debug("layout()");
		tree.layout();
		layout();
		getParent().layout();
		for (Control control : getParent().getChildren()) {
			if (control instanceof ScrolledComposite) {
				((ScrolledComposite) control).setContent(this);
				((ScrolledComposite) control).layout();
			}
		}

	}

	/**
	 * Installs the in-place editing machinery on an editable tree: relayout on expand and
	 * collapse, right-click tracking, and a selection listener. On each single selection that
	 * listener creates a fresh editor control, fills it from the item, and commits its value
	 * through createItemData.
	 */
	private void addListenerAndEditor(Tree tree, final TreeItem rootNode) {
		tree.addTreeListener(new TreeListener() {

			@Override
			public void treeExpanded(TreeEvent e) {
				updateScrolledComposite();
			}

			@Override
			public void treeCollapsed(TreeEvent e) {
				updateScrolledComposite();

			}
		});
		// create editor in tree
		final TreeEditor editor = new TreeEditor(tree);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = false;
		editor.minimumWidth = 220;

		tree.addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {
				// SWT reports the right mouse button as button 3; any other button clears the
				// flag.
				if (e.button == 3) {
					isRightClick = true;
				} else {
					isRightClick = false;
				}
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}
		});

		// The selected tree item's text is used to initialize
		// the control within the editor.
		tree.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Multiple selections get no editor, since a single control can only edit one
				// item.
				if (tree.getSelectionCount() == 1) {
					final TreeItem item = tree.getSelection()[0];
					final ItemData itemData = (ItemData) item.getData();
					// Right-clicking an interface item skips the editor, leaving the context
					// menu's Edit action as the only way to change it. Other item types still get
					// an editor on right-click.
					if (itemData != null && itemData.getType().equals(Type.Interface)) {
						if (isRightClick) {
							return;
						}
					}

					Control control = null;
					// The codec-count item of a CCU4 or CCU5 (board place 0) gets a Spinner; every
					// other item gets a Combo.
					if (isCodecsBord(itemData)) {
						// The spinner range is 0 to 256 in steps of 4; for example, three
						// up-clicks from 0 give 12.
						control = GuiUtils.createSpinnerWithoutLabel(tree, 0, 256, 0);
						GridData gridData = GuiUtils.getGridData(control);
						gridData.grabExcessHorizontalSpace = false;
						Spinner spinner = (Spinner) control;
						spinner.setIncrement(4);
						// Starts the spinner at the codec count stored in the on-board object's
						// RTP128 element. A missing element or a null count starts it at 0.
						Object typeData = item.getData("TYPE");
						if (        (typeData != null) &&
						            (typeData instanceof CCU4OnBoardType)) {
							CCU4OnBoardType ccuOnBoard = (CCU4OnBoardType) typeData;
							Max128CodecsType rtp128 = ccuOnBoard.getRTP128();
							Integer codecs = null;
							if (rtp128 != null) {
								codecs = rtp128.getCodecs();
							}
							if (codecs == null) {
								codecs = 0;
							}
							spinner.setSelection(codecs);
						}
					} else {
						control = GuiUtils.createComboWithoutLabel(tree, true);
						GridData gridData = GuiUtils.getGridData(control);
						gridData.grabExcessHorizontalSpace = false;
					}

					final Combo combo;
					if (control instanceof Combo) {
						combo = (Combo) control;
						// The ULU test comes first because the ULU mode item also has type Board
						// and would otherwise get the sub-module list. Item types not listed here
						// keep an empty combo.
						if (itemData.getType() != null) {
							if (isULU(itemData)) {
								combo.setItems(GuiUtils.getItems(InterfaceDialog.Layer1MSOption.values()));
							} else if (itemData.getType().equals(Type.Interface)) {
								combo.setItems(GuiUtils.getItems(ItemData.InterfaceOption.values()));
							} else if (itemData.getType().equals(Type.Chassis)) {
								combo.setItems(GuiUtils.getItems(ItemData.ChassisOption.values()));
							} else if (itemData.getType().equals(Type.FirstSlot)) {
								combo.setItems(GuiUtils.getItems(ItemData.FirstSlotOption.values()));
							} else if (itemData.getType().equals(Type.Slot)) {
								combo.setItems(GuiUtils.getItems(ItemData.SlotOption.values()));
							} else if (itemData.getType().equals(Type.Board)) {
								combo.setItems(GuiUtils.getItems(ItemData.SubModuleOption.values()));
							} else if (itemData.getType().equals(Type.PSU)) {
								combo.setItems(GuiUtils.getItems(PSUOption.values()));
							}
						}
						// Preselects the item's current label text as the combo value.
						combo.setText(item.getText());
						combo.setFocus();
					}

					final Control finalControl = control;
					if (finalControl instanceof Combo) {
						final Combo finalCombo = (Combo) finalControl;
						// A change is committed only when a list entry is actually chosen (index
						// not -1). Typing text alone does not commit it.
						finalCombo.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent selectionEvent) {
								if (finalCombo.getSelectionIndex() != -1) {
									createItemData(finalControl, item, rootNode);
									updateScrolledComposite();
								}
							}

						});

						// When the combo loses focus it is disposed without committing, so leaving
						// it without choosing an entry discards the edit.
						finalCombo.addFocusListener(new FocusAdapter() {
							@Override
							public void focusLost(FocusEvent event) {
								finalControl.dispose();
								pack();
							}

						});

					} else {
						// The spinner commits its value on focus loss; createItemData then
						// disposes it.
						control.addFocusListener(new FocusAdapter() {
							@Override
							public void focusLost(FocusEvent event) {
								createItemData(finalControl, item, rootNode);
							}
						});

						control.setFocus();
					}

					// Attaches the control over the selected item. For a combo, the list is then
					// opened at once so a single click can choose a value.
					editor.setEditor(control, item);
					if (finalControl instanceof Combo) {
						final Combo finalCombo = (Combo) finalControl;
						finalCombo.setListVisible(true);
					}
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

	}

	/**
	 * Commits an editor value. The value's text decides which model change is made: emptying, a
	 * slot card, a sub-module or a chassis. The item's type then decides the new label, and PSU
	 * items also update the S21 PSU fields. A spinner value becomes its decimal string, for
	 * example 128 becomes "128". The control is always disposed at the end.
	 */
	private void createItemData(Control finalControl, final TreeItem item, final TreeItem rootNode) {

		String comboText = null;
		if (finalControl instanceof Combo) {
			comboText = ((Combo) finalControl).getText();
		} else {
			comboText = "" + ((Spinner) finalControl).getSelection();
		}
		// Emptying a non-PSU item clears its model entry and removes all its child items. PSU
		// items fall through to setS21PSU below.
		if (comboText.equals(ChassisHelper.EMPTY_TEXT)) {

			ItemData parentItemPData = (ItemData) item.getData();
			boolean isPSU = false;
			if (parentItemPData != null) {
				if (parentItemPData.getType() != null) {
					if (parentItemPData.getType().equals(Type.PSU)) {
						isPSU = true;
					}
				}
			}
			if (!isPSU) {
				Object itemData = item.getData("TYPE");
				// An item whose TYPE is a slot object is a slot: the slot is cleared in the
				// parent's chassis. For slot 1, setSlot rejects null because that slot must hold a
				// CCUType.
				if (itemData instanceof SlotType) {
					ChassisType chassisType = (ChassisType) item.getParentItem().getData("TYPE");
					setSlot(chassisType, parentItemPData.getSlotNumber(), null, comboText);
				} else {
					setBoard(comboText, item);
				}
				item.removeAll();
			}
		} else if (comboText.equals(ItemData.FirstSlotOption.CCU4.getText()) || comboText.equals(ItemData.FirstSlotOption.CCU5.getText()) ||
		           comboText.equals(ItemData.SlotOption.ULU.getText()) || comboText.equals(ItemData.SlotOption.CAU.getText()) ||
		           comboText.equals(ItemData.SlotOption.CAU2.getText())) {
			// Slot-card choices rebuild the slot's children and model object. A ULU additionally
			// gets its on-board interfaces: setBoard targets the slot item's own ULU, and four
			// ISDN interface items are added under the slot.
			createBoards(item, comboText);
			if (comboText.equals(ItemData.SlotOption.ULU.getText())) {
				Object interfaces = setBoard(comboText, item);
				createISDN4Interfaces(item, comboText, interfaces);
			}
		} else if (comboText.equals(ItemData.SubModuleOption.S04.getText()) || comboText.equals(ItemData.SubModuleOption.U04_2B1Q.getText())
		           || comboText.equals(ItemData.SubModuleOption.UK04_4B3T.getText()) || comboText.equals(ItemData.SubModuleOption.UP04.getText())) {
			// Changing a sub-module removes its old interface items before setBoard replaces the
			// model object, which makes four ISDN, two ISDN or four ANA interface items.
			item.removeAll();
			Object interfaces = setBoard(comboText, item);
			createISDN4Interfaces(item, comboText, interfaces);
		} else if (comboText.equals(ItemData.SubModuleOption.S2M2.getText())) {
			item.removeAll();
			Object interfaces = setBoard(comboText, item);
			createISDN2Interfaces(item, comboText, interfaces);
		} else if (comboText.equals(ItemData.SubModuleOption.ANA4.getText())) {
			item.removeAll();
			Object interfaces = setBoard(comboText, item);
			createANA4Interfaces(item, comboText, interfaces);
		} else if (isChassis(comboText)) {
			// A chassis name replaces the chassis object in the model and on the root item;
			// createSlots below then rebuilds the slots.
			setChassis(comboText, item);
		}

		// For the root item the label is just the chosen chassis name, and its slot children are
		// regenerated from the new chassis.
		if (item == rootNode) {
			createSlots(item, comboText);
			item.setText(comboText);
		} else {
			ItemData itemData = (ItemData) item.getData();
			String itemText = "";
			if (itemData.getType() != null) {
				if (itemData.getType().equals(Type.Interface)) {
					// For interface items, the label already contains the activation text, and the
					// activation is written both to ItemData and, through ChassisHelper, to the
					// interface model object.
					if (ItemData.InterfaceTypeEnum.ANA == itemData.getSelectedOption()) {
						itemText = "ANA Interface " + itemData.getSlotNumber() + " | " + comboText;
					} else if (ItemData.InterfaceTypeEnum.ISDN == itemData.getSelectedOption()) {
						itemText = "ISDN Interface " + itemData.getSlotNumber() + " | " + comboText;
					}
					itemData.setActivationState(comboText);
					Object objectInterfacesType = item.getData("TYPE");
					chassisHelper.setInterfaceActivation(comboText, objectInterfacesType, itemData);
				} else if (itemData.getType().equals(Type.PSU)) {
					itemText = "PSU " + itemData.getSlotNumber() + " | ";
				} else if (itemData.getType().equals(Type.Board)) {
					// A new Max128CodecsType holding the parsed count replaces the previous RTP128
					// element of the CCU on-board object; for example "128" stores 128 codecs.
					if (isCodecsBord(itemData)) {
						itemText = "Number of VoIP Codecs: ";
						CCU4OnBoardType ccuData = (CCU4OnBoardType) item.getData("TYPE");
						Max128CodecsType max128CodecsType =
						    getPlaceholder(new Max128CodecsType());
						max128CodecsType.setCodecs(ConfigUtils.parseInt(comboText));
						ccuData.setRTP128(max128CodecsType);
					} else if (isULU(itemData)) {
						TreeItem parentItem = item.getParentItem();
						ULU ulu = (ULU) parentItem.getData("TYPE");
						Layer1MSType ms = null;
						// Any text other than the Master option counts as SLAVE. The mode is
						// applied to every on-board ULU interface and remembered on the slot item
						// under "ULU_MASTER_SLAVE".
						if (InterfaceDialog.Layer1MSOption.Master.getText().equals(comboText)) {
							ms = Layer1MSType.MASTER;
						} else {
							ms = Layer1MSType.SLAVE;
						}
						ISDN4InterfacesType onBoard = ulu.getOnBoard();
						if (onBoard != null) {
							List<ISDNInterfaceType> interfaceDef = onBoard.getInterfaceDef();
							for (ISDNInterfaceType isdnInterfaceType : interfaceDef) {
								isdnInterfaceType.setMode(ms);
							}
						}
						parentItem.setData("ULU_MASTER_SLAVE", ms);
						itemText = "Interfaces Mode: ";
					} else {
						itemText = "Board " + itemData.getBordPlaceNumber() + " | ";
					}
				} else {
					// Any other type is a slot. One-digit slot numbers get an extra space so
					// labels line up: "Slot 3 | " and "Slot 10| " both have nine characters.
					itemText = "Slot " + itemData.getSlotNumber();
					if (itemData.getSlotNumber() > 9) {
						itemText += "| ";
					} else {
						itemText += " | ";
					}
				}
			}

			// Activation values are already part of the interface prefix, so they are not appended
			// a second time.
			if (comboText.equals(ItemData.InterfaceOption.Aktiv.getText())
			    || comboText.equals(ItemData.InterfaceOption.Inaktiv.getText())) {
				item.setText(itemText);
			} else {
				item.setText(itemText + comboText);
			}

		}
		if (item.getData() != null) {
			ItemData itemData = (ItemData) item.getData();
			// A PSU item's parent is assumed to hold an S21 chassis, since the cast makes no
			// check.
			if (itemData.getType().equals(Type.PSU)) {
				Object chassisType = item.getParentItem().getData("TYPE");
				setS21PSU((S21) chassisType, itemData.getSlotNumber(), comboText, item);
			}
		}
		finalControl.dispose();
		pack();

	}

	/**
	 * Creates a new chassis object of the chosen kind and installs it in the model. An S21 starts
	 * with PSU 1 present and PSU 2 empty. Slot 1 is always carried over. Each further group of
	 * slots is copied only when both the old and new chassis are instances of the type that
	 * declares those slots, so slots the new chassis lacks are dropped from the model.
	 */
	private void setChassis(String comboText, TreeItem item) {
		ItemData itemData = (ItemData) item.getData();

		HardwareType model = getModel();
		ChassisType oldChassis = model.getChassis();
		Object newChassis = null;
		if (comboText.equals(ItemData.ChassisOption.S21.getText())) {
			itemData.setSelectedOption(ItemData.ChassisOption.S21);
			S21 s21 = getPlaceholder(new S21());
			s21.setPSU1(PSUType.PRESENT);
			s21.setPSU2(PSUType.EMPTY);
			newChassis = s21;
		} else if (comboText.equals(ItemData.ChassisOption.S20.getText())) {
			itemData.setSelectedOption(ItemData.ChassisOption.S20);
			newChassis = getPlaceholder(new S20());
		} else if (comboText.equals(ItemData.ChassisOption.S6.getText())) {
			itemData.setSelectedOption(ItemData.ChassisOption.S6);
			newChassis = getPlaceholder(new S6());
		} else if (comboText.equals(ItemData.ChassisOption.S7.getText())) {
			itemData.setSelectedOption(ItemData.ChassisOption.S7);
			newChassis = getPlaceholder(new S7());
		} else if (comboText.equals(ItemData.ChassisOption.S5_PLUS.getText())) {
			itemData.setSelectedOption(ItemData.ChassisOption.S5_PLUS);
			newChassis = getPlaceholder(new S5Plus());
		} else if (comboText.equals(ItemData.ChassisOption.S8.getText())) {
			itemData.setSelectedOption(ItemData.ChassisOption.S8);
			newChassis = getPlaceholder(new S8());
		}

		model.setChassis((ChassisType) newChassis);
		((ChassisType) newChassis).setSlot1(oldChassis.getSlot1());
		if (newChassis instanceof TwoSlotChassis && oldChassis instanceof TwoSlotChassis) {
			((TwoSlotChassis) newChassis).setSlot2(((TwoSlotChassis) oldChassis).getSlot2());
		}
		if (newChassis instanceof FiveSlotChassis && oldChassis instanceof FiveSlotChassis) {
			((FiveSlotChassis) newChassis).setSlot3(((FiveSlotChassis) oldChassis).getSlot3());
			((FiveSlotChassis) newChassis).setSlot4(((FiveSlotChassis) oldChassis).getSlot4());
			((FiveSlotChassis) newChassis).setSlot5(((FiveSlotChassis) oldChassis).getSlot5());
		}
		if (newChassis instanceof TwelveSlotChassis && oldChassis instanceof TwelveSlotChassis) {
			((TwelveSlotChassis) newChassis).setSlot6(((TwelveSlotChassis) oldChassis).getSlot6());
			((TwelveSlotChassis) newChassis).setSlot7(((TwelveSlotChassis) oldChassis).getSlot7());
			((TwelveSlotChassis) newChassis).setSlot8(((TwelveSlotChassis) oldChassis).getSlot8());
			((TwelveSlotChassis) newChassis).setSlot9(((TwelveSlotChassis) oldChassis).getSlot9());
			((TwelveSlotChassis) newChassis).setSlot10(((TwelveSlotChassis) oldChassis).getSlot10());
			((TwelveSlotChassis) newChassis).setSlot11(((TwelveSlotChassis) oldChassis).getSlot11());
			((TwelveSlotChassis) newChassis).setSlot12(((TwelveSlotChassis) oldChassis).getSlot12());
		}
		if (newChassis instanceof SixteenSlotChassis && oldChassis instanceof SixteenSlotChassis) {
			((SixteenSlotChassis) newChassis).setSlot13(((SixteenSlotChassis) oldChassis).getSlot13());
			((SixteenSlotChassis) newChassis).setSlot14(((SixteenSlotChassis) oldChassis).getSlot14());
			((SixteenSlotChassis) newChassis).setSlot15(((SixteenSlotChassis) oldChassis).getSlot15());
			((SixteenSlotChassis) newChassis).setSlot16(((SixteenSlotChassis) oldChassis).getSlot16());
		}

		// The root item's TYPE must point to the new chassis, because createBoards and setSlot
		// read the chassis from a slot item's parent.
		item.setData("TYPE", newChassis);
	}

	/**
	 * Accepts exactly the six chassis texts that setChassis handles; the two must list the same
	 * options.
	 */
	private boolean isChassis(String comboText) {
		boolean isChassis =        false;
		isChassis |= comboText.equals(ItemData.ChassisOption.S21.getText());
		isChassis |= comboText.equals(ItemData.ChassisOption.S20.getText());
		isChassis |= comboText.equals(ItemData.ChassisOption.S6.getText());
		isChassis |= comboText.equals(ItemData.ChassisOption.S7.getText());
		isChassis |= comboText.equals(ItemData.ChassisOption.S8.getText());
		isChassis |= comboText.equals(ItemData.ChassisOption.S5_PLUS.getText());
		return isChassis;
	}

	/**
	 * For a board item the model card (CCU4 or CAU) is on the parent slot item. The ULU on-board
	 * interfaces belong to the slot item itself. The board place comes from the item's ItemData.
	 */
	private SubModuleType setBoard(String comboText, TreeItem item) {
		Object boardType = item.getParentItem().getData("TYPE");

		// the ULU onboard interfaces belong to the slot item itself
		if (comboText.equals(ItemData.SlotOption.ULU.getText())) {
			boardType = item.getData("TYPE");
		}

		ItemData parentItemPData = (ItemData) item.getData();
		return setBoard(boardType, parentItemPData.getBordPlaceNumber(), comboText);
	}
	/**
	 * Dispatches on the card type. CCU5 and CAU2 objects take the CCU4 and CAU branches, because
	 * createBoards stores them in variables of those types. After any change, interface ids are
	 * updated through a fresh ChassisHelper. Any other object changes nothing, and null is
	 * returned.
	 */
	private SubModuleType setBoard(Object toSetinBoardObject, int boardNumber, String interfaceType) {
		SubModuleType subModuleType = null;
		if (toSetinBoardObject instanceof CCU4) {
			CCU4 ccu4 = (CCU4) toSetinBoardObject;
			subModuleType = setCCU4Board(ccu4, boardNumber, interfaceType);
		} else if (toSetinBoardObject instanceof CAU) {
			CAU cau = (CAU) toSetinBoardObject;
			subModuleType = setCAUBoard(cau, boardNumber, interfaceType);
		} else if (toSetinBoardObject instanceof ULU) {
			ULU ulu = (ULU) toSetinBoardObject;
			subModuleType = setULUBoard(ulu, boardNumber, interfaceType);
		}
		new ChassisHelper().updateInterfaceIds();
		return subModuleType;
	}

	/**
	 * Place 0 always resets the on-board part to a fresh object with 0 codecs, whatever the text
	 * says. Places 1 and 2 receive the new sub-module, or null for the empty text. Any other place
	 * changes nothing, although the built sub-module is still returned.
	 */
	private SubModuleType setCCU4Board(CCU4 ccu4, int boardNumber, String interfaceType) {
		SubModuleType subModuleType;
		if (interfaceType.equals(ChassisHelper.EMPTY_TEXT)) {
			subModuleType = null;
		} else {
			subModuleType = getSubmodule(interfaceType);
		}
		switch (boardNumber) {
		case 0:
			CCU4OnBoardType ccu4OnBoardType = getPlaceholder(new CCU4OnBoardType());
			Max128CodecsType codecs = getPlaceholder(new Max128CodecsType());
			codecs.setCodecs(0);
			ccu4OnBoardType.setRTP128(codecs);
			ccu4.setOnBoard(ccu4OnBoardType);
			break;
		case 1:
			ccu4.setSubModule1(subModuleType);
			break;
		case 2:
			ccu4.setSubModule2(subModuleType);
			break;
		default:
			break;
		}
		return subModuleType;
	}
	/**
	 * Builds the sub-module for a sub-module text and fills it with its default interfaces. The
	 * create methods return their argument, so the result is the same object. S04, U04_2B1Q,
	 * UK04_4B3T and UP04 get four ISDN interfaces, S2M2 two, and ANA4 four analogue ones. Any
	 * other text throws IllegalArgumentException.
	 */
	private SubModuleType getSubmodule(String interfaceType) {
		final Object result;
		SubModuleType subModule = null;
		if (interfaceType.equals(ItemData.SubModuleOption.S04.getText())) {
			subModule = getPlaceholder(new S04());
			result = createDefaultISDN4Interfaces((ISDN4InterfacesType) subModule);
		} else if (interfaceType.equals(ItemData.SubModuleOption.U04_2B1Q.getText())) {
			subModule = getPlaceholder(new U042B1Q());
			result = createDefaultISDN4Interfaces((ISDN4InterfacesType) subModule);
		} else if (interfaceType.equals(ItemData.SubModuleOption.UK04_4B3T.getText())) {
			subModule = getPlaceholder(new UK044B3T());
			result = createDefaultISDN4Interfaces((ISDN4InterfacesType) subModule);
		} else if (interfaceType.equals(ItemData.SubModuleOption.UP04.getText())) {
			subModule = getPlaceholder(new UP04());
			result = createDefaultISDN4Interfaces((ISDN4InterfacesType) subModule);
		} else if (interfaceType.equals(ItemData.SubModuleOption.S2M2.getText())) {
			subModule = getPlaceholder(new S2M2());
			result = createDefaultISDN2Interfaces((ISDN2InterfacesType) subModule);
		} else if (interfaceType.equals(ItemData.SubModuleOption.ANA4.getText())) {
			subModule = getPlaceholder(new ANA4());
			result = createDefaultANA4Interfaces((ANA4InterfacesType) subModule);
		} else {
			throw new IllegalArgumentException("Unknown submodule type \"" + interfaceType + "\"");
		}
		return (SubModuleType) result;
	}

	/**
	 * Appends four analogue interfaces numbered 1 to 4 to the sub-module's list.
	 */
	private ANA4InterfacesType createDefaultANA4Interfaces(ANA4InterfacesType ana4InterfacesType) {
		List<ANAInterfaceType> interfaceDef = ana4InterfacesType.getInterfaceDef();
		int no = 0;
		no++;
		createDefaultANAInterface(no, interfaceDef);
		no++;
		createDefaultANAInterface(no, interfaceDef);
		no++;
		createDefaultANAInterface(no, interfaceDef);
		no++;
		createDefaultANAInterface(no, interfaceDef);
		return ana4InterfacesType;

	}

	/**
	 * The interface gets a profile id only when the model defines exactly one analogue profile.
	 * With no profiles or several, the profile is left unset for the user to choose.
	 */
	private void createDefaultANAInterface(int no, List<ANAInterfaceType> interfaceDef) {
		ANAInterfaceType anaInterface = getPlaceholder(new ANAInterfaceType());
		anaInterface.setNo(no);
		AnalogueProfilesType analogueProfiles = getModel().getAnalogueProfiles();
		if (analogueProfiles != null) {
			if (analogueProfiles.getProfile().size() == 1) {
				anaInterface.setProfile(analogueProfiles.getProfile().get(0).getId());
			}
		}
		interfaceDef.add(anaInterface);
	}

	/**
	 * Appends two ISDN interfaces numbered 1 and 2, both in MASTER mode.
	 */
	private ISDN2InterfacesType createDefaultISDN2Interfaces(ISDN2InterfacesType isdn2InterfacesType) {
		List<ISDNInterfaceType> interfaceDef = isdn2InterfacesType.getInterfaceDef();
		int no = 0;
		no++;
		createDefaultISDNInterface(no, interfaceDef, true);
		no++;
		createDefaultISDNInterface(no, interfaceDef, true);
		return isdn2InterfacesType;
	}

	/**
	 * Appends four ISDN interfaces numbered 1 to 4, all in MASTER mode; the ULU mode item can
	 * later switch the on-board ones to SLAVE.
	 */
	private ISDN4InterfacesType createDefaultISDN4Interfaces(ISDN4InterfacesType isdn4InterfacesType) {
		List<ISDNInterfaceType> interfaceDef = isdn4InterfacesType.getInterfaceDef();
		int no = 0;
		no++;
		createDefaultISDNInterface(no, interfaceDef, true);
		no++;
		createDefaultISDNInterface(no, interfaceDef, true);
		no++;
		createDefaultISDNInterface(no, interfaceDef, true);
		no++;
		createDefaultISDNInterface(no, interfaceDef, true);
		return isdn4InterfacesType;
	}

	private void createDefaultISDNInterface(int no, List<ISDNInterfaceType> interfaceDef, boolean isMaster) {
		ISDNInterfaceType isdn = getPlaceholder(new ISDNInterfaceType());
		if (isMaster) {
			isdn.setMode(Layer1MSType.MASTER);
		} else {
			isdn.setMode(Layer1MSType.SLAVE);
		}
		isdn.setNo(no);
		interfaceDef.add(isdn);

	}

	/**
	 * The CAU has sub-module places 1 to 3, with null for the empty text. Other place numbers
	 * change nothing.
	 */
	private SubModuleType setCAUBoard(CAU cau, int boardNumber, String interfaceType) {
		SubModuleType subModuleType;
		if (interfaceType.equals(ChassisHelper.EMPTY_TEXT)) {
			subModuleType = null;
		} else {
			subModuleType = getSubmodule(interfaceType);
		}
		switch (boardNumber) {
		case 1:
			cau.setSubModule1(subModuleType);
			break;
		case 2:
			cau.setSubModule2(subModuleType);
			break;
		case 3:
			cau.setSubModule3(subModuleType);
			break;
		default:
			break;
		}

		return subModuleType;
	}

	/**
	 * A ULU has only the on-board place 0. The empty text removes the on-board interfaces;
	 * otherwise a new set of four MASTER ISDN interfaces replaces them.
	 */
	private SubModuleType setULUBoard(ULU ulu, int boardNumber, String interfaceType) {
		ULUOnBoardType uluOnBoard;
		if (interfaceType.equals(ChassisHelper.EMPTY_TEXT)) {
			uluOnBoard = null;
		} else {
			uluOnBoard = getPlaceholder(new ULUOnBoardType());
			createDefaultISDN4Interfaces(uluOnBoard);
		}
		switch (boardNumber) {
		case 0:
			ulu.setOnBoard(uluOnBoard);
			break;
		default:
			break;
		}

		return uluOnBoard;
	}

	/**
	 * True only for the place-0 board item of a CCU4 or CCU5 slot, which holds the VoIP codec
	 * count and is edited with the spinner.
	 */
	boolean isCodecsBord(ItemData itemData) {
		if (itemData.getType().equals(Type.Board) && ((itemData.getSelectedOption().equals(ItemData.FirstSlotOption.CCU4) ||
		    itemData.getSelectedOption().equals(ItemData.FirstSlotOption.CCU5)) && itemData.getBordPlaceNumber() == 0)) {
			return true;
		}
		return false;
	}

	/**
	 * True only for the place-0 item under a ULU slot, which holds the interface Master/Slave
	 * mode.
	 */
	boolean isULU(ItemData itemData) {
		if (itemData.getType().equals(Type.Board) && itemData.getSelectedOption().equals(ItemData.SlotOption.ULU) &&
		    itemData.getBordPlaceNumber() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Adds four interface items, numbered 1 to 4, under the board item. Each starts active, and
	 * its TYPE is the sub-module's interface container, so later activation changes reach that
	 * container.
	 */
	private void createANA4Interfaces(final TreeItem item, String comboText, Object interfaces) {
		for (int i = 1; i < 5; i++) {
			final TreeItem iItem = new TreeItem(item, SWT.NONE);
			iItem.setText("ANA Interface " + i + "| " + ItemData.InterfaceOption.Aktiv.getText());
			iItem.setData(new ItemData(Type.Interface, ItemData.InterfaceTypeEnum.ANA, i, 0, comboText));
			iItem.setData("TYPE", interfaces);
		}
		item.setExpanded(true);

	}

	/**
	 * Same as the four-interface variant, but adds two ISDN items.
	 */
	private void createISDN2Interfaces(final TreeItem item, String comboText, Object interfaces) {
		for (int i = 1; i < 3; i++) {
			final TreeItem iItem = new TreeItem(item, SWT.NONE);
			iItem.setData(new ItemData(Type.Interface, ItemData.InterfaceTypeEnum.ISDN, i, 0, comboText));
			iItem.setText("ISDN Interface " + i + "| " + ItemData.InterfaceOption.Aktiv.getText());
			iItem.setData("TYPE", interfaces);
		}
		item.setExpanded(true);
	}

	private void createISDN4Interfaces(final TreeItem item, String comboText, Object interfaces) {
		for (int i = 1; i < 5; i++) {
			final TreeItem iItem = new TreeItem(item, SWT.NONE);
			iItem.setText("ISDN Interface " + i + "| " + ItemData.InterfaceOption.Aktiv.getText());
			iItem.setData(new ItemData(Type.Interface, ItemData.InterfaceTypeEnum.ISDN, i, 0, comboText));
			iItem.setData("TYPE", interfaces);
		}
		item.setExpanded(true);
	}

	/**
	 * Replaces the slot's children and model object for a slot-card choice. The new card is stored
	 * on the slot item and in the parent chassis through setSlot, which throws if, for example, a
	 * ULU or CAU is put in slot 1.
	 */
	private void createBoards(final TreeItem item, String comboText) {
		item.removeAll();
		ItemData parentItemPData = (ItemData) item.getData();
		ChassisType chassisType = (ChassisType) item.getParentItem().getData("TYPE");

		if (comboText.equals(ItemData.FirstSlotOption.CCU4.getText()) || comboText.equals(ItemData.FirstSlotOption.CCU5.getText())) {
			CCU4 ccu4Type;
			if (comboText.equals(ItemData.FirstSlotOption.CCU4.getText())) {
				ccu4Type = getPlaceholder(new CCU4());
			} else if (comboText.equals(ItemData.FirstSlotOption.CCU5.getText())) {
				ccu4Type = getPlaceholder(new CCU5());
			} else {
				throw new IllegalArgumentException("Unknown CCU type.");
			}
			// A new CCU starts with 0 codecs. Its three children are the codec item (place 0) and
			// boards 1 and 2, and all three carry the on-board object as TYPE. The option is
			// recorded as CCU4 even for a CCU5, which isCodecsBord accepts either way.
			CCU4OnBoardType ccu4OnBoardType = getPlaceholder(new CCU4OnBoardType());
			Max128CodecsType codecs = getPlaceholder(new Max128CodecsType());
			codecs.setCodecs(0);
			ccu4OnBoardType.setRTP128(codecs);
			ccu4Type.setOnBoard(ccu4OnBoardType);
			item.setData("TYPE", ccu4Type);
			setSlot(chassisType, parentItemPData.getSlotNumber(), ccu4Type, comboText);

			TreeItem iItem1 = new TreeItem(item, SWT.NONE);
			iItem1.setText("Number of VoIP Codecs: 0");
			iItem1.setData(new ItemData(Type.Board, ItemData.FirstSlotOption.CCU4, parentItemPData.getSlotNumber(), 0, null));
			iItem1.setData("TYPE", ccu4OnBoardType);

			TreeItem iItem2 = new TreeItem(item, SWT.NONE);
			iItem2.setText("Board 1| Empty");
			iItem2.setData(new ItemData(Type.Board, ItemData.FirstSlotOption.CCU4, parentItemPData.getSlotNumber(), 1, null));
			iItem2.setData("TYPE", ccu4OnBoardType);

			TreeItem iItem3 = new TreeItem(item, SWT.NONE);
			iItem3.setData(new ItemData(Type.Board, ItemData.FirstSlotOption.CCU4, parentItemPData.getSlotNumber(), 2, null));
			iItem3.setText("Board 2| Empty");
			iItem3.setData("TYPE", ccu4OnBoardType);
		} else if (comboText.equals(ItemData.SlotOption.ULU.getText())) {
			// The ULU gets one child for its interface mode, starting at Master; the interface
			// items are added by createItemData after this returns.
			ULU uluType = getPlaceholder(new ULU());

			item.setData("TYPE", uluType);
			setSlot(chassisType, parentItemPData.getSlotNumber(), uluType, comboText);
			TreeItem iItem1 = new TreeItem(item, SWT.NONE);
			iItem1.setText("Interfaces Mode: " + InterfaceDialog.Layer1MSOption.Master.getText());
			iItem1.setData(new ItemData(Type.Board, ItemData.SlotOption.ULU, parentItemPData.getSlotNumber(), 0, null));
			item.setData("ULU_MASTER_SLAVE", Layer1MSType.MASTER);
		} else if (comboText.equals(ItemData.SlotOption.CAU.getText()) || comboText.equals(ItemData.SlotOption.CAU2.getText())) {
			CAU cauType;
			if (comboText.equals(ItemData.SlotOption.CAU.getText())) {
				cauType = getPlaceholder(new CAU());
			} else if (comboText.equals(ItemData.SlotOption.CAU2.getText())) {
				cauType = getPlaceholder(new CAU2());
			} else {
				throw new IllegalArgumentException("Unknown CAU type.");
			}
			item.setData("TYPE", cauType);
			setSlot(chassisType, parentItemPData.getSlotNumber(), cauType, comboText);

			// A CAU or CAU2 gets three empty board items, places 1 to 3, without a TYPE; setBoard
			// reads the card from this slot item instead.
			for (int i = 1; i < 4; i++) {
				final TreeItem iItem = new TreeItem(item, SWT.NONE);
				iItem.setText("Board " + i + "| Empty");
				iItem.setData(new ItemData(Type.Board, ItemData.SlotOption.CAU, parentItemPData.getSlotNumber(), i, null));
			}
		} else if (comboText.equals(ItemData.SlotOption.Empty.getText())) {

		}
		item.setExpanded(true);

	}

	/**
	 * Checks the slot number against the chassis capacity before casting, so each cast in the
	 * switch is guarded. For example, slot 3 on a chassis that is a TwoSlotChassis but not a
	 * FiveSlotChassis fails the second check. Slot 1 accepts only a CCUType, so null there throws.
	 * Numbers of 0 or less reach the default case and throw.
	 */
	private void setSlot(ChassisType chassis, int slotNumber, SlotType object, String comboText) {
		if (slotNumber > 1 && !(chassis instanceof TwoSlotChassis)) {
			throw new IllegalArgumentException("Chassis type doesn't have that many slots.");
		} else if (slotNumber > 2 && !(chassis instanceof FiveSlotChassis)) {
			throw new IllegalArgumentException("Chassis type doesn't have that many slots.");
		} else if (slotNumber > 5 && !(chassis instanceof TwelveSlotChassis)) {
			throw new IllegalArgumentException("Chassis type doesn't have that many slots.");
		} else if (slotNumber > 12 && !(chassis instanceof SixteenSlotChassis)) {
			throw new IllegalArgumentException("Chassis type doesn't have that many slots.");
		} else if (slotNumber > 16) {
			throw new IllegalArgumentException("Chassis type doesn't have that many slots.");
		}
		switch (slotNumber) {
		case 1:
			if (!(object instanceof CCUType)) {
				throw new IllegalArgumentException("Slot 1 must contain CCU.");
			}
			chassis.setSlot1((CCUType) object);
			break;
		case 2:
			((TwoSlotChassis) chassis).setSlot2(object);
			break;
		case 3:
			((FiveSlotChassis) chassis).setSlot3(object);
			break;
		case 4:
			((FiveSlotChassis) chassis).setSlot4(object);
			break;
		case 5:
			((FiveSlotChassis) chassis).setSlot5(object);
			break;
		case 6:
			((TwelveSlotChassis) chassis).setSlot6(object);
			break;
		case 7:
			((TwelveSlotChassis) chassis).setSlot7(object);
			break;
		case 8:
			((TwelveSlotChassis) chassis).setSlot8(object);
			break;
		case 9:
			((TwelveSlotChassis) chassis).setSlot9(object);
			break;
		case 10:
			((TwelveSlotChassis) chassis).setSlot10(object);
			break;
		case 11:
			((TwelveSlotChassis) chassis).setSlot11(object);
			break;
		case 12:
			((TwelveSlotChassis) chassis).setSlot12(object);
			break;
		case 13:
			((SixteenSlotChassis) chassis).setSlot13(object);
			break;
		case 14:
			((SixteenSlotChassis) chassis).setSlot14(object);
			break;
		case 15:
			((SixteenSlotChassis) chassis).setSlot15(object);
			break;
		case 16:
			((SixteenSlotChassis) chassis).setSlot16(object);
			break;
		default:
			throw new IllegalArgumentException("Illegal slot number.");
		}
	}

	/**
	 * Maps the PSU text to PRESENT or EMPTY; unmatched text stays EMPTY. The value is stored on
	 * the item and in PSU 1 or PSU 2 of the S21. Other slot numbers update only the item.
	 */
	private void setS21PSU(S21 s21, int slotNumber, String comboText, TreeItem item) {
		PSUType psuType = PSUType.EMPTY;
		if (comboText.equals(PSUOption.Present.getText())) {
			psuType = PSUType.PRESENT;
		} else if (comboText.equals(PSUOption.Empty.getText())) {
			psuType = PSUType.EMPTY;
		}
		item.setData("TYPE", psuType);
		switch (slotNumber) {
		case 1:
			s21.setPSU1(psuType);
			break;
		case 2:
			s21.setPSU2(psuType);
			break;
		default:
			break;
		}
	}

	/**
	 * Rebuilds the root's slot children through ChassisHelper.fillChassis after setChassis has
	 * installed the new chassis, then expands the root.
	 */
	private void createSlots(TreeItem rootNode, String comboText) {
		rootNode.removeAll();
		chassisHelper.fillChassis(rootNode);
		rootNode.setExpanded(true);
	}

	/////////////////////////////////////////////////
	// Class definitions
	/////////////////////////////////////////////////

	enum Type implements EnumText {
		/**
		 * Kinds of tree item recorded in ItemData; createItemData and the selection listener
		 * choose labels and combo options by this kind.
		 */
		Chassis("Chassis"), FirstSlot("FirstSlot"), Slot("Slot"), Board("Board"), PSU("PSU"), Interface("Interface");

		private final String text;

		Type(String text) {
			this.text = text;
		}

		@Override
		public String getText() {
			return text;
		}
	}

	/**
	 * Values of the PSU combo. Empty uses ChassisHelper.EMPTY_TEXT, so the empty check in
	 * createItemData also matches it, and the isPSU test then keeps the PSU item's children.
	 */
	enum PSUOption implements EnumText {
		Empty(ChassisHelper.EMPTY_TEXT), Present("Present");
		private final String text;

		private PSUOption(String text) {
			this.text = text;
		}

		@Override
		public String getText() {
			return text;
		}

	}

	/**
	 * Looks the hardware model up in the session on every call instead of caching it, so edits
	 * always go to the configuration that is current in the session.
	 */
	private HardwareType getModel() {
		return ConfigSessionSingleton.getInstance().getConfiguration().getHardware();
	}

	/**
	 * Used in interface-selection mode: returns the "SELECTED_INTERFACE" data of the first
	 * selected item. It returns null when nothing is selected or when that item has no such data.
	 */
	public InterfaceType getSelectedInterface() {
		TreeItem[] selection = tree.getSelection();
		if (selection != null && selection.length > 0) {
			TreeItem treeItem = selection[0];
			InterfaceType selectedInterface = (InterfaceType) treeItem.getData("SELECTED_INTERFACE");
			return selectedInterface;
		}
		return null;
	}

	/**
	 * Returns the "SUB_MODULE_TYPE" data stored on the parent of the first selected item, or null
	 * when nothing is selected.
	 */
	public Object getSelectedSubModuleType() {
		TreeItem[] selection = tree.getSelection();
		if (selection != null && selection.length > 0) {
			TreeItem treeItem = selection[0];
			TreeItem parentItem = treeItem.getParentItem();
			Object subModuleType = parentItem.getData("SUB_MODULE_TYPE");
			return subModuleType;
		}
		return null;
	}

	public ChassisHelper getChassisHelper() {
		return chassisHelper;
	}

}
