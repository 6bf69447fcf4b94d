/*
 * Pairs a content id such as "cid:1" with its bytes; the array is stored and returned as given.
 */
package de.lorvarel.messaging.impl;

class Attachment
{

    private final byte[] bytes;

    private final String cid;

    Attachment(String cid, byte[] bytes)
    {
        this.bytes = bytes;
        this.cid = cid;
    }

    public byte[] getBytes()
    {
        return bytes;
    }

    public String getCid()
    {
        return cid;
    }

}
