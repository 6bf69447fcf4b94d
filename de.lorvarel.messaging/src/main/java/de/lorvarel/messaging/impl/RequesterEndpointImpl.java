/*
 * Sends requests to a named queue and routes responses arriving on a private temporary reply queue
 * back to a ResponseReceiver. send passes the temporary queue as reply-to, then records the
 * request under the returned message id together with its send time. onMessage looks up the
 * request by the response's correlation id and removes it. A timer task periodically removes
 * requests older than timeout and reports a RequestTimeoutException through the same receiver. The
 * requests and sendTimes maps are used by callers of send, by the JMS delivery thread and by the
 * timer, and are only touched under requestLock.
 */
package de.lorvarel.messaging.impl;

import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.ResponseReceiver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.jms.TextMessage;
import javax.xml.bind.JAXBException;

import org.apache.activemq.DestinationDoesNotExistException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequesterEndpointImpl
        implements RequesterEndpoint,
        MessageListener,
        ExceptionListener {

    /**
     * Request timeout in milliseconds, also used as the initial delay before the first expiry
     * check.
     */
    public static final long DEFAULT_TIMEOUT = 30000L;

    private static final Logger LOGGER = LoggerFactory.getLogger(RequesterEndpointImpl.class);

    /**
     * One daemon timer thread shared by every instance in the JVM; each endpoint schedules its own
     * expirer task on it, and as a daemon it does not keep the JVM alive.
     */
    private final static Timer timer = new Timer("RequestExpirer", true);

    /**
     * Timer task that reports requests as failed once they have waited longer than timeout.
     */
    private class RequestExpirer
            extends TimerTask {

        @Override
        public void run() {

            requestLock.lock();
            try {
                // Removal goes through the iterator so entries can be dropped while walking the
                // map.
                for (Iterator<Request> i = requests.values().iterator(); i.hasNext();) {
                    Request request = i.next();
                    Long sendTime = sendTimes.get(request);
                    // Expires when the send time is missing or lies more than timeout ms in the
                    // past; with timeout 30000, a request sent at 1000 is expired by any check
                    // after 31000.
                    if (sendTime == null || sendTime.compareTo(System.currentTimeMillis() - timeout) < 0) {
                        sendTimes.remove(request);
                        i.remove();
                        // The error callback runs on the timer thread while requestLock is held.
                        responseReceiver.error(request, new RequestTimeoutException(timeout));
                        if (sendTime == null) {
                            LOGGER.debug("Send time of request {} is null!", request);
                        } else
                            LOGGER.debug("Expired request {} (sendTime == {}, elapsed: {}ms)", request, sendTime, System
                                    .currentTimeMillis() - sendTime);
                    }
                }
            } finally {
                requestLock.unlock();
            }
        }
    }

    private final ConnectionFactory connectionFactory;

    private final MessageProcessor messageProcessor;

    private final MessageSender messageSender;
    private final ResponseReceiver responseReceiver;

    private final RequestExpirer requestExpirer = new RequestExpirer();
    /**
     * Pending requests keyed by the message id that messageSender returned; responses find them
     * through their correlation id.
     */
    private final Map<String, Request> requests = new HashMap<>();
    /**
     * Send time in milliseconds per pending request, read by the expirer and keyed by the Request
     * object itself.
     */
    private final Map<Request, Long> sendTimes = new HashMap<>();

    private final Lock requestLock = new ReentrantLock();

    private Connection connection;

    private Session session;
    private TemporaryQueue recvQueue;
    private MessageConsumer consumer;
    private boolean closed;

    private long timeout = DEFAULT_TIMEOUT;

    public RequesterEndpointImpl(ConnectionFactory connectionFactory, String queueName,
            MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory, ResponseReceiver responseReceiver)
            throws JMSException {

        this.connectionFactory = connectionFactory;

        messageProcessor = new MessageProcessor(messageMarshallerUnmarshallerFactory);

        messageSender = new MessageSenderImpl(connectionFactory, queueName, MessageSenderImpl.DestinationType.QUEUE,
                messageMarshallerUnmarshallerFactory);

        this.responseReceiver = responseReceiver;

        // start timer for expiring requests
        timer.scheduleAtFixedRate(requestExpirer, timeout, 5000L);

        try {
            // If the connection cannot be opened, the timer task and the sender are released
            // before rethrowing, with any close failure attached as suppressed.
            initConnection();
        } catch (JMSException e) {
            requestExpirer.cancel();
            try {
                messageSender.close();
            } catch (Exception ce) {
                e.addSuppressed(ce);
            }
            throw e;
        }
    }

    private synchronized void initConnection()
            throws JMSException {

        if (closed) {
            return;
        }
        if (connection != null) {
            try {
                consumer.close();
                session.close();
            } catch (JMSException e) {
                LOGGER.debug("Exception while closing old consumer or session", e);
            }
            try {
                connection.close();
            } catch (JMSException e) {
                LOGGER.debug("Exception while closing old connection", e);
            }
        }

        connection = connectionFactory.createConnection();
        connection.setExceptionListener(this);
        // The temporary queue belongs to this connection, so a reconnect creates a new reply queue
        // and later sends name the new queue as reply-to.
        connection.start();
        session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        recvQueue = session.createTemporaryQueue();
        consumer = session.createConsumer(recvQueue);
        consumer.setMessageListener(this);
    }

    @Override
    public synchronized void close()
            throws JMSException {

        // Marked closed first, so a reconnect attempted from onException afterwards does nothing.
        closed = true;
        messageSender.close();
        requestExpirer.cancel();
        consumer.setMessageListener(null);
        consumer.close();
        // Deleting a temporary queue requires that no consumer is open on it, hence this order.
        recvQueue.delete();
        session.close();
        connection.close();
    }

    @Override
    public void send(Request request)
            throws JMSException, JAXBException {

        // Because the lock is held from the send until both maps are filled, a response arriving
        // immediately waits in onMessage for the lock and then finds its request.
        requestLock.lock();
        try {
            String requestId = messageSender.send(request, recvQueue);
            sendTimes.put(request, System.currentTimeMillis());
            requests.put(requestId, request);
        } catch (Exception e) {
            // Logged and rethrown unchanged; nothing is recorded for a failed send.
            LOGGER.debug("Exception while sending message", e);
            throw e;
        } finally {
            requestLock.unlock();
        }
    }

    @Override
    public void onMessage(Message message) {

        LOGGER.debug("Received message {}", message);
        // The body is read only when trace logging is on, avoiding the extra getText call
        // otherwise.
        if (LOGGER.isTraceEnabled() && message instanceof TextMessage) {
            try {
                LOGGER.trace("Message content: {}", ((TextMessage) message).getText());
            } catch (JMSException e) {
                LOGGER.trace("Exception in trace code", e);
            }
        }

        try {
            MessageWrapper wrapper = messageProcessor.process(message);

            if (wrapper == null)
                return;

            if (wrapper.isComplete()) {
                if (wrapper.getMessage() instanceof Response) {
                    Response response = (Response) wrapper.getMessage();

                    Request request;
                    requestLock.lock();
                    try {
                        // Removing from both maps in one lock hold means the expirer can no longer
                        // time out this request once its response is taken.
                        request = requests.remove(wrapper.getCorrelationId());
                        sendTimes.remove(request);
                    } finally {
                        requestLock.unlock();
                    }

                    // Null means no pending request has this correlation id, for example because
                    // the expirer already removed it.
                    if (request != null) {
                        // Called outside the lock, so a slow receiver does not hold up send or the
                        // expirer.
                        responseReceiver.receive(request, response);
                    } else {
                        LOGGER.warn("Received unsolicited response (no corresponding request found).");
                        LOGGER.debug("Correlation ID: {}", wrapper.getCorrelationId());

                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug("Pending requests:");
                            requestLock.lock();
                            try {
                                for (String id : requests.keySet()) {
                                    LOGGER.debug("\t{}", id);
                                }
                            } finally {
                                requestLock.unlock();
                            }
                        }
                    }
                } else {
                    LOGGER.warn("Received non-response message {}, discarding.", wrapper.getMessage());
                }
            }
        } catch (JMSException | JAXBException e) {
            LOGGER.debug("Exception in onMessage()", e);
        }
    }

    @Override
    public void onException(JMSException exception) {

        // A missing destination is not handled as a connection failure, so no reconnect is
        // attempted.
        if (exception instanceof DestinationDoesNotExistException) {
            return;
        }
        try {
            initConnection();
        } catch (JMSException e) {
            LOGGER.debug("Exception while reinitialising connection", e);
        }
    }
}
