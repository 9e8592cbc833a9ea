package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * What the reminder, battery and heart-rate alerts decide on: whether an activity is in the
 * foreground (started count above 0) and which one is on top to host the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityTrackerTest {

    @Test
    public void followsStartedActivitiesAndTheTopOne() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(tracker);
        try {
            ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
            assertEquals(1, tracker.getCount());
            assertSame(first.get(), tracker.getTopActivity());

            ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
            first.pause().stop();
            assertEquals(1, tracker.getActivityCount());
            assertSame(second.get(), tracker.getCurrentActivity());

            // In the background: nothing started, but the last activity still hosts.
            second.pause().stop();
            assertEquals(0, tracker.getCount());
            assertSame(second.get(), tracker.getTopActivity());

            second.destroy();
            assertSame(first.get(), tracker.getTopActivity());
            first.destroy();
            assertNull(tracker.getTopActivity());
        } finally {
            app.unregisterActivityLifecycleCallbacks(tracker);
        }
    }
}
