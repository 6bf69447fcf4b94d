/*
 * Describes one toolbar drop-down entry: its label, image, style, separator flag, listener, a hook
 * on the created item, and licence-free status.
 */
package de.lorvarel.names.gui.toolbar;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.MenuItem;

public interface MenuItemEnum {

	String getText();

	Image getImage();

	int getStyle();

	boolean addSeparator();
	
	SelectionListener getSelectionListener();
	
	void initialize(MenuItem menuItem);
	
	boolean isFree();
}
