package de.lorvarel.names.gui.jobs;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.jobs.jobviewer.JobElement;
import de.lorvarel.names.webservice.clients.Job;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/*
 * Listener for double clicks on a table. Shows the details of the job in the row which was double clicked.
 * 
 * There exists a bug in SWT which lets you select an item with an unwanted mousePress / mouseRelease.
 * Because of that this listener saves the selection index of the last two mouseDown events.
 * This way we can check for and ignore such an unwanted select.
 * 
 */


public class JobDoubleClickListener extends MouseAdapter {

	private final Table table;
	
	/**
	 * Both indices start at 0, so before any press they count as unchanged.
	 */
	private int last = 0;
	private int current = 0;
	
	public JobDoubleClickListener(Table table) {
		this.table = table;
	}
	
	public void mouseDown(MouseEvent mouseEvent) {
		// Keeps the selection index from the previous press, so a double click can tell if the
		// second press changed it.
		this.last = this.current;
		this.current = table.getSelectionIndex();
	}

	public void mouseDoubleClick(MouseEvent mouseEvent) {
		// Details open only if both presses saw the same selection, exactly one row is selected
		// and the click hit a row.
		if (last == current) {
			if (table.getSelectionCount() == 1 && table.getItem(new Point(mouseEvent.x, mouseEvent.y)) != null) {
				TableItem row = table.getSelection()[0];
				// Rows must carry a JobElement under "names_job"; anything else fails this cast.
				Job job = ((JobElement) row.getData("names_job")).getJob();
				DialogFactory.showJobDetails(job);
			}
		}
	}

}
