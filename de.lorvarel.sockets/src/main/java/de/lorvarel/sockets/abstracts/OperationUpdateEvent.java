/*
 * Progress event that Operation.setStatus sends to its observer, carrying the new status and a
 * percent-done value.
 */
package de.lorvarel.sockets.abstracts;

public class OperationUpdateEvent extends OperationEvent
{
	public enum Status { CONNECTING, WAITING, UPLOADING, DOWNLOADING, UPDATING, WORKING }

	private Status status;
	private float percentDone;

	public OperationUpdateEvent(Operation operation, Status status)
	{
		setOperation(operation);
		this.status = status;
	}

	public Status getStatus()
	{
		return status;
	}

	/**
	 * Returns this so setStatus can chain it onto the constructor.
	 */
	public OperationUpdateEvent setPercentDone(float percentDone)
	{
		this.percentDone = percentDone;

		return this;
	}

	public float getPercentDone()
	{
		return percentDone;
	}
}
