/*
 * Drives the app's launch path under Robolectric, where each screen is built from the intent the
 * previous screen started, so every step feeds the next. freshInstall wipes the user table and the
 * first-start keys before each test, because the database and the settings store survive from one
 * test to the next. The helpers work on the ProfileActivity's RecyclerView rows by child index.
 * pick reads whichever dialog ShadowDialog last saw, so it must run after the activity is set up
 * and settled. Permission answers go back through the shadow's result dispatch with request code
 * 2, the code MainActivity asks with.
 */
package com.dravelio.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dravelio.ring.user.UserTestRing.settle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.user.profile.ProfileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import app.profile.DefaultUserProfile;
import app.profile.HeightHelper;
import app.ring.sync.ConfigPreferences;
import database.DatabaseManager;

/**
 * The app's start: the splash, the first-run profile, the main screen and its
 * notification permission. en-US measures in feet, inches and pounds, so the profile runs imperial.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class AppStartTest {

    /**
     * Sent as the answer's names so that the answer matches the single permission MainActivity
     * requests.
     */
    private static final String[] NOTIFICATIONS = {Manifest.permission.POST_NOTIFICATIONS};

    /**
     * A fresh install: the app's default profile and no first start made (the settings store and
     * the database outlive a test).
     */
    @Before
    public void freshInstall() {
        // Deleting every user first makes saveIfMissing write the default profile, instead of
        // keeping a profile an earlier test left behind.
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
        DefaultUserProfile.saveIfMissing();
        // With these keys gone each test starts unopened, and a stride set by hand in one test
        // cannot stop the stride from following the height in another.
        for (String key : new String[]{"first_open_app", "measurement_system", "step_length_manual"}) {
            ConfigPreferences.getInstance().removeKey(key);
        }
    }

    /**
     * The splash opens the next screen after its 800 ms timer, which runs on RxJava's own thread.
     * Intents without a component (the system's permission request from MainActivity) are passed
     * over.
     */
    private static Intent nextScreen(Activity splash) throws InterruptedException {
        // Tries up to 100 times, 20 ms apart, which is about two seconds of real time and well
        // past the 800 ms timer; the sleep gives the timer's thread time to fire between calls to
        // settle.
        for (int i = 0; i < 100; i++) {
            settle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            // A null component marks the system's permission request, which would otherwise be
            // taken for the next screen.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(20);
        }
        // Reached only when none of the 100 tries found a started screen.
        throw new AssertionError("the splash opened no screen");
    }

    /**
     * getChildAt counts only the row views that are attached, so row must be a row that is on
     * screen.
     */
    private static String info(ProfileActivity profile, int row) {
        RecyclerView rows = profile.findViewById(R.id.rcv_profile);
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tv_profile_info)).getText().toString();
    }

    /**
     * Taps a profile row and turns its picker's wheel to the given position before Done.
     */
    private static void pick(ProfileActivity profile, int row, int position) {
        RecyclerView rows = profile.findViewById(R.id.rcv_profile);
        // The click opens the row's picker; getLatestDialog returns that picker because it is the
        // most recent dialog shown.
        rows.getChildAt(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelPicker) picker.findViewById(R.id.wp_user_info)).setSelectedItemPosition(position);
        // Done commits the wheel's position; settle runs before returning, so a caller's info()
        // reads the row after Done's work has run.
        picker.findViewById(R.id.tv_done).performClick();
        settle();
    }

    /**
     * The user's answer to the permission request, delivered as Android delivers it.
     */
    private static void refuse(Activity activity) {
        // The names and results arrays are parallel: index 0 answers NOTIFICATIONS[0] with
        // PERMISSION_DENIED.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", NOTIFICATIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_DENIED});
        // Activity sends a result whose who starts with "@android:requestPermissions:" to
        // onRequestPermissionsResult, the way a real system answer arrives; code 2 must match
        // MainActivity's request.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 2,
                Activity.RESULT_OK, answer);
    }

    /**
     * Follows a first start from splash to profile to main, then shows that a second splash skips
     * the profile once the first start is recorded.
     */
    @Test
    public void firstStartGoesThroughTheProfileAndTheNextStraightToMain() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toProfile = nextScreen(splash);
        assertEquals(ProfileActivity.class.getName(), toProfile.getComponent().getClassName());
        // The splash finishes itself as it hands over to the profile.
        assertTrue(splash.isFinishing());

        // Built from toProfile, so the profile gets whatever extras the splash put on it.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, toProfile).setup().get();
        settle();
        // Height picker position 34 is 70 in.
        pick(profile, 1, 34);
        // 70 in is 5 × 12 + 10, shown as "5 ft 10 in".
        assertEquals("5 ft 10 in", info(profile, 1));
        profile.findViewById(R.id.btn_done).performClick();
        Intent toMain = shadowOf(profile).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The stored height is the picked value, 70, and not a converted one.
        assertEquals(70, HeightHelper.getRawHeight());

        Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The main screen's bottom bar carries four tabs.
        assertEquals(4, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu().size());

        Activity secondSplash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only the recorded first start sends this splash to MainActivity instead of to the
        // profile.
        assertEquals(MainActivity.class.getName(), nextScreen(secondSplash).getComponent().getClassName());
    }

    @Test
    public void theStrideFollowsTheHeightUntilSetByHand() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        settle();
        // 70 in (178 cm) gives an estimated 72 cm stride, 28 in.
        pick(profile, 1, 34);
        // 28 in is 2 × 12 + 4, shown as "2 ft 4 in".
        assertEquals("2 ft 4 in", info(profile, 4));
        // A stride of 32 in set by hand stays when the height changes to 76 in; the
        // recommendation still follows the height (79 cm, 31 in).
        pick(profile, 4, 20);
        // Height position 34 is 70 in, so the height wheel starts at 36 in and position 40 is 76
        // in; stride position 20 being 32 in puts the stride wheel's start at 12 in.
        pick(profile, 1, 40);
        // The hand-set 32 in, 2 × 12 + 8, is kept even though the height changed.
        assertEquals("2 ft 8 in", info(profile, 4));
        // The recommendation follows the new height: 31 in is shown as "2 ft 7 in".
        assertEquals(profile.getString(R.string.profile_recommend_stride, "2 ft 7 in"),
                ((TextView) profile.findViewById(R.id.tv_recommend_step_length)).getText().toString());
    }

    @Test
    public void aRefusedNotificationPermissionIsAskedAgainThenExplained() {
        // The main screen comes after the first start's profile.
        Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity screen = shadowOf(main);
        // MainActivity requests the permission during setup, so a request is already recorded.
        ShadowActivity.PermissionsRequest request = screen.getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        // Refused once: Android would now show a rationale, and the app asks again at once.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS, true);
        refuse(main);
        // A different request object shows that a new request was made, not the first one read
        // again.
        assertNotSame(request, screen.getLastRequestedPermission());
        // No dialog has been shown yet, because the first refusal only asks again.
        assertNull(ShadowDialog.getLatestDialog());

        // Refused again: MainActivity explains why; Deny closes the app.
        refuse(main);
        MaterialDialog rationale = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertEquals(main.getString(R.string.permission_notification_rationale),
                rationale.getContentView().getText().toString());
        // The negative button is Deny; the activity finishing shows that the app closes.
        rationale.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(main.isFinishing());
    }
}
