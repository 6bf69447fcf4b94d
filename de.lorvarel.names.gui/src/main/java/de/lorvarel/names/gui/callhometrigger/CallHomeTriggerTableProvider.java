/*
 * Supplies the trigger management panel and its title to the shell manager, building a
 * CallHomeTriggerTableComposite for the stored targets each time content is requested.
 */
package de.lorvarel.names.gui.callhometrigger;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Target;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class CallHomeTriggerTableProvider extends ContentProvider {

   private final List<Target> targets;


   public CallHomeTriggerTableProvider(List<Target> targets) {
      this.targets = targets;
   }


   @Override
   public Composite getContent(Composite parent, int style) {
      return new CallHomeTriggerTableComposite(parent, this.targets);
   }


   @Override
   public String getTitle() {
      return "Job Trigger Management";
   }
}
