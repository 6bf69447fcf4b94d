/*
 * Supplies a FirmwareTableComposite as content under the title "Firmware Images", passing the
 * style argument through.
 */
package de.lorvarel.names.gui.firmwares;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class FirmwareTableProvider extends ContentProvider
{
    @Override
    public Composite getContent(Composite parent, int style)
    {
        return new FirmwareTableComposite(parent, style);
    }

    @Override
    public String getTitle()
    {
        return "Firmware Images";
    }
}
