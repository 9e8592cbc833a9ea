/*
 * Maps a version string to a protocol level: two exact strings select V3 and V2, and any other
 * string falls back to V1. A null string throws NullPointerException, because it is used in a
 * switch.
 */
package app.ble.parse;

import com.crrepa.ble.conn.type.CRPProtocolVersion;

public class ProtocolVersionParser {

    public static CRPProtocolVersion parseProtocolVersion(String version) {
        switch (version) {
            case "DRAVELIO-V3":
                return CRPProtocolVersion.V3;
            case "DRAVELIO-V2":
                return CRPProtocolVersion.V2;
            default:
                return CRPProtocolVersion.V1;
        }
    }
}
