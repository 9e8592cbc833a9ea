/*
 * Records acceptance of the privacy policy as a true flag under one preference key. Nothing in
 * this class reads or clears it.
 */
package app.profile;

import app.ring.sync.ConfigPreferences;

/**
 * 隐私协议
 */
public class PrivacySettings {

    /**
     * 同意隐私协议
     */
    public static void acceptPrivacyPolicy() {
        ConfigPreferences.getInstance().putBoolean("privacy_policy", true);
    }
}
