/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.type;

/**
 * The ring's shell colour, as the ring reports it in its advertisement and setting reply.
 */
public enum CRPColor {
    GUN(0), SILVERY(1), ROSE_GOLD(2), GOLD(3), COFFEE_GOLD(4);

    private final byte value;

    CRPColor(int value) {
        this.value = (byte) value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * Returns null for a value no colour has.
     */
    public static CRPColor getInstance(byte value) {
        for (CRPColor color : values()) {
            if (color.value == value) {
                return color;
            }
        }
        return null;
    }
}
