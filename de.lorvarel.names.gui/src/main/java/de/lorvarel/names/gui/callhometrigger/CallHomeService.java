/*
 * Holds fixed lookup tables for call-home triggers: display text to event, display text to job
 * type, the default job type for an event, and option texts per job type. Each table is built once
 * in a static initialiser and returned directly by its getter. The two text helpers search the
 * event table by value to turn an event back into its display text.
 */
package de.lorvarel.names.gui.callhometrigger;

import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.CallHomeEvent;
import de.lorvarel.names.webservice.clients.JobCallHome;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CallHomeService {

   /**
    * The text-keyed maps are insertion-ordered, so iterating them lists entries in the order the
    * calc methods put them.
    */
   private static final Map<String, CallHomeEvent> eventMap = calcEventMap();
   private static final Map<String, JobType> jobTypeMap = calcJobTypeMap();
   private static final Map<CallHomeEvent, JobType> defaultJobTypeMap = calcDefaultJobTypeMap();
   private static final Map<JobType, List<String>> optionsMap = calcOptionsMap();


   public static Map<String, CallHomeEvent> getEventMap() {
      return eventMap;
   }


   public static Map<String, JobType> getJobTypeMap() {
      return jobTypeMap;
   }


   public static Map<CallHomeEvent, JobType> getDefaultJobTypeMap() {
      return defaultJobTypeMap;
   }


   public static Map<JobType, List<String>> getOptionsMap() {
      return optionsMap;
   }


   private static Map<String, CallHomeEvent> calcEventMap() {
      Map<String, CallHomeEvent> callHomeEvents = new LinkedHashMap<String, CallHomeEvent>();

      callHomeEvents.put("CDR full", CallHomeEvent.CALLDATA_FULL);
      callHomeEvents.put("Trace full", CallHomeEvent.TRACE_FULL);
      callHomeEvents.put("Log full", CallHomeEvent.LOGBOOK_FULL);
      callHomeEvents.put("Systemstart normal", CallHomeEvent.SYSTEMBOOT_NORMAL);
      callHomeEvents.put("TLS has default time", CallHomeEvent.TLS_HAS_DEFAULT_TIME);
      callHomeEvents.put("Free RAM Threshold", CallHomeEvent.FREE_RAM_THRESHOLD);

      return callHomeEvents;
   }


   private static Map<String, JobType> calcJobTypeMap() {
      Map<String, JobType> jobTypes = new LinkedHashMap<String, JobType>();

      jobTypes.put(JobType.CDR.toString(), JobType.CDR);
      jobTypes.put(JobType.TRACE.toString(), JobType.TRACE);
      jobTypes.put(JobType.LOG.toString(), JobType.LOG);
      jobTypes.put(JobType.RESET.toString(), JobType.RESET);
      jobTypes.put(JobType.CERTIFICATE.toString(), JobType.CERTIFICATE);

      return jobTypes;
   }


   /**
    * TLS_HAS_DEFAULT_TIME has no entry, so looking it up returns null.
    */
   private static Map<CallHomeEvent, JobType> calcDefaultJobTypeMap() {
      Map<CallHomeEvent, JobType> defaultJobTypes = new LinkedHashMap<CallHomeEvent, JobType>();

      defaultJobTypes.put(CallHomeEvent.CALLDATA_FULL, JobType.CDR);
      defaultJobTypes.put(CallHomeEvent.TRACE_FULL, JobType.TRACE);
      defaultJobTypes.put(CallHomeEvent.LOGBOOK_FULL, JobType.LOG);
      defaultJobTypes.put(CallHomeEvent.SYSTEMBOOT_NORMAL, JobType.TRACE);
      defaultJobTypes.put(CallHomeEvent.FREE_RAM_THRESHOLD, JobType.RESET);

      return defaultJobTypes;
   }


   /**
    * CDR, TRACE and LOG share one list object; other job types have no entry and look up as null.
    */
   private static Map<JobType, List<String>> calcOptionsMap() {
      Map<JobType, List<String>> options = new HashMap<JobType, List<String>>();

      List<String> leaveCopy = new LinkedList<String>();
      leaveCopy.add("Leave Copy on Gateway: ON");
      leaveCopy.add("Leave Copy on Gateway: OFF");
      options.put(JobType.CDR, leaveCopy);
      options.put(JobType.TRACE, leaveCopy);
      options.put(JobType.LOG, leaveCopy);

      return options;
   }


   /**
    * Formats a trigger as three right-aligned 25-character columns: target name shortened to 20,
    * event text, job type name. An event missing from eventMap leaves the middle column blank.
    */
   public static String getString(JobCallHome trigger) {
      String targetName = Helper.shortenString(trigger.getTargetName(), 20);
      String jobName = JobType.fromServiceInteger(trigger.getJobType()).toString();
      String triggerName = "";
      for (Map.Entry<String, CallHomeEvent> entry : eventMap.entrySet()) {
         if (entry.getValue() == trigger.getCallHomeEvent()) {
            triggerName = entry.getKey();
            break;
         }
      }
      return String.format("%25s%25s%25s", targetName, triggerName, jobName);
   }


   /**
    * Reverse lookup of an event's display text in eventMap, falling back to a placeholder text
    * when none matches.
    */
   public static String getCallHomeEvenText(CallHomeEvent callHomeEvent) {
      String result = "*** MISSING TEXT ***";

      for (Map.Entry<String, CallHomeEvent> entry : eventMap.entrySet()) {
         if (callHomeEvent == entry.getValue()) {
            result = entry.getKey();
            break;
         }
      }

      return result;
   }
}
