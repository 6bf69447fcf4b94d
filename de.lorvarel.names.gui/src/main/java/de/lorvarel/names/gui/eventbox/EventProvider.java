package de.lorvarel.names.gui.eventbox;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Input must be an EventModel; its events are the rows of the event box table.
 */
public class EventProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		return ((EventModel) inputElement).getEvents().toArray();
	}

	@Override
	public void dispose() {
		// no resources to dispose
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing to do here
	}
}
