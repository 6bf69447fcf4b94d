/*
 * Supplies the create-trigger panel and its title, building a MultiEditCallHomeTriggerComposite
 * for the stored targets with null as its third argument each time content is requested.
 */
package de.lorvarel.names.gui.callhometrigger;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Target;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class CreateCallHomeTriggerProvider extends ContentProvider {

   private final List<Target> targets;


   public CreateCallHomeTriggerProvider(List<Target> targets) {
      this.targets = targets;
   }


   @Override
   public Composite getContent(Composite parent, int style) {
      return new MultiEditCallHomeTriggerComposite(parent, style, null, targets);
   }


   @Override
   public String getTitle() {
      return "Create Job Trigger";
   }
}
