/*
 * Base for dialog content providers: subclasses supply the title and content, while parent shell,
 * style and shell id have defaults that subclasses may override.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public abstract class ContentProvider extends de.lorvarel.names.gui.shellmanager.ContentProvider {

	public static final int DEFAULT_STYLE = SWT.APPLICATION_MODAL | SWT.TITLE | SWT.CLOSE;
	
	public abstract String getTitle();
	
	public abstract Composite getContent(Composite parent, int style);
	 
	public Shell getParentShell() {
		return GuiHelper2.getRootShell();
	}
	
	public int getStyle() {
		return DEFAULT_STYLE;
	}
	
	/**
	 * @return	id which is used with {@link ShellManager2#forceActive(String)}.
	 */
	public String getShellId() {
		// Defaults to the class name, so every instance of one subclass shares one id.
		return getClass().getName();
	}
}
