package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

import de.lorvarel.names.gui.GuiHelper;

/**
 * The policy editor's name for {@link GuiHelper}; all members are GuiHelper's.
 */
public class GuiHelper2 extends GuiHelper {

	private GuiHelper2() {
	}
}
