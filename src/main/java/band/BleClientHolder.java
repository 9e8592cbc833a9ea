/*
 * Creates one BLE client with the application context through the holder-class idiom. The client
 * is built on the first getClient call, and JVM class initialization guarantees that creation
 * happens once.
 */
package band;

import com.crrepa.ble.CRPBleClient;
import com.dravelio.ring.RingApplication;

/**
 * 蓝牙外设连接客户端对象
 * 供所有业务使用
 */
public class BleClientHolder {

    private final CRPBleClient client;

    private BleClientHolder() {
        client = CRPBleClient.create(RingApplication.getAppContext());
    }

    public static CRPBleClient getClient() {
        return SingletonHolder.INSTANCE.client;
    }

    private static class SingletonHolder {
        private static final BleClientHolder INSTANCE = new BleClientHolder();
    }
}
