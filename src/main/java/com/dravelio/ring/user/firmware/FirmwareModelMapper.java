/*
 * Turns a firmware version record from the ring's Bluetooth library into a FirmwareModel, keeping
 * type, version and MCU, with change notes in Chinese or English.
 */
package com.dravelio.ring.user.firmware;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;

import util.LanguageUtil;

public class FirmwareModelMapper {

    public static FirmwareModel fromVersionInfo(CRPFirmwareVersionInfo versionInfo) {
        String changeLog;
        // The device sends both languages, and only the current app language picks which one is
        // kept.
        if (LanguageUtil.isChinese()) {
            changeLog = versionInfo.getChangeNotes();
        } else {
            changeLog = versionInfo.getChangeNotesEn();
        }

        return new FirmwareModel(
                versionInfo.getType(),
                versionInfo.getVersion(),
                changeLog,
                versionInfo.getMcu()
        );
    }
}
