package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

import de.lorvarel.names.gui.GuiImage;

/**
 * The images of the policy editor's head, taken from {@link GuiImage}.
 */
public final class GuiImage3 {

	public static final GuiImage PAGE_EDIT = GuiImage.PAGE_EDIT;
	public static final GuiImage COMMIT = GuiImage.COMMIT;
	public static final GuiImage CANCEL = GuiImage.CANCEL;

	private GuiImage3() {
	}
}
