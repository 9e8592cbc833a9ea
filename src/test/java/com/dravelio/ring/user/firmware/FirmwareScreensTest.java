package com.dravelio.ring.user.firmware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.ServerStandInApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.user.UserTestRing;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import app.profile.BandInfoSettings;
import app.ring.control.DeviceSettingsManager;
import ring.RingDevice;
import server.RingServerStandIn;

/**
 * The firmware screens over the ring stand-in and the server stand-in: the ring's
 * details, an upgrade with the server's firmware (a forced one from the Me tab), and a
 * factory reset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerStandInApplication.class)
public class FirmwareScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void removeRing() {
        ServerStandInApplication.server.setFirmwareForced(false);
        UserTestRing.unbind(app);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void firmwareInformationShowsTheRingsValues() {
        UserTestRing.bindAndConnect(app);
        FirmwareInformationActivity info = Robolectric.buildActivity(FirmwareInformationActivity.class).setup().get();
        // The version and code hash are filled in asynchronously after the screen opens, so the
        // test waits for both.
        UserTestRing.settleUntil(() -> RingDevice.FIRMWARE_VERSION.equals(text(info, R.id.tv_firmware_version))
                && !text(info, R.id.tv_code_hash).isEmpty());

        assertEquals(RingDevice.NAME, text(info, R.id.tv_device_name));
        assertEquals(RingDevice.FIRMWARE_VERSION, text(info, R.id.tv_firmware_version));
        assertEquals(RingDevice.ADDRESS, text(info, R.id.tv_mac_address));
        assertEquals(app.getString(R.string.device_color_gun), text(info, R.id.tv_device_color));
        assertEquals("9", text(info, R.id.tv_device_size));
        // The ring stand-in's code hash is the CRC-32 of its version; the screen shows it upper-cased.
        CRC32 crc = new CRC32();
        crc.update(RingDevice.FIRMWARE_VERSION.getBytes(StandardCharsets.UTF_8));
        // %08X zero-pads to eight upper-case hex digits, so a CRC of 0x1A2B is expected as
        // "00001A2B".
        assertEquals(String.format("%08X", crc.getValue()), text(info, R.id.tv_code_hash));
    }

    @Test
    public void anUpgradeSendsTheServersFirmwareToTheRingAndTheNewVersionShows() {
        RingDevice ring = UserTestRing.bindAndConnect(app);
        List<CRPFirmwareVersionInfo> offers = new ArrayList<>();
        Observer<CRPFirmwareVersionInfo> offered = offers::add;
        // observeForever keeps the observer active with no lifecycle, and the view model is
        // static, so the observer is removed once an offer arrives.
        RingApplication.eventViewModel.firmwareVersion.observeForever(offered);
        DeviceSettingsManager.getInstance().tryCheckFirmwareVersion(BandInfoSettings.getBandVersion(),
                CRPFirmwareCheckType.NORMAL);
        UserTestRing.settleUntil(() -> !offers.isEmpty());
        RingApplication.eventViewModel.firmwareVersion.removeObserver(offered);
        // The first offer is turned into the model that FirmwareUpgradeActivity takes in its
        // intent.
        FirmwareModel model = FirmwareModelMapper.fromVersionInfo(offers.get(0));

        FirmwareUpgradeActivity upgrade = Robolectric.buildActivity(FirmwareUpgradeActivity.class,
                FirmwareUpgradeActivity.newIntent(app, model, false)).setup().get();
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        String success = app.getString(R.string.firmware_upgrade_upgrade_success);
        // The success text replaces the current-version text once the transfer ends, so it marks
        // the end of the upgrade.
        UserTestRing.settleUntil(() -> success.equals(text(upgrade, R.id.tv_current_version)));
        assertEquals(success, text(upgrade, R.id.tv_current_version));
        assertEquals(100, ((ProgressBar) upgrade.findViewById(R.id.progressbar_upgrade)).getProgress());
        // The ring was offered the server's whole file (its start command: 2, size).
        ByteBuffer start = ByteBuffer.wrap(ring.lastWritten(4, 0)).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian reads: a one-byte command of 2, then a 32-bit size of 64 × 1024 = 65,536
        // bytes.
        assertEquals(2, start.get());
        assertEquals(64 * 1024, start.getInt());

        // The ring restarted into the new firmware; the app reconnects and reads its version.
        UserTestRing.settleUntil(() -> RingServerStandIn.NEW_FIRMWARE_VERSION.equals(BandInfoSettings.getBandVersion()));
        // The screen is built after the reconnect, so it reads the version the ring reports after
        // the restart.
        FirmwareInformationActivity info = Robolectric.buildActivity(FirmwareInformationActivity.class).setup().get();
        assertEquals(RingServerStandIn.NEW_FIRMWARE_VERSION, text(info, R.id.tv_firmware_version));
    }

    @Test
    public void aForcedReleaseOpensTheUpgradeFromTheMeTabAndRunsItWithoutATap() {
        UserTestRing.bindAndConnect(app);
        ServerStandInApplication.server.setFirmwareForced(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_user);
        // The forced offer is shown as a MaterialDialog once the Me tab's check returns from the
        // server.
        UserTestRing.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // Starts recorded before the dialog is confirmed are drained, so the next read sees only
        // the upgrade the dialog starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            UserTestRing.settle();
        }
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(RingServerStandIn.NEW_FIRMWARE_VERSION, dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // The positive button starts the upgrade screen straight away, rather than only dismissing
        // the dialog.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FirmwareUpgradeActivity.class.getName(), started.getComponent().getClassName());
        FirmwareUpgradeActivity upgrade = Robolectric.buildActivity(FirmwareUpgradeActivity.class, started).setup().get();
        // btn_upgrade is never clicked: the new version arriving shows that the forced upgrade
        // started on its own.
        UserTestRing.settleUntil(() -> RingServerStandIn.NEW_FIRMWARE_VERSION.equals(BandInfoSettings.getBandVersion()));
        assertEquals(RingServerStandIn.NEW_FIRMWARE_VERSION, BandInfoSettings.getBandVersion());
        assertEquals(View.GONE, upgrade.findViewById(R.id.iv_title_back).getVisibility());
    }

    @Test
    public void aFactoryResetClearsTheRingsData() {
        RingDevice ring = UserTestRing.bindAndConnect(app);
        // Giving the ring 800 steps makes its step count non-zero, so a reading of 0 afterwards
        // shows the reset cleared it.
        ring.walk(800);
        FirmwareActivity firmware = Robolectric.buildActivity(FirmwareActivity.class).setup().get();
        firmware.findViewById(R.id.rl_firmware_reset).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The dialog's positive button only starts ResetActivity; the test builds that activity
        // from the recorded intent.
        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class,
                org.robolectric.Shadows.shadowOf(firmware).getNextStartedActivity()).setup().get();
        String resetDone = app.getString(R.string.firmware_reset_center_title);
        // Both the finished-state text and the ring's cleared step count must hold before the
        // checks run.
        UserTestRing.settleUntil(() -> resetDone.equals(text(reset, R.id.tv_reset_state)) && ring.getSteps() == 0);
        assertEquals(app.getString(R.string.firmware_reset_center_title), text(reset, R.id.tv_reset_state));
        assertEquals(0, ring.getSteps());
    }
}
