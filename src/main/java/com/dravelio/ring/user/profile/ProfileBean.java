/*
 * A mutable row model for the profile list. The type decides which picker opens for the row, the
 * title is a string resource id, and info is the value already formatted for display.
 */
package com.dravelio.ring.user.profile;

import androidx.annotation.StringRes;

/**
 * One row of the profile list: which value it is, its title and the value as shown.
 */
public class ProfileBean {

    /**
     * The profile values, each with its own picker.
     */
    public enum InfoType {
        GENDER, HEIGHT, WEIGHT, BIRTHDAY, STEP_LENGTH
    }

    private InfoType type;
    /**
     * Holds a resource id, not text. It stays 0 until setTitle is called.
     */
    @StringRes
    private int title;
    private String info;

    public InfoType getType() {
        return type;
    }

    public void setType(InfoType type) {
        this.type = type;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    public void setTitle(@StringRes int title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
