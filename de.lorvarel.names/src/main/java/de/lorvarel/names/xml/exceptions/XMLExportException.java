package de.lorvarel.names.xml.exceptions;

/**
 * Checked exception for errors during an XML export; the cause, if any, is kept.
 */
public class XMLExportException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLExportException(String message) {
		super(message);
	}

	public XMLExportException(String message, Throwable cause) {
		super(message, cause);
	}

	public XMLExportException(Throwable cause) {
		super(cause);
	}

}
