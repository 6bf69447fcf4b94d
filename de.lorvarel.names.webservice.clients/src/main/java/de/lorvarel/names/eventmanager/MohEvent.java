/*
 * Carries a Moh with its source. Its public constructor rejects null, so getMoh never returns
 * null.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.Moh;

import java.util.EventObject;

public class MohEvent extends EventObject {
	
	private final Moh moh;

	public MohEvent(Object source, Moh moh) {
		super(source);
		if (moh == null) {
			throw new IllegalArgumentException("Argument 'moh' must not be null");
		}
		this.moh = moh;
	}

	public Moh getMoh() {
		return moh;
	}

}
