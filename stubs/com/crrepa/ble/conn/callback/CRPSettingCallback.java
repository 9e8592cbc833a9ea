/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.callback;

import com.crrepa.ble.conn.bean.CRPSettingInfo;

public interface CRPSettingCallback {

    void onSetting(CRPSettingInfo settingInfo);
}
