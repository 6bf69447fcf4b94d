/*
 * Adds or edits a number-to-region assignment of the network service provider shown by a
 * NetworkServiceProviderComposite. fillGui loads the provider's region names into the Region combo
 * and, in edit mode, copies the selected row's number and region. OK is accepted only with a
 * region chosen; setData then writes the values into the provider's assignment list and the
 * editor's table is refreshed. A new assignment is appended, an edited one is changed in place.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.NRAssignmentType;
import de.lorvarel.names.dom.deviceconfig.NRAssignmentsType;
import de.lorvarel.names.dom.deviceconfig.NetworkServiceProviderType;
import de.lorvarel.names.dom.deviceconfig.RegionType;
import de.lorvarel.names.dom.deviceconfig.RegionsType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.NetworkServiceProviderComposite;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Represents the assign telephone numbers dialog.
 */
public class AssignTelephoneNumbersIndividualAssignDialog extends AbstractDialog {

	NetworkServiceProviderComposite editor;
	Text number;
	Combo region;

	/**
	 * Constructor.
	 */
	public AssignTelephoneNumbersIndividualAssignDialog(
			NetworkServiceProviderComposite editor, final Table table, final boolean isAdd) {
		super("Assign Telephone Numbers");
		// Assigned before the already-open check, so the field is set even when construction stops
		// early.
		this.editor = editor;

		if (isDialogAlreadyOpen)
			return;

		Composite composite = GuiUtils.createComposite(mainComposite, 2);
		number = GuiUtils.createText(composite, "Telephone number", "");
		region = GuiUtils.createCombo(composite, "Region", true);

		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Without a region, an error box is shown and the dialog stays open with the input
				// intact.
				if(region.getSelectionIndex() != -1) {
					setData(table, isAdd);
					editor.refreshTableAssignTelephoneNumbers(table);
					shell.dispose();
				} else {
					DialogFactory.createErrorMessageBox("You must select a region!");
				}
			}
		});

		fillGui(table, isAdd);

		openShell();
		shell.pack();
	}

	private void fillGui(Table table, boolean isAdd) {
		NetworkServiceProviderType nsp = editor.getNSP();
		// A missing provider or region list returns early, which also skips copying the selected
		// row's values in edit mode.
		if (nsp == null)
			return;
		RegionsType regions = nsp.getRegions();
		if (regions == null)
			return;
		List<RegionType> regionList = regions.getRegion();
		ArrayList<String> regionNames = new ArrayList<String>();
		for (RegionType regionType : regionList) {
			regionNames.add(regionType.getName());
		}
		String[] array = regionNames.toArray(new String[regionNames.size()]);
		region.setItems(array);

		if (!isAdd){
			TableItem tableItem = table.getSelection()[0];
			NRAssignmentType data = (NRAssignmentType)tableItem.getData();
			GuiUtils.setText(number, data.getNumber());
			// The region is matched by name, since the assignment stores only the region name
			// string.
			region.select(GuiUtils.getIndex(region, data.getRegion()));
		}
	}
	
	/**
	 * Adds a number region assignment with the entered values to the network service provider.
	 */
	public void setData(final Table table, final boolean isAdd) {
		NetworkServiceProviderType nsp = editor.getNSP();
		if (nsp == null)
			return;
		NRAssignmentsType numberRegionAssignments = nsp.getNumberRegionAssignments();
		// A missing assignments container is created as a placeholder and attached to the provider
		// before use.
		if (numberRegionAssignments == null) {
			numberRegionAssignments = getPlaceholder(new NRAssignmentsType());
			nsp.setNumberRegionAssignments(numberRegionAssignments);
		}
		List<NRAssignmentType> modelList = numberRegionAssignments.getNumberRegionAssignment();

		// Creates a new assignment (or takes the selected one in edit mode) holding the number text
		// as entered and the selected region name; a new one is appended to the model list.
		NRAssignmentType nrAssignmentType = isAdd ? getPlaceholder(new NRAssignmentType())
				: (NRAssignmentType) table.getSelection()[0].getData();
		nrAssignmentType.setNumber(number.getText());
		// Callers must ensure a region is selected, as the OK handler does; with index -1 getItem
		// would fail.
		nrAssignmentType.setRegion(region.getItem(region.getSelectionIndex()));
		// Only new assignments are appended; an edited one is already in the list and was updated
		// by the setters above.
		if (isAdd)
			modelList.add(nrAssignmentType);
	}
}
