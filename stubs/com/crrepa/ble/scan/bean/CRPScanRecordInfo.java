/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.scan.bean;

import com.crrepa.ble.conn.type.CRPColor;

/**
 * What a ring tells about itself in its advertisement (see CRPScanRecordParser).
 */
public class CRPScanRecordInfo {

    private final String firmwareType;
    private final McuPlatform platform;
    private final CRPColor color;
    private final int size;
    private final boolean visable;

    public CRPScanRecordInfo(String firmwareType, McuPlatform platform, CRPColor color, int size,
                             boolean visable) {
        this.firmwareType = firmwareType;
        this.platform = platform;
        this.color = color;
        this.size = size;
        this.visable = visable;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public McuPlatform getPlatform() {
        return platform;
    }

    public CRPColor getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public boolean isVisable() {
        return visable;
    }

    public enum McuPlatform {
        PLATFORM_NONE(0);

        private final int value;

        McuPlatform(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * A platform code no constant has reads as PLATFORM_NONE.
         */
        public static McuPlatform getInstance(int value) {
            for (McuPlatform platform : values()) {
                if (platform.value == value) {
                    return platform;
                }
            }
            return PLATFORM_NONE;
        }
    }
}
