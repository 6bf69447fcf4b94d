/*
 * Orders call-home triggers by the chosen column, using job type code, target name, or event
 * ordinal, and negates the result for descending order. A column without a case compares every
 * pair as equal.
 */
package de.lorvarel.names.gui.callhometrigger;

import de.lorvarel.names.webservice.clients.JobCallHome;

import java.util.Comparator;

public class CallHomeTriggerComparator implements Comparator<JobCallHome> {

   private final boolean ascending;
   private final CallHomeTriggerColumn sort;


   public CallHomeTriggerComparator(CallHomeTriggerColumn sort, boolean ascending) {
      if (sort == null) {
         throw new IllegalArgumentException("Argument 'sort' must not be null");
      }
      this.ascending = ascending;
      this.sort = sort;
   }


   @Override
   public int compare(JobCallHome trigger0, JobCallHome trigger1) {
      int result = 0;

      switch (sort) {
      case JOBTYPE:
         result = trigger0.getJobType() - trigger1.getJobType();
         break;

      case TARGET:
         result = trigger0.getTargetName().compareTo(trigger1.getTargetName());
         break;

      case TRIGGER:
         result = trigger0.getCallHomeEvent().ordinal() - trigger1.getCallHomeEvent().ordinal();
         break;

      default:
         break;
      }

      return result * (ascending ? 1 : -1);
   }
}
