package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

import de.lorvarel.names.gui.config.manager2.model.Column;

/**
 * The policy editor's name for {@link Column}.
 */
public class Column2 extends Column {

	public Column2(int width, String text) {
		super(width, text);
	}
}
