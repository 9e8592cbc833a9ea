/*
 * Plain data holder for one row of the user settings list: an icon drawable id, a title string id,
 * a badge flag and a SettingType. UserSettingFragment switches on the SettingType when a row is
 * clicked and when it looks up a row to change its badge.
 */
package com.dravelio.ring.user;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class UserItemModel {

    private @DrawableRes
    int iconRes;
    private @StringRes
    int titleRes;
    /**
     * Starts as false, so every newly built row has no badge until a setter turns it on.
     */
    private boolean isBadgeVisible = false;
    private SettingType settingType;

    public enum SettingType {
        GOAL,
        PROFILE,
        OTHERS,
        FIRMWARE,
        WECHART_SPORT,
        GOOGLE_HEALTH,
        CUSTOMER_SERVICE,
        FEEDBACK,
        ABOUT,
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public SettingType getSettingType() {
        return settingType;
    }

    public boolean isBadgeVisible() {
        return isBadgeVisible;
    }

    public void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitleRes(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    public void setBadgeVisible(boolean badgeVisible) {
        isBadgeVisible = badgeVisible;
    }

    public void setSettingType(SettingType settingType) {
        this.settingType = settingType;
    }

}
