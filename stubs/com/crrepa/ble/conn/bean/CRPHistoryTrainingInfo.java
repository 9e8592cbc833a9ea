/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

public class CRPHistoryTrainingInfo {

    private long startTime;
    private byte type;

    public CRPHistoryTrainingInfo(long startTime, byte type) {
        this.startTime = startTime;
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public byte getType() {
        return type;
    }

    @Override
    public String toString() {
        return "CRPHistoryTrainingInfo{" + "startTime=" + startTime + ", " + "type=" + type + "}";
    }
}
