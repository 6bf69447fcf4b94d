/*
 * Opens a help window for the first element of a tree selection: for the CHASSIS element it shows
 * a bundled HTML page in a Browser, and for every other element an empty TinyMCE editor. Resources
 * are read from the class path and registered with RWT's ResourceManager only when not yet
 * registered, so later dialogs reuse them.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite;

import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ConfigTreeElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ConfigTreeModelElement;
import de.lorvarel.names.gui.tinymce_widget.TinyMCE;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.service.ResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class HelpDialog extends AbstractDialog {

    Composite editor;

    public HelpDialog(Composite root, TreeSelection selection) {

        super("Help");

        // When ShellManager reports this dialog open, the super constructor built no shell or
        // composite, so the rest must be skipped.
        if (isDialogAlreadyOpen) {
            // an instance of this dialog is already open
            return;
        }

        this.editor = root;

        Composite c = GuiUtils.createComposite(mainComposite, 1);
        // The fixed 1200 by 700 size hint sets the content area before shell.pack() sizes the
        // window around it.
        GuiUtils.getGridData(c).widthHint = 1200;
        GuiUtils.getGridData(c).heightHint = 700;

        ResourceManager manager = RWT.getResourceManager();
        String filename = "TCP_IP_settings_CCU4.png";
        // Registration is skipped if the file is already registered; a missing class-path resource
        // throws, and the stream is closed whether or not registration succeeds.
        if (!manager.isRegistered(filename)) {
            InputStream is = this.getClass().getClassLoader().getResourceAsStream(filename);
            if (is == null) {
                throw new RuntimeException("Resource not found for filename [" + filename + "] ");
            }
            try {
                manager.register(filename, is);
            }
            finally {
                try {
                    is.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The selection must be non-empty and its first element a ConfigTreeModelElement, or this
        // line throws.
        ConfigTreeModelElement modelElement = (ConfigTreeModelElement) selection.getFirstElement();
        String filenameWithPath = null;

        if (modelElement.getConfigTreeElement().equals(ConfigTreeElement.CHASSIS)) {
            // Builds the page name from the enum constant, so CHASSIS maps to chassis.htm.
            filenameWithPath = modelElement.getConfigTreeElement().name().toLowerCase() + ".htm";
        }

        if (filenameWithPath != null) {
            openHelpBrowser(c, filenameWithPath);
        }
        else {
            TinyMCE htmlEditor = new TinyMCE(c, SWT.NONE);
            htmlEditor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        }

        openShell();
        // Packing after openShell sizes the shell to the preferred size of its content, including
        // the 1200 by 700 hint.
        shell.pack();

    }

    private void openHelpBrowser(Composite parent, String filename) {
        ResourceManager manager = RWT.getResourceManager();
        if (!manager.isRegistered(filename)) {
            InputStream is = this.getClass().getClassLoader().getResourceAsStream(filename);
            if (is == null) {
                throw new RuntimeException("Resource not found for filename [" + filename + "] ");
            }
            try {
                manager.register(filename, is);
            }
            finally {
                try {
                    is.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // getLocation returns the URL under which RWT serves the registered file, and the Browser
        // then loads that URL.
        String url = manager.getLocation(filename);

        Browser browser = new Browser(parent, SWT.NONE);
        browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        browser.setUrl(url);
    }
}
