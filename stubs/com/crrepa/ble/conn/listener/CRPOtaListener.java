/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.listener;

public interface CRPOtaListener {

    void onAborted();

    void onCompleted();

    void onDownloadComplete();

    void onDownloadStarting();

    void onError(int errorCode, String message);

    void onProgressChanged(int progress, float speed);

    void onProgressStarting();
}
