/*
 * Static helpers that build SWT widgets with GridData layouts, align the widths of labels and
 * controls, and convert between widget state and model values such as flags, enums, numbers and
 * hex strings. Many helpers expect each control to carry its label under the data key
 * control_label and to have a GridData as its layout data; otherwise their casts fail. Input
 * widgets created directly here take their enabled state from whether the current config session
 * holder is editable. The width helpers measure text with a temporary GC and dispose it
 * afterwards.
 */
package de.lorvarel.names.gui.modules.deviceconfig;

import de.lorvarel.names.dom.deviceconfig.Flag;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Stellt diverse GUI Utility Methoden bereit.
 *
 */
public class GuiUtils {
	
	/**
	 * Subtracted from the shared width for Text controls when the same set also contains a Combo,
	 * so their right edges line up. The spinner constant below does the same for Spinner controls.
	 */
	public static final int DIFF_BETWEEN_COMBO_AND_TEXT_WIDTH = 20;
	public static final int DIFF_BETWEEN_SPINNER_AND_TEXT_WIDTH = 30;
	public static final int COMBO_WIDTH = 220;

	/**
	 * Labels are widened first and then controls, so both columns of a form line up.
	 */
	public static void makeLabelsAndControlsEqualWidth(Control... pControls) {
		makeLabelsEqualWidth(pControls);
		makeControlsEqualWidth(pControls);
	}

	/**
	 * One GC, created on the first label, measures every label's text, and then every label's
	 * widthHint is set to the widest. For example, widths 60, 95 and 80 all become 95. The array
	 * must be non-empty, and each control must have a control_label.
	 */
	public static void makeLabelsEqualWidth(Control... pControls) {
		int width=0;
		GC gc = null;
		int maxWidth=0;
		for (Control control : pControls) {
			Label label = (Label) control.getData("control_label");
			if(gc==null){
				gc = new GC(label);
			}
			width=gc.textExtent(label.getText()).x;
			if(width>maxWidth){
				maxWidth=width;
			}
		}
		for (Control text : pControls) {
			Label label = (Label) text.getData("control_label");
			((GridData) label.getLayoutData()).widthHint=maxWidth;
		}
		gc.dispose();
	}
	
	public static void setComboWidthByItsItems(Combo pControls) {
		((GridData) pControls.getLayoutData()).widthHint=GuiUtils.getComboWidthByItsItems(pControls);
	}
	
	/**
	 * Returns the pixel width of the longest item text, without any allowance for the drop-down
	 * button. A combo with no items gives 0.
	 */
	public static int getComboWidthByItsItems(Combo pControls) {
		GC gc = null;
		int maxWidth=0;
		int width=0;
		String[] items = pControls.getItems();
			gc = new GC(pControls);
			for(String item:items ){
				width=gc.textExtent(item).x;
				if(width>maxWidth){
					maxWidth=width;
				}
			}
		gc.dispose();
		return maxWidth;
	}

	/**
	 * Each control's width is the larger of its preferred width and its existing widthHint, and
	 * the largest of these becomes the shared width. Example: a Text preferring 150 and a Combo
	 * with hint 220 give 220. Because a Combo is present, Texts then get 200 and Spinners 190,
	 * while everything else gets 220.
	 */
	public static void makeControlsEqualWidth(Control... pControls) {
		int maxWidth=0;
		boolean containsCombo=false;
		for (Control control : pControls) {
			if(control instanceof Combo){
				containsCombo=true;
				break;
			}
		}
		int width=0;
		for (Control control : pControls) {
			// -1 is SWT.DEFAULT in both dimensions, so this asks for the preferred size.
			width=control.computeSize(-1, -1).x;
			if(width<((GridData) control.getLayoutData()).widthHint){
				width=((GridData) control.getLayoutData()).widthHint;
			}
			if(width>maxWidth){
				maxWidth=width;
			}
		}
		for (Control control : pControls) {
			if(control instanceof Text && containsCombo){
				((GridData) control.getLayoutData()).widthHint=maxWidth-DIFF_BETWEEN_COMBO_AND_TEXT_WIDTH;
			}
			else if(control instanceof Spinner && containsCombo){
				((GridData) control.getLayoutData()).widthHint=maxWidth-DIFF_BETWEEN_SPINNER_AND_TEXT_WIDTH;
			}
			else{
				((GridData) control.getLayoutData()).widthHint=maxWidth;
			}
		}
	}

	/**
	 * Appends a colon to the description. createSpinner, createText and createCombo do the same
	 * before delegating to ElementFactory.
	 */
	public static Label createDescriptionLabel(final Composite parent, final String text) {
		return ElementFactory.createDescriptionLabel(parent, text + ":");
	}

	public static Spinner createSpinner(final Composite parent, final String description, final int min, final int max, final int value) {
		return ElementFactory.createSpinner(parent, description + ":", min, max, value);
	}
	
	public static Spinner createSpinnerWithoutLabel(final Composite parent, final int min, final int max, final int value) {
	    
        // The range is validated before any widget exists. For example, min 0, max 10 and value 11
        // throws IllegalArgumentException.
        if (max < min) {
            throw new IllegalArgumentException("Maximum must be greater than minimum");
        } else if (min > value || max < value) {
            throw new IllegalArgumentException("Value [" + value + "] is not in range [" + min + "," + max + "]");
        }
        
        Spinner spinner = new Spinner(parent, SWT.BORDER);
        // setValues sets selection, minimum, maximum, digits, increment and page increment in one
        // call. It keeps the spinner's current digits and page increment.
        spinner.setValues(value, min, max, spinner.getDigits(), 1, spinner.getPageIncrement());
        spinner.setSelection(value);
        spinner.setIncrement(1);

        GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
	    gridData.widthHint=80;
        spinner.setLayoutData(gridData);
        spinner.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());

        return spinner;
    }
	
	public static Control createSpacerControl(final Composite parent) {
        // The Text is hidden but still occupies its grid cells, which keeps the following controls
        // in their columns.
        Text text = ElementFactory.createInput(parent, "", "", SWT.SINGLE | SWT.BORDER);
        text.setVisible(false);
        return text;
    }

	public static Text createText(final Composite parent, final String description, final String text) {
		return ElementFactory.createInput(parent, description + ":", text, SWT.SINGLE | SWT.BORDER);
	}
    
	public static Text createTextWithoutLabel(final Composite parent, final String text) {
	    // No label is created and nothing is stored under control_label. Helpers that read the
	    // label therefore cannot be used on this control. Input is limited to 255 characters in a
	    // cell 200 pixels wide.
	    Text input = new Text(parent, SWT.SINGLE | SWT.BORDER);
        input.setTextLimit(255);
        input.setBackground(DialogFactory.BACKGROUND_INPUT);
        if (text != null) {
            input.setText(text);
        }
        GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
        gridData.widthHint = 200;
        input.setLayoutData(gridData);
        input.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());
        return input;
	}

	public static Composite createComposite(final Composite parent, final int columns) {
		Composite contentComposite = ElementFactory.createContentComposite(parent, columns, 1, false);
		contentComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		return contentComposite;
	}

	public static Composite createComposite(final Composite parent, final int columns, final int span) {
		Composite contentComposite = ElementFactory.createContentComposite(parent, columns, span, false);
		// The span goes both to the factory and to the GridData, so the composite covers several
		// columns of the parent.
		contentComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, span, 1));
		return contentComposite;
	}

	public static Combo createCombo(final Composite parent, final String description, final boolean readOnly) {
		Combo combo= ElementFactory.createCombo(parent, description + ":", readOnly);
		((GridData) combo.getLayoutData()).widthHint=COMBO_WIDTH;
		return combo;
	}
	
	public static Combo createComboWithoutLabel(final Composite parent, final boolean readOnly) {
		Combo combo = new Combo(parent, readOnly ? SWT.READ_ONLY : SWT.NONE);
        GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
        gridData.widthHint = COMBO_WIDTH;
        combo.setLayoutData(gridData);
        
        combo.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());
        
		return combo;
	}
	
	public static Group createGroup(final Composite parent, final String text, final int columns) {
		Group group =ElementFactory.createGroup(parent, text, columns);
		group.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		return group;
	}
	
	public static Group createGroup(final Composite parent, final String text, final int columns, final int span) {
		Group group =ElementFactory.createGroup(parent, text, columns);
		group.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, span, 1));
		return group;
	}
	
	public static Group createGroup(final Composite parent, final String text, final int columns, final GridData gridData) {
		Group group =ElementFactory.createGroup(parent, text, columns);
		group.setLayoutData(gridData);
		return group;
	}
	
	public static Button createCheckBox(final Composite parent, final String description, final boolean checked) {
		    // The check box sits in its own margin-free composite spanning two columns, so it
		    // lines up with label-plus-control rows. The caller receives the button, not the
		    // composite.
		    Composite composite =createComposite(parent, 1,2);
		    setMargin(composite, 0);
		    Button checkBox = new Button(composite, SWT.CHECK);
		    checkBox.setSelection(checked);
		    checkBox.setText(description);
		    checkBox.setFont(GuiHelper.getNormalFont(1));
		    checkBox.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());
		    return checkBox;
	    }
	
	
	public static Button createRadioButton(Composite parent, String buttonText, boolean active) {
		Button button = new Button(parent, SWT.RADIO);
		button.setSelection(active);
		button.setText(buttonText);
		button.setFont(GuiHelper.getNormalFont(1));
		button.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());
		return button;
	}
	
	
	public static void setMargin(Composite composite, int margin){
		// The composite's layout must be a GridLayout. The same margin is applied horizontally and
		// vertically.
		GridLayout layoutBorder = (GridLayout) composite.getLayout();
		layoutBorder.marginHeight=margin;
	    layoutBorder.marginWidth=margin;
	}
	/**
	 * Setzt das Gridlayout Horizontale Space einnehmen true oder false
	 * @param composite
	 * @param grabExcessHorizontalSpace
	 */
	public static void setGrabExcessHorizontalSpace(Control composite, boolean grabExcessHorizontalSpace){
		GridData layoutBorder = (GridData) composite.getLayoutData();
		layoutBorder.grabExcessHorizontalSpace=grabExcessHorizontalSpace;
		
		// The label is changed as well, so a control without control_label fails here.
		// setGrabExcessHorizontalSpaceWithoutLabel covers such controls.
		layoutBorder = (GridData) GuiUtils.getLabel(composite).getLayoutData();
		layoutBorder.grabExcessHorizontalSpace=grabExcessHorizontalSpace;
	}
	/**
	 * Setzt das Gridlayout Horizontale Space einnehmen true oder false
	 * für Elemente ohne Label
	 * @param composite
	 * @param grabExcessHorizontalSpace
	 */
	public static void setGrabExcessHorizontalSpaceWithoutLabel(Control composite, boolean grabExcessHorizontalSpace){
		GridData layoutBorder = (GridData) composite.getLayoutData();
		layoutBorder.grabExcessHorizontalSpace=grabExcessHorizontalSpace;
	}
	/**
	 * setzt das Horizontale Space einnehmen auf true und FILL
	 * @param composite
	 */
	public static void fill(Control composite){
		GridData gd = (GridData) composite.getLayoutData();
		gd.grabExcessHorizontalSpace=true;
		gd.horizontalAlignment=GridData.FILL;
	}
	
	public static void setColor(Control control, int color){
		// color is an SWT.COLOR_* constant, resolved to a system colour of the current display.
		control.setBackground(Display.getCurrent().getSystemColor(color));
	}
	
	public static void setColor(Control control, int colorLabel, int colorControl){
		getLabel(control).setBackground(Display.getCurrent().getSystemColor(colorLabel));
		control.setBackground(Display.getCurrent().getSystemColor(colorControl));
	}
	
	public static void setColorLabel(Control control, int colorLabel){
		getLabel(control).setBackground(Display.getCurrent().getSystemColor(colorLabel));
	}
	public static Label getLabel(Control control) {
		return (Label) control.getData("control_label");
	}
	
	public static GridData getGridData(Control control){
		return (GridData) control.getLayoutData();
	}
	
	public static void setHSpan(Control control, int horizontalSpan, int horizontalAlignment){
		GridData gridData = GuiUtils.getGridData(control);
		gridData.horizontalSpan=horizontalSpan;
		gridData.horizontalAlignment = horizontalAlignment;
	}
	
	public static void setEnabled(Control control, boolean enabled){
		// The label and the control are toggled together. The varargs overload repeats this for
		// each control given.
		getLabel(control).setEnabled(enabled);
		control.setEnabled(enabled);
	}
	
	public static void setEnabled(boolean enabled, Control... controls){
		for(Control control:controls){
			getLabel(control).setEnabled(enabled);
			control.setEnabled(enabled);
		}
	}
	
	public static Button createButton(final Composite parent, final String text) {

        Button button = new Button(parent, SWT.PUSH);
        button.setText(text);
        // The listener does nothing, so callers attach their own listeners. The button spans two
        // grid columns.
        button.addSelectionListener(new SelectionListener() {
            public void widgetSelected(final SelectionEvent pEvent) {
            }

            public void widgetDefaultSelected(final SelectionEvent pEvent) {
            }
        });
        button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        button.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());
        return button;

    }
	
    public static Button createOkCancelButtons(Composite parent) {
    	
        Composite composite = ElementFactory.createContentComposite(parent, 2);
        GridData gridDataCombo=new GridData(SWT.CENTER, SWT.CENTER, false, false);
		composite.setLayoutData(gridDataCombo);
        
        return ElementFactory.createOkCancelButtons(composite);
    }
	
	public static Button createOkCancelButtons2(Composite parent) {
    	
        Composite composite = ElementFactory.createContentComposite(parent, 2);
        GridData gridDataCombo=new GridData(SWT.CENTER, SWT.CENTER, false, false);
		composite.setLayoutData(gridDataCombo);
		// Identical to createOkCancelButtons except that the span of 1 and the centre alignment
		// are also set through setHSpan.
		GuiUtils.setHSpan(composite, 1, SWT.CENTER);

        return ElementFactory.createOkCancelButtons(composite);
    }
	
	public static ScrolledComposite createScrolledComposite(Composite parent, Control content) {
        // The scrolled composite copies the parent's style bits and background and fills its cell
        // in both directions. Sizing the content is left to the caller.
        ScrolledComposite scrolledComposite = new ScrolledComposite(parent, parent.getStyle() | SWT.H_SCROLL | SWT.V_SCROLL);
        scrolledComposite.setBackground(parent.getBackground());
        scrolledComposite.setContent(content);
        
        GridLayout layout = new GridLayout();
        scrolledComposite.setLayout(layout);
        GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
        scrolledComposite.setLayoutData(layoutData);
        
        return scrolledComposite;
    }
	
	/**
	 * Liefert Labels für Combo
	 * @param EnumText... enumText
	 * @return
	 */
	public static String[] getItems(EnumText... enumText){
		// Items keep the argument order, so combo index i corresponds to enumText[i].
		List<String> strings = new ArrayList<String>();
		for(EnumText option:enumText){
			strings.add(option.getText());
		}
		return strings.toArray(new String[0]);
	}
	
	/**
	 * Liefert Labels für Combo
	 * @param Enum[] enums
	 * @return
	 */
	public static String[] getComboItems(Enum[] enums){
		List<String> strings = new ArrayList<String>();
		for(Enum option:enums){
			// Uses the constant names, not display texts, so the items follow the array order.
			strings.add(option.name());
		}
		return strings.toArray(new String[0]);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getSelectedModel(Table table) {
		// Only the first selected row is returned, and the cast to T is unchecked. A wrong type
		// therefore shows up as a ClassCastException where the caller assigns the result. No
		// selection gives null.
		TableItem[] selection = table.getSelection();
		if(selection!=null && selection.length>0) {
			return (T) selection[0].getData();
		}
		return null;
	}
	
	
	
	public static Text createTextArea(final Composite parent, final String description, final String text, final int height, final int width) {
        ElementFactory.createDescriptionLabel(parent, description + ":");
        // A multi-line, wrapping text with a vertical scroll bar. width and height become layout
        // hints inside a cell that fills both directions.
        Text input = new Text(parent, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
        input.setBackground(DialogFactory.BACKGROUND_INPUT);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = height;
        gridData.widthHint = width;
        input.setLayoutData(gridData);
        if (text != null) {
            input.setText(text);
        }
        input.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());
        return input;
    }

    public static void setText(final Text textControl, final Object value) {
        // Null leaves the current text unchanged. Objects other than strings are shown through
        // toString.
        if (value != null) {
            if (value instanceof String) {
                textControl.setText((String) value);
            } else {
                textControl.setText(value.toString());
            }
        }
    }
    
    public static void setSpinner(final Spinner spinner, final Object value) {
        // Only Integer, Short and Long values are applied, and Long is narrowed with intValue.
        // Null or any other type leaves the spinner unchanged.
        if (value != null) {
            if (value instanceof Integer) {
                spinner.setSelection((Integer) value);
            } else if (value instanceof Short) {
                spinner.setSelection(new Integer(((Short) value).shortValue()));
            } else if (value instanceof Long) {
                spinner.setSelection(((Long) value).intValue());
            }
        }
    }
    
    /**
     * 
     * @param textControl
     * @param value if null the control is unchecked
     */
    public static void setChecked(final Button textControl, final Flag value) {
        // Only the presence of a Flag matters; its content is never read. getStringFlag is the
        // inverse and returns a new Flag when checked, or null when not.
        textControl.setSelection(value != null);
    }
    
    public static boolean isIP4(String string) {
    	if (string == null || (string != null && string.contains(":"))) {
    		return false;
    	} else {
    	return true;
    	}
	}
    
    
    /**
     * 
     * @param button
     * @return null if the control is unchecked
     */
    public static Flag getStringFlag(final Button button) {
    	if (button.getSelection()) {
    		return new Flag();
    	} else {
    		return null;
    	}
    }
    
    
    /**
     * Some Flags only have the flags on/off
     * Use a fitting label like De-Activate/Activate in the view.
     * 
     * @param flagString
     * @return
     */
    public static String getDisplayStringFlag(Flag flagString) {
    	if (flagString == null) {
    		return "off";
    	} else {
    	return "on";
    	}
    }
    
    /**
     * 
     * Use this when displaying a boolean
     * 
     * @param flag
     * @return
     */
    public static String getDisplayStringFlag(boolean flag) {
    	if (!flag) {
    		return "off";
    	} else {
        return "on";
        }
    }
    
    public static String getString(Object obj) {
    	// Null becomes the empty string, so the result can be passed straight to setText.
    	if (obj == null) {
    		return "";
    	} else {
    		return obj.toString();
    	}
    }
    
    
    public static byte[] getByteArrayFromHexString(String hexString){
    	if(hexString == null){
    		return null;
    	}
		BigInteger bigInteger = null;
		// Parses the string as a base-16 BigInteger, and any parse failure is swallowed and gives
		// null. toByteArray returns the minimal two's-complement form, so leading zeros are
		// dropped and a sign byte may be added: "000a" gives one byte 10, while "ff" gives two
		// bytes, 0 and -1.
		try{
			 bigInteger = new BigInteger(hexString,16);
		}catch(Exception e){
		}
		if(bigInteger!=null){
			return bigInteger.toByteArray();		
		}else{
			return null;
		}
	 }
    
    /**
	 * Liefert das Enum, dessen Ordinal dem selektierten Index der Combo entspricht.
	 * @param Combo combo
	 * @param E[] enumsForCombo alle enums der Combo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <E extends Enum<E>> E getSelectedEnum(Combo combo,  E[] enumsForCombo){
		// The combo's items must be in the enum's ordinal order. No selection (-1), or an index
		// without a matching constant, gives null.
		int selectionIndex = combo.getSelectionIndex();
		for(E e: enumsForCombo){
			if(e.ordinal() == selectionIndex){
				return e;
			}
		}
		return null;
	}
	
	/**
	 * Liefert den Index für die Combo.
	 * @param Object domEnumObject enum entsprechend der Definition für die WebFAce des Spec enum
	 * @param EnumModel[] values alle enums die in der GUI sichtbar sein sollen
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static int getSelectionIndex(Object domEnumObject, EnumModel[] values){
		// String models match by equals and all others by identity. The result is the ordinal of
		// the matching EnumModel, which must therefore be an enum constant. Null input or no match
		// gives -1.
		if(domEnumObject!=null){
			for(EnumModel enumModelOption:values){
				if(enumModelOption.getModel() instanceof String) {
					if(enumModelOption.getModel().equals(domEnumObject)){
						return ((Enum) enumModelOption).ordinal();
					}
				} else if(enumModelOption.getModel()==domEnumObject){
					return ((Enum) enumModelOption).ordinal();
				}
			}
		}
		return -1;
	}
	
	/**
	 * Liefert den Index für den Item-String.
	 * @param Object combo
	 * @param String item label for index
	 * @return
	 */
	public static int getIndex(Combo combo, String item){
		// An exact, case-sensitive match where the first hit wins. Null or no match gives -1.
		if (item != null) {
			String[] items = combo.getItems();
			for(int i = 0; i < items.length; i++){
				if(items[i].equals(item)){
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Liefert Text für den Combo-Wert des DOM-Objekts.
	 * @param Object domEnumObject enum entsprechend der Definition für die WebFAce des Spec enum
	 * @param EnumModel[] values alle enums die in der GUI sichtbar sein sollen
	 * @return
	 */
	public static String getEnumText(Object domEnumObject, EnumModel[] values){
		if(domEnumObject!=null){
			for(EnumModel enumModelOption:values){
				// String models are matched by equals, all others by identity. No match or null
				// gives an empty string.
				if(enumModelOption.getModel() instanceof String) {
					if(enumModelOption.getModel().equals(domEnumObject)){
						return enumModelOption.getText();
					}
				} else if(enumModelOption.getModel()==domEnumObject){
					return enumModelOption.getText();
				}
			}
		}
		return "";
	}
	
	public static int getInt(String text) {
		if(text != null){
			// Any parse failure, including empty or overflowing input, gives 0, as does null. A
			// real 0 therefore cannot be told apart from an error. getLong behaves the same way.
			try {
				return Integer.parseInt(text);
			} catch (Exception e) {
				return 0;
			}
		}
		return 0;
	}
	
	public static long getLong(String text) {
		if(text != null){
			try {
				return Long.parseLong(text);
			} catch (Exception e) {
				return 0;
			}
		}
		return 0;
	}
	
	/**
	 * Liefert decoded String aus byte[] mit dem definierten Charset UTF-8
	 * @param byte[] byteArray
	 * @return String 
	 */
	public static String getDecodedStringFromByteArray(byte[] byteArray){
		String decodedByteArray=null;
		if(byteArray!=null){
			try {
				// UTF-8 is always available on the Java platform, so the catch is not reached in
				// practice. Null input gives null.
				decodedByteArray = new String(byteArray,"UTF-8");
			} catch (UnsupportedEncodingException e) {
			}
		}
		return decodedByteArray;
	}
	
	
	/**
	 * Return the passed String or null,
	 * if the String is empty.
	 * 
	 * @param String
	 * @return String orNull
	 */
    public static String getText(String text) {
		// Expects a non-null string. Only the empty string maps to null; whitespace-only text is
		// returned unchanged.
		if( text.isEmpty() ) {
			return null;
		}
		return text;
	}


    /**
     * Prüft ob min. ein GuiElemnt selektiert ist.
     * 
     * @param guiElement
     * @return true, wenn min. ein GuiElement aktiviert isr, sonst false.
     */
    public static boolean isOneGuiElementSelected(Object... guiElement) {
        // A Combo counts if any item is selected and a Button if it is checked; other types are
        // ignored. The first match returns true, and an empty argument list gives false.
        for(Object object : guiElement) {
            if( object instanceof Combo) {
                if( ((Combo)object).getSelectionIndex() != -1 ) {
                    return true;
                }
            } else if ( (object instanceof Button) ) {
                if( ((Button)object).getSelection()) {
                    return true;
                }
            }
        }
        return false;
    }
}
