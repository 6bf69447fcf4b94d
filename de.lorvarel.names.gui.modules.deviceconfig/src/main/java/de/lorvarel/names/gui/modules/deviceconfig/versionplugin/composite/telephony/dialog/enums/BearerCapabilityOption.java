/*
 * Offers bearer capability choices for a dialog. getText gives the shown label and getModel a
 * fixed code string, except for UserDefined, whose model is null, so code reading getModel must
 * allow for a missing code there.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums;

import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;

public enum BearerCapabilityOption implements EnumModel {
	UserDefined("User defined", null),
	Speech("Speech", "8090A3"),
	UnrestrictedDigitalInformation("Unrestricted Digital Information (Data)", "8890"),
	RestrictedDigitalInformation("Restricted Digital Information", "8990"),
	_3_1_kHzAudio("3.1 kHz audio", "9090A3"),
	UnrestrictedDigitalInformationWithTones("UDI with tones announcements", "9190"), 
	Video("Video", "9890");

	private final String text;

	private final Object model;

	private BearerCapabilityOption(String text, Object model) {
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
