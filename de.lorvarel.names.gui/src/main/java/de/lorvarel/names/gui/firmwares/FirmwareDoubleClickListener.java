/*
 * Opens the detail dialog for a firmware row on double-click. mouseDown keeps the selection index
 * of the previous and the current press. mouseDoubleClick acts only when both presses left the
 * same selection, exactly one row is selected and the pointer is over an item. The FirmwareUpdate
 * is then read from the row data under FirmwareTableComposite.NAMES_FIRMWARE.
 */
package de.lorvarel.names.gui.firmwares;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class FirmwareDoubleClickListener extends MouseAdapter
{
    private final Table table;
    private int last    = 0;
    private int current = 0;

    public FirmwareDoubleClickListener(Table table)
    {
        this.table = table;
    }

    @Override
    public void mouseDown(MouseEvent mouseEvent)
    {
        last = current;
        current = table.getSelectionIndex();
    }

    @Override
    public void mouseDoubleClick(MouseEvent mouseEvent)
    {
        if ((last == current) && (table.getSelectionCount() == 1) && (table.getItem(new Point(mouseEvent.x, mouseEvent.y)) != null))
        {
            TableItem tableItem = table.getSelection()[0];
            FirmwareUpdate firmwareImage = (FirmwareUpdate) tableItem.getData(FirmwareTableComposite.NAMES_FIRMWARE);
            DialogFactory.showFirmwareDetails(firmwareImage);
        }
    }

}
