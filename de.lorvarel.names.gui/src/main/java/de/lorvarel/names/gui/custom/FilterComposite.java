package de.lorvarel.names.gui.custom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A search field on the left and a single row of status checkboxes and extra buttons on the right.
 * Type T is the key for each status filter.
 */
public class FilterComposite<T extends FilterComposite.ImageProvider> extends Composite {

        
    private final Text searchText;
    
    private final Map<T, Button> checkFilterMap = new HashMap<T, Button>();
    
    private final Composite checkFilterComposite; 

    
    public FilterComposite(Composite parent, int style, int searchTextWidth) {
        super(parent, style);
        
        // The parent must use a GridLayout. This composite spans all of its columns.
        int span = ((GridLayout)parent.getLayout()).numColumns;
        setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, span, 1));
        setLayout(new GridLayout(2, false));
        
        searchText = new Text(this, SWT.BORDER | SWT.SEARCH | SWT.ICON_SEARCH | SWT.ICON_CANCEL);
        GridData gridData = new GridData(searchTextWidth, SWT.DEFAULT);
        gridData.horizontalAlignment = SWT.LEFT;
        searchText.setLayoutData(gridData);

        checkFilterComposite = new Composite(this, SWT.NONE);
        // Starts with zero columns. Each added control raises the count, so everything stays in
        // one row.
        checkFilterComposite.setLayout(new GridLayout(0, false));
        GridData layoutData = new GridData(SWT.RIGHT, SWT.TOP, true, true);
        layoutData.horizontalAlignment = SWT.RIGHT;
        checkFilterComposite.setLayoutData(layoutData);
    }

    
    /**
     * Sets the width of this composite. 
     * 
     * @param width
     */
    public void setWidth(int width) {
        ((GridData)this.getLayoutData()).minimumWidth = width;
    }


    /**
     * Returns this composites text input field.
     * 
     * @return
     */
    public Text getSearchTextField() {
        return searchText;
    }
    
    /**
     * Returns the current input of the text field.
     * 
     * @return
     */
    public String getSearchText() {
        return searchText.getText();
    }

    
    /**
     * Adds a button with the given style to this composite. 
     * 
     * @param style
     * @return
     */
    public Button addButton(int style) {
        GridLayout gridLayout = (GridLayout)checkFilterComposite.getLayout();
        // Two cells are added: a 16 px spacer and the button. Example: two status filters and one
        // button give 3 + 3 + 2 = 8 columns.
        gridLayout.numColumns += 2;
        
        Label spacer = new Label(checkFilterComposite, SWT.NONE);
        spacer.setLayoutData(new GridData(16, 1));

        return new Button(checkFilterComposite, style);
    }
    
    
    /**
     * Adds status filters for the given status to this composite.
     * 
     * @param imageProviders
     */
    public void addStatusFilter(T[] imageProviders) {
        if (imageProviders == null) {
            throw new IllegalArgumentException("Argument 'imageProviders' must not be null");
        }
        for (T imageProvider : imageProviders) {
            addStatusFilter(imageProvider);
        }
    }
    
    
    /**
     * Adds a status filter for the given status to this composite.
     * A label with the given image is displayed together with a 
     * checkbox that is initially selected. Selecting or deselecting this
     * checkbox indicates if results with this status should be shown or not.
     * 
     * @param imageProvider
     */
    public void addStatusFilter(T imageProvider) {
        if (imageProvider == null) {
            throw new IllegalArgumentException("Argument 'imageProvider' must not be null");
        }
        
        GridLayout gridLayout = (GridLayout)checkFilterComposite.getLayout(); 
        // Three cells are added: the image label, the checkbox and a 16 px spacer.
        gridLayout.numColumns += 3;
        
        Label label = new Label(checkFilterComposite, SWT.NONE);
        label.setImage(imageProvider.getImage());
        String toolTipText = imageProvider.getToolTipText(); 
        if (toolTipText != null && !toolTipText.isEmpty()) {
            label.setToolTipText(toolTipText);
        }
        
        Button checkButton = new Button(checkFilterComposite, SWT.CHECK);
        // Filters start selected, so every status is shown until the user unchecks it.
        checkButton.setSelection(true);
        
        Label spacer = new Label(checkFilterComposite, SWT.NONE);
        spacer.setLayoutData(new GridData(16, 1));

        // The provider is the key, so providers need stable equals and hashCode.
        checkFilterMap.put(imageProvider, checkButton);
    }
    
    /**
     * Returns the button for the given image provider.
     * 
     * @param imageProvider
     * @return
     */
    public Button getCheckButton(T imageProvider) {
        return checkFilterMap.get(imageProvider);
    }

    /**
     * Returns if the check button for the given image provider is selected.
     * 
     * @param imageProvider
     * @return
     */
    public boolean isChecked(T imageProvider) {
        Button button = checkFilterMap.get(imageProvider);
        // Providers without a filter count as checked, so their results are never hidden.
        return button != null ? button.getSelection() : true;
    }
    
    /**
     * Returns a list of all selected check buttons.
     * 
     * @return
     */
    public List<T> getChecked() {
        List<T> list = new ArrayList<T>();
        // The result follows HashMap order, not the order in which filters were added.
        for (Map.Entry<T, Button> entry : checkFilterMap.entrySet()) {
            if (entry.getValue().getSelection()) {
                list.add(entry.getKey());
            }
        }
        return list;
    }
    
    public interface ImageProvider {
        Image getImage();
        String getToolTipText();
    }
    
}
