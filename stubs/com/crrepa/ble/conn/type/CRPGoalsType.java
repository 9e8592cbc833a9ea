/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.type;

/**
 * Goal kinds with the codes the ring uses. A daily goal (getInstance(code, false)) is steps,
 * calories, time or distance; a training goal (getInstance(code, true)) is calories, time,
 * distance or pace. Any other code is NOT_GOALS.
 */
public enum CRPGoalsType {
    STEPS(0), CALORIES(1), TIME(2), DISTANCE(3), PACE(-2), NOT_GOALS(-1);

    private final byte value;

    CRPGoalsType(int value) {
        this.value = (byte) value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPGoalsType getInstance(byte value, boolean training) {
        for (CRPGoalsType type : values()) {
            if (type.value == value && type != NOT_GOALS
                    && (training ? type != STEPS : type != PACE)) {
                return type;
            }
        }
        return NOT_GOALS;
    }
}
