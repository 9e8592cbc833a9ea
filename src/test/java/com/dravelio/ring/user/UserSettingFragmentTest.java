package com.dravelio.ring.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.ServerStandInApplication;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.user.about.AboutActivity;
import com.dravelio.ring.user.customer.CustomerWebActivity;
import com.dravelio.ring.user.firmware.FirmwareActivity;
import com.dravelio.ring.user.goalsetting.GoalSettingActivity;
import com.dravelio.ring.user.othersetting.OtherSettingActivity;
import com.dravelio.ring.user.profile.ProfileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.profile.BandInfoSettings;
import band.BleConnectionManager;
import ring.RingDevice;

/**
 * The Me tab (MainActivity's last tab) with the ring stand-in bound. The screen is tall, so the
 * header and every row are laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerStandInApplication.class, qualifiers = "w360dp-h2600dp")
public class UserSettingFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    /**
     * The activity is paused, stopped and destroyed before the ring is unbound, so the Me tab does
     * not react to the disconnect after the test ends.
     */
    @After
    public void removeRing() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        UserTestRing.unbind(app);
    }

    /**
     * The activity is built through setup, then the tab is switched on the bottom bar as a tap
     * would. Each getNextStartedActivity call takes one recorded start, so the loop empties the
     * queue; a later read then sees only what the Me tab itself starts.
     */
    private UserSettingFragment openMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_user);
        UserTestRing.settle();
        // What the main screen opened itself (the Bluetooth prompt) is not the Me tab's.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            UserTestRing.settle();
        }
        // The Me tab is the navigation host's primary fragment once its tab is selected; the cast
        // fails if another tab is showing.
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return (UserSettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBoundRingConnectedWithItsBattery() {
        UserTestRing.bindAndConnect(app);
        View me = openMeTab().requireView();
        assertEquals(RingDevice.NAME, text(me, R.id.tv_user_device_name));
        assertEquals(RingDevice.ADDRESS, text(me, R.id.tv_user_device_address));
        assertEquals(app.getString(R.string.ble_connected), text(me, R.id.tv_user_device_connect_state));
        // The ring stand-in's battery.
        assertEquals("80%", text(me, R.id.tv_user_device_battery));
    }

    @Test
    public void aBatteryChangedOnTheRingShowsOnComingBackToTheMeTab() {
        RingDevice ring = UserTestRing.bindAndConnect(app);
        View me = openMeTab().requireView();
        // The view is held from the first opening, so the same TextView is read both before and
        // after the tab switch.
        ring.setBattery(41, false);
        BottomNavigationView tabs = main.get().findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.navigation_today);
        UserTestRing.settle();
        // While another tab is showing, the header keeps the old 80%; the new value only arrives
        // once the Me tab is selected again.
        assertEquals("80%", text(me, R.id.tv_user_device_battery));

        tabs.setSelectedItemId(R.id.navigation_user);
        // The refresh is asynchronous, so the test waits until the text itself reads 41%.
        UserTestRing.settleUntil(() -> "41%".equals(text(me, R.id.tv_user_device_battery)));
        assertEquals("41%", text(me, R.id.tv_user_device_battery));
    }

    @Test
    public void eachRowOpensItsScreen() {
        UserTestRing.bindAndConnect(app);
        UserSettingFragment fragment = openMeTab();
        RecyclerView rows = fragment.requireView().findViewById(R.id.rcv_user_band_options);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The order here is the rows' order; with a ring bound there are six rows, and the
        // firmware row is the fourth.
        Class<?>[] screens = {GoalSettingActivity.class, ProfileActivity.class, OtherSettingActivity.class,
                FirmwareActivity.class, AboutActivity.class, CustomerWebActivity.class};
        assertEquals(screens.length, adapter.getData().size());
        for (int row = 0; row < screens.length; row++) {
            // Past the click throttle's 500 ms.
            UserTestRing.settle();
            UserTestRing.settle();
            fragment.onItemClick(adapter, rows, row);
            // Each click starts exactly one activity, and that start is taken from the queue, so
            // the next row's start is read on its own.
            Intent started = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(screens[row].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void removingTheRingUnbindsIt() {
        UserTestRing.bindAndConnect(app);
        UserSettingFragment fragment = openMeTab();
        fragment.requireView().findViewById(R.id.btn_user_remove_device).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Both the disconnect and the re-laid-out header with the bind button have to land before
        // the checks below.
        UserTestRing.settleUntil(() -> !BleConnectionManager.getInstance().isConnectedNow()
                && fragment.requireView().findViewById(R.id.btn_bound_device) != null);

        assertFalse(BandInfoSettings.isBandActive());
        assertFalse(BleConnectionManager.getInstance().isConnectedNow());
        assertNotNull(fragment.requireView().findViewById(R.id.btn_bound_device));
        // The firmware row went with the ring.
        RecyclerView rows = fragment.requireView().findViewById(R.id.rcv_user_band_options);
        // Five rows are left: the six of a bound ring without the firmware one.
        assertEquals(5, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }
}
