/*
 * Wraps a raw file request and decodes its offset and length on demand. Call isComplete first,
 * since the getters index into the array and throw on a short or null payload.
 */
package transfer;

/**
 * A file request from the ring (type 3 or 4, feature 1), as its payload bytes: the offset in the
 * file (4 bytes) and the number of bytes asked for (2 bytes), little-endian.
 */
public class FileSendTask {

    private final byte[] request;

    public FileSendTask(byte[] request) {
        this.request = request;
    }

    public byte[] getRequest() {
        return request;
    }

    public int getOffset() {
        // E.g. the bytes 00 04 00 00 give offset 1024.
        return (request[0] & 0xFF) | (request[1] & 0xFF) << 8 | (request[2] & 0xFF) << 16 | (request[3] & 0xFF) << 24;
    }

    public int getLength() {
        return (request[4] & 0xFF) | (request[5] & 0xFF) << 8;
    }

    /**
     * Whether the payload holds both numbers.
     */
    public boolean isComplete() {
        return request != null && request.length >= 6;
    }
}
