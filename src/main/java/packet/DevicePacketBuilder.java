/*
 * Static builders for ring-wide commands. Each returns a fresh PacketBuilder frame with the type
 * and feature pair listed above. Only the OTA-state query and the setting command carry a payload.
 */
package packet;

import com.crrepa.ble.conn.bean.CRPSettingInfo;

import control.ControlManager;

/**
 * Device commands (frame: see PacketBuilder). type/feature [payload]:
 * <ul>
 * <li>3/2 reset, 3/5 shut down, 3/8 restart (no reply)</li>
 * <li>3/3 firmware version, 3/4 firmware hash (reply: UTF-8 text)</li>
 * <li>3/6 battery (reply: level, state 2 bytes)</li>
 * <li>2/24 measuring state (reply: state)</li>
 * <li>3/0 [1] OTA state (reply 3/0: 1, state)</li>
 * <li>5/0 setting query; 5/0 [colour, template, heart-rate interval] setting (reply: the same
 * three bytes)</li>
 * </ul>
 */
public class DevicePacketBuilder {

    /**
     * Reset, shut down and restart are bare 6-byte frames with no payload.
     */
    public static byte[] buildResetCommand() {
        return PacketBuilder.build(3, 2);
    }

    public static byte[] buildShutdownCommand() {
        return PacketBuilder.build(3, 5);
    }

    public static byte[] buildRestartCommand() {
        return PacketBuilder.build(3, 8);
    }

    public static byte[] buildFirmwareVersionQuery() {
        return PacketBuilder.build(3, 3);
    }

    public static byte[] buildFirmwareHashQuery() {
        return PacketBuilder.build(3, 4);
    }

    public static byte[] buildBatteryQuery() {
        return PacketBuilder.build(3, 6);
    }

    public static byte[] buildMeasureStateQuery() {
        return PacketBuilder.build(2, 24);
    }

    public static byte[] buildOtaStateQuery() {
        // The single payload byte comes from ControlManager.RESP_OTA_STATE rather than a literal.
        return PacketBuilder.build(3, 0, ControlManager.RESP_OTA_STATE);
    }

    public static byte[] buildSettingQuery() {
        return PacketBuilder.build(5, 0);
    }

    public static byte[] buildSettingCommand(CRPSettingInfo settingInfo) {
        // getColor().getValue() turns the colour into its byte. The payload order is colour,
        // template, heart-rate interval, the same order as the setting reply.
        return PacketBuilder.build(5, 0, settingInfo.getColor().getValue(), settingInfo.getTemplate(),
                settingInfo.getHrInterval());
    }
}
