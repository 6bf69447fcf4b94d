package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.Operation;

/**
 * TiOperation is the base class for all TI operations. An operation supplies
 * the TiCommands to send via getNextCommand() and processes the replies it
 * receives. The end of the communication is signalled by getNextCommand()
 * returning null.
 */
public abstract class TiOperation extends Operation
{
}
