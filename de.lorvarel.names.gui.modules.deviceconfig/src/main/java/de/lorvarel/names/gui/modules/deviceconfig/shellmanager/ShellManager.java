package de.lorvarel.names.gui.modules.deviceconfig.shellmanager;

import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.rap.rwt.SingletonUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * The class to be used to display Shells via the RAP UI.
 *
 */
public class ShellManager {

	/**
	 * Maps shell id to open shell. Entries are removed by the dispose listener added when each
	 * shell is opened.
	 */
	private Map<String, Shell> openShells = new HashMap<String, Shell>();

	// instances are created per session by RAP's SingletonUtil
	private ShellManager() {
	}

	/**
	 * Opens a new dialog as specified by the ContentProvider.
	 *
	 * @param contentProvider The class that provides the Dialog to be opened.
	 * @return the newly created shell.
	 */
	public static Shell openShell(final ContentProvider contentProvider) {
		// SingletonUtil gives one ShellManager per RAP UI session, so ids and cascading are
		// tracked per session.
		return ((ShellManager)SingletonUtil.getSessionInstance(ShellManager.class)).internalOpenShell(contentProvider);
	}

	/**
	 * Forces the Shell designated by the shellId shell to be displayed on top of all other Shells.
	 *
	 * @param shellId The id of the shell whose priority we want to increase.
	 * @return <code>true</code> if the shell existed and was moved to the front. <code>false</code> otherwise.
	 */
	public static boolean forceActive(final String shellId) {
		return ((ShellManager)SingletonUtil.getSessionInstance(ShellManager.class)).forceActiveInternal(shellId);
	}

	/**
	 * Opens the given shell. The shell will be filled with the content provided by the content provider.
	 *
	 * @param content The content to display. Must not be <code>null</code>.
	 * @param shell THe shell to open. Must not be <code>null</code>.
	 * @param contentProvider A contentProvider. Must not be <code>null</code>.
	 */
	public static void openShell(final Composite content, final Shell shell, final ContentProvider contentProvider) {
		((ShellManager)SingletonUtil.getSessionInstance(ShellManager.class)).openShellInternal(content, shell, contentProvider);
	}

	/**
	 * Returns whether there are open Shells or not.
	 *
	 * @return <code>true</code> if there are open shells.
	 */
	public static boolean isOpenShells() {
		return ((ShellManager)SingletonUtil.getSessionInstance(ShellManager.class)).openShells.size() > 0;
	}

	/**
	 * Opens a new dialog as specified by the ContentProvider.
	 *
	 * Dialogs are cascaded from top-left to the middle of the screen or shrunk to fit the parent if larger than it.
	 * Shells are removed form the shell map when disposed.
	 *
	 * @param contentProvider The class that provides the Dialog to be opened.
	 * @return the opened or reactivated shell.
	 */
	private Shell internalOpenShell(final ContentProvider contentProvider) {
		if (contentProvider == null) {
			throw new IllegalArgumentException("Argument 'contentProvider' must not be null");
		}

		// If the id is already open, that shell is brought to the front and the provider's
		// getContent is not called.
		String identifier = contentProvider.getShellId();
		Shell shell = openShells.get(identifier);

		if (shell != null) {
			// if this shell already exists we simply bring it to the front
			shell.forceActive();
		} else {
			// Create a shell with the style given by the content provider with the given parent shell
			shell = new Shell(contentProvider.getParentShell(), contentProvider.getStyle());
			shell.setLayout(new GridLayout());
			shell.setBackground(DialogFactory.COLOR_WHITE);
			shell.setText(contentProvider.getTitle());

			// the content provider provides the content
			Composite content = contentProvider.getContent(shell, SWT.NONE);

			// calculate the required size of the new shell
			final Point contentSize = content.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			// The trim is added around the larger of the computed content size and its GridData
			// hints. A hint of SWT.DEFAULT is smaller than any computed size, so the computed size
			// wins.
			Rectangle rec = shell.computeTrim(0, 0,
					Math.max(contentSize.x, getWidth(content)),
					Math.max(contentSize.y, getHeight(content)));
			// 16 extra pixels of width on top of the trimmed size.
			shell.setSize(rec.width + 16, rec.height);

			// the cascading offset depends on the number of existing shells
			int offset = (openShells.size() % 8) * 15;
			int widthParent = contentProvider.getParentShell().getClientArea().width;
			int heightParent = contentProvider.getParentShell().getClientArea().height;
			// The shell is placed a third of the free space in from the parent's top left, plus a
			// cascade offset of (open shells % 8) * 15, which is 0 to 105. Example: parent width
			// 1200 and shell width 600 give x = 200, and with 3 open shells x becomes 245.
			int x = (widthParent - shell.getSize().x) / 3;
			int y = (heightParent - shell.getSize().y) / 3;

			// A negative x or y means the shell is wider or taller than the parent's client area.
			// The shell is then shrunk to the parent size minus 50 and placed at 30 plus the
			// offset.
			if ((x >= 0) && (y >= 0)) {
				// normal: we move the shell a little further to the center
				shell.setLocation(contentProvider.getParentShell().toDisplay(x + offset, y + offset));
			} else {
				// resize: the dialog is larger than the actual parent
				x = 30;
				y = 30;
				shell.setSize(widthParent - 50, heightParent - 50);
				shell.setLocation(contentProvider.getParentShell().toDisplay(x + offset, y + offset));
			}

			// finally open the shell and remove it from the list of open shells when disposed
			shell.open();
			// The id is captured once, so the dispose listener removes the same key that was put.
			openShells.put(identifier, shell);
			shell.addDisposeListener(new DisposeListener() {
				@Override
				public void widgetDisposed(final DisposeEvent event) {
					openShells.remove(identifier);
				}
			});
		}

		return shell;
	}

	/**
	 * Internal version of forceActive.
	 *
	 * @param shellId The id of the shell whose priority we want to increase.
	 * @return <code>true</code> if the shell existed and was moved to the front. <code>false</code> otherwise.
	 */
	private boolean forceActiveInternal(final String shellId) {
		Shell shell = openShells.get(shellId);
		if (shell != null) {
			shell.forceActive();
			return true;
		}

		return false;
	}

	/**
	 * Internal version of openShell.
	 *
	 * @param content The content to display. Must not be <code>null</code>.
	 * @param shell THe shell to open. Must not be <code>null</code>.
	 * @param contentProvider A contentProvider. Must not be <code>null</code>.
	 */
	private void openShellInternal(final Composite content, final Shell shell, final ContentProvider contentProvider) {
		// calculate the required size of the new shell
		final Point contentSize = content.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		Rectangle rec = shell.computeTrim(0, 0,
				Math.max(contentSize.x, getWidth(content)),
				Math.max(contentSize.y, getHeight(content)));
		shell.setSize(rec.width + 16, rec.height);

		// in this method we always cascade
		int offset = (openShells.size() % 8) * 15;
		// This method has no shrinking branch, so x or y may be negative when the shell is larger
		// than the parent.
		int x = (contentProvider.getParentShell().getClientArea().width - shell.getSize().x) / 3;
		int y = (contentProvider.getParentShell().getClientArea().height - shell.getSize().y) / 3;
		shell.setLocation(contentProvider.getParentShell().toDisplay(x + offset, y + offset));

		// finally open the shell and remove it from the list of open shells when disposed
		shell.open();
		// Any shell already stored under this id is replaced in the map without being brought to
		// the front.
		openShells.put(contentProvider.getShellId(), shell);
		shell.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(final DisposeEvent event) {
				// getShellId is called again at dispose time, so the provider's id must not change
				// while the shell is open.
				openShells.remove(contentProvider.getShellId());
			}
		});
	}

	/**
	 * Returns the width of the given composite.
	 *
	 * @param composite The composite.
	 * @return the width of the given composite.
	 */
	private int getWidth(final Composite composite) {
		// SWT.DEFAULT is returned when the layout data is not GridData, so the computed size is
		// used instead.
		int result = SWT.DEFAULT;
		if (composite.getLayoutData() instanceof GridData) {
			GridData gridData = (GridData)composite.getLayoutData();
			result = gridData.widthHint;
		}

		return result;
	}

	/**
	 * Returns the height of the given composite.
	 *
	 * @param composite The composite.
	 * @return the height of the given composite.
	 */
	private int getHeight(final Composite composite) {
		int result = SWT.DEFAULT;
		if (composite.getLayoutData() instanceof GridData) {
			GridData gridData = (GridData)composite.getLayoutData();
			result = gridData.heightHint;
		}

		return result;
	}
}
