package transfer;

/**
 * A file request from the ring (type 3 or 4, feature 1), as its payload bytes.
 */
public class FileSendTask {

    private final byte[] request;

    public FileSendTask(byte[] request) {
        this.request = request;
    }

    public byte[] getRequest() {
        return request;
    }
}
