/*
 * Sets a CCU's serial number over a target gateway and blocks the caller until the matching
 * request completes, fails or times out. run subscribes to request events, sends the request,
 * saves its id and waits on the object's monitor. handleEvent routes incoming events to the
 * @Receiver overloads, which ignore other request ids and wake run through done, error and notify.
 * On success the device manager gets the new id.
 */
package de.lorvarel.names.devicemanager;

import de.lorvarel.dispatcher.DispatchException;
import de.lorvarel.dispatcher.Dispatcher;
import de.lorvarel.dispatcher.Receiver;
import de.lorvarel.event.Event;
import de.lorvarel.event.EventBroker;
import de.lorvarel.event.EventListener;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.sockets.l4.ti.HwComponent;
import de.lorvarel.sockets.target.RequestCompletedEvent;
import de.lorvarel.sockets.target.RequestEvent;
import de.lorvarel.sockets.target.RequestFailedEvent;
import de.lorvarel.sockets.target.RequestUpdateEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CcuSerialNumberSetter implements EventListener {

  private static final Logger LOGGER = LoggerFactory.getLogger(CcuSerialNumberSetter.class);
  /**
   * Upper bound for run's wait: 60000 ms, which is 60 s.
   */
  private static final long TIMEOUT_MSECS = 60000;
  private final DeviceManager deviceManager;
  private final TargetIf target;
  private final Device device;
  private final String serial;
  /**
   * Id returned by the gateway. Events carrying any other id are ignored.
   */
  private int requestId;
  /**
   * Set under the monitor by the event handlers and read by run to decide whether to keep waiting.
   */
  private boolean done;
  private Exception error;

  public CcuSerialNumberSetter(DeviceManager deviceManager, TargetIf target, Device device, String serial) {
    this.deviceManager = deviceManager;
    this.target = target;
    this.device = device;
    this.serial = serial;
  }

  public void run() throws Exception {
    // Subscribes before sending, so a quick reply is not missed.
    EventBroker.subscribe(this, RequestEvent.class);

    try {
      requestId = target.getGateway().setSerialNumber(HwComponent.CCU, (short) 0, (short) 0, serial);

      // An absolute deadline, so spurious wakeups or ignored interrupts do not extend the total
      // wait.
      long timeout = System.currentTimeMillis() + TIMEOUT_MSECS;

      while (!done && System.currentTimeMillis() < timeout) {
        synchronized (this) {
          try {
            // Waits for the remaining time. An interrupt is swallowed and the loop checks done and
            // the deadline again.
            wait(timeout - System.currentTimeMillis());
          } catch (InterruptedException ignored) {
          }

        }

      }

      // A failure's cause is rethrown as is. Having neither a result nor an error by the deadline
      // means a timeout.
      if (error != null) {
        throw error;
      } else if (!done) {
        throw new RuntimeException("Operation timed out");
      }

    } finally {
      // Unsubscribes on every exit path, including timeouts and errors.
      EventBroker.unsubscribe(this, RequestEvent.class);
    }

  }

  @Override
  public void handleEvent(Event e) {
    try {
      Dispatcher.dispatch(this, e);
    } catch (DispatchException ex) {
      LOGGER.error("Error in Dispatcher", ex);
    }

  }

  @Receiver(RequestCompletedEvent.class)
  public void handleEvent(RequestCompletedEvent e) {
    if (e.getRequestId() != requestId) {
      return;
    }

    LOGGER.debug("RequestCompletedEvent");

    synchronized (this) {
      // The device id is updated before done is set, so run returns only after the update.
      deviceManager.updateDeviceId(device, serial);
      done = true;
      notify();
    }

  }

  @Receiver(RequestFailedEvent.class)
  public void handleEvent(RequestFailedEvent e) {
    if (e.getRequestId() != requestId) {
      return;
    }

    LOGGER.debug("RequestFailedEvent");

    synchronized (this) {
      error = e.getCause();
      done = true;
      notify();
    }

  }

  @Receiver(RequestUpdateEvent.class)
  public void handleEvent(RequestUpdateEvent e) {
    if (e.getRequestId() != requestId) {
      return;
    }

    LOGGER.debug("RequestUpdateEvent, status: {}", e.getStatus());
  }

}
