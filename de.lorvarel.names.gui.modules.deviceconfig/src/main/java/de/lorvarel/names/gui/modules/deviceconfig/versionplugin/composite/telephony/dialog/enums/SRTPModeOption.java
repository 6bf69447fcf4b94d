/*
 * Pairs each SRTP mode label with its SRTPModeType value, which getModel returns as an Object; the
 * constants run from do not use through try to use to must use.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums;

import de.lorvarel.names.dom.deviceconfig.SRTPModeType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;

public enum SRTPModeOption implements EnumModel {
	DoNotUse("Do not use", SRTPModeType.DO_NOT_USE),
	TryToUse("Try to use", SRTPModeType.TRY_TO_USE),
	MustUse("Must use", SRTPModeType.MUST_USE);

	private final String text;

	private final Object model;

	private SRTPModeOption(String text, Object model) {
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
