/*
 * Callback receiving a request, its txid, a replier and a metadata map.
 */
package de.lorvarel.messaging;

import java.util.Map;

public interface RequestReceiver {

    void receive(String txid, Request request, MessageSender replier,
        Map<String, Object> metainfo);

}
