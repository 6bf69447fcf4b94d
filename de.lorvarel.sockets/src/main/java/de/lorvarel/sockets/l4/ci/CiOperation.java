/*
 * Marker base type shared by the CI operations, adding nothing to Operation.
 */
package de.lorvarel.sockets.l4.ci;

import de.lorvarel.sockets.abstracts.Operation;

public abstract class CiOperation extends Operation {
}
