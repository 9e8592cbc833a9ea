/*
 * Builds system settings from the first three bytes: a colour looked up by byte value, a template
 * byte and a heart-rate interval byte. Shorter or null input yields null.
 */
package app.ble.parse;

import com.crrepa.ble.conn.bean.CRPSettingInfo;
import com.crrepa.ble.conn.type.CRPColor;

public class SettingParser {

    /**
     * 解析系统设置。
     */
    public static CRPSettingInfo parseSetting(byte[] values) {
        if (values == null || values.length < 3) {
            return null;
        }

        CRPColor color = CRPColor.getInstance(values[0]);
        byte template = values[1];
        byte hrInterval = values[2];
        return new CRPSettingInfo(color, template, hrInterval);
    }
}
