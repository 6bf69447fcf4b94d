/*
 * Shows and edits one line-group routing entry: the model is the data object of the call-routing
 * tree element that was selected when the panel was built. fillGui copies the number, alert time,
 * type of call and number presentation from that model into the widgets, and fillModel writes them
 * back. The member table is rebuilt from the model's member list by refreshMembersTable. This
 * happens once at construction and again after every add, edit or remove started from the table's
 * context menu or by a double click. The widgets must exist before fillGui and refreshMembersTable
 * run, so the constructor builds them first.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import de.lorvarel.names.dom.deviceconfig.LineGroupType;
import de.lorvarel.names.dom.deviceconfig.MembersType;
import de.lorvarel.names.dom.deviceconfig.NumberPresentationType;
import de.lorvarel.names.dom.deviceconfig.TypeOfCallType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.AssignGroupMembersDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeModelElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;

import java.util.List;

import javax.xml.bind.JAXBElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class LineGroupComposite extends AbstractEditorComposite
{
	private Text number;
	private Spinner alertTime;
	/**
	 * Both combos get their items from the matching option enum's values(), and fillGui and
	 * fillModel pass that same values() array to GuiUtils to convert between a combo index and an
	 * enum constant.
	 */
	private Combo TypeOfCall;
	private Combo NumberPresentation;
	
	Table tableMembers;
	
	/**
	 * Every read and write of the model goes through this element's getData, cast to
	 * LineGroupType.
	 */
	protected CallRoutingTreeModelElement callRoutingTreeModelElement;
	
	LineGroupComposite editor = this;
	
	public LineGroupComposite(CallRoutingComposite callRoutingComposite, Composite sashForm, int style)
	{
		super(sashForm, SWT.NONE);
		// The element is captured once, so a later change of the tree selection does not retarget
		// this editor.
		callRoutingTreeModelElement = callRoutingComposite.getSelectedTreeElement();

		GridLayout layout = new GridLayout(4,false);
		this.setLayout(layout);
		
		this.setLayoutData(new GridData(GridData.FILL, SWT.TOP, true, false, 4, 1));
		
		{   Composite composite = GuiUtils.createComposite(this, 4,4);
			// Group parameters grid
			number = GuiUtils.createText(composite, "Number", null);
			// The spinner's starting selection is replaced by the model's alert time when fillGui
			// runs below.
			alertTime = GuiUtils.createSpinner(composite, "Alert time", 1, 180, 180);
			TypeOfCall = GuiUtils.createCombo(composite, "Type of call", true);
			TypeOfCall.setItems(GuiUtils.getItems(TypeOfCallOption.values()));
			NumberPresentation = GuiUtils.createCombo(composite, "Number presentation", true);
			NumberPresentation.setItems(GuiUtils.getItems(NumberPresentationOption.values()));
		}
		{   Group membersGroup = GuiUtils.createGroup(this, "Members", 2,4);

			// One column per MembersColumn constant; row texts are set by that constant's ordinal.
			tableMembers = createTable(membersGroup, 800, 500, 2, MembersColumn.values());
			createMembersContextMenu(tableMembers);
		}
		

		// Loading runs only after every widget and the members table exist, because fillGui and
		// refreshMembersTable write into them.
		fillGui();
		refreshMembersTable();
		addFocusLostListener(number, alertTime, TypeOfCall, NumberPresentation);
		this.pack();
	}

	private void fillGui()
	{
		// The tree element's data must be a LineGroupType, otherwise the cast throws
		// ClassCastException.
		LineGroupType model = (LineGroupType) callRoutingTreeModelElement.getData();
		
		// Group parameters data
		GuiUtils.setText(number, model.getNumber());
		alertTime.setSelection(model.getAlertTime());
		TypeOfCall.select(GuiUtils.getSelectionIndex(model.getTypeOfCall(), TypeOfCallOption.values()));
		NumberPresentation.select(GuiUtils.getSelectionIndex(model.getNumberPresentation(), NumberPresentationOption.values()));
	}
	
	public LineGroupType getModel()
	{
		LineGroupType model = (LineGroupType) callRoutingTreeModelElement.getData();
		return model;
	}	
	
	/**
	 * The members container is created lazily, only when create is true. Add passes true so that a
	 * first member has a list to go into, while edit and delete read it as it stands and may see
	 * null.
	 */
	private MembersType getMembers(boolean create)
	{
		if ((getModel().getMembers() == null) && create)
			getModel().setMembers(new MembersType());
		return getModel().getMembers();
	}

	public void refreshMembersTable()
	{
		// Rows are always rebuilt from scratch, so the table never keeps rows for entries the
		// model no longer has.
		tableMembers.removeAll();
		LineGroupType model = (LineGroupType) callRoutingTreeModelElement.getData();
		MembersType members = model.getMembers();
		// With no members element the table stays empty.
		if (members == null)
			return;

		List<JAXBElement<String>> subscriberOrNumberItems = members.getSubscriberOrNamedNumber();
		for (JAXBElement<String> it: subscriberOrNumberItems)
		{
			String value = it.getValue();
			TableItem tableItem = new TableItem(tableMembers, SWT.NONE);
			tableItem.setText(MembersColumn.SubscriberOrNumber.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(value), 4));
			// The row keeps the model's JAXBElement itself, so delete can take it back from the
			// row and remove that entry from the model list.
			tableItem.setData(it);
		}
	}
	
	@Override
	protected void fillModel()
	{
		LineGroupType model = (LineGroupType) callRoutingTreeModelElement.getData();

		// Unlike the combos, the number is always overwritten from the text field.
		model.setNumber(GuiUtils.getText(number.getText()));
		NumberPresentationOption  selectedOption = GuiUtils.getSelectedEnum(NumberPresentation, NumberPresentationOption.values());
		// With no combo selection the model keeps its previous presentation value; the type of
		// call below follows the same rule.
		if (selectedOption != null)
			model.setNumberPresentation((NumberPresentationType) selectedOption.getModel());
		
		
		TypeOfCallOption  selectedOption2 = GuiUtils.getSelectedEnum(TypeOfCall, TypeOfCallOption.values());
		if (selectedOption2 != null)
			model.setTypeOfCall((TypeOfCallType) selectedOption2.getModel());
		
		// The cast to short is lossless here because the spinner limits the value to the bounds it
		// was created with.
		model.setAlertTime((short) alertTime.getSelection());
	}
	
	private void createMembersContextMenu(Table table)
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
                // The dialog gets a callback that rebuilds the table, the members container
                // (created if missing) and the table; true marks an add rather than an edit.
                new AssignGroupMembersDialog(() -> { refreshMembersTable();}, 
                								getMembers(true), finalTable, true);
            }
        });

        table.addMouseListener(new MouseAdapter()
        {
            public void mouseDoubleClick(MouseEvent e)
            {
                // A double click opens the same edit dialog as the Edit menu item.
                new AssignGroupMembersDialog(() -> { refreshMembersTable();},
                								getModel().getMembers(), finalTable, false);
            }
        });

        final MenuItem edit = new MenuItem(menu, SWT.NONE);
        edit.setText(Msg.get().Edit);
        edit.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                new AssignGroupMembersDialog(() -> { refreshMembersTable();}, 
                							getModel().getMembers(), finalTable, false);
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
            	// With nothing selected the delete is ignored.
            	if (tableMembers.getSelectionCount() == 0) return;
            	
            	LineGroupType model = (LineGroupType) callRoutingTreeModelElement.getData();
                MembersType members = model.getMembers();
                if (members == null) return;
                
                List<JAXBElement<String>> modelList =  members.getSubscriberOrNamedNumber();
                // Only the first selected row is removed; its data is the JAXBElement stored by
                // refreshMembersTable.
                JAXBElement<String> toRemove = (JAXBElement<String>) finalTable.getSelection()[0].getData();

                modelList.remove(toRemove);
                refreshMembersTable();
            }
        });
        
        setMenuEnablement(table, delete, edit);
    }
	
	/**
	 * Column layout of the members table: one column, 500 wide.
	 */
	enum MembersColumn implements ColumnEnum
	{
		/* Define and pass data to column*/
		SubscriberOrNumber(500,"Subscriber/Number");

		private final Column column;
		
		MembersColumn(int width, String text)
		{
			column = new Column(width, text);
		}
		
		@Override
		public Column getColumn()
		{
			return column;
		}
	}
	
	/**
	 * Pairs each combo label with the TypeOfCallType constant it stands for. getModel returns
	 * Object, so fillModel casts it to TypeOfCallType.
	 */
	enum TypeOfCallOption implements EnumModel
	{
		RoundRobin("Round Robin", TypeOfCallType.ROUND_ROBIN),
		Sequential("Sequential", TypeOfCallType.SEQUENTIAL),
		Parallel("Parallel", TypeOfCallType.PARALLEL);
				
		private final String text;
		private final Object model;
		
		private TypeOfCallOption(String text, Object model) {
			this.text=text;
			this.model=model;
		}

		@Override
		public Object getModel()
		{
			return this.model;
		}

		@Override
		public String getText()
		{
			return this.text;
		}

	}	

	/**
	 * Pairs each combo label with a NumberPresentationType constant; fillModel casts getModel's
	 * result back to that type.
	 */
	enum NumberPresentationOption implements EnumModel
	{
		User("User", NumberPresentationType.USER),
		LineGroup("Line group", NumberPresentationType.LINE_GROUP);

				
		private final String text;
		private final Object model;
		
		private NumberPresentationOption(String text, Object model) {
			this.text=text;
			this.model=model;
		}

		@Override
		public Object getModel()
		{
			return this.model;
		}

		@Override
		public String getText()
		{
			return this.text;
		}

	}	

	
}
