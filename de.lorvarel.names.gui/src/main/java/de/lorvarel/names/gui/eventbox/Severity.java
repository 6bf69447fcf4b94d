/*
 * Event severities, each mapped by getImageLocation to the image location of a GuiImage constant
 * shown as the row icon.
 */
package de.lorvarel.names.gui.eventbox;

import de.lorvarel.names.gui.GuiImage;

public enum Severity {

	INFO,
	WARN,
	ERROR;
	
	public String getImageLocation() {
		String location = null;
		switch (this) {
			case ERROR:
				location = GuiImage.ERROR2.getImageLocation();
				break;
			case INFO:
				location = GuiImage.INFO.getImageLocation();
				break;
			case WARN:
				location = GuiImage.WARNING.getImageLocation();
				break;
			default: //NOP
		}
		return location;
	}
}
