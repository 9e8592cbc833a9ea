/*
 * No-argument, no-result callback that ConnectionGuard runs only while a connection is live.
 */
package app.ring.control;

public interface ConnectedAction {
    void call();
}
