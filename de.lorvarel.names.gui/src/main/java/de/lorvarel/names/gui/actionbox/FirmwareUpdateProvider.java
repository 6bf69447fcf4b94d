/*
 * Supplies the firmware update panel and its title to the shell manager, handing the stored
 * targets to FirmwareUpdateComposite, which rejects a null or empty list.
 */
package de.lorvarel.names.gui.actionbox;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Target;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class FirmwareUpdateProvider extends ContentProvider {

    private List<Target> targets;

    public FirmwareUpdateProvider(List<Target> targets) {
        this.targets = targets;
    }

    @Override
    public Composite getContent(Composite parent, int style) {
        return new FirmwareUpdateComposite(parent, style, targets);
    }


    @Override
    public String getTitle() {
        return "Update Firmware on Device";
    }
}
