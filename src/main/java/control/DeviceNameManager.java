/*
 * One shared instance keeps the last manufacturer name set. volatile makes a value written on one
 * thread visible to readers on others, and the name is null until it is first set.
 */
package control;

/**
 * The manufacturer name the ring reports on its device-information characteristic.
 */
public class DeviceNameManager {

    private volatile String deviceName;

    private DeviceNameManager() {
    }

    public static DeviceNameManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final DeviceNameManager INSTANCE = new DeviceNameManager();
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
