/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.type;

/**
 * Workout states. Their codes lie above every workout type, because the ring takes a state and
 * the type of a workout to start in the same byte of the training command.
 */
public enum CRPTrainingState {
    TRAINING(0xF1), PAUSE(0xF2), RESUME(0xF3), END(0xF4);

    private final byte value;

    CRPTrainingState(int value) {
        this.value = (byte) value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * Returns null for a value no state has.
     */
    public static CRPTrainingState getInstance(byte value) {
        for (CRPTrainingState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }
}
