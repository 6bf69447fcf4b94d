package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.gui.shellmanager.ShellManager;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * The policy editor's access to the session's {@link ShellManager}, so that its dialogs are
 * managed together with all other shells.
 */
public final class ShellManager2 {

	private ShellManager2() {
	}

	public static boolean forceActive(String shellId) {
		return ShellManager.forceActive(shellId);
	}

	public static Shell openShell(ContentProvider contentProvider) {
		return ShellManager.openShell(contentProvider);
	}

	public static void openShell(Composite content, Shell shell, ContentProvider contentProvider) {
		ShellManager.openShell(content, shell, contentProvider);
	}
}
