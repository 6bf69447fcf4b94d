/*
 * Shows the call-home triggers of a set of targets in an editable table and keeps them in step
 * with the server through SOAP calls. The constructor builds a header of filters and a toolbar,
 * then the table and its context menu, and then calls refreshContent. refreshContent fetches every
 * trigger for the targets, narrows them by the job-type and trigger check menus, the target group
 * combo and the name text, sorts them and makes one row per trigger. Each row holds combos that
 * send edits back at once through updateTrigger, and most edits and filter changes end in
 * refreshContent, which rebuilds every row. The instance is stored in the RWT UI session so that
 * the static refresh can reach it.
 */
package de.lorvarel.names.gui.callhometrigger;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.custom.ConfirmationComposite;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.CallHomeEvent;
import de.lorvarel.names.webservice.clients.JobCallHome;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CallHomeTriggerTableComposite extends Composite {
  
  /**
   * Passed to Helper and DialogFactory so that errors are logged under this class.
   */
  private final static Logger logger = LoggerFactory.getLogger(CallHomeTriggerTableComposite.class);
  
  /**
   * Key of the UI-session attribute that holds the current instance; a later instance in the same
   * session replaces the earlier one.
   */
  private final static String CALLHOME_TRIGGER_TABLE = CallHomeTriggerTableComposite.class.getName();
  /**
   * Data key under which each TableItem keeps its JobCallHome; the delete and multi-edit listeners
   * read the rows back through it.
   */
  private final static String CALLHOME_TRIGGER = "names_call_home_trigger";
  /**
   * Data key under which each sortable TableColumn keeps its CallHomeTriggerColumn, which
   * refreshContent hands to the comparator.
   */
  private final static String SORT = "sort_column";
  
  /**
   * Display text to event. Iteration order sets the entry order in both the row combos and the
   * filter menu, and the row listeners map the chosen combo text back through get.
   */
  private final Map<String, CallHomeEvent> callHomeEvents = CallHomeService.getEventMap();
  private final Map<String, JobType> jobTypes = CallHomeService.getJobTypeMap();
  /**
   * Option labels per job type. The options combo appears only for job types that have an entry,
   * and the selected index is the stored integer value.
   */
  private final Map<JobType, List<String>> options = CallHomeService.getOptionsMap();
  
  /**
   * Starts empty even though it is given every job type. createJobTypeMenu adds each type, so the
   * set is full once construction ends. A full set means no filter, an empty set hides every row,
   * and anything between keeps only the checked types.
   */
  private final FillableHashSet<JobType> selectedJobTypes = new FillableHashSet<>(jobTypes.values());
  /**
   * Works the same way as selectedJobTypes. createTriggerMenu fills it and the trigger check menu
   * edits it.
   */
  private final FillableHashSet<CallHomeEvent> selectedTriggers = new FillableHashSet<>(callHomeEvents.values());
  
  private final Text targetFilter;
  private final Combo targetGroupFilter;
  private final Table table;
  /**
   * Duplicates are removed. The context menu's create action also uses this list.
   */
  private final List<Target> targets;
  /**
   * Groups with at least one member among the targets, in server order. Combo index i (i > 0) maps
   * to element i-1.
   */
  private final List<TargetGroup> targetGroups;
  
  
  public CallHomeTriggerTableComposite(Composite parent, List<Target> targets) {
    super(parent, 0);
    // A null list fails at once. An empty list is passed to Helper.throwRuntimeException.
    if(targets == null) {
      throw new IllegalArgumentException("Argument 'targets' must not be null");
    }
    if(targets.isEmpty()){
      Helper.throwRuntimeException("No targets selected", logger);
    }
    // remove duplicates from list
    this.targets = Helper.removeDuplicates(targets);
    // Must run before createGroupFilter, which reads targetGroups to fill or disable the combo.
    this.targetGroups = getTargetGroups(targets);
    setLayout(new GridLayout());
    setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    // The header's GridLayout starts with one column, and each create method adds the columns its
    // own widgets need. Filter 1 + group 3 + toolbar 2 gives 7 columns for the 7 children: label,
    // text, spacer, label, combo, spacer, toolbar.
    Composite header = createHeader(this);
    targetFilter = createTargetFilter(header);
    targetGroupFilter = createGroupFilter(header);
    createToolBar(header);
    table = createTable(this);
    createContextMenu(table);
    // Comes after both filters and the table exist, because refreshContent reads all three.
    refreshContent();
    // Registered last so that the static refresh never finds a half-built instance.
    RWT.getUISession().setAttribute(CALLHOME_TRIGGER_TABLE, this);
  }

  public static void refresh() {
    // Finds the instance stored for the current UI session. When none was created there, it only
    // logs at debug level.
    CallHomeTriggerTableComposite tableComposite = (CallHomeTriggerTableComposite) RWT.getUISession().getAttribute(CALLHOME_TRIGGER_TABLE);
    if (tableComposite != null) {
      tableComposite.refreshContent();
    } else {
      logger.debug("[refresh] No CallHomeTriggerTableComposite found for current UI session");
    }
  }

  private void refreshContent() {
    // Guards against a refresh that arrives after the widget or its table has been disposed, for
    // example a session refresh after the window was closed.
    if(this.isDisposed() || table.isDisposed()) {
      return;
    }
    List<JobCallHome> triggers = new LinkedList<>();
    try {
      // The copy goes into a LinkedList because the filters below remove items from it. If the
      // request fails, an error box is shown and the list stays empty, so the table ends up
      // cleared.
      triggers.addAll(SoapHelper.getCallHomeService().getCallHomeTriggersByTarget(targets.toArray(new Target[0])));
    } catch (SoapRequestException e) {
      DialogFactory.createErrorMessageBox("Error while requesting job triggers", e, logger);
    }
    // Removing the items fires each row's TableItemDisposeListener, which disposes that row's
    // editor combos.
    table.removeAll();
    if (triggers == null || triggers.isEmpty()) {
      return;
    }
    // Filters run in a fixed order: job type, trigger event, target group, then name. A full set
    // skips its filter, and an empty set drops every trigger.
    if (!selectedJobTypes.isFilled()) {
      if (selectedJobTypes.isEmpty()) {
        triggers.clear();
      } else {
        List<JobCallHome> remove = new LinkedList<>();
        for (JobCallHome trigger : triggers) {
          if (!selectedJobTypes.contains(JobType.fromServiceInteger(trigger.getJobType()))) {
            remove.add(trigger);
          }
        }
        triggers.removeAll(remove);
      }
    }
    if (!selectedTriggers.isFilled()) {
      if (selectedTriggers.isEmpty()) {
        triggers.clear();
      } else {
        List<JobCallHome> remove = new LinkedList<>();
        for (JobCallHome trigger : triggers) {
          if (!selectedTriggers.contains(trigger.getCallHomeEvent())) {
            remove.add(trigger);
          }
        }
        triggers.removeAll(remove);
      }
    }
    if (!triggers.isEmpty()) {
      // Index 0 is the "No Filter" entry, so selecting index 2 keeps only triggers whose target id
      // is a member of targetGroups.get(1). A disabled combo, meaning there are no groups, is
      // skipped.
      if(targetGroupFilter.isEnabled() && targetGroupFilter.getSelectionIndex() > 0) {
        TargetGroup targetGroup = targetGroups.get(targetGroupFilter.getSelectionIndex()-1);
        List<JobCallHome> remove = new LinkedList<>();
        for(JobCallHome trigger : triggers) {
          if(!targetGroup.getMembers().contains(trigger.getTargetId())) {
            remove.add(trigger);
          }
        }
        triggers.removeAll(remove);
      }
      if(targetFilter.getText().length() > 0) {
        List<JobCallHome> remove = new LinkedList<>();
        for(JobCallHome trigger : triggers) {
          // Case-insensitive substring match. A filter of "rou" keeps a target named "Router-1".
          if(!trigger.getTargetName().toLowerCase().contains(targetFilter.getText().toLowerCase())) {
            remove.add(trigger);
          }
        }
        triggers.removeAll(remove);
      }
      if(table.getSortColumn() != null) {
        CallHomeTriggerColumn sort = (CallHomeTriggerColumn) table.getSortColumn().getData(SORT);
        // Ascending unless the direction is SWT.DOWN, so SWT.UP and SWT.NONE both sort ascending.
        Collections.sort(triggers, new CallHomeTriggerComparator(sort, table.getSortDirection()!=SWT.DOWN));
      }
      for (JobCallHome callHomeTrigger : triggers) {
        createTableItem(callHomeTrigger);
      }
    }
  }
  
  
  /**
   * Creates the list of {@link TargetGroup}s that have at least one {@link Target} member within the list of {@link Target}s passed in.
   */
  private List<TargetGroup> getTargetGroups(List<Target> targets) {
    // Returned empty, and the group combo is then disabled, when the request fails or the server
    // has no groups.
    List<TargetGroup> result = new ArrayList<>();
    List<TargetGroup> allGroups = null;
    try {
      allGroups = SoapHelper.getTargetService().getTargetGroups();
    } catch (SoapRequestException e) {
      DialogFactory.createErrorMessageBox("Error while requesting target groups", e, logger);
    }
    if(allGroups == null || allGroups.isEmpty()) {
      return result;
    }
    for(TargetGroup targetGroup : allGroups) {
      for(Target target : targets) {
        // Groups with a null member list are skipped. The break adds each group at most once, even
        // when several targets belong to it.
        if(targetGroup.getMembers() != null && targetGroup.getMembers().contains(target.getId())) {
          result.add(targetGroup);
          break;
        }
      }
    }
    return result;
  }

  private Composite createHeader(Composite parent) {
    Composite composite = new Composite(parent, SWT.BORDER);
    composite.setLayout(new GridLayout());
    // Spans every column of the parent's layout so the header covers the full width above the
    // table.
    GridData layoutData = new GridData(SWT.FILL, SWT.CENTER, true, false, GuiHelper.getColumns(parent), 1);
    composite.setLayoutData(layoutData);
    return composite;
  }
  
  private void addColumnsToGridLayout(Composite composite, int value) {
    // Assumes the composite uses a GridLayout, as the one built by createHeader does.
    GridLayout layout = (GridLayout) composite.getLayout();
    layout.numColumns += value;
  }
  
  private Text createTargetFilter(Composite parent) {
    addColumnsToGridLayout(parent, 1);
    ElementFactory.createLabel(parent, "Target Filter");
    Text result = new Text(parent, SWT.BORDER | SWT.SEARCH | SWT.ICON_CANCEL | SWT.ICON_SEARCH);
    result.setLayoutData(new GridData(200, SWT.DEFAULT));
    result.setToolTipText("Filter Targets by name");
    // Filtering runs on a selection event and on a default selection, such as pressing Enter or
    // clearing through the cancel icon. Plain typing does not re-filter.
    result.addSelectionListener(new FilterListener());
    return result;
  }
  
  private Combo createGroupFilter(Composite parent) {
    addColumnsToGridLayout(parent, 3);
    ElementFactory.insertHorizontalSpacer(parent, 30);
    ElementFactory.createLabel(parent, "TargetGroup Filter");
    Combo result = new Combo(parent, SWT.READ_ONLY);
    result.setLayoutData(new GridData(200, SWT.DEFAULT));
    result.setToolTipText("If a TargetGroup is selected only members of the group are shown");
    // With no groups the combo stays empty and disabled and gets no listener. refreshContent
    // checks isEnabled for this case.
    if(targetGroups.isEmpty()) {
      result.setEnabled(false);
    } else {
      result.add("No Filter");
      for(TargetGroup targetGroup : targetGroups) {
        result.add(targetGroup.getName());
      }
      result.addSelectionListener(new FilterListener());
    }
    return result;
  }

  private ToolBar createToolBar(Composite parent) {
    addColumnsToGridLayout(parent, 2);
    ElementFactory.insertHorizontalSpacer(parent, 30);
    ToolBar result = new ToolBar(parent, SWT.HORIZONTAL);
    createJobTypeMenu(result);
    createTriggerMenu(result);
    ToolItem toolItem = new ToolItem(result, SWT.PUSH);
    toolItem.setText("Exit");
    toolItem.setImage(GuiImage.EXIT.getImage());
    // The Exit item closes this composite's parent.
    toolItem.addSelectionListener(new ElementFactory.CloseListener(getParent()));
    return result;
  }

  private Table createTable(Composite parent) {
    final Table table = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
    table.setHeaderVisible(true);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.heightHint = 400;
    table.setLayoutData(gridData);
    createColumns(table);
    return table;
  }

  private void createColumns(final Table table) {
    for (CallHomeTriggerColumn callHomeTriggerColumn : CallHomeTriggerColumn.values()) {
      final TableColumn tableColumn = new TableColumn(table, SWT.CENTER);
      tableColumn.setText(callHomeTriggerColumn.getText());
      tableColumn.setWidth(callHomeTriggerColumn.getWidth());
      tableColumn.setResizable(false);
      if(callHomeTriggerColumn.isSortable()) {
        tableColumn.setData(SORT, callHomeTriggerColumn);
        tableColumn.addSelectionListener(new SelectionAdapter() {
          @Override
          public void widgetSelected(SelectionEvent event) {
            // Toggles the table-wide direction. Clicking a different column therefore also flips
            // the direction instead of starting at ascending.
            int dir = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
            table.setSortDirection(dir);
            table.setSortColumn(tableColumn);
            refreshContent();
          }
        });
        // The TARGET column is the first sortable one to become the default sort column,
        // ascending.
        if(table.getSortColumn() == null && callHomeTriggerColumn == CallHomeTriggerColumn.TARGET) {
          table.setSortColumn(tableColumn);
          table.setSortDirection(SWT.UP);
        }
      }
    }
  }

  /**
   * Builds one row. Text goes only into the target cell, and the trigger, job type and option
   * cells are read-only combos placed over the cells with TableEditors.
   */
  private void createTableItem(final JobCallHome callHomeTrigger) {
    int index = 0;
    final TableItem tableItem = new TableItem(table, SWT.NONE);
    tableItem.setData(CALLHOME_TRIGGER, callHomeTrigger);
    // Names longer than 20 characters are shortened through Helper.shortenString.
    tableItem.setText(CallHomeTriggerColumn.TARGET.ordinal(), Helper.shortenString(callHomeTrigger.getTargetName(), 20));
    TableEditor triggerEditor = new TableEditor(table);
    // The combos are children of the table, not of the item, so disposing the row does not dispose
    // them. The dispose listener added below does that.
    final Combo triggerCombo = new Combo(table, SWT.READ_ONLY);
    triggerEditor.setItem(tableItem);
    triggerEditor.setEditor(triggerCombo);
    triggerEditor.setColumn(CallHomeTriggerColumn.TRIGGER.ordinal());
    layoutEditor(triggerEditor);
    triggerCombo.addSelectionListener(new TriggerSelectionListener(callHomeTrigger));
    TableEditor jobEditor = new TableEditor(table);
    final Combo jobCombo = new Combo(table, SWT.READ_ONLY);
    jobEditor.setItem(tableItem);
    jobEditor.setEditor(jobCombo);
    jobEditor.setColumn(CallHomeTriggerColumn.JOBTYPE.ordinal());
    layoutEditor(jobEditor);
    jobCombo.addSelectionListener(new JobTypeSelectionListener(callHomeTrigger));
    final JobType jobType = JobType.fromServiceInteger(callHomeTrigger.getJobType());
    // Null for job types without options, and then the OPTIONS cell stays empty.
    List<String> optionList = options.get(jobType);
    TableEditor optionsEditor = null;
    if (optionList != null) {
      optionsEditor = new TableEditor(table);
      final Combo optionsCombo = new Combo(table, SWT.READ_ONLY);
      optionsEditor.setItem(tableItem);
      optionsEditor.setEditor(optionsCombo);
      optionsEditor.setColumn(CallHomeTriggerColumn.OPTIONS.ordinal());
      layoutEditor(optionsEditor);
      for (String string : optionList) {
        optionsCombo.add(string);
      }
      switch (jobType) {
      case CDR:
      case LOG:
      case TRACE:
        // The stored integer is used directly as the combo index. A deleteOldData of 1 selects the
        // second label in optionList.
        optionsCombo.select(callHomeTrigger.getDeleteOldData());
        break;
      case RESET:
        optionsCombo.select(callHomeTrigger.getResetType());
        break;
      default:
        // Job types that have options but no case here get a filled combo with nothing selected.
        logger.debug("Missing option handling for [{}]", jobType.name());
        break;
      }
      optionsCombo.addSelectionListener(new OptionsSelectionListener(callHomeTrigger));
    }
    // optionsEditor may be null. The listener skips null entries.
    tableItem.addDisposeListener(new TableItemDisposeListener(jobEditor, triggerEditor, optionsEditor));
    index = 0;
    for (Entry<String, CallHomeEvent> entry : callHomeEvents.entrySet()) {
      triggerCombo.add(entry.getKey());
      // Events are compared with ==. Only the matching map entry's position is selected, counted
      // in map iteration order.
      if (callHomeTrigger.getCallHomeEvent() == entry.getValue()) {
        triggerCombo.select(index);
      }
      index++;
    }
    index = 0;
    for (Entry<String, JobType> entry : jobTypes.entrySet()) {
      jobCombo.add(entry.getKey());
      // Job types are matched by their service integer, the form in which JobCallHome stores them.
      if (callHomeTrigger.getJobType() == entry.getValue().getServiceInteger()) {
        jobCombo.select(index);
      }
      index++;
    }
  }

  private void layoutEditor(TableEditor tableEditor) {
    Control control = tableEditor.getEditor();
    // Measures the combo at the table's row height so the editor fits inside one row.
    Point size = control.computeSize(SWT.DEFAULT, table.getItemHeight());
    tableEditor.grabHorizontal = true;
    // grabHorizontal stretches the combo to the cell width. The minimums keep it from shrinking
    // below its preferred size.
    tableEditor.minimumHeight = size.y - 1;
    tableEditor.minimumWidth = size.x;
  }

  private void createContextMenu(final Table table) {
    Menu menu = new Menu(table);
    table.setMenu(menu);
    final MenuItem create = new MenuItem(menu, SWT.NONE);
    create.setText("Create");
    // Create always offers every target given to the constructor, whatever rows are selected. Only
    // the label changes with the selection.
    create.addSelectionListener(new CreateMenuListener(targets));
    final MenuItem delete = new MenuItem(menu, SWT.NONE);
    delete.setText("Delete");
    delete.addSelectionListener(new DeleteMenuListener(table));
    final MenuItem edit = new MenuItem(menu, SWT.NONE);
    edit.setText("MultiEdit");
    edit.addSelectionListener(new EditMenuListener(table));
    menu.addMenuListener(new MenuAdapter() {
      // Runs each time the menu opens. MultiEdit needs two or more selected rows and Delete needs
      // at least one, which matches the checks inside their listeners.
      public void menuShown(MenuEvent menuEvent) {
        edit.setEnabled(table.getSelectionCount() > 1);
        delete.setEnabled(table.getSelectionCount() > 0);
        if(table.getSelectionCount() > 1) {
          create.setText("MultiCreate");
        } else {
          create.setText("Create");
        }
      }
    });
  }


  private void createJobTypeMenu(ToolBar toolBar) {
    final ToolItem toolItem = new ToolItem(toolBar, SWT.PUSH);
    toolItem.setText("Job Type");
    toolItem.setToolTipText("Only jobs of the selected types will be shown");
    toolItem.setImage(GuiImage.FILTER.getImage());
    // The menu belongs to the toolbar. MenuItemListener opens it below the tool item.
    final Menu menu = new Menu(toolItem.getParent());
    for (Entry<String, JobType> entry : jobTypes.entrySet()) {
      final JobType jobType = entry.getValue();
      final MenuItem itemCheck = new MenuItem(menu, SWT.CHECK);
      itemCheck.setText(jobType.toString());
      itemCheck.setSelection(true);
      // This adds fill selectedJobTypes, so every type starts checked and the filter starts
      // inactive.
      selectedJobTypes.add(jobType);
      itemCheck.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
          if (itemCheck.getSelection()) {
            selectedJobTypes.add(jobType);
          } else {
            selectedJobTypes.remove(jobType);
          }
          refreshContent();
        }
      });
    }
    // Select all and Deselect all are added after the check items and work on the same set.
    addSelectDeselect(menu, selectedJobTypes);
    toolItem.addSelectionListener(new MenuItemListener(menu, toolItem));
  }

  private void createTriggerMenu(ToolBar toolBar) {
    final ToolItem toolItem = new ToolItem(toolBar, SWT.PUSH);
    toolItem.setText("Trigger");
    toolItem.setToolTipText("Only jobs with the selected trigger will be shown");
    toolItem.setImage(GuiImage.FILTER.getImage());
    final Menu menu = new Menu(toolItem.getParent());
    for (Entry<String, CallHomeEvent> entry : callHomeEvents.entrySet()) {
      final CallHomeEvent callHomeEvent = entry.getValue();
      final MenuItem itemCheck = new MenuItem(menu, SWT.CHECK);
      itemCheck.setText(CallHomeService.getCallHomeEvenText(callHomeEvent));
      itemCheck.setSelection(true);
      selectedTriggers.add(callHomeEvent);
      itemCheck.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
          if (itemCheck.getSelection()) {
            selectedTriggers.add(callHomeEvent);
          } else {
            selectedTriggers.remove(callHomeEvent);
          }
          refreshContent();
        }
      });
    }
    addSelectDeselect(menu, selectedTriggers);
    toolItem.addSelectionListener(new MenuItemListener(menu, toolItem));
  }
  
  
  private void addSelectDeselect(final Menu menu, final FillableHashSet<?> set) {
    new MenuItem(menu, SWT.SEPARATOR);
    final MenuItem selectAll = new MenuItem(menu, SWT.PUSH);
    selectAll.setText("Select all");
    selectAll.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        // Every item in the menu is set, including the separator and the two push items. The check
        // items then match the set.
        for(MenuItem menuItem : menu.getItems()) {
          menuItem.setSelection(true);
        }
        // fill restores every element given to the constructor, so isFilled becomes true and the
        // filter turns off.
        set.fill();
        refreshContent();
      }
    });
    final MenuItem deSelectAll = new MenuItem(menu, SWT.PUSH);
    deSelectAll.setText("Deselect all");
    deSelectAll.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        for(MenuItem menuItem : menu.getItems()) {
          menuItem.setSelection(false);
        }
        // An empty set makes refreshContent drop every trigger, so the table shows no rows.
        set.clear();
        refreshContent();
      }
    });
  }


  /**
   * Sends the changed trigger to the server. On failure an error box is shown, and the local
   * JobCallHome keeps the change.
   */
  private void updateTrigger(JobCallHome trigger) {
    try {
      SoapHelper.getCallHomeService().updateCallHomeTrigger(trigger);
    } catch (SoapRequestException e) {
      DialogFactory.createErrorMessageBox("Error while updating job trigger", e, logger);
    }
  }
  
  /**
   * A HashSet that remembers the full set of elements it may hold. isFilled compares only sizes,
   * so it is exact as long as only those elements are added.
   */
  private class FillableHashSet<T> extends HashSet<T> {
    /**
     * The reference set copied at construction. fill adds it back and isFilled compares against
     * its size.
     */
    private final Set<T> elements = new HashSet<T>();
    
    public FillableHashSet (Collection<T> elements) {
      this.elements.addAll(elements);
    }
    
    public void fill() {
      addAll(elements);
    }
    
    public boolean isFilled() {
      return size()==elements.size();
    }
  }
  
  /**
   * Shared by the target text and the group combo. Each event rebuilds the table with the current
   * filter values.
   */
  private class FilterListener implements SelectionListener {

    @Override
    public void widgetDefaultSelected(SelectionEvent selectionEvent) {
      refreshContent();
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
      refreshContent();
    }
  }
  
  /**
   * Ties the life of a row's editors to the row. On dispose it disposes each editor's control and
   * then the editor.
   */
  private class TableItemDisposeListener implements DisposeListener {
    private final TableEditor[] tableEditors;

    private TableItemDisposeListener(final TableEditor... tableEditors) {
      this.tableEditors = tableEditors;
    }

    @Override
    public void widgetDisposed(DisposeEvent event) {
      // The varargs array is never null when called from createTableItem, but it may hold a null
      // options editor.
      if ((tableEditors == null) || (tableEditors.length <= 0)) {
        return;
      }
      for (TableEditor tableEditor : tableEditors) {
        if (tableEditor != null) {
          if (tableEditor.getEditor() != null) {
            tableEditor.getEditor().dispose();
          }
          tableEditor.dispose();
        }
      }
    }
  }
  
  private class MenuItemListener extends SelectionAdapter {
    private final Menu menu;
    private final ToolBar toolBar;
    private final ToolItem toolItem;

    private MenuItemListener(Menu menu, ToolItem toolItem) {
      if(menu == null) {
        throw new IllegalArgumentException("Argument 'menu' must not be null");
      }
      if(toolItem == null) {
        throw new IllegalArgumentException("Argument 'toolItem' must not be null");
      }
      this.menu = menu;
      this.toolItem = toolItem;
      this.toolBar = toolItem.getParent();
    }

    @Override
    public void widgetSelected(SelectionEvent event) {
      // Opens the drop-down at the tool item's lower-left corner. The point is relative to the
      // toolbar until toDisplay converts it to screen coordinates, as setLocation needs.
      Rectangle rectangle = toolItem.getBounds();
      Point point = new Point(rectangle.x, rectangle.y + rectangle.height);
      point = toolBar.toDisplay(point);
      menu.setLocation(point.x, point.y);
      menu.setVisible(true);
    }
  }
  
  private class JobTypeSelectionListener extends SelectionAdapter {
    private final JobCallHome trigger;

    private JobTypeSelectionListener(final JobCallHome trigger) {
      this.trigger = trigger;
    }

    @Override
    public void widgetSelected(SelectionEvent event) {
      Combo combo = (Combo) event.widget;
      // The combo text is a key of jobTypes because the combo was filled from its keys. The
      // refresh redraws the row so the options column matches the new type and the filters apply
      // again.
      trigger.setJobType(jobTypes.get(combo.getText()).getServiceInteger());
      updateTrigger(trigger);
      refreshContent();
    }
  }

  private class OptionsSelectionListener extends SelectionAdapter {
    private final JobCallHome trigger;

    private OptionsSelectionListener(final JobCallHome trigger) {
      this.trigger = trigger;
    }

    @Override
    public void widgetSelected(SelectionEvent event) {
      Combo combo = (Combo) event.widget;
      JobType jobType = JobType.fromServiceInteger(trigger.getJobType());
      switch (jobType) {
      case CDR:
      case LOG:
      case TRACE:
        // The selection index is stored as the value, the reverse of how createTableItem selects
        // it. No refresh follows because the row's layout does not change.
        trigger.setDeleteOldData(combo.getSelectionIndex());
        break;
      case RESET:
        trigger.setResetType(combo.getSelectionIndex());
        break;
      default:
        // Reached for types that have options but no case here. Helper.throwRuntimeException is
        // called before any update is sent.
        Helper.throwRuntimeException("Missing option handling for [%s]", logger, jobType.name());
        break;
      }
      updateTrigger(trigger);
    }
  }

  private class TriggerSelectionListener extends SelectionAdapter {
    private final JobCallHome trigger;

    private TriggerSelectionListener(final JobCallHome trigger) {
      this.trigger = trigger;
    }
    @Override
    public void widgetSelected(SelectionEvent event) {
      Combo combo = (Combo) event.widget;
      // Mapped back by display text through callHomeEvents. The refresh lets the trigger filter
      // hide the row if its new event is unchecked.
      trigger.setCallHomeEvent(callHomeEvents.get(combo.getText()));
      updateTrigger(trigger);
      refreshContent();
    }
  }
  
  private class CreateMenuListener extends SelectionAdapter {
    private final List<Target> targets;
    private CreateMenuListener(List<Target> targets) {
      this.targets = targets;
    }
    @Override
    public void widgetSelected(SelectionEvent selectionEvent) {
      // Opens the create dialog for the constructor's deduplicated target list.
      if(targets.size()>0) {
        DialogFactory.createCallHomeTrigger(targets);
      }
    }
  }
  
  private class DeleteMenuListener extends SelectionAdapter {
    private final Table table;
    private DeleteMenuListener(Table table) {
      this.table = table;
    }
    @Override
    public void widgetSelected(SelectionEvent selectionEvent) {
      if(table.getSelectionCount() > 0) {
        ConfirmationComposite.ConfirmationCallBack callBack = new ConfirmationComposite.ConfirmationCallBack() {

          @Override
          public void actionConfirmed() {
            try {
              // Deletes one trigger at a time. The first SOAP failure ends the loop and shows an
              // error, and the table is refreshed in both cases.
              for (TableItem tableItem : table.getSelection()) {
                JobCallHome callHomeTrigger = (JobCallHome) tableItem.getData(CALLHOME_TRIGGER);
                SoapHelper.getCallHomeService().deleteCallHomeTrigger(callHomeTrigger);
              }
            } catch (SoapRequestException e) {
              DialogFactory.createErrorMessageBox("Error while deleting trigger", e, logger);
            }
            refreshContent();
          }
        };
        List<String> list = new LinkedList<>();
        for (TableItem tableItem : table.getSelection()) {
          JobCallHome trigger = (JobCallHome) tableItem.getData(CALLHOME_TRIGGER);
          // Each selected trigger is turned into a line for the confirmation dialog through
          // CallHomeService.getString.
          list.add( CallHomeService.getString(trigger));
        }
        // Makes the title and question plural when more than one row is selected.
        String s = table.getSelectionCount()>1 ? "s" : "";
        DialogFactory.createConfirmationDialog("Delete Job Trigger"+s, "Delete the following trigger"+s+"?", list, callBack);
      }
    }
  }
  
  private class EditMenuListener extends SelectionAdapter {
    private final Table table;
    private EditMenuListener(Table table) {
      this.table = table;
    }
    @Override
    public void widgetSelected(SelectionEvent selectionEvent) {
      // Runs only with two or more selected rows, matching the enabled state set in menuShown. The
      // row objects go to the multi-edit dialog.
      if(table.getSelectionCount() > 1) {
        List<JobCallHome> triggers = new LinkedList<>();
        for (TableItem tableItem : table.getSelection()) {
          JobCallHome callHomeTrigger = (JobCallHome) tableItem.getData(CALLHOME_TRIGGER);
          triggers.add(callHomeTrigger);
        }
        DialogFactory.multiEditCallHomeTrigger(triggers);
      }
    }
  }
}
