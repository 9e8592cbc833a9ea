/*
 * Holds one static State reference, shared process-wide and read through getCurrent.
 */
package app.state;

public class ValueHolder {
    private static State current = null;

    public static State getCurrent() {
        return current;
    }
}
