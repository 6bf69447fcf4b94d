/*
 * Pairs the UDP, TCP and TLS labels with their IpServiceType values; getModel returns the value as
 * an Object, so callers cast it back.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums;

import de.lorvarel.names.dom.deviceconfig.IpServiceType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;

public enum IpServiceOption implements EnumModel {
	UDP("UDP", IpServiceType.UDP),
	TCP("TCP", IpServiceType.TCP),
	TLS("TLS", IpServiceType.TLS);

	private final String text;

	private final Object model;

	private IpServiceOption(String text, Object model) {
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
