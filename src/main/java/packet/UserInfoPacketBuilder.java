/*
 * Packs the user profile into one 2/1 packet. Each value is cast to a byte, so values above 255
 * wrap, e.g. a weight of 300 is sent as 44.
 */
package packet;

import com.crrepa.ble.conn.bean.CRPUserInfo;

/**
 * User profile: 2/1 [weight kg, height cm, sex (1 male), age, stride cm], one byte each; no
 * reply.
 */
public class UserInfoPacketBuilder {

    public static byte[] buildCommand(CRPUserInfo userInfo) {
        return PacketBuilder.build(2, 1, (byte) userInfo.getWeight(), (byte) userInfo.getHeight(),
                (byte) userInfo.getSex(), (byte) userInfo.getAge(), (byte) userInfo.getStride());
    }
}
