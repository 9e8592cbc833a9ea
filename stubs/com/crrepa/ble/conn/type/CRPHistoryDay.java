/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.type;

/**
 * A day the ring keeps history for; the value is the number of days before today.
 */
public enum CRPHistoryDay {
    TODAY(0), YESTERDAY(1), DAYS_AGO_2(2), DAYS_AGO_3(3), DAYS_AGO_4(4), DAYS_AGO_5(5),
    DAYS_AGO_6(6), DAYS_AGO_7(7);

    private final byte value;

    CRPHistoryDay(int value) {
        this.value = (byte) value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * The day before this one, or null past the oldest day the ring keeps.
     */
    public CRPHistoryDay nextDay() {
        return getInstance((byte) (value + 1));
    }

    /**
     * Returns null for a value no day has.
     */
    public static CRPHistoryDay getInstance(byte value) {
        for (CRPHistoryDay day : values()) {
            if (day.value == value) {
                return day;
            }
        }
        return null;
    }
}
