/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPGoalsType;

public class CRPTrainingGoalsInfo {

    private CRPGoalsType type;
    private int value;

    public CRPTrainingGoalsInfo(CRPGoalsType type, int value) {
        this.type = type;
        this.value = value;
    }

    public CRPGoalsType getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "CRPTrainingGoalsInfo{" + "type=" + type + ", " + "value=" + value + "}";
    }
}
