/*
 * A tree node holding one ConfigTreeElement, its label, a parent link, a child list and an
 * expanded flag. hasChildren asks the enum, so it can be true before any child is added.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

import java.util.ArrayList;
import java.util.List;

public class ConfigTreeModelElement {
  private String name;
  private ConfigTreeModelElement parent;
  private ConfigTreeElement configTreeElement;
  private List<ConfigTreeModelElement> children = new ArrayList<ConfigTreeModelElement>();
  private boolean isExpanded;

  public ConfigTreeModelElement(
      ConfigTreeElement configTreeElement,
      ConfigTreeModelElement parent, List<ConfigTreeModelElement> children) {
    this.configTreeElement = configTreeElement;
    this.name = configTreeElement.getText();
    this.parent = parent;
  }

  public ConfigTreeModelElement getParent() {
    return parent;
  }

  /**
   * Appends in array order without setting each child's parent, so setParent must be called
   * separately.
   */
  public void addChildren(ConfigTreeModelElement[] childs) {
    for (ConfigTreeModelElement testTreeModelElement : childs) {
      this.children.add(testTreeModelElement);
    }
  }

  public void setParent(ConfigTreeModelElement parent) {
    this.parent = parent;
  }

  /**
   * Ignores this and returns the parent of the given node. Any other type fails with
   * ClassCastException.
   */
  public Object getParent(Object element) {
    return ((ConfigTreeModelElement) element).getParent();
  }

  /**
   * Returns the live list, so changes made by callers alter this node.
   */
  public List<ConfigTreeModelElement> getChildren() {
    return children;
  }

  public boolean hasChildren() {
    return configTreeElement.hasChildren();
  }

  public String getName() {
    return name;
  }

  public boolean isExpanded() {
    return isExpanded;
  }

  public void setExpanded(boolean isExpanded) {
    this.isExpanded = isExpanded;
  }

  public ConfigTreeElement getConfigTreeElement() {
    return configTreeElement;
  }
}
