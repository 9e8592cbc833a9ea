/*
 * Process-wide holder for the current GattProfile. The lazy holder class creates the single
 * instance on first use, and volatile makes a profile set on one thread visible to readers on
 * others.
 */
package profile;

/**
 * Holds the profile of the connected ring: set once its services are discovered, null while
 * there is none.
 */
public class GattProfileManager {

    private volatile GattProfile profile;

    private GattProfileManager() {
    }

    public static GattProfileManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final GattProfileManager INSTANCE = new GattProfileManager();
    }

    public GattProfile getProfile() {
        return profile;
    }

    public void setProfile(GattProfile profile) {
        this.profile = profile;
    }
}
