/*
 * Wraps a JFace TableViewer so that the table's SetData handling, which fills rows on demand, can
 * run under a lock given later through setLock. The constructor replaces the first SetData
 * listener that the superclass registered with a wrapper that delegates to it.
 */
package de.lorvarel.names.gui.jobs.jobviewer;

import java.util.concurrent.locks.Lock;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;

public class SynchronizedTableViewer extends TableViewer {
	Lock lock;
	Listener originalListener;

	public SynchronizedTableViewer(Composite parent, int style) {
		super(parent, style);
		
		// remove existing listener and remember it
		Table table = getTable();
		// Only the first SetData listener is taken over; any further ones stay attached unchanged.
		final Listener[] listeners = table.getListeners(SWT.SetData);
		if (listeners.length > 0) {
			table.removeListener(SWT.SetData, listeners[0]);
			originalListener = listeners[0];
		}

		// add own listener which wraps the original listener
		table.addListener(SWT.SetData, new Listener() {

			@Override
			public void handleEvent(Event event) {
				// The lock is read when each event arrives, so setLock may be called after
				// construction; until then events run without locking.
				if (lock != null) {
					lock.lock();
					try {
						originalListener.handleEvent(event);
					}
					finally {
						// Unlocking in finally releases the lock even when the delegate throws.
						lock.unlock();
					}
				}
				else {
					originalListener.handleEvent(event);
				}
			}
		});
	}
	
	public void setLock(Lock lock) {
		this.lock = lock;
	}
}
