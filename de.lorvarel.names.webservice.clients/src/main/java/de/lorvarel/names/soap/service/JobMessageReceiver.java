/*
 * Listens on a JMS topic for job change messages, unmarshals each XML text body with JAXB, applies
 * it to the shared JobCache and then fires the matching application event. Created messages cache
 * the job, removed messages drop it and updated messages replace it. Progress messages change the
 * cached job in place, move it between state maps and fire start, finish and progress events
 * depending on the state transition. init must run once with a ConnectionFactory; until then
 * getSingleton returns null.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.JobCreatedEvent;
import de.lorvarel.names.eventmanager.JobDeletedEvent;
import de.lorvarel.names.eventmanager.JobFinishedEvent;
import de.lorvarel.names.eventmanager.JobProgressEvent;
import de.lorvarel.names.eventmanager.JobStartedEvent;
import de.lorvarel.names.eventmanager.JobUpdatedEvent;
import de.lorvarel.names.messages.JobCreatedMessage;
import de.lorvarel.names.messages.JobProgressMessage;
import de.lorvarel.names.messages.JobRemovedMessage;
import de.lorvarel.names.messages.JobUpdatedMessage;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobState;

import java.io.StringReader;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobMessageReceiver implements MessageListener
{
    /**
     * Messages are received only from the topic with exactly this name.
     */
    private static final String TOPICNAME = "de.lorvarel.names/jobs/0.1";
    private final static Logger LOGGER = LoggerFactory.getLogger(JobMessageReceiver.class);
    private static JobMessageReceiver singleton;
    
    private final UnmarshallerProvider unmarshallerProvider;

    
    // ================================================================================================================
    //      Constructor
    // ================================================================================================================
    public static synchronized void init(ConnectionFactory connectionFactory)
    {
        // Later calls are ignored, so the first factory passed in is the one used and init
        // subscribes only once.
        if(singleton != null) return;
        
        singleton = new JobMessageReceiver(connectionFactory);
    }
    
    /**
     * A JAXBException while building the context for the four message types aborts construction as
     * a RuntimeException. A JMS failure while subscribing is only logged and the connection
     * closed, so the object is still created and stored by init, but it receives no messages.
     */
    private JobMessageReceiver(ConnectionFactory connectionFactory)
    {
        try
        {
            JAXBContext jaxbContext = JAXBContext.newInstance(JobCreatedMessage.class,
                                                              JobRemovedMessage.class,
                                                              JobProgressMessage.class,
                                                              JobUpdatedMessage.class);
            this.unmarshallerProvider = new UnmarshallerProvider(jaxbContext);
        }
        catch(JAXBException e)
        {
            throw new RuntimeException(e);
        }
    
        Connection connection = null;
        try
        {
            connection = connectionFactory.createConnection();
    
            // The session is not transacted, and AUTO_ACKNOWLEDGE lets it acknowledge each message
            // after onMessage returns.
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
    
            Topic topic = session.createTopic(TOPICNAME);
    
            MessageConsumer consumer = session.createConsumer(topic);
            consumer.setMessageListener(this);
            
            // Delivery starts only here, after the listener has been registered.
            connection.start();
        }
        catch(JMSException e)
        {
            JobMessageReceiver.LOGGER.error("Exception while subscribing to topic " + TOPICNAME, e);
            if(connection != null)
            {
                try
                {
                    connection.close();
                }
                catch(JMSException closeException)
                {
                    JobMessageReceiver.LOGGER.error("Exception while closing connection", closeException);
                }
            }
        }
    }
    
    public static JobMessageReceiver getSingleton()
    {
        return singleton;
    }

    // ================================================================================================================
    //      MessageListener Methods
    // ================================================================================================================
    @Override
    public void onMessage(Message message)
    {
        try
        {
            // Message bodies are expected to be TextMessages holding XML.
            String xml = ((TextMessage)message).getText();
            
            if(JobMessageReceiver.LOGGER.isDebugEnabled()) JobMessageReceiver.LOGGER.debug("Received message {}: {}", message.getJMSMessageID(), xml);

            // The type of the unmarshalled object picks the branch below; an object of any other
            // type is ignored silently.
            Object object = this.unmarshallerProvider.unmarshal(new StringReader(xml));
            
            if(object instanceof JobCreatedMessage)
            {
                Job job = ((JobCreatedMessage)object).getJob();
                
                JobMessageReceiver.LOGGER.debug("New Job {} from JobCreatedMessage", job.getId());

                // The job is cached before the event fires, so event handlers can already find it
                // through JobCache.
                JobCache.getSingleton().cache(job);

                EventManager.fireEvent(new JobCreatedEvent(this, job));
            }
            else if(object instanceof JobRemovedMessage)
            {
                Job job = ((JobRemovedMessage)object).getJob();
                
                JobMessageReceiver.LOGGER.debug("Removing Job {} from JobRemovedMessage", job.getId());
                
                // The job is removed before the event fires, so handlers no longer see it in the
                // cache.
                JobCache.getSingleton().remove(job);

                EventManager.fireEvent(new JobDeletedEvent(this, job));
            }
            else if(object instanceof JobProgressMessage)
            {
                JobProgressMessage jobProgressMessage = (JobProgressMessage)object;
                
                // The lookup, the state check and the changes to the cached job run as one unit
                // under this receiver's lock, while JobCache's methods lock the cache separately.
                synchronized(this)
                {
                    Job cachedJob = JobCache.getSingleton().get(jobProgressMessage.getJobId());

                    // Progress for a job that is not cached is dropped with no fetch and no event;
                    // the return also leaves the synchronized block.
                    if(cachedJob == null) return;

                    JobState oldState = cachedJob.getJobState();
                    JobState newState = jobProgressMessage.getJobState();

                    // Only ACTIVE progress copies activity and progress onto the job and sets
                    // active to 1; other states keep the job's previous values.
                    if(newState.equals(JobState.ACTIVE))
                    {
                        cachedJob.setActive(1);
                        cachedJob.setStatus(jobProgressMessage.getActivity());
                        cachedJob.setProgress(jobProgressMessage.getProgress());
                    }

                    // For example, PENDING to ACTIVE fires JobStartedEvent; ACTIVE to FAILED
                    // stores the failure cause, then fires JobFinishedEvent; ACTIVE to DONE fires
                    // only JobFinishedEvent. Any other change only moves the job between state
                    // maps. A JobProgressEvent follows in every case, even when the state is
                    // unchanged.
                    if(!oldState.equals(newState))
                    {
                        // This runs before the events, so listeners normally see the job already
                        // set to and filed under its new state.
                        JobCache.getSingleton().changeState(cachedJob, oldState, newState);

                        if(oldState.equals(JobState.PENDING) && (newState.equals(JobState.WAITING) || newState.equals(JobState.ACTIVE)))
                            EventManager.fireEvent(new JobStartedEvent(this, cachedJob));
                        if(oldState.equals(JobState.ACTIVE))
                        {
                            if(newState.equals(JobState.FAILED))
                                cachedJob.setCause(jobProgressMessage.getFailureCause());
                            EventManager.fireEvent(new JobFinishedEvent(this, cachedJob));
                        }

                        JobMessageReceiver.LOGGER.debug("Job state for job {} changed from {} to {}", cachedJob.getId(), oldState, newState );
                    }

                    EventManager.fireEvent(new JobProgressEvent(this, cachedJob));
                }
            }
            else if(object instanceof JobUpdatedMessage)
            {
                Job job = ((JobUpdatedMessage)object).getJob();

                // update takes the job out of its old state's map before caching the received
                // object, which replaces the cached instance.
                JobCache.getSingleton().update(job);

                EventManager.fireEvent(new JobUpdatedEvent(this, job));
            }
        }
        catch(JMSException | JAXBException e)
        {
            // Read and unmarshal failures are logged and the message is dropped; they are not
            // rethrown from onMessage.
            JobMessageReceiver.LOGGER.error("Error unmarshalling message", e);
        }

    }
    
}
