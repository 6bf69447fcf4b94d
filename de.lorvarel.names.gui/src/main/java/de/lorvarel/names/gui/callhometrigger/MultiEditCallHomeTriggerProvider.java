package de.lorvarel.names.gui.callhometrigger;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.JobCallHome;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * The provider class for the MultiEditCallHomeTriggerComposite.
 */
public class MultiEditCallHomeTriggerProvider extends ContentProvider {

  /**
   * The triggers to be modified.
   */
  private final List<JobCallHome> triggers;

  /**
   * Constructs a new MultiEditCallHomeTriggerProvider.
   * 
   * @param triggers The triggers to be modified.
   */
  public MultiEditCallHomeTriggerProvider(List<JobCallHome> triggers) {
    // The list is kept by reference. The composite edits these trigger objects in place.
    this.triggers = triggers;
  }

  @Override
  public Composite getContent(Composite parent, int style) {
    // A null target list puts the composite in edit mode. triggers must be non-null and non-empty,
    // otherwise the constructor throws.
    return new MultiEditCallHomeTriggerComposite(parent, style, triggers, null);
  }

  @Override
  public String getTitle() {
    return "MultiEdit Job Triggers";
  }
}
