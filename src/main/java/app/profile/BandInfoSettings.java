/*
 * Stores and reads the bound band's identity and state as flat entries in the ConfigPreferences
 * singleton, one key per field. Setters write straight through and nothing is cached, so every
 * getter reads the store again on each call. Getters fall back to a default when a key is absent:
 * an empty string for name, address, version and firmware type, "--" for the hash, false for the
 * active flag, the GOLD color value for color, and 9 for size. The function and MCU platform
 * values can only be written here, not read back.
 */
package app.profile;

import app.ring.sync.ConfigPreferences;

import com.crrepa.ble.conn.type.CRPColor;

/**
 * 手环信息参数设置
 */
public class BandInfoSettings {

    /**
     * 清除设备信息
     */
    public static void clearBandInfo() {
        // Removes every stored band field, including the active flag, so establishConnection stops
        // emitting an address. The band_mcu_platform key is not in this list and remains.
        ConfigPreferences pref = ConfigPreferences.getInstance();
        pref.removeKey("mac_addr");
        pref.removeKey("bound_device_name");
        pref.removeKey("band_version");
        pref.removeKey("band_firmware_type");
        pref.removeKey("band_function");
        pref.removeKey("band_hash");
        pref.removeKey("device_color");
        pref.removeKey("device_size");
        pref.removeKey("band_state");
    }



    /**
     * Writes the address and the name as two separate puts. BandProvider.loadCurrentBand returns
     * null while the stored name is empty, so both values must be saved before the band can be
     * rebuilt from settings.
     */
    public static void saveDevice(String deviceName, String address) {
        putString("mac_addr", address);
        putString("bound_device_name", deviceName);
    }

    public static String getMacAddress() {
        return getStringValue("mac_addr");
    }

    public static String getBoundDeviceName() {
        return getStringValue("bound_device_name");
    }

    public static String getBandVersion() {
        return getStringValue("band_version");
    }

    /**
     * Shared reader for the plain string fields. The empty-string default is what the
     * TextUtils.isEmpty checks in BandProvider and BleConnectionManager rely on to tell that
     * nothing is stored.
     */
    private static String getStringValue(String key) {
        return ConfigPreferences.getInstance().getString(key, "");
    }

    public static String getFirmwareType() {
        return getStringValue("band_firmware_type");
    }

    /**
     * establishConnection emits the saved address only when this returns true. A stored address
     * with this flag false therefore never starts a connection.
     */
    public static boolean isBandActive() {
        return ConfigPreferences.getInstance().getBoolean("band_state", false);
    }

    /**
     * Falls back to the GOLD value from the BLE library's color enum when no color has been
     * stored.
     */
    public static int getDeviceColor() {
        return ConfigPreferences.getInstance().getInt("device_color",
                CRPColor.GOLD.getValue());
    }

    public static int getDeviceSize() {
        return ConfigPreferences.getInstance().getInt("device_size",
                9);
    }

    /**
     * Unlike the other string getters, this one defaults to "--" rather than an empty string. An
     * empty check cannot detect a missing hash.
     */
    public static String getBandHash() {
        return ConfigPreferences.getInstance().getString("band_hash", "--");
    }

    public static void setBandVersion(String version) {
        putString("band_version", version);
    }

    public static void setBandFunction(int function) {
        ConfigPreferences.getInstance().putInt("band_function", function);
    }

    public static void setBandActive(boolean active) {
        ConfigPreferences.getInstance().putBoolean("band_state", active);
    }

    public static void setDeviceColor(int color) {
        ConfigPreferences.getInstance().putInt("device_color", color);
    }

    public static void setDeviceSize(int size) {
        ConfigPreferences.getInstance().putInt("device_size", size);
    }

    public static void setFirmwareType(String value) {
        putString("band_firmware_type", value);
    }

    public static void setBandHash(String value) {
        ConfigPreferences.getInstance().putString("band_hash", value);
    }

    public static void setMcuPlatform(int platform) {
        ConfigPreferences.getInstance().putInt("band_mcu_platform", platform);
    }


    private static void putString(String key, String value) {
        ConfigPreferences.getInstance().putString(key, value);
    }


}
