package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.ExportElement;
import de.lorvarel.names.webservice.clients.LogMessage;

import java.util.List;

/**
 * Service for importing and exporting entities as single files and as XML.
 */
public interface ImportExportService
{
    /**
     * Imports the given file on the server side.
     * 
     * @param data
     *            content of the file to import.
     * @throws SoapRequestException
     *             if a problem with the remote webservice occurs.
     */
    void importFile(byte[] data) throws SoapRequestException;
    
    /**
     * Imports a list of entities packed into an XML file to the server side.
     * 
     * @param data
     *            XML file as byte array.
     * @param password
     *            password to unzip the file with.
     * @param exportElement
     *            list of entity types to import.
     * @return a list of log messages to display to the user.
     * @throws SoapRequestException
     *             if a problem occurs while communicating with the remote webservice.
     */
    List<LogMessage> importXML(byte[] data, String password, List<ExportElement> exportElement) throws SoapRequestException;
    
    /**
     * Exports a list of entities on the server side to an XML file.
     * 
     * @param description
     *            description to include in the XML file.
     * @param password
     *            password to encrypt the XML file with.
     * @param exportElement
     *            list of entity types to export.
     * @return the exported XML file as byte array.
     * @throws SoapRequestException
     *             if a problem occurs while communicating with the remote webservice.
     */
    byte[] exportXML(String description, String password, List<ExportElement> exportElement) throws SoapRequestException;
}
