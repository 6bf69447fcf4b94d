/*
 * Event with only a source and no payload, delivered to subscribers of this class.
 */
package de.lorvarel.names.eventmanager;

import java.util.EventObject;

public class XMLImportEvent extends EventObject {
	
	public XMLImportEvent(Object source) {
		super(source); 
	}

}
