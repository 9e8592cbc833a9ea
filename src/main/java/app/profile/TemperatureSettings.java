/*
 * Keeps the temperature unit as an int preference and renders the matching symbol into a TextView.
 * Any stored value other than 1, including a value never set, is treated as Celsius.
 */
package app.profile;

import android.widget.TextView;

import app.ring.sync.ConfigPreferences;

//摄氏度/华氏度
public class TemperatureSettings {
    /**
     * Reads the preference on each call, so the label reflects the latest setTempSystem value
     * whenever it is shown again.
     */
    public static void showTemperatureUnit(TextView tvTemperatureUnit) {
        if (isFahrenheit()) {
            tvTemperatureUnit.setText("℉");
        } else {
            tvTemperatureUnit.setText("℃");
        }
    }

    public static float celsiusToFahrenheit(float weatherNowBean) {
        return weatherNowBean * 1.8F;
    }

    public static int getTempSystem() {
        // 摄氏度为0
        // 华氏度为1
        return ConfigPreferences.getInstance().getInt("weather_temp_system", 0);
    }

    public static boolean isFahrenheit() {
        return getTempSystem() == 1;
    }

    public static void setTempSystem(int unit) {
        ConfigPreferences.getInstance().putInt("weather_temp_system", unit);
    }

    /**
     * Writes 0 explicitly rather than removing the key.
     */
    public static void resetTempSystem() {
        setTempSystem(0);
    }


}
