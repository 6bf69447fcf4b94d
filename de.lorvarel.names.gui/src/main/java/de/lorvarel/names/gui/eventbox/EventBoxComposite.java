/*
 * Shows recent events as a two-column markup table: an icon and the time of day on the left, and a
 * wrapped, escaped message with a tooltip on the right. EventModel supplies the rows and calls
 * refreshContent after changes. refreshContent redraws the viewer and tags each table item with
 * its EventElement. A double-click on a row reads that element back and opens the details of its
 * target or job.
 */
package de.lorvarel.names.gui.eventbox;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.tools.Helper;

import java.util.Calendar;
import java.util.List;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class EventBoxComposite extends Composite {
	
	/**
	 * Data key under which each table item holds its EventElement for the double-click handler.
	 */
	private static final String NAMES_EVENT = "NAMES_EVENT";
	private static final String BR = "<br/>";
	private static final Integer ITEM_HEIGHT = new Integer(50);
	private static final int WRAP = 27;

	private final EventModel eventModel;
	private final TableViewer tableViewer;
	
	public EventBoxComposite(Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout());
		ElementFactory.setGridLayoutMargin(this, 0, 0);
		
		// The model is created before the viewer because it becomes the viewer's input; its
		// constructor already loads the failed-job events.
		eventModel = new EventModel(this);
		
		tableViewer = createEventTable(this);
		tableViewer.setContentProvider(new EventProvider());
		tableViewer.setInput(eventModel);
		createColumns();
		
		refreshContent();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Composite#setSize(int, int)
	 */
	@Override
	public void setSize(int width, int height) {
		GridData gridData = new GridData(width, height);
		gridData.verticalIndent = -8; //draw over the border of the parent composite
		setLayoutData(gridData);
		
		// The table is 18 pixels smaller than the composite in both directions, so 250 by 300
		// gives a 232 by 282 table.
		tableViewer.getTable().setLayoutData(new GridData(width - 18, height - 18));
	}
	
	public void refreshContent() {
		if(isDisposed()) {
			return;
		}
		
		final List<EventElement> eventElements = eventModel.getEvents();
		tableViewer.refresh(); //add events
		
		if(eventElements == null || eventElements.isEmpty()) {
			return;
		}
		
		// Items are paired with elements by position. This relies on the table showing the
		// elements in the model's order and having no more items than elements.
		int i = 0;
		for(TableItem tableItem : tableViewer.getTable().getItems()) {
			final EventElement eventElement = eventElements.get(i++);
			tableItem.setData(NAMES_EVENT, eventElement);
		}
	}
	
	private TableViewer createEventTable(Composite parent) {
		final TableViewer tableViewer = new TableViewer(parent, SWT.BORDER | SWT.V_SCROLL);
		final Table table = tableViewer.getTable();
		// Markup lets the cells carry image and break tags; 50-pixel rows leave room for the icon
		// above the time.
		table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);
		table.setData(RWT.CUSTOM_ITEM_HEIGHT, ITEM_HEIGHT);
		
		table.setLayout(new GridLayout());
		
		table.setHeaderVisible(false);
		table.setLinesVisible(false);
		
		table.addMouseListener(new ClickListener(table));
		
		final Font font = GuiHelper.getFont(12, SWT.BOLD);
		table.setFont(font);
		
		return tableViewer;
	}
	
	private void createColumns() {
		final int timeWidth = 40;
		final int messageWidth = 190;
		
		final TableViewerColumn iconColumn = createTableViewerColumn(timeWidth, "", SWT.CENTER);
		iconColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				EventElement eventElement = (EventElement) element;
				final String location = eventElement.getSeverity().getImageLocation();
				String markup = "<img src=\"" + location + "\" height=\"24\" width=\"24\"/>";
				markup += BR;
				markup += getTimestamp(eventElement);
				return markup;
			}
		});
		
		final TableViewerColumn messageColumn = createTableViewerColumn(messageWidth, "", SWT.LEFT);
		messageColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				EventElement eventElement = (EventElement) element;
				// The wrapped text is split back into lines with limit -1 so empty lines are kept.
				// Each line is escaped and the lines are rejoined with break tags, so only these
				// breaks act as markup.
				final String[] lines = Helper.wordWrap(eventElement.getMessage(), BR, WRAP).split(BR, -1);
				final StringBuilder markup = new StringBuilder();
				for(int i = 0; i < lines.length; i++) {
					if(i > 0) {
						markup.append(BR);
					}
					markup.append(escapeMarkup(lines[i]));
				}
				return markup.toString();
			}
			
			@Override
			public String getToolTipText(Object element) {
				return ((EventElement) element).getToolTip();
			}
		});

		ColumnViewerToolTipSupport.enableFor(messageColumn.getViewer());
	}
	
	/**
	 * Ampersands are replaced first so the entities added afterwards are not escaped again: a<b &
	 * c becomes a&lt;b &amp; c.
	 */
	private static String escapeMarkup(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	private String getTimestamp(EventElement element) {
		final long time = element.getTimestamp();
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		// Hours are unpadded and minutes are padded to two digits, in the JVM's default time zone,
		// so 9 hours 5 minutes gives 9:05.
		return calendar.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE));
	}
	
	private TableViewerColumn createTableViewerColumn(final int width, final String text, final int alignment) {
		final TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		final TableColumn tableColumn = tableViewerColumn.getColumn();
		tableColumn.setWidth(width);
		tableColumn.setMoveable(false);
		tableColumn.setResizable(false);
		tableColumn.setText(text);
		tableColumn.setAlignment(alignment);
		return tableViewerColumn;
	}
	
	/**
	 * Tracks the selection index on the last two mouse-downs so a double-click acts only when both
	 * clicks hit the same row.
	 */
	private class ClickListener extends MouseAdapter {
		private final Table table;
		private int last = 0;
		private int current = 0;
		
		private ClickListener(final Table table) {
			this.table = table;
		}
		
		@Override
		public void mouseDown(MouseEvent e) {
			last = current;
			current = table.getSelectionIndex();
		}

		@Override
		public void mouseDoubleClick(MouseEvent e) {
			// Acts only when both presses selected the same index, exactly one row is selected and
			// the pointer is over an item; the element comes from the data set by refreshContent.
			if(last == current && table.getSelectionCount() == 1 && table.getItem(new Point(e.x, e.y)) != null) {
				final TableItem tableItem = table.getSelection()[0];
				final EventElement eventElement = (EventElement) tableItem.getData(NAMES_EVENT);
				
				switch (eventElement.getEventSource()) {
					case NONE:
						//do nothing, nothing assigned
						break;
					case TARGET:
						DialogFactory.showTargetDetails(GuiHelper.getTarget(eventElement.getId()));
						break;
					case JOB:
						DialogFactory.showJobDetails(GuiHelper.getJob(eventElement.getId()));
						break;
					default:
						DialogFactory.createMessagebox("NIY", "This function is not implemented yet.", null);
				}
			}
		}
	}
}
