/*
 * Single guard shared by the device and health managers; it reads BleConnectionManager's live
 * state once and runs the action synchronously on the calling thread.
 */
package app.ring.control;

import band.BleConnectionManager;

public class ConnectionGuard {

    /**
     * 仅在已连接时执行action，返回是否已连接
     */
    public static boolean runIfConnected(ConnectedAction action) {
        boolean connected = BleConnectionManager.getInstance().isConnectedNow();
        if (connected) {
            action.call();
        }
        return connected;
    }
}
