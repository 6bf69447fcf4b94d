package de.lorvarel.names.gui;

import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.Helper;

/**
 * definition of different Theme
 *
 */
public enum Theme {
	STANDARD("standard/"), BLUE("blue/");

	private final static String IMAGE_PATH = "img/";

	// paths to the corresponding image resources
	private final String path;

	/**
	 * Private Constructor method
	 * @param path image path 
	 */
	private Theme(String path) {
		// Every theme path is IMAGE_PATH plus its suffix, so BLUE gives "img/blue/".
		this.path = new StringBuilder(IMAGE_PATH).append(path).toString();
	}

	public String getPath() {
		return path;
	}

	/**
	 * Generates a string Array of all Theme values
	 * 
	 * @return String array
	 */
	public static String[] getStrings() {

		return Helper.getStrings(Theme.values());

	}

	public String toString() {

		return this == STANDARD ? "Standard" : "Saphire";
	}

	/**
	 * Get a theme value by String
	 * 
	 * @return Theme
	 */
	public static Theme fromString(String string) {

		// Matching uses the display names from toString, not the constant names, so "Blue" or null
		// never match.
		for (Theme t : Theme.values()) {
			if (t.toString().equals(string)) {
				return t;
			}
		}
		// Any unmatched input falls back to STANDARD rather than failing.
		return STANDARD;
	}

}
