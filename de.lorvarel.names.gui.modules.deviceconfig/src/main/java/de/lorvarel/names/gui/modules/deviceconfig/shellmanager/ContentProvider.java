package de.lorvarel.names.gui.modules.deviceconfig.shellmanager;

import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Provides the content and settings of a Shell opened by the ShellManager.
 *
 */
public abstract class ContentProvider {

	/**
	 * A modal shell with a title bar and a close button.
	 */
	public static final int DEFAULT_STYLE = SWT.APPLICATION_MODAL | SWT.TITLE | SWT.CLOSE;

	/**
	 * Creates the desired content for a Shell.
	 * Must not return <code>null</code>.
	 *
	 * @param parent The parent of the content.
	 * @param style SWT style bits.
	 * @return the content found.
	 */
	public abstract Composite getContent(final Composite parent, final int style);

	/**
	 * Returns the title of the shell displayed.
	 *
	 * @return the title.
	 */
	public abstract String getTitle();

	/**
	 * Returns the parent shell.
	 *
	 * @return the parent shell.
	 */
	public Shell getParentShell() {
		// By default every shell is a child of the root shell from GuiHelper.
		return GuiHelper.getRootShell();
	}

	/**
	 * Returns the SWT style bits of the dialog.
	 * The default implementation returns {@link ContentProvider#DEFAULT_STYLE}.
	 *
	 * @return the SWT style bits.
	 */
	public int getStyle() {
		return DEFAULT_STYLE;
	}

	/**
	 * Defines the unique id of the shell.
	 * No two shells with the same id can exist at the same time.
	 * The default implementation simply returns the fully qualified name of the Class
	 * extending this class.
	 *
	 * @return the unique id.
	 */
	public String getShellId() {
		// With the class name as id, at most one shell per subclass can be open at a time.
		// Subclasses that need several override this, as ErrorDialogProvider does.
		return this.getClass().getName();
	}
}
