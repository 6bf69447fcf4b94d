package de.lorvarel.names.gui.shellmanager;

import de.lorvarel.names.gui.GuiHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Describes one shell type for ShellManager: its content, title, style, parent and the id that
 * allows only one open instance.
 */
public abstract class ContentProvider {

	public final static int DEFAULT_STYLE = SWT.CLOSE | SWT.TITLE;
	
	public abstract Composite getContent(Composite parent, int style);

	/**
	 * The parent shell must be overridden, if this is not the root shell.
	 */
	public Shell getParentShell() {
		return GuiHelper.getRootShell();
	}
	
	public int getStyle() {
		return DEFAULT_STYLE;
	}
	
	public String getShellId() {
		// The default id is the class name, so all instances of a subclass share one shell.
		return this.getClass().getName();
	}
	
	public abstract String getTitle();
	
}
