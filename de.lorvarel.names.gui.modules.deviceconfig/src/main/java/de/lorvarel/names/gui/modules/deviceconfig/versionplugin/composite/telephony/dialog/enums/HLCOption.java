/*
 * Offers HLC choices for a dialog, each with a display label and a fixed code string. UserDefined
 * alone carries a null model, so code reading getModel must expect null for that choice.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums;

import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;

public enum HLCOption implements EnumModel {
	UserDefined("User defined", null),
	Telephony("Telephony", "9181"),
	FaxG23F182("Fax G2/3 (F.182)", "9184"),
	FaxG4("Fax G4 Cl.I (F.184)", "91A1"),
	TelettexFaxG4("Telettex/Fax-G4 Cl.II/III (F.230,F.184)", "91A4"),
	TelettexF220("Telettex (F.220)", "91A8"),
	TelettexF200("Telettex (F.200)", "91B1"),
	VideotexF300T101("Videotex (F.300,T.101)", "91B3"),
	VideotexF300T102("Videotex (F.300,T.102)", "91B2"),
	TelexF60("Telex (F.60)", "91B5");

    private final String text;

    /**
     * Declared as Object, though every non-null value in this enum is a String.
     */
    private final Object model;

    private HLCOption(String text, Object model) {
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
