package de.lorvarel.names.gui.licences;

import de.lorvarel.names.devicelicence.api.LicenceProperties;
import de.lorvarel.names.gui.shellmanager.ContentProvider;

import java.util.function.Consumer;

import org.eclipse.swt.widgets.Composite;

/**
 * Implementation of ContentProvider that creates a fully initialized
 * LicenceUploadComposite with the given parent.
 *
 * @see ContentProvider
 */
public class LicenceUploadProvider extends ContentProvider
{

    /**
     * A function to be called after a successful upload of a licence
     */
    private final Consumer<LicenceProperties> licenceConsumer;

    /**
     * Constructs a new LicenceUploadProvider using the given consumer as reaction for a new
     * uploaded licence.
     *
     * @param licenceConsumer a function that is performed after a successful upload
     */
    public LicenceUploadProvider(Consumer<LicenceProperties> licenceConsumer)
    {
        // The consumer is passed to every composite this provider creates. It receives the
        // server's LicenceProperties after a successful upload.
        this.licenceConsumer = licenceConsumer;
    }

    /**
     * Creates a new LicenceUploadComposite with the given parent and style bits that will
     * display a file upload area.
     *
     * @param parent the parent SWT composite for this provider
     * @param style  the SWT style bits for this provider
     * @return a new LicenceUploadComposite
     */
    @Override
    public Composite getContent(Composite parent, int style)
    {
        // Each call creates a new composite, and with it a new upload panel and an empty
        // description.
        return new LicenceUploadComposite(parent, style, licenceConsumer);
    }

    /**
     * Get the title of this panel.
     *
     * @return "Upload Licence"
     */
    @Override
    public String getTitle()
    {
        // Title shown for the upload content.
        return "Upload Licence";
    }
}
