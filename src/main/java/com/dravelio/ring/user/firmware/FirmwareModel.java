/*
 * Parcelable holder for an available firmware update: its type, version, change notes and mcu
 * value. It travels between activities as the "firmware_version" intent extra. writeToParcel and
 * the Parcel constructor must use the same field order (int, String, String, int), or the fields
 * come back shifted.
 */
package com.dravelio.ring.user.firmware;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class FirmwareModel implements Parcelable {
    /**
     * FirmwareActivity shows its update badge only when this is 0.
     */
    private int type;
    private String version;
    private String changeNote;
    private int mcu;

    public FirmwareModel(int type, String version, String changeNote, int mcu) {
        this.type = type;
        this.version = version;
        this.changeNote = changeNote;
        this.mcu = mcu;
    }

    public String getChangeNote() {
        return changeNote;
    }

    public int getMcu() {
        return mcu;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setChangeNote(String changeNote) {
        this.changeNote = changeNote;
    }

    public void setMcu(int mcu) {
        this.mcu = mcu;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.version);
        dest.writeString(this.changeNote);
        dest.writeInt(this.mcu);
    }

    /**
     * Fields are read back in exactly the order writeToParcel wrote them. A string written as null
     * is read back as null.
     */
    protected FirmwareModel(Parcel in) {
        this.type = in.readInt();
        this.version = in.readString();
        this.changeNote = in.readString();
        this.mcu = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel, so it has
     * to stay public, static and final.
     */
    public static final Parcelable.Creator<FirmwareModel> CREATOR = new Parcelable.Creator<FirmwareModel>() {
        @Override
        public FirmwareModel createFromParcel(Parcel source) {
            return new FirmwareModel(source);
        }

        @Override
        public FirmwareModel[] newArray(int size) {
            return new FirmwareModel[size];
        }
    };
}
