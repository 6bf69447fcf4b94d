/*
 * Two labels with no model value: getModel returns null for both, so only the constant itself or
 * its text tells them apart.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums;

import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;

public enum NoTransportCodecReInviteWithOption implements EnumModel {
	TransparentCodec("Transparent codec"),
	T38("T.38");

	private final String text;

	private NoTransportCodecReInviteWithOption(String text) {
		this.text = text;
	}

	@Override
	public Object getModel() {
		return null;
	}

	@Override
	public String getText() {
		return text;
	}
}
