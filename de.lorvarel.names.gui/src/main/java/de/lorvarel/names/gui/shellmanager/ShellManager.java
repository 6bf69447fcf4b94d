/*
 * Keeps, for each user session, a map from shell id to open shell, so each provider's window
 * exists at most once, and opens, sizes and places new windows. The static methods fetch the
 * session instance and delegate to private methods that work on that map. A shell is added after
 * it opens and removed by its dispose listener, so the map holds only undisposed shells. Size
 * combines the content's preferred size with its grid hints, and position cascades by the number
 * of open shells.
 */
package de.lorvarel.names.gui.shellmanager;

import de.lorvarel.names.gui.DialogFactory;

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
 * Opens and manages the shells. Every shell is only once allowed to be open at a time for
 * the same shell id. 
 */
public class ShellManager {

	private Map<String, Shell> openShells = new HashMap<String, Shell>();

	private ShellManager() {
	}

	/**
	 * Open a shell by a given {@link ContentProvider} instance. The {@link ContentProvider} instance must
	 * provide all the information necessary to build the shell.
	 * @param contentProvider
	 */
	public static Shell openShell(ContentProvider contentProvider) {
		// SingletonUtil gives one ShellManager per RAP session, so different sessions never share
		// open shells.
		return SingletonUtil.getSessionInstance(ShellManager.class).internalOpenShell(contentProvider);
	}

	public static boolean forceActive(String shellId) {
		return SingletonUtil.getSessionInstance(ShellManager.class).forceActiveInternal(shellId);
	}

	public static void openShell(Composite content, Shell shell, ContentProvider contentProvider) {
		SingletonUtil.getSessionInstance(ShellManager.class).openShellInternal(content, shell, contentProvider);
	}

	public static boolean isOpenShells() {
		return SingletonUtil.getSessionInstance(ShellManager.class).openShells.size() > 0;
	}
	
	public static Shell getShell(ContentProvider contentProvider) {
		return SingletonUtil.getSessionInstance(ShellManager.class).openShells.get(contentProvider.getShellId());
	}
	
	
	// #########################################################################
	// INTERNAL METHODS
	// #########################################################################

	private Shell internalOpenShell(ContentProvider contentProvider) {
		if (contentProvider == null) {
			throw new IllegalArgumentException("Argument 'contentProvider' must not be null");
		}
		final String identifier = contentProvider.getShellId();
		Shell shell = openShells.get(identifier);
		// An already open shell is raised instead of building a second one, and that existing
		// shell is returned.
		if (shell != null) {
			shell.forceActive();
		}
		else {
			shell = new Shell(contentProvider.getParentShell(), contentProvider.getStyle());
			shell.setLayout(new GridLayout());
			shell.setBackground(DialogFactory.COLOR_WHITE);
			shell.setText(contentProvider.getTitle());
			Composite content;
			try {
				content = contentProvider.getContent(shell, SWT.NONE);
			}
			catch (RuntimeException e) {
				// If the content fails to build, the shell is disposed before it is registered,
				// and the error goes on to the caller.
				shell.dispose();
				throw e;
			}
			
			Point s = content.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			// getWidth and getHeight return -1 when no hint is set, and SWT.DEFAULT is also -1, so
			// Math.max falls back to the preferred size. computeTrim then adds the window
			// decorations.
			Rectangle rec = shell.computeTrim(0, 0, Math.max(s.x,  getWidth(content)), Math.max(s.y, getHeight(content)));
			shell.setSize(rec.width + 16, rec.height);
			// Cascades over eight positions. With 3 open shells the offset is 45, with 8 it wraps
			// back to 0, and the largest is 105 pixels.
			int offset = ((openShells.size() % 8) * 15);
			int widthParent;
			int heightParent;
			int x = 0;
			int y = 0;
			widthParent =  contentProvider.getParentShell().getClientArea().width;
			heightParent = contentProvider.getParentShell().getClientArea().height;
			// The shell sits one third of the way into the free space. A parent 1200 wide and a
			// shell 600 wide give x = 200 before the offset.
			x = (widthParent- shell.getSize().x) / 3;
			y = (heightParent - shell.getSize().y) / 3;
			// A negative result means the shell is larger than the parent's client area in that
			// direction. It is then shrunk to the parent size minus 50 and placed at 30 plus the
			// offset.
			if (x < 0 || y < 0 ) {
				x = 30;
				y = 30;
				shell.setSize( widthParent - 50, heightParent - 50);
				shell.setLocation(contentProvider.getParentShell().toDisplay(x + offset, y + offset));
			}
			else {
				shell.setLocation(contentProvider.getParentShell().toDisplay(x + offset, y + offset));
			}
								
			shell.open();
			openShells.put(identifier, shell);
			shell.addDisposeListener(new DisposeListener() {
				@Override
				public void widgetDisposed(DisposeEvent event) {
					openShells.remove(identifier);
				}
			});
		}
		return shell;
	}
	
	private boolean forceActiveInternal(String shellId) {
		Shell shell = openShells.get(shellId);
		if (shell != null) {
			shell.forceActive();
			return true;
		}
		return false;
	}
	
	/**
	 * Registers a shell built elsewhere, with the same sizing and cascade but without the shrink
	 * for oversized shells, so x or y can come out negative.
	 */
	private void openShellInternal(Composite content, Shell shell, final ContentProvider contentProvider) {
		Point s = content.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		Rectangle rec = shell.computeTrim(0, 0, Math.max(s.x,  getWidth(content)), Math.max(s.y, getHeight(content)));
		shell.setSize(rec.width + 16, rec.height);
		int offset = ((openShells.size() % 8) * 15);
		int x = (contentProvider.getParentShell().getClientArea().width - shell.getSize().x) / 3;
		int y = (contentProvider.getParentShell().getClientArea().height - shell.getSize().y) / 3;
		shell.setLocation(contentProvider.getParentShell().toDisplay(x + offset, y + offset));
		shell.open();
		openShells.put(contentProvider.getShellId(), shell);
		shell.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent event) {
				// Asks the provider for its id again at dispose time instead of using a stored
				// copy.
				openShells.remove(contentProvider.getShellId());
			}
		});
	}

    /**
     * Returns the GridData width hint, or -1 when the layout data is missing or is not GridData.
     */
    private int getWidth(Composite composite) {
        int result = -1;
        if (composite.getLayoutData() instanceof GridData) {
            GridData gridData = (GridData) composite.getLayoutData();
            result = gridData.widthHint;
        }
        return result;
    }
    
    private int getHeight(Composite composite) {
        int result = -1;
        if (composite.getLayoutData() instanceof GridData) {
            GridData gridData = (GridData) composite.getLayoutData();
            result = gridData.heightHint;
        }
        return result;
    }

}
