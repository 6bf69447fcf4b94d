/*
 * Wraps the remote web service for file and XML import and export on behalf of one fixed user.
 * Every remote call is wrapped so that any exception from it surfaces as a SoapRequestException. A
 * successful XML import also fires an XMLImportEvent. Export takes two steps: exportXml asks the
 * server to produce the export, then the bytes are pulled in split packets until one is marked
 * end-of-file.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.XMLImportEvent;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.ExportElement;
import de.lorvarel.names.webservice.clients.LogMessage;
import de.lorvarel.names.webservice.clients.SplitPacket;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ImportExportServiceImpl implements ImportExportService
{
    private final WebServiceIf webService;
    private final User user;
    
    /**
     * Both collaborators are required, so a null fails here with IllegalArgumentException instead
     * of at the first remote call.
     */
    public ImportExportServiceImpl(WebServiceIf webService,
                                   User user)
    {
        if (webService == null) throw new IllegalArgumentException("Argument 'webService' must not be null");
        if (user == null) throw new IllegalArgumentException("Argument 'user' must not be null");
        
        this.webService = webService;
        this.user = user;
    }
    
    @Override
    public void importFile(byte[] data) throws SoapRequestException
    {
        if (data == null) throw new IllegalArgumentException("Argument 'data' must not be null");

        try
        {
            this.webService.importFile(user, data);
        }
        catch (Exception e)
        {
            throw new SoapRequestException("Error while importing file", e);
        }
    }

    @Override
    public List<LogMessage> importXML(byte[] data,
                                      String password,
                                      List<ExportElement> exportElement) throws SoapRequestException
    {
        List<LogMessage> result;
        try
        {
            // Unlike importFile, data, password and exportElement are passed on unchecked.
            result = webService.importXml(user, data, password, exportElement);
        }
        catch (Exception e)
        {
            throw new SoapRequestException("Error while importing XML data", e);
        }
        
        // The event fires only after the remote import returned normally; a failed import has
        // already thrown above.
        EventManager.fireEvent(new XMLImportEvent(this));
        return result;
    }

    @Override
    public byte[] exportXML(String description,
                            String password,
                            List<ExportElement> exportElement) throws SoapRequestException
    {
        try
        {
            // The return value is not used; the exported bytes are fetched afterwards through
            // getXMLExportSplitPacket.
            webService.exportXml(user, description, password, exportElement);
        }
        catch (Exception e)
        {
            throw new SoapRequestException("Error while exporting XML data", e);
        }
        
        // 8192 is only the initial capacity; the stream grows to hold all packets.
        ByteArrayOutputStream out = new ByteArrayOutputStream(8192);
        SplitPacket packet = null;
        
        // At least one packet is requested. For example, three packets where only the third has
        // eof set are concatenated in arrival order and the loop stops after the third.
        do
        {
            try
            {
                packet = webService.getXMLExportSplitPacket(user);
                out.write(packet.getData());
            }
            catch (Exception e)
            {
                throw new SoapRequestException("Error while exporting XML data (split)", e);
            }
        }
        while(packet.isEof() == false);
        
        return out.toByteArray();
    }
}
