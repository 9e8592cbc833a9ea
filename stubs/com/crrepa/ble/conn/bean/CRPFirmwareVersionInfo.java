/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

public class CRPFirmwareVersionInfo {

    private int type;
    private String version;
    private String changeNotes;
    private String changeNotesEn;
    private int mcu;

    public CRPFirmwareVersionInfo(int type, String version, String changeNotes, String changeNotesEn, int mcu) {
        this.type = type;
        this.version = version;
        this.changeNotes = changeNotes;
        this.changeNotesEn = changeNotesEn;
        this.mcu = mcu;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getChangeNotes() {
        return changeNotes;
    }

    public String getChangeNotesEn() {
        return changeNotesEn;
    }

    public int getMcu() {
        return mcu;
    }

    @Override
    public String toString() {
        return "CRPFirmwareVersionInfo{" + "type=" + type + ", " + "version=" + version + ", " + "changeNotes=" + changeNotes + ", " + "changeNotesEn=" + changeNotesEn + ", " + "mcu=" + mcu + "}";
    }
}
