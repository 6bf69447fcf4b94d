/*
 * Marker base type shared by the configuration operations, adding nothing to Operation.
 */
package de.lorvarel.sockets.l4.conf;

import de.lorvarel.sockets.abstracts.Operation;

public abstract class ConfOperation extends Operation {
}
