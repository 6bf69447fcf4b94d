package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util;

import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.dom.deviceconfig.SIPCodecMappingType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;

import java.math.BigInteger;

import org.eclipse.swt.widgets.Combo;

/**
 * Conversions between the texts of the editor's controls and the values of the configuration.
 * Each parse method gives null for an empty text (the element is then left out) and throws a
 * NumberFormatException for a text that is no number.
 */
public class ConfigUtils {

	private ConfigUtils() {
	}

	public static Integer parseInt(String text) {
		return isEmpty(text) ? null : Integer.valueOf(text.trim());
	}

	public static Long parseLong(String text) {
		return isEmpty(text) ? null : Long.valueOf(text.trim());
	}

	public static Short parseShort(String text) {
		return isEmpty(text) ? null : Short.valueOf(text.trim());
	}

	public static Float parseFloat(String text) {
		return isEmpty(text) ? null : Float.valueOf(text.trim());
	}

	public static BigInteger parseBigInteger(String text) {
		return isEmpty(text) ? null : new BigInteger(text.trim());
	}

	public static String getStringFromFloat(float value) {
		return Float.toString(value);
	}

	/**
	 * Fills the combos of the preferred voice and data codec: item 0 is the empty entry ("none"),
	 * then the names of the configuration's SIP codec mappings, which the preference refers to.
	 */
	public static void fillCodecNegotiationSettingsCombos(Combo voice, Combo data) {
		voice.removeAll();
		data.removeAll();
		voice.add(Msg.get().EMPTY_COMBO);
		data.add(Msg.get().EMPTY_COMBO);
		Configuration configuration = ConfigSessionSingleton.getInstance().getConfiguration();
		if (configuration.getTelephony() != null && configuration.getTelephony().getVoIP() != null
				&& configuration.getTelephony().getVoIP().getSIPCodecMappings() != null) {
			for (SIPCodecMappingType mapping : configuration.getTelephony().getVoIP().getSIPCodecMappings().getSIPCodecMapping()) {
				voice.add(mapping.getName());
				data.add(mapping.getName());
			}
		}
		voice.select(0);
		data.select(0);
	}

	private static boolean isEmpty(String text) {
		return text == null || text.trim().isEmpty();
	}
}
