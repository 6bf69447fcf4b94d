package de.lorvarel.sockets.abstracts;

import de.lorvarel.event.Event;

/**
 * The operation is set by subclass constructors and is null until setOperation is called.
 */
public abstract class OperationEvent extends Event
{
	private Operation operation;

	protected void setOperation(Operation operation)
	{
		this.operation = operation;
	}

	/**
	 * @return {@link Operation} the operation for which this event has been created
	 */
	public Operation getOperation()
	{
		return operation;
	}
}
