/*
 * Callback contract for consumers that are handed incoming notification messages.
 */
package de.lorvarel.messaging;

public interface NotificationReceiver {

    void receive(Notification notification);

}
