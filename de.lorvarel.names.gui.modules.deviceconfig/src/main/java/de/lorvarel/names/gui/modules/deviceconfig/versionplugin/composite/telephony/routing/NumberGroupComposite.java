/*
 * Extends the shared routing editor with a table of the number-group definition: single numbers
 * and number ranges, held together in the DefinitionType's number-or-range list. refreshTable
 * rebuilds one row per entry, showing its text and its kind and storing the model object as the
 * row data. The context menu's add, edit and remove actions either open a DefinitionDialog on this
 * editor and the table, or remove the selected row's object from the list and rebuild the table.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import de.lorvarel.names.dom.deviceconfig.DefinitionNumberType;
import de.lorvarel.names.dom.deviceconfig.DefinitionRangeType;
import de.lorvarel.names.dom.deviceconfig.DefinitionType;
import de.lorvarel.names.dom.deviceconfig.NumberGroupType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.DefinitionDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;

import java.io.Serializable;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class NumberGroupComposite extends AbstractRoutingComposite
{
	Table definitionTable;
	
	/**
	 * Handed to each DefinitionDialog as the editor it works on.
	 */
	private NumberGroupComposite editor = this;
	
	public NumberGroupComposite(CallRoutingComposite callRoutingComposite, Composite sashForm, int style)
	{
		// The superclass builds the inherited part of the panel and supplies
		// callRoutingTreeModelElement, which getModel reads.
		super(callRoutingComposite, sashForm, style);
		
		{   Group definitionGroup = GuiUtils.createGroup(this, "Definition", 2,4);
	
			// Two columns, one per DefinitionColumn constant, addressed by ordinal.
			definitionTable = createTable(definitionGroup, 200, 500, 4, DefinitionColumn.values());
			createDefinitionContextMenu(definitionTable);
		}
		
		refreshTable();

		this.pack();
	}
	
	public void refreshTable()
	{
		// Rows are cleared first, so the table always reflects the current list; with no
		// definition element it stays empty.
		definitionTable.removeAll();

		NumberGroupType model = getModel();
		DefinitionType definition = model.getDefinition();
		if (definition == null)
			return;

		// The list mixes numbers and ranges as Serializable, and each element is tested against
		// both types. An element of any other type gets no row.
		List<Serializable> numberOrRangeItems =  definition.getNumberOrRange();
		for (Serializable item: numberOrRangeItems)
		{
			DefinitionNumberType itemNumber = null;
			if (item instanceof DefinitionNumberType) itemNumber = (DefinitionNumberType) item;
			DefinitionRangeType itemRange = null;
			if (item instanceof DefinitionRangeType) itemRange = (DefinitionRangeType) item;
			
			if (itemNumber != null)
			{
				TableItem tableItem = new TableItem(definitionTable, SWT.NONE);
				// A null excluded flag counts as not excluded. For example, an excluded number 100
				// shows as "100, excluded" with type "Number".
				Boolean isBarred = itemNumber.isIsExcluded();
				String isBarredString = "";
				if (isBarred != null)
					isBarredString = itemNumber.isIsExcluded()? ", excluded" : "";
				tableItem.setText(DefinitionColumn.Definition.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(itemNumber.getValue()+isBarredString), 4));
				tableItem.setText(DefinitionColumn.Type.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString("Number"), 4));
				// The model object is stored on the row so that delete removes exactly this entry
				// from the list.
				tableItem.setData(item);
			}
			if (itemRange != null)
			{
				TableItem tableItem = new TableItem(definitionTable, SWT.NONE);
				Boolean isBarred = itemRange.isIsExcluded();
				String isBarredString = "";
				if (isBarred != null)
					isBarredString = itemRange.isIsExcluded() ? ", excluded" : "";
				
				// A range from 100 to 199 that is not excluded shows as "100 - 199" with type
				// "Range".
				tableItem.setText(DefinitionColumn.Definition.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(itemRange.getStart()+" - "+itemRange.getEnd()+isBarredString), 4));
				tableItem.setText(DefinitionColumn.Type.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString("Range"), 4));
				tableItem.setData(item);
			}
		}
	}
	
	/**
	 * Narrows the inherited return type to NumberGroupType; the tree element's data must be one.
	 */
	@Override
	public NumberGroupType getModel()
	{
		NumberGroupType model = (NumberGroupType) callRoutingTreeModelElement.getData();
		return model;
	}	
	
	
	private void createDefinitionContextMenu(Table table)
    {
        final Table finalTable = table;
        final Menu menu = new Menu(table);
        table.setMenu(menu);

        final MenuItem add = new MenuItem(menu, SWT.NONE);
        add.setText(Msg.get().Add);
        add.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                // true opens the dialog for a new entry; edit and double click pass false.
                new DefinitionDialog(NumberGroupComposite.this.editor, finalTable, true);
            }
        });

        table.addMouseListener(new MouseAdapter()
        {
            public void mouseDoubleClick(MouseEvent e)
            {
                // A double click opens the same edit dialog as the Edit menu item.
                new DefinitionDialog(NumberGroupComposite.this.editor, finalTable, false);
            }
        });

        final MenuItem edit = new MenuItem(menu, SWT.NONE);
        edit.setText(Msg.get().Edit);
        edit.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                new DefinitionDialog(NumberGroupComposite.this.editor, finalTable, false);
            }
        });

        final MenuItem delete = new MenuItem(menu, SWT.NONE);
        delete.setText(Msg.get().Remove);
        delete.addSelectionListener(new SelectionAdapter()
        {
            @SuppressWarnings("unchecked")
			@Override
            public void widgetSelected(SelectionEvent e)
            {
            	// Removes the first selected row's model object from the definition list, then
            	// rebuilds the table.
            	NumberGroupType model  = NumberGroupComposite.this.getModel();
                List<Serializable> modelList = model.getDefinition().getNumberOrRange();
                Serializable toRemove = (Serializable) finalTable.getSelection()[0].getData();

                modelList.remove(toRemove);
                refreshTable();
            }
        });
        
        setMenuEnablement(table, delete, edit);
    }
	

	/**
	 * Column layout of the definition table: the entry text and its kind, each 250 wide.
	 */
	enum DefinitionColumn implements ColumnEnum
	{
		/* Define and pass data to column*/
		Definition(250,"Definition"),
		Type(250,"Type");

		private final Column column;
		
		DefinitionColumn(int width, String text)
		{
			column = new Column(width, text);
		}
		
		@Override
		public Column getColumn()
		{
			return column;
		}
	}
}
