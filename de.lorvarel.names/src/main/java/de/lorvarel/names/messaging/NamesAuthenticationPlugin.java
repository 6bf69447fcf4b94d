/*
 * Installs a NamesAuthenticationBroker in front of the given broker, using the JAAS configuration
 * named activemq-domain.
 */
package de.lorvarel.names.messaging;

import org.apache.activemq.broker.Broker;
import org.apache.activemq.broker.BrokerPlugin;

public class NamesAuthenticationPlugin implements BrokerPlugin {

    @Override
    public Broker installPlugin(Broker broker) throws Exception {
        return new NamesAuthenticationBroker(broker, "activemq-domain");
    }
}
