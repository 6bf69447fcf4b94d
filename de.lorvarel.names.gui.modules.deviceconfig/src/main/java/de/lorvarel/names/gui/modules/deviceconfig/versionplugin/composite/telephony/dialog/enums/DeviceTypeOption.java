/*
 * Pairs each device type label with its DeviceTypeType value, which getModel returns as a plain
 * Object.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums;

import de.lorvarel.names.dom.deviceconfig.DeviceTypeType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;

public enum DeviceTypeOption implements EnumModel {
	Phone("Phone", DeviceTypeType.PHONE),
	Facsimile("Facsimile", DeviceTypeType.FACSIMILE),
	Modem("Modem", DeviceTypeType.MODEM),
	CombiDevice("Combi device", DeviceTypeType.COMBI_DEVICE);

	private final String text;

	/**
	 * Never null for these constants; code reading getModel must cast the value back to
	 * DeviceTypeType.
	 */
	private final Object model;

	private DeviceTypeOption(String text, Object model) {
		this.text = text;
		this.model = model;
	}

	@Override
	public Object getModel() {
		return model;
	}

	@Override
	public String getText() {
		return text;
	}
}
