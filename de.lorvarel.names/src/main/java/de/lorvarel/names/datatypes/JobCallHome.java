/*
 * Converts a call home template job into a data object that carries its call home event and a
 * numeric trigger code derived from that event. The conversion constructor rejects any job that is
 * not a call home template. The trigger code can still be changed later through setTriggerEvent.
 */
package de.lorvarel.names.datatypes;

import de.lorvarel.names.jobs.callhome.CallHomeTrigger;

import javax.xml.bind.annotation.XmlElement;

public class JobCallHome extends Job {

    private static final long serialVersionUID = -905329260244941409L;
    private int triggerEvent;
    
    @XmlElement
    private CallHomeTrigger.CallHomeEvent callHomeEvent;
    
    public JobCallHome() {

    }
    
    /**
     * The superclass copy runs first, so any job that is not a call home template reaches
     * IllegalArgumentException only after the common data has been copied.
     */
    public JobCallHome(de.lorvarel.names.jobs.Job job) {
        super(job);
        if(job.isCallHomeTemplate()) {
        
        	this.callHomeEvent = job.getCallHomeEvent();
        
        	// numeric trigger code for the call home event
        	switch(callHomeEvent) {
        		case SYSTEMBOOT_NORMAL: 
        			triggerEvent = 10;
        			break;
        		case LOGBOOK_FULL:
        			triggerEvent = 7;
        			break;
        		case TRACE_FULL:
        			triggerEvent = 8;
        			break;
        		case CALLDATA_FULL:
        			triggerEvent = 1;
        			break;
        		case DHCP_APP_NMS: 
        			triggerEvent = 14;
        			break;
        		case FREE_RAM_THRESHOLD: 
        			triggerEvent = 13;
        			break;
        		case TLS_HAS_DEFAULT_TIME: 
        			triggerEvent = 12;
        			break;
        		// Any event without its own case yields trigger code 0.
        		default: 
        			triggerEvent = 0;
        			break;
        	}
        
        }
        else {
        	throw new IllegalArgumentException(job + " is not a call home template");
        }

    }

    public void setTriggerEvent(int trigger) {
        this.triggerEvent = trigger;
    }

    public int getTriggerEvent() {
        return triggerEvent;
    }
    
    public CallHomeTrigger.CallHomeEvent getCallHomeEvent() {
    	return callHomeEvent;
    }

}
