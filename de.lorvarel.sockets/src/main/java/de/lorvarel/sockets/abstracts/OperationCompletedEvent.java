/*
 * Event telling an observer that an Operation emptied its command queue, optionally carrying a
 * result object.
 */
package de.lorvarel.sockets.abstracts;

public class OperationCompletedEvent extends OperationEvent
{
	private Object result;

	/**
	 * Leaves result null; Operation.getCompletedEvent uses this form.
	 */
	public OperationCompletedEvent(Operation operation)
	{
		setOperation(operation);
	}

	public OperationCompletedEvent(Operation operation, Object result)
	{
		setOperation(operation);
		this.result = result;
	}

	public Object getResult()
	{
		return result;
	}
}
