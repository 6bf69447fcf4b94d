/*
 * Decodes a trace event IE as two two-byte values, a module number and an error number, and prints
 * both as four hex digits.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class TraceEventInformationEntity extends InformationEntity {
    private int module;
    private int error;

    public TraceEventInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();
        // Fewer than 4 bytes leaves module and error at 0, printed as 0000; any bytes after the
        // first four are ignored.
        if (data.limit()-data.position() < 4) {
            data.position(data.limit());
            data.limit(data.capacity());
            return;
        }
        module = NetUtils.getUINT16(data);
        error = NetUtils.getUINT16(data);
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * Getter for module.
     * @return the module
     */
    public int getModule() {
        return module;
    }

    /**
     * Getter for error.
     * @return the error
     */
    public int getError() {
        return error;
    }

    public String toString() {
        return String.format("Trace Event: Module %04x, Error %04x", module, error);
    }
}
