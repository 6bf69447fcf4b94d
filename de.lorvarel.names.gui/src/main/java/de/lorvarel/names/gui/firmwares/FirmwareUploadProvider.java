/*
 * Supplies a FirmwareUploadComposite as content under the title "Upload Firmware"; the style
 * argument arrives in the composite's height parameter.
 */
package de.lorvarel.names.gui.firmwares;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class FirmwareUploadProvider extends ContentProvider
{
    @Override
    public Composite getContent(Composite parent, int style)
    {
        return new FirmwareUploadComposite(parent, style);
    }

    @Override
    public String getTitle()
    {
        return "Upload Firmware";
    }
}
