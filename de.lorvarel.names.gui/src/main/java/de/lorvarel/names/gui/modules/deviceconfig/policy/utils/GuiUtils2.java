/*
 * Builds and adjusts SWT form widgets for the device-policy dialogs, and converts values between
 * those widgets and model objects. Many helpers assume that a control keeps its caption Label
 * under the data key "control_label" and uses GridData as its layout data. Most factory methods
 * set the enabled state from whether the current policy session holder is editable. The sizing
 * helpers compute widths in pixels, either from rendered text or from preferred sizes, and write
 * them into GridData width hints. The layout only picks these hints up when the parent is laid out
 * again.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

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

public class GuiUtils2 {

  /**
   * Pixels taken off the shared width for a Text in a group that contains a Combo, so the text box
   * is narrower than the combo.
   */
  public static final int DIFF_BETWEEN_COMBO_AND_TEXT_WIDTH = 20;
  /**
   * Pixels taken off the shared width for a Spinner in a group that contains a Combo.
   */
  public static final int DIFF_BETWEEN_SPINNER_AND_TEXT_WIDTH = 30;
  /**
   * Default width hint in pixels for every combo built here.
   */
  public static final int COMBO_WIDTH = 220;

  /**
   * Labels are sized first and controls second. The two steps touch different GridData objects, so
   * neither step changes the other's result.
   */
  public static void makeLabelsAndControlsEqualWidth(Control... controls) {

    makeLabelsEqualWidth(controls);
    makeControlsEqualWidth(controls);
  }

  /**
   * Each control must carry a Label under "control_label" with GridData layout data, and at least
   * one control must be passed, because the GC is created from the first label and disposed at the
   * end. All labels get the pixel width of the widest caption as measured in the first label's
   * font.
   */
  public static void makeLabelsEqualWidth(Control... controls) {
    GC gc = null;
    int maxWidth = 0;
    for(Control control : controls){
      Label label = (Label)control.getData("control_label");
      if (gc == null) {
        gc = new GC(label);
      }
      int width = gc.textExtent(label.getText()).x;
      if (width > maxWidth)
        maxWidth = width;
    }
    for(Control control : controls){
      Label label = (Label)control.getData("control_label");
      ((GridData)label.getLayoutData()).widthHint = maxWidth;
    }
    gc.dispose();
  }
  
  /**
   * Sets the hint to the widest item text only, with no extra room for the drop-down arrow or
   * borders.
   */
  public static void setComboWidthByItsItems(Combo combo) {
    ((GridData) combo.getLayoutData()).widthHint = getComboWidthByItsItems(combo);
  }

  /**
   * Measures each item with a GC in the combo's own font and returns the largest width in pixels.
   * A combo with no items gives 0.
   */
  public static int getComboWidthByItsItems(Combo combo) {
    GC gc = null;
    int maxWidth = 0;

    String[] items = combo.getItems();
    gc = new GC(combo);
    for(String item : items) {
      int width = gc.textExtent(item).x;
      if (width > maxWidth)
        maxWidth = width;
    }
    gc.dispose();

    return maxWidth;
  }

  /**
   * Each control's width is the larger of its preferred width and its current width hint, and
   * every control then gets the largest of these widths. A hint of SWT.DEFAULT (-1) never wins, so
   * the preferred size is used in that case. For example, with a combo at 230 and a text with hint
   * 200, the combo gets 230 and the text gets 210; a spinner in the same group would get 200.
   */
  public static void makeControlsEqualWidth(Control... controls) {
    int maxWidth = 0;
    boolean containsCombo = false;
    for (Control control : controls) {
      if (control instanceof Combo) {
        containsCombo = true;
        break;
      }
    }

    for (Control control : controls) {
      int width = control.computeSize (SWT.DEFAULT, SWT.DEFAULT).x;
      if(width < ((GridData)control.getLayoutData()).widthHint){
        width = ((GridData)control.getLayoutData()).widthHint;
      }
      if (width > maxWidth)
        maxWidth = width;
    }
    for (Control control : controls) {
      // Next to a combo, text fields and spinners get a smaller width so they line up with it
      if ((control instanceof Text) && containsCombo) {
        ((GridData) control.getLayoutData()).widthHint = maxWidth - DIFF_BETWEEN_COMBO_AND_TEXT_WIDTH;
      } else if ((control instanceof Spinner) && containsCombo) {
        ((GridData) control.getLayoutData()).widthHint = maxWidth - DIFF_BETWEEN_SPINNER_AND_TEXT_WIDTH;
      } else {
        ((GridData) control.getLayoutData()).widthHint = maxWidth;
      }
    }
  }

  /**
   * Adds the colon that every caption in these forms ends with.
   */
  public static Label createDescriptionLabel(Composite parent, String description) {
    return ElementFactory.createDescriptionLabel(parent, description + ":");
  }

  public static Spinner createSpinner(Composite parent, String description, int min, int max, int value) {
    return ElementFactory.createSpinner(parent, description + ":", min, max, value);
  }

  /**
   * Rejects the call when max is below min, or when value lies outside [min, max]. For example,
   * min 0, max 10 and value 11 throws, while value 10 is accepted. The step is fixed at 1, and the
   * digits and page increment stay at the spinner's defaults.
   */
  public static Spinner createSpinnerWithoutLabel(Composite parent, int min, int max, int value) {
    if (max < min) {
      throw new IllegalArgumentException("Maximum must be greater than minimum");
    }
    if (min > value || max < value) {
      throw new IllegalArgumentException("Value [" + value + "] is not in range [" + min + "," + max + "]");
    }

    // SWT.borders because spinner should have a border to have the visible in line with other controls
    Spinner spinner = new Spinner(parent, SWT.BORDER);
    // setValues takes the selection, bounds, digits, increment and page increment together, so SWT
    // checks the value against the new bounds and not the old ones.
    spinner.setValues(value, min, max, spinner.getDigits(), 1, spinner.getPageIncrement());
    spinner.setSelection(value);
    spinner.setIncrement(1);
    GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
    // Fixed 80-pixel width for spinners that have no caption.
    gridData.widthHint = 80;
    spinner.setLayoutData(gridData);

    spinner.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());

    return spinner;
  }

  /**
   * Gives back an input that is hidden but still takes its grid cell, so the controls after it
   * keep their columns.
   */
  public static Control createSpacerControl(Composite parent) {
    Text text = ElementFactory.createInput(parent, "", "", SWT.SINGLE | SWT.BORDER);
    text.setVisible(false);
    return text;
  }

  public static Text createText(Composite parent, String description, String text) {
    return ElementFactory.createInput(parent, description + ":", text, SWT.SINGLE | SWT.BORDER);
  }

  public static Text createTextWithoutLabel(Composite parent, String text) {
    Text input = new Text(parent,SWT.SINGLE | SWT.BORDER);
    // Limits input to 255 characters.
    input.setTextLimit(255);
    input.setBackground(DialogFactory.BACKGROUND_INPUT);
    if (text != null) {
      input.setText(text);
    }
    GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
    gridData.widthHint = 200;
    input.setLayoutData(gridData);
    input.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());

    return input;
  }

  /**
   * The composite is left- and center-aligned and does not grab extra space, so it only takes the
   * size of its content.
   */
  public static Composite createComposite(Composite parent, int columns){
    Composite contentComposite =  ElementFactory.createContentComposite(parent,columns,1,false);
    contentComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
    return contentComposite;
  }

  /**
   * The span is given both to the factory and to this GridData, so the composite fills span
   * columns of the parent grid.
   */
  public static Composite createComposite(Composite parent, int columns,int span){
    Composite contentComposite =  ElementFactory.createContentComposite(parent,columns,span,false);
    contentComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, span, 1));
    return contentComposite;
  }

  /**
   * Replaces the width hint set by the factory with COMBO_WIDTH.
   */
  public static Combo createCombo(Composite parent, String description, boolean readOnly) {

    Combo combo = ElementFactory.createCombo(parent, description + ":", readOnly);
    ((GridData) combo.getLayoutData()).widthHint = COMBO_WIDTH;
    return combo;
  }

  public static Combo createComboWithoutLabel(Composite parent, boolean readOnly) {

    Combo combo = new Combo(parent, readOnly ? SWT.READ_ONLY : SWT.NONE);
    GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
    gridData.widthHint = COMBO_WIDTH;
    combo.setLayoutData(gridData);
    combo.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());
    return combo;
  }

  /**
   * The group is left- and top-aligned and does not grab space, so groups placed side by side keep
   * their natural size.
   */
  public static Group createGroup(Composite parent, String text, int columns) {
    Group group = ElementFactory.createGroup(parent, text, columns);

    group.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
    return group;
  }

  public static Group createGroup(Composite parent, String text, int columns, int span) {
    Group group = ElementFactory.createGroup(parent, text, columns);

    group.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, span, 1));
    return group;
  }

  /**
   * The caller's GridData is used as given, so it must not already belong to another control.
   */
  public static Group createGroup(Composite parent, String text, int columns, GridData gridData) {
    Group group = ElementFactory.createGroup(parent, text, columns);

    group.setLayoutData(gridData);
    return group;
  }

  /**
   * Wraps the check box in a one-column composite with no margin that spans two parent columns.
   * The check box is returned, not the wrapper, so layout changes on the result apply inside the
   * wrapper.
   */
  public static Button createCheckBox(Composite parent, String description, boolean checked) {
    Composite composite = createComposite(parent, 1, 2);
    GuiUtils2.setMargin(composite, 0);
    Button checkBox = new Button(composite, SWT.CHECK);
    checkBox.setSelection(checked);
    checkBox.setText(description);
    checkBox.setFont(GuiHelper2.getNormalFont(1));
    checkBox.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());

    return checkBox;
  }

  public static Button createRadioButton(Composite parent, String buttonText, boolean active) {
    Button button = new Button(parent, SWT.RADIO);
    button.setSelection(active);
    button.setText(buttonText);
    button.setFont(GuiHelper2.getNormalFont(1));
    button.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());
    return button;
  }

  /**
   * The composite must use a GridLayout, otherwise the cast fails. The same margin is applied to
   * height and width.
   */
  public static void setMargin(Composite composite, int margin) {
    GridLayout layout = (GridLayout) composite.getLayout();
    layout.marginHeight = margin;
    layout.marginWidth = margin;
  }

  /**
   * Changes both the control and its linked caption label, so a label must be stored under
   * "control_label".
   */
  public static void setGrabExcessHorizontalSpace(Control composite, boolean grabExcessHorizontalSpace) {
    ((GridData) composite.getLayoutData()).grabExcessHorizontalSpace = grabExcessHorizontalSpace;
    ((GridData) getLabel(composite).getLayoutData()).grabExcessHorizontalSpace = grabExcessHorizontalSpace;
  }

  public static void setGrabExcessHorizontalSpaceWithoutLabel(Control composite, boolean grabExcessHorizontalSpace) {
    ((GridData) composite.getLayoutData()).grabExcessHorizontalSpace = grabExcessHorizontalSpace;
  }

  /**
   * Lets the control stretch across its whole cell and into spare horizontal space.
   */
  public static void fill(Control composite) {
    GridData gd = (GridData) composite.getLayoutData();
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalAlignment = SWT.FILL;
  }

  /**
   * color is an SWT.COLOR_* constant. Display.getCurrent() is only non-null on the UI thread.
   */
  public static void setColor(Control control, int color) {
    control.setBackground(Display.getCurrent().getSystemColor(color));
  }

  public static void setColor(Control control, int colorLabel, int colorControl) {
    getLabel(control).setBackground(Display.getCurrent().getSystemColor(colorLabel));
    control.setBackground(Display.getCurrent().getSystemColor(colorControl));
  }

  public static void setColorLabel(Control control, int colorLabel) {
    getLabel(control).setBackground(Display.getCurrent().getSystemColor(colorLabel));
  }

  public static Label getLabel(Control control) {
    return (Label) control.getData("control_label");
  }

  public static GridData getGridData(Control control) {
    return (GridData) control.getLayoutData();
  }

  public static void setHSpan(Control control, int horizontalSpan, int horizontalAlignment) {
    GridData gridData = getGridData(control);
    gridData.horizontalSpan = horizontalSpan;
    gridData.horizontalAlignment = horizontalAlignment;
  }

  /**
   * Enables or disables the caption together with its control, so the pair always looks the same.
   */
  public static void setEnabled(Control control, boolean enabled) {
    ((Label) control.getData("control_label")).setEnabled(enabled);
    control.setEnabled(enabled);
  }

  public static void setEnabled(boolean enabled, Control ... controls) {
    for(Control control : controls) {
      ((Label) control.getData("control_label")).setEnabled(enabled);
      control.setEnabled(enabled);
    }
  }

  /**
   * Spans two columns, so in a two-column form the button takes a full row.
   */
  public static Button createButton(Composite parent, String text) {
    Button button = new Button(parent, SWT.PUSH);
    button.setText(text);
    button.addSelectionListener(new SelectionListener() {
      public void widgetSelected(SelectionEvent e) {
      }

      public void widgetDefaultSelected(SelectionEvent e) {
        // Not used
      }
    });
    button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
    button.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());
    return button;
  }

  public static Button createOkCancelButtons(Composite parent) {
    Composite composite = ElementFactory.createContentComposite(parent, 2);
    GridData gridDataCombo = new GridData(SWT.CENTER, SWT.CENTER, false, false);
    composite.setLayoutData(gridDataCombo);
    return ElementFactory.createOkCancelButtons(composite);
  }
  
  /**
   * Same as createOkCancelButtons, and also sets the wrapper's span and center alignment through
   * setHSpan.
   */
  public static Button createOkCancelButtons2(Composite parent) {
    Composite composite = ElementFactory.createContentComposite(parent, 2);
    GridData gridDataCombo = new GridData(SWT.CENTER, SWT.CENTER, false, false);
    composite.setLayoutData(gridDataCombo);
    setHSpan(composite, 1, SWT.CENTER);
    return ElementFactory.createOkCancelButtons(composite);
  }

  /**
   * The scrolled composite copies the parent's style bits and background, and adds both scroll
   * bars. It fills and grabs the available space in both directions.
   */
  public static ScrolledComposite createScrolledComposite(Composite parent, Control content) {
    ScrolledComposite scrolledComposite = new ScrolledComposite(parent,
            parent.getStyle() | SWT.H_SCROLL | SWT.V_SCROLL);
    scrolledComposite.setBackground(parent.getBackground());
    scrolledComposite.setContent(content);
    GridLayout layout = new GridLayout();
    scrolledComposite.setLayout(layout);
    GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
    scrolledComposite.setLayoutData(layoutData);
    return scrolledComposite;
  }

  /**
   * Returns the display text of each option in the order given, ready for Combo.setItems.
   */
  public static String[] getItems(EnumText2 ... enumText) {
    List<String> strings = new ArrayList<String>();
    for(EnumText2 option : enumText) {
      strings.add(option.getText());
    }
    return strings.toArray(new String[0]);
  }

  /**
   * Uses the constant names and not any display text, so the combo shows identifiers such as
   * ENABLED.
   */
  public static String[] getComboItems(Enum[] enums) {
    List<String> strings = new ArrayList<String>();
    for(Enum option : enums) {
      strings.add(option.name());
    }
    return strings.toArray(new String[0]);
  }

  /**
   * Only the first selected row counts. The cast to T is unchecked, so a wrong type argument fails
   * later, where the result is used. With no selection the result is null.
   */
  public static <T> T getSelectedModel(Table table) {
    TableItem[] selection = table.getSelection();
    if(selection != null && selection.length > 0) {
      return (T) selection[0].getData();
    }
    return null;
  }

  /**
   * Adds the caption label and the input as two cells of the parent grid. The given height and
   * width are hints that FILL_BOTH can stretch.
   */
  public static Text createTextArea(Composite parent, String description, String text, int height, int width) {
    ElementFactory.createDescriptionLabel(parent, description + ":");
    Text input = new Text(parent, SWT.WRAP | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
    input.setBackground(DialogFactory.BACKGROUND_INPUT);
    GridData gridData = new GridData(GridData.FILL_BOTH);
    gridData.heightHint = height;
    gridData.widthHint = width;
    input.setLayoutData(gridData);
    if (text != null) {
      input.setText(text);
    }
    input.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());
    return input;
  }

  /**
   * A null value leaves the current text unchanged instead of clearing it.
   */
  public static void setText(Text textControl, Object value) {
    if (value != null) {
      if (value instanceof String) {
        textControl.setText((String) value);
      } else {
        textControl.setText(value.toString());
      }
    }
  }

/**
 * Only Integer and Short values are applied. Any other type, such as Long, and null both leave the
 * selection unchanged.
 */
public static void setSpinner(Spinner spinner, Object value) {
    if (value != null) {
      if (value instanceof Integer) {
          spinner.setSelection(((Integer) value).intValue());
      } else if(value instanceof Short) {
          spinner.setSelection(new Integer(((Short) value).shortValue()));
      }
    }
  }

  /**
   * A flag is modelled as a string that is set or not: any non-null value checks the box, whatever
   * its content.
   */
  public static void setChecked(Button textControl, String value) {
    textControl.setSelection(value != null);
  }

  public static boolean isIP4(String string) {
    boolean isIp4 = true;
    if (string != null) {
      if (string.contains(":"))
        isIp4 = false;
    }
    return isIp4;
  }

  /**
   * Reverses setChecked: a checked box gives a non-null string, and an unchecked box gives null.
   */
  public static String getStringFlag(Button button) {
    String stringFlag = null;
    if (button.getSelection()) {
      stringFlag = "";
    }
    return stringFlag;
  }

  public static String getDisplayStringFlag(String flagString) {
    String displayStringFlag = "on";
    if (flagString == null) {
      displayStringFlag = "off";
    }
    return displayStringFlag;
  }

  public static String getDisplayStringFlag(boolean flag) {
    String displayStringFlag = "on";
    if (!flag) {
      displayStringFlag = "off";
    }
    return displayStringFlag;
  }

  public static String getString(Object obj) {
    if (obj == null) {
      return "";
    } else {
      return obj.toString();
    }
  }

  /**
   * Parses the text as a base-16 BigInteger, so the result is in two's-complement form. "ff" gives
   * the two bytes 0x00 0xFF, because a sign byte is added; "0f" gives the one byte 0x0F, because
   * leading zero bytes are dropped. Text that cannot be parsed gives null, the same result as null
   * input.
   */
  public static byte[] getByteArrayFromHexString(String hexString) {
    if (hexString == null) {
      return null;
    } else {
      BigInteger bigInteger = null;
      try {
        bigInteger = new BigInteger(hexString, 16);
      } catch (Exception ex) {
      }
      if (bigInteger != null) {
        return bigInteger.toByteArray();
      }

      return null;
    }
  }

  /**
   * Compares the combo's selection index with each constant's ordinal. This only works if the item
   * at index i belongs to the constant with ordinal i. With no selection the index is -1, which no
   * ordinal matches, so the result is null.
   */
  public static <E extends Enum<E>> E getSelectedEnum(Combo combo, E[] enumsForCombo) {
    int selectionIndex = combo.getSelectionIndex();
    for (E e : enumsForCombo) {
      if (e.ordinal() == selectionIndex) {
        return e;
      }
    }
    return null;
  }

  /**
   * String models are compared with equals and all other models by identity. The match is returned
   * as the ordinal of the EnumModel, which therefore has to be an enum constant. The result is -1
   * for null input or when nothing matches.
   */
  public static int getSelectionIndex(Object domEnumObject, EnumModel[] values) {
    if (domEnumObject != null) {
      for (EnumModel enumModelOption : values) {
        if (enumModelOption.getModel() instanceof String) {
          if (enumModelOption.getModel().equals(domEnumObject)) {
            return ((Enum) enumModelOption).ordinal();
          }
        } else {
          if (enumModelOption.getModel() == domEnumObject) {
            return ((Enum) enumModelOption).ordinal();
          }
        }
      }
    }
    return -1;
  }

  /**
   * Compares by identity only, so an equal String held as a different instance does not match.
   * Null input or no match gives an empty string.
   */
  public static String getEnumText(Object domEnumObject, EnumModel[] values) {
    if (domEnumObject != null) {
      for (EnumModel enumModelOption : values) {
        if (enumModelOption.getModel() == domEnumObject) {
          return enumModelOption.getText();
        }
      }
    }
    return "";
  }

  /**
   * Any text that cannot be parsed gives 0, so "abc" or "12 " (with a trailing space) cannot be
   * told apart from "0".
   */
  public static int getInt(String text) {
    int intValue = 0;
    if (text != null) {
      try {
        intValue = Integer.parseInt(text);
      } catch (Exception parseException) {
        intValue = 0;
      }
    }
    return intValue;
  }

  /**
   * Follows the same rules as getInt, but for the long range.
   */
  public static long getLong(String text) {
    long longValue = 0;
    if (text != null) {
      try {
        longValue = Long.parseLong(text);
      } catch (Exception parseException) {
        longValue = 0;
      }
    }
    return longValue;
  }

  /**
   * Bytes that are not valid UTF-8 become replacement characters. Null input gives null.
   */
  public static String getDecodedStringFromByteArray(byte[] byteArray) {
    String decodedByteArray = null;
    if (byteArray != null) {
      try {
        decodedByteArray = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
      }
    }
    return decodedByteArray;
  }

  /**
   * Sets both hints together, so the height hint is replaced even when only the width needs to
   * change.
   */
  public static void setWidth(Composite mainComposite, int widthHint, int heightHint) {
    GridData gridData = getGridData(mainComposite);
    gridData.widthHint = widthHint;
    gridData.heightHint = heightHint;
  }
}
