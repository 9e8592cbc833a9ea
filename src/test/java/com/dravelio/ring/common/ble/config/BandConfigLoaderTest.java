/*
 * Depends on ServerStandInApplication's start to begin loading the band table in the background.
 * The test waits for the stored version and checks the stored row and its logo against the
 * server's base URL. It then cuts the network and calls BandConfigLoader.load directly, to show
 * that the stored rows survive an offline load.
 */
package com.dravelio.ring.common.ble.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dravelio.ring.ServerStandInApplication;
import com.dravelio.ring.common.db.entity.BandConfigEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.repository.BandConfigRepository;
import app.ring.sync.ConfigPreferences;
import ring.RingDevice;
import util.ConnectivityChecker;

/**
 * The supported-band table: the app's first start fetches it from the server stand-in (the
 * bundled file can't be read) and stores it; a later start without network keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerStandInApplication.class)
public class BandConfigLoaderTest {

    @Test
    public void firstStartStoresTheServersTableAndAnOfflineStartKeepsIt() throws InterruptedException {
        // The table's version is saved once its rows are stored.
        for (int i = 0; i < 200 && ConfigPreferences.getInstance().getInt("band_config_version", 0) == 0; i++) {
            Thread.sleep(50);
        }
        // If the wait ran out, the version is still 0 and the test fails here.
        assertEquals(1, ConfigPreferences.getInstance().getInt("band_config_version", 0));
        BandConfigRepository repository = new BandConfigRepository();
        assertEquals(1, repository.getAll().size());
        BandConfigEntity ring = repository.findByKeyAndValue(RingDevice.NAME, RingDevice.FIRMWARE_TYPE);
        // The logo is an address built from the server's base URL followed by the file's path.
        assertTrue(ring.getLogo().contains(ServerStandInApplication.server.getBaseUrl() + "logo/r01_gun.png"));

        Application app = RuntimeEnvironment.getApplication();
        // With no active network info, ConnectivityChecker reports no connection, as the next line
        // asserts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(ConnectivityChecker.isConnected(app));
        new BandConfigLoader().load(app);
        // The table still has its one row, so the offline load neither dropped nor duplicated it.
        assertEquals(1, repository.getAll().size());
    }
}
