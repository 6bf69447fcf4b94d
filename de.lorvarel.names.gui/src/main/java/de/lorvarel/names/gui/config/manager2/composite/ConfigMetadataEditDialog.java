/*
 * Edit form for a configuration's name and description, prefilled from the holder. OK sends
 * setMetadata only if either value changed, waits for the result, refreshes the manager's table
 * and closes the shell. On a failure it shows an error and leaves the dialog open.
 */
package de.lorvarel.names.gui.config.manager2.composite;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ConfigMetadataEditDialog extends Composite {
    private final Text name;
    private final Text description;

    public ConfigMetadataEditDialog(Composite composite, int style, final ConfigManagerComposite configManagerComposite, final ConfigurationHolder configurationHolder) {
        super(composite, style);
        // Two columns of equal width.
        setLayout( new GridLayout( 2, true ) );

        name = ElementFactory.createInput(this,"Name", null );
        name.setText(configurationHolder.getName());
        description = ElementFactory.createInput(this, "Description", null );
        description.setText(configurationHolder.getDescription());

        final Button okButton = ElementFactory.createOkCancelButtons( this );
        okButton.addSelectionListener( new SelectionAdapter()
        {
            @Override
            public void widgetSelected( SelectionEvent e )
            {
                try {
                    String newName = name.getText();
                    String newDescription = description.getText();
                    // If neither value changed, no request is sent and the shell still closes.
                    if (!newName.equals(configurationHolder.getName()) || !newDescription.equals(configurationHolder.getDescription())) {
                        AsyncResponse<Object> response = configurationHolder.setMetadata(newName, newDescription).await();
                        if (response.getState().equals(AsyncResponse.ResponseState.ERROR)) {
                            // Rethrowing the response's error sends it to the shared catch block
                            // below.
                            throw response.getError();
                        }
                        configManagerComposite.refreshContent();
                    }
                } catch (Exception ex) {
                    DialogFactory.createErrorMessageBox("Error while changing configuration name", ex, null);
                    // Returning here skips the dispose below, so the dialog stays open for another
                    // attempt.
                    return;
                }
                // Disposing the shell closes the dialog after a successful or unneeded update.
                okButton.getShell().dispose();
            }
        } );
    }

}
