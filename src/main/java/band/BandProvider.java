/*
 * Builds BandItem objects only for bands that have a matching row in BandConfigRepository, and
 * rebuilds the bound band from values stored through BandInfoSettings. createBand returns null
 * whenever the name or version is empty or no config row matches, so callers must handle a null
 * item. loadCurrentBand uses the segment extracted from the stored band version as the lookup
 * value, or the firmware type when no version is stored.
 */
package band;

import android.text.TextUtils;

import app.device.SegmentParser;
import app.profile.BandInfoSettings;
import app.repository.BandConfigRepository;

import com.dravelio.ring.common.db.entity.BandConfigEntity;

/**
 * 手环Bean工厂类
 */
public class BandProvider {

    private final BandConfigRepository configDao;

    public BandProvider() {
        configDao = new BandConfigRepository();
        init();
    }

    private void init() {
    }

    /**
     * A band is supported only when both strings are non-empty and findByKeyAndValue(name,
     * version) returns a row. ColoredBandItem's constructor repeats the same lookup to keep the
     * row.
     */
    private boolean isBandSupported(String name, String version) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        if (TextUtils.isEmpty(version)) {
            return false;
        }

        BandConfigEntity configEntity = configDao.findByKeyAndValue(name, version);

        if (configEntity == null) {
            return false;
        }

        return true;
    }

    public BandItem createBand(String name, String address, String version, int signal) {
        BandItem bandItem = null;

        if (isBandSupported(name, version)) {
            bandItem = new ColoredBandItem(name, address, version);
        }

        if (bandItem != null) {
            // The item's version is taken from the stored band version, not from the version
            // argument used for the lookup.
            bandItem.setVersion(BandInfoSettings.getBandVersion());
            bandItem.setSignal(signal);
        }

        return bandItem;
    }

    public BandItem loadCurrentBand() {
        String boundDeviceName = BandInfoSettings.getBoundDeviceName();
        if (TextUtils.isEmpty(boundDeviceName)) {
            return null;
        }

        String bandVersion = BandInfoSettings.getBandVersion();
        String platform = null;
        if (TextUtils.isEmpty(bandVersion)) {
            platform = BandInfoSettings.getFirmwareType();
        } else {
            platform = SegmentParser.extractSegment(bandVersion);
        }

        String mac = BandInfoSettings.getMacAddress();
        int color = BandInfoSettings.getDeviceColor();
        return createBand(boundDeviceName, mac, platform, color);
    }
}
