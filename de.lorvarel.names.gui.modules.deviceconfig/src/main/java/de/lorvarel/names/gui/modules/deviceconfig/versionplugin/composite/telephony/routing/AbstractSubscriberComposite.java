/*
 * Base panel for editing a subscriber entry of the call routing tree: a subclass-built number
 * area, eight tri-state permission toggles, a call data recording section, a short code mapping
 * table and a number modification table. The model is the SubscriberBaseType held by the current
 * tree element. Permission toggles read and write it through getter and setter lambdas handed to
 * TriState, while the profile combo and price field are copied back only in fillModel. The
 * constructor builds every widget before fillGui and the table refreshes read model data. Short
 * code rows are edited through ShortCodeMappingDialog and removed by list index.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import de.lorvarel.names.databinding.Condition;
import de.lorvarel.names.databinding.TriState;
import de.lorvarel.names.dom.deviceconfig.CDRType;
import de.lorvarel.names.dom.deviceconfig.CallDataProfileType;
import de.lorvarel.names.dom.deviceconfig.CallDataProfilesType;
import de.lorvarel.names.dom.deviceconfig.PermissionsType;
import de.lorvarel.names.dom.deviceconfig.ShortCodeMappingType;
import de.lorvarel.names.dom.deviceconfig.ShortCodeMappingsType;
import de.lorvarel.names.dom.deviceconfig.SubscriberBaseType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiImage2;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.ShortCodeMappingDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

abstract public class AbstractSubscriberComposite extends AbstractRoutingComposite {
    /**
     * Reads the session's editable flag anew on each call, so the toggles see its current value
     * rather than the value at construction.
     */
    private final Condition editable = () -> ConfigSessionSingleton.getInstance().getHolder().isEditable();
    /**
     * Icon for a toggle: null (unset) shows DOWN, true shows OK, false shows CANCEL.
     */
    private final Function<Boolean, Image> stateToImage = state -> {
	if (state == null)
	    return GuiImage2.DOWN.getImage();
	if (state)
	    return GuiImage2.OK.getImage();
	return GuiImage2.CANCEL.getImage();

    };

    /**
     * The supplier yields null when the subscriber has no permissions element, so an absent
     * element reads as every permission unset; the seven pairs below follow the same pattern for
     * their own flag.
     */
    private final Supplier<Boolean> isShortCodeDialing = () -> {
	return getPermissions() == null ? null : getPermissions().isShortCodeDialing();
    };
    /**
     * A non-null state first creates the permissions element through getPermissions(state);
     * clearing to null on a subscriber without one does nothing. After a write, checkPermissions
     * may remove the element again, for example when this was the last set flag.
     */
    private final Consumer<Boolean> setShortCodeDialing = state -> {
	if (getPermissions(state) != null) {
	    getPermissions().setShortCodeDialing(state);
	    checkPermissions(state);
	}
    };
    private final Supplier<Boolean> isCallForwarding = () -> {
	return getPermissions() == null ? null : getPermissions().isCallForwarding();
    };
    private final Consumer<Boolean> setCallForwarding = state -> {
	if (getPermissions(state) != null) {
	    getPermissions().setCallForwarding(state);
	    checkPermissions(state);
	}
    };
    private final Supplier<Boolean> isHold = () -> {
	return getPermissions() == null ? null : getPermissions().isHold();
    };
    private final Consumer<Boolean> setHold = state -> {
	if (getPermissions(state) != null) {
	    getPermissions().setHold(state);
	    checkPermissions(state);
	}
    };
    private final Supplier<Boolean> isCallTakeOver = () -> {
	return getPermissions() == null ? null : getPermissions().isCallTakeOver();
    };
    private final Consumer<Boolean> setCallTakeOver = state -> {
	if (getPermissions(state) != null) {
	    getPermissions().setCallTakeOver(state);
	    checkPermissions(state);
	}
    };
    private final Supplier<Boolean> isAdviceOfCharge = () -> {
	return getPermissions() == null ? null : getPermissions().isAdviceOfCharge();
    };
    private final Consumer<Boolean> setAdviceOfCharge = state -> {
	if (getPermissions(state) != null) {
	    getPermissions().setAdviceOfCharge(state);
	    checkPermissions(state);
	}
    };
    private final Supplier<Boolean> isThreeParty = () -> {
	return getPermissions() == null ? null : getPermissions().isThreeParty();
    };
    private final Consumer<Boolean> setThreeParty = state -> {
	if (getPermissions(state) != null) {
	    getPermissions().setThreeParty(state);
	    checkPermissions(state);
	}
    };
    private final Supplier<Boolean> isMLPP = () -> {
	return getPermissions() == null ? null : getPermissions().isMLPP();
    };
    private final Consumer<Boolean> setMLPP = state -> {
	if (getPermissions(state) != null) {
	    getPermissions().setMLPP(state);
	    checkPermissions(state);
	}
    };
    private final Supplier<Boolean> isExplicitCallTransfer = () -> {
	return getPermissions() == null ? null : getPermissions().isExplicitCallTransfer();
    };
    private final Consumer<Boolean> setExplicitCallTransfer = state -> {
	if (getPermissions(state) != null) {
	    getPermissions().setExplicitCallTransfer(state);
	    checkPermissions(state);
	}
    };
    private Button shortCodeDialing;
    private Button callForwarding;
    private Button hold;
    private Button explicitCallTransfer;
    private Button callTakeOver;
    private Button adviceOfCharge;
    private Button threeParty;
    private Button MLPP;
    private Combo callDataProfileCombo;
    private Text pricePerChargeUnit;
    private Table shortCodeMappingTable;
    /**
     * Holds this composite so the anonymous listeners below can pass it to the dialog, where a
     * bare this would mean the listener itself.
     */
    AbstractSubscriberComposite editor = this;

    /**
     * Same as the other constructor with allowNull true, which is passed on to every permission
     * TriState.
     */
    public AbstractSubscriberComposite(CallRoutingComposite callRoutingComposite, Composite sashForm, int style) {
	this(callRoutingComposite, sashForm, style, true);
    }

    public AbstractSubscriberComposite(CallRoutingComposite callRoutingComposite, Composite sashForm, int style,
	    boolean allowNull) {
	super(callRoutingComposite, sashForm, style);

	Group generalInfo = GuiUtils.createGroup(this, "", 4, 4);

	// Runs inside this constructor, so a subclass implementation executes before the subclass's
	// own field initializers and cannot rely on them.
	createNumberArea(generalInfo);

	Group permissionsGroup = GuiUtils.createGroup(this, "Permissions", 4, 4);

	createTriStates(permissionsGroup, allowNull);

	Group CallDataRecordingGroup = GuiUtils.createGroup(this, "Call data recording", 4, 4);

	callDataProfileCombo = GuiUtils.createCombo(CallDataRecordingGroup, "Call data profile", true);
	// Index 0 is always the empty entry and later indexes are profile names; setActivationState
	// and fillModel both treat index 0 as no call data recording.
	callDataProfileCombo.add(Msg.get().EMPTY_COMBO);
	callDataProfileCombo.select(0);

	// Profiles come from the configuration's telephony section; a missing section or profile list
	// leaves only the empty entry.
	if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() != null) {
	    CallDataProfilesType callDataProfiles =
		ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallDataProfiles();

	    if (callDataProfiles != null) {
		List<CallDataProfileType> callDataProfileList = callDataProfiles.getCallDataProfile();

		for (CallDataProfileType callDataProfileType : callDataProfileList) {
		    callDataProfileCombo.add(callDataProfileType.getName());
		}
	    }
	}

	callDataProfileCombo.addSelectionListener(new SelectionAdapter() {
	    @Override
	    public void widgetSelected(SelectionEvent e) {
		setActivationState();
	    }
	});

	pricePerChargeUnit = GuiUtils.createText(CallDataRecordingGroup, "Price per charge unit", null);

	Group shortCodeMappingTableGroup = GuiUtils.createGroup(this, "Short code mapping", 2, 4);

	// Columns are created from ShortCodeMappingColumn.values(), whose ordinals
	// refreshShortCodeMappingTable then uses as column indexes.
	shortCodeMappingTable =
	    createTable(shortCodeMappingTableGroup, 200, 600, 4, ShortCodeMappingColumn.values());
	createShortCodeMappingTableContextMenu(shortCodeMappingTable);

	Group modificationTableGroup = GuiUtils.createGroup(this, "Number modifications", 2, 4);

	tableModifications = createTable(modificationTableGroup, 200, 600, 4, ModificationsColumn.values());
	createModificationsTableContextMenu(tableModifications);

	GuiUtils.makeControlsEqualWidth(shortCodeDialing, callForwarding, hold,
		explicitCallTransfer, callTakeOver, adviceOfCharge, threeParty, MLPP);

	GuiUtils.makeControlsEqualWidth(generalInfo, permissionsGroup, CallDataRecordingGroup,
		shortCodeMappingTableGroup, modificationTableGroup);

	// fillGui needs the filled combo and the price field, and the refreshes need both tables, so
	// these calls come after all widgets exist.
	fillGui();

	refreshShortCodeMappingTable();
	refreshTableModifications();

	addFocusLostListener(shortCodeDialing, callForwarding, hold, explicitCallTransfer,
		callTakeOver, adviceOfCharge, threeParty, MLPP, callDataProfileCombo, pricePerChargeUnit);

	pack();
    }

    protected abstract void createNumberArea(Group generalInfo);

    /**
     * All eight toggles share the editable condition and the icon mapping, and each shows a fixed
     * label whatever its state.
     */
    private void createTriStates(Group permissionsGroup, boolean allowNull) {
	shortCodeDialing =
	    new TriState(permissionsGroup, editable, isShortCodeDialing, setShortCodeDialing, stateToImage,
		    state -> "Short Code Dialing", allowNull);
	callForwarding =
	    new TriState(permissionsGroup, editable, isCallForwarding, setCallForwarding, stateToImage,
		    state -> "Call Forwarding", allowNull);
	hold = new TriState(permissionsGroup, editable, isHold, setHold, stateToImage,
		state -> "Hold", allowNull);
	explicitCallTransfer =
	    new TriState(permissionsGroup, editable, isExplicitCallTransfer, setExplicitCallTransfer, stateToImage,
		    state -> "Explicit call transfer", allowNull);
	callTakeOver =
	    new TriState(permissionsGroup, editable, isCallTakeOver, setCallTakeOver, stateToImage,
		    state -> "Call take over", allowNull);
	adviceOfCharge =
	    new TriState(permissionsGroup, editable, isAdviceOfCharge, setAdviceOfCharge, stateToImage,
		    state -> "Advice of charge", allowNull);
	threeParty =
	    new TriState(permissionsGroup, editable, isThreeParty, setThreeParty, stateToImage,
		    state -> "Three party", allowNull);
	MLPP = new TriState(permissionsGroup, editable, isMLPP, setMLPP, stateToImage,
		state -> "MLPP", allowNull);
    }

    /**
     * Null when the subscriber has no permissions element; a null getModelSub result makes this
     * throw NullPointerException.
     */
    private PermissionsType getPermissions() {
	return getModelSub().getPermissions();
    }

    /**
     * Creates an empty PermissionsType only when a real value is about to be stored; a null state
     * never creates one, so clearing an absent permission returns null and leaves the model
     * untouched.
     */
    private PermissionsType getPermissions(Boolean state) {
	if (state != null) {
	    if (getPermissions() == null) {
		getModelSub().setPermissions(new PermissionsType());
	    }
	}

	return getPermissions();
    }

    // Drops the permissions element once every permission is unset
    private void checkPermissions(Boolean state) {
	// Callers reach this only after getPermissions(state) returned non-null, so the getters here
	// are safe to call. Example: Hold was the only set flag; clearing it makes all eight getters
	// null and the element is removed.
	if (state == null
	&& getPermissions().isAdviceOfCharge() == null
	&& getPermissions().isCallForwarding() == null
	&& getPermissions().isCallTakeOver() == null
	&& getPermissions().isExplicitCallTransfer() == null
	&& getPermissions().isHold() == null
	&& getPermissions().isMLPP() == null
	&& getPermissions().isShortCodeDialing() == null
	&& getPermissions().isThreeParty() == null) {
	    getModelSub().setPermissions(null);
	}
    }

    /**
     * Rebuilds every row from the model in list order, so row i shows mapping i, which the Remove
     * action depends on. An absent model or mapping list leaves the table empty.
     */
    public void refreshShortCodeMappingTable() {
	shortCodeMappingTable.removeAll();

	SubscriberBaseType model = getModelSub();

	if (model == null) {
	    return;
	}

	if (model.getShortCodeMappings() == null) {
	    return;
	}

	List<ShortCodeMappingType> modelList = model.getShortCodeMappings().getShortCodeMapping();

	for (ShortCodeMappingType modelObj : modelList) {
	    TableItem tableItem = new TableItem(shortCodeMappingTable, 0);

	    // The ordinal selects the column: Code is 0 and Number is 1.
	    tableItem.setText(ShortCodeMappingColumn.Number.ordinal(),
		    GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getNumber()), 4));
	    tableItem.setText(ShortCodeMappingColumn.Code.ordinal(),
		    GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getCode()), 4));
	    // Keeps the mapping object on its row for code that reads the selected item.
	    tableItem.setData(modelObj);
	}
    }

    /**
     * Loads only the call data recording part, since the toggles read permissions through their
     * suppliers and the tables are filled separately. With no model it returns before
     * setActivationState runs.
     */
    private void fillGui() {
	SubscriberBaseType model = getModelSub();

	if (model == null) {
	    return;
	}

	CDRType cdrtype = model.getCallDataRecording();

	if (cdrtype != null) {
	    int index = GuiUtils.getIndex(callDataProfileCombo, cdrtype.getCallDataProfile());

	    if (index == -1) // object got a name, that does not exist anymore (was deleted)
	    {
		index = 0; // Empty combo
	    }

	    callDataProfileCombo.select(index);
	    GuiUtils.setText(pricePerChargeUnit, cdrtype.getPricePerChargeUnit());
	}

	setActivationState();
    }

    /**
     * The price field needs both an editable session and a chosen profile, while its label follows
     * the profile choice alone. Example: a read-only session with a profile chosen gives an
     * enabled label beside a disabled field.
     */
    private void setActivationState() {
	boolean isEnabled = ConfigSessionSingleton.getInstance().getHolder().isEditable()
		&& callDataProfileCombo.getSelectionIndex() != 0;

	pricePerChargeUnit.setEnabled(isEnabled);
	GuiUtils.getLabel(pricePerChargeUnit).setEnabled(callDataProfileCombo.getSelectionIndex() != 0);
    }

    /**
     * Permissions need no step here because the toggles already wrote them. Index 0 removes the
     * recording element, discarding any stored price; otherwise the combo item text becomes the
     * profile and the price is parsed from the field. Needs a non-null model.
     */
    @Override
    protected void fillModel() {
	SubscriberBaseType model = getModelSub();

	int selectionIndex = callDataProfileCombo.getSelectionIndex();

	if (selectionIndex == 0) {
	    model.setCallDataRecording(null);
	} else {
	    CDRType cdrtype = model.getCallDataRecording();

	    if (cdrtype == null) {
		cdrtype = getPlaceholder(new CDRType());
		model.setCallDataRecording(cdrtype);
	    }

	    cdrtype.setCallDataProfile(callDataProfileCombo.getItem(selectionIndex));
	    cdrtype.setPricePerChargeUnit(ConfigUtils.parseFloat(pricePerChargeUnit.getText()));
	}
    }

    /**
     * Casts the tree element's data without a check, so it must hold a SubscriberBaseType or null;
     * any other type throws ClassCastException.
     */
    public SubscriberBaseType getModelSub() {
	SubscriberBaseType model = (SubscriberBaseType) callRoutingTreeModelElement.getData();
	return model;
    }

    /**
     * Add opens ShortCodeMappingDialog with true, while Edit and a double-click open it with
     * false; each dialog gets this composite and the table.
     */
    private void createShortCodeMappingTableContextMenu(final Table table) {
	Menu menu = new Menu(table);
	table.setMenu(menu);

	MenuItem add = new MenuItem(menu, 0);
	add.setText(Msg.get().Add);
	add.addSelectionListener(new SelectionAdapter() {
	    @Override
	    public void widgetSelected(SelectionEvent selectionEvent) {
		new ShortCodeMappingDialog(editor, table, true);
	    }
	});

	table.addMouseListener(new MouseAdapter() {
	    @Override
	    public void mouseDoubleClick(MouseEvent e) {
		new ShortCodeMappingDialog(editor, table, false);
	    }
	});

	MenuItem edit = new MenuItem(menu, 0);
	edit.setText(Msg.get().Edit);
	edit.addSelectionListener(new SelectionAdapter() {
	    @Override
	    public void widgetSelected(SelectionEvent selectionEvent) {
		new ShortCodeMappingDialog(editor, table, false);
	    }
	});

	MenuItem delete = new MenuItem(menu, 0);
	delete.setText(Msg.get().Remove);
	delete.addSelectionListener(new SelectionAdapter() {
	    @Override
	    public void widgetSelected(SelectionEvent selectionEvent) {
		// The selected row index is used directly as the list index, relying on rows matching list
		// order.
		int selectionIndex = table.getSelectionIndex();

		Object data = callRoutingTreeModelElement.getData();

		// Unlike getModelSub this checks the type first, so other data only leads to the refresh
		// below.
		if (data instanceof SubscriberBaseType) {
		    SubscriberBaseType obj = (SubscriberBaseType) data;
		    ShortCodeMappingsType shortCodeMappings = obj.getShortCodeMappings();

		    if (shortCodeMappings == null) {
			return;
		    }

		    List<ShortCodeMappingType> modelList = shortCodeMappings.getShortCodeMapping();

		    modelList.remove(selectionIndex);
		}

		// Rebuilds the rows so their indexes match the shortened list again.
		refreshShortCodeMappingTable();
	    }
	});

	setMenuEnablement(table, delete, edit);
    }

    /**
     * Column definitions for the short code table, each 300 wide; the constant order fixes the
     * column order and the ordinals used when filling rows.
     */
    public enum ShortCodeMappingColumn implements ColumnEnum {
	Code(300, "Code"),
	Number(300, "Number");
	private final Column column;

	private ShortCodeMappingColumn(int width, String text) {
	    column = new Column(width, text);
	}

	@Override
	public Column getColumn() {
	    return column;
	}
    }
}
