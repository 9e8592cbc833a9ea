/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.scan;

import com.crrepa.ble.conn.type.CRPColor;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;

import java.nio.charset.StandardCharsets;

/**
 * Reads a ring's advertisement. The bytes are AD structures (length, AD type, data); the ring's
 * details are in the manufacturer-specific one (AD type 0xFF):
 * company id (2 bytes, little-endian), colour, size, MCU platform, flags (bit 0: visable),
 * then the firmware type in ASCII to the end of the structure.
 */
public class CRPScanRecordParser {

    private static final int AD_TYPE_MANUFACTURER = 0xFF;
    private static final int MANUFACTURER_HEADER = 6;

    /**
     * Returns null when there is no manufacturer data of at least the fixed 6 bytes.
     */
    public static CRPScanRecordInfo parseScanRecord(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }

        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            if (length == 0 || index + length >= scanRecord.length) {
                break;
            }

            int adType = scanRecord[index + 1] & 0xFF;
            int dataStart = index + 2;
            int dataLength = length - 1;
            if (adType == AD_TYPE_MANUFACTURER && dataLength >= MANUFACTURER_HEADER) {
                CRPColor color = CRPColor.getInstance(scanRecord[dataStart + 2]);
                int size = scanRecord[dataStart + 3] & 0xFF;
                CRPScanRecordInfo.McuPlatform platform =
                        CRPScanRecordInfo.McuPlatform.getInstance(scanRecord[dataStart + 4] & 0xFF);
                boolean visable = (scanRecord[dataStart + 5] & 0x01) != 0;
                String firmwareType = new String(scanRecord, dataStart + MANUFACTURER_HEADER,
                        dataLength - MANUFACTURER_HEADER, StandardCharsets.US_ASCII);
                return new CRPScanRecordInfo(firmwareType, platform, color, size, visable);
            }
            index += length + 1;
        }
        return null;
    }
}
