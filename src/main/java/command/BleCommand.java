/*
 * Pairs an operation type with its bytes; the queue switches on the type to choose how the bytes
 * are used.
 */
package command;

/**
 * One GATT operation waiting in the CommandQueue.
 */
public class BleCommand {

    /** Write a command packet (data) to the ring. */
    public static final int TYPE_WRITE = 1;
    /** Enable notifications of the characteristic whose feature byte is data[0]. */
    public static final int TYPE_NOTIFY = 2;
    /** Read the characteristic whose feature byte is data[0]. */
    public static final int TYPE_READ = 3;

    private final int type;
    private final byte[] data;

    public BleCommand(int type, byte[] data) {
        this.type = type;
        // The array is stored as given, not copied. Notify and read use only data[0], so they need
        // at least one byte.
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
