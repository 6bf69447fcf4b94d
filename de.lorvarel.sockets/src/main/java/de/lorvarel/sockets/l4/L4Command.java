/*
 * Base for L4 commands; each starts with a new data message, either default or sized.
 */
package de.lorvarel.sockets.l4;

import de.lorvarel.sockets.abstracts.Command;

public abstract class L4Command extends Command {
	public L4Command() {
		message = new L4MessageData();
	}

	public L4Command(int packetSize) {
		message = new L4MessageData(packetSize);
	}
}
