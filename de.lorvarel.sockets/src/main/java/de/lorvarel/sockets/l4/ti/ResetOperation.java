/*
 * Sends one RESET or RESET_DELAYED command. Once the operation has started, a closing socket
 * counts as success: close queues the observer's completion handler in place of the default close.
 */
package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.OperationCompletedEvent;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;

public class ResetOperation extends TiOperation
{
	public ResetOperation(final boolean delayed)
	{
		if (delayed) {
			addCommand(new TiCommand(TiCommand.RESET_DELAYED));
		} else {
			addCommand(new TiCommand(TiCommand.RESET));
		}
	}

	@Override
	public void close()
	{
		if (!isStarted()) {
			super.close();
			return;
		}

		if (logger.isDebugEnabled()) {
			logger.debug(String.format("socket closed during operation %s (as expected)", getClass().getSimpleName()));
		}
		Task task = observer.getOperationEventHandler(new OperationCompletedEvent(this));
		TaskExecutor.queue(task);
	}

}
