package de.lorvarel.names.deviceconfig;

import org.w3c.dom.Document;

/**
 * Counts what a configuration document supports, per channel and per codec.
 */
public interface ChannelCounter {

    /**
     * determines number of channels supported by configuration
     * @return number of channels supported by configuration
     */
    int getChannelCount(final Document config);

    /**
     * determines number of codecs
     * @return number of codecs in configuration
     */
    int getCodecCount(final Document config);
}
