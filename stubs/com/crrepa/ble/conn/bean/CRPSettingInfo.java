/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPColor;

public class CRPSettingInfo {

    private CRPColor color;
    private byte template;
    private byte hrInterval;

    public CRPSettingInfo(CRPColor color, byte template, byte hrInterval) {
        this.color = color;
        this.template = template;
        this.hrInterval = hrInterval;
    }

    public CRPColor getColor() {
        return color;
    }

    public byte getTemplate() {
        return template;
    }

    public byte getHrInterval() {
        return hrInterval;
    }

    @Override
    public String toString() {
        return "CRPSettingInfo{" + "color=" + color + ", " + "template=" + template + ", " + "hrInterval=" + hrInterval + "}";
    }
}
