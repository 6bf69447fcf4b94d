package de.lorvarel.names.xml.exceptions;

/**
 * Checked exception for errors during an XML import; the cause, if any, is kept.
 */
public class XMLImportException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLImportException(String message) {
		super(message);
	}

	public XMLImportException(String message, Throwable cause) {
		super(message, cause);
	}

	public XMLImportException(Throwable cause) {
		super(cause);
	}

}
