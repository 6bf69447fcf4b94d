/*
 * Builds the detail view for one licence: labelled description, version and feature list, then a
 * table of its device licences sorted by MAC address, then a close button. The constructor checks
 * the licence and lays everything out in one pass in a two-column grid. createTable and
 * createTableItem build the table from TableColumnEnum, whose constant order defines the column
 * indices.
 */
package de.lorvarel.names.gui.licences;

import de.lorvarel.names.devicelicence.api.DeviceLicenceProperties;
import de.lorvarel.names.devicelicence.api.Feature;
import de.lorvarel.names.devicelicence.api.LicenceProperties;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.tools.Helper;

import java.util.Collections;
import java.util.Comparator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenceDetailComposite extends Composite {
	
	private static final Logger logger = LoggerFactory.getLogger(LicenceDetailComposite.class);

	public LicenceDetailComposite(Composite parent, int style,
			final LicenceProperties licenceProperties) {
		super(parent, style);
		// A null licence or an id below 1 goes to Helper.throwRuntimeException with the logger and
		// message arguments; an id of 0, for example, is rejected.
		if (licenceProperties == null) {
			Helper.throwRuntimeException("Argument 'licenceProperties' must not be null", logger);
		}
		if (licenceProperties.getLicenceId() < 1L) {
			Helper.throwRuntimeException("Firmware has invalid ID [%s]", logger, licenceProperties.getLicenceId());
		}

		setLayout(new GridLayout (2, false));
		ElementFactory.setGridLayoutMargin (this, 50, -1);
		ElementFactory.setGridLayoutSpacing (this, 30, -1);
		setLayoutData(new GridData (SWT.FILL, SWT.FILL, true, true));

		ElementFactory.createLabelWithDescription(this, "Description", licenceProperties.getDescription());
		ElementFactory.createLabelWithDescription(this, "Version", LicenceTableComposite.getVersionString(licenceProperties));
		// Features are joined with ", ", so features A and B give "A, B" and no features give an
		// empty string. The separator is added only once text exists, so there is no leading
		// comma.
		String featureString = "";
		for (Feature feature : licenceProperties.getFeature()) {
			if (!featureString.isEmpty()) {
				featureString += ", ";
			}
			featureString += feature.value();
		}
		ElementFactory.createLabelWithDescription(this, "Features", featureString);
		ElementFactory.insertVerticalSpacer(this);
		
		Table table = createTable(this);
		// The list from getDeviceLicence is sorted with plain String comparison of MAC addresses,
		// which is case-sensitive: a MAC starting "AB" comes before one starting "ab".
		Collections.sort(licenceProperties.getDeviceLicence(), new Comparator<DeviceLicenceProperties>() {
			@Override
			public int compare(DeviceLicenceProperties o1, DeviceLicenceProperties o2) {
				return o1.getDeviceMAC().compareTo(o2.getDeviceMAC());
			}
		});
		// The same list is iterated after sorting, so the rows appear in MAC order.
		for (DeviceLicenceProperties deviceLicenceProperties : licenceProperties.getDeviceLicence()) {
			createTableItem(table, deviceLicenceProperties);
		}
		ElementFactory.insertVerticalSpacer(this);
		ElementFactory.createCloseButton(this);
		ElementFactory.insertVerticalSpacer(this, 20);
	}
	
	private Table createTable(Composite parent) {
		final Table table = new Table(parent, SWT.HIDE_SELECTION | SWT.BORDER);
		table.setLayoutData (new GridData(SWT.CENTER, SWT.FILL, true, false));
		// Fixed height of 200; the layout data does not grab extra vertical space.
		ElementFactory.setGridDataHeight(table, 200);
		table.setHeaderVisible(true);
		table.setFont(GuiHelper.getMonoSpaceFont(12, SWT.NONE));

		// Columns are created in enum order, so each constant's ordinal is the column index that
		// createTableItem uses.
		for (TableColumnEnum tableColumnEnum : TableColumnEnum.values()) {
			final TableColumn tableColumn = new TableColumn(table, tableColumnEnum.getAlignment());
			tableColumn.setText(tableColumnEnum.getText());
			tableColumn.setResizable(false);
			tableColumn.setWidth(tableColumnEnum.getWidth());
		}
		return table;
	}

	private void createTableItem(Table table, DeviceLicenceProperties deviceLicenceProperties) {
		final TableItem tableItem = new TableItem(table, SWT.NONE);
		tableItem.setText(TableColumnEnum.MAC.ordinal(), deviceLicenceProperties.getDeviceMAC());
		// Channels and codecs are written as decimal integers, for example 8 becomes "8".
		tableItem.setText(TableColumnEnum.CHANNELS.ordinal(), String.format("%d", deviceLicenceProperties.getChannels()));
		tableItem.setText(TableColumnEnum.CODECS.ordinal(), String.format("%d", deviceLicenceProperties.getCodecs()));
	}
	
	/**
	 * Each constant holds a header text, an SWT alignment style and a column width in pixels;
	 * declaration order fixes the column position.
	 */
	private enum TableColumnEnum {
		MAC("MAC Address", SWT.CENTER, 200),
		CHANNELS("Channels", SWT.CENTER, 80),
		CODECS("Codecs", SWT.CENTER, 80);
		
		private final String text;
		private final int alignment;
		private final int width;
		
		TableColumnEnum(String text, int alignment, int width) {
			this.text = text;
			this.alignment = alignment;
			this.width = width;
		}

		int getAlignment() {
			return alignment;
		}

		int getWidth() {
			return width;
		}

		public String getText() {
			return text;
		}
	}
}
