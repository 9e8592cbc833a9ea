package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The guard on the Me tab and About screen: a tap within 500 ms of the last accepted one is
 * dropped, so one burst opens a screen or starts a check once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickThrottleTest {

    @Test
    public void dropsTapsInsideTheWindowOfTheLastAcceptedTap() {
        ClickThrottle throttle = new ClickThrottle();
        assertFalse(throttle.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(throttle.isFastClick());
        // The dropped tap does not restart the window: 600 ms after the accepted one passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertFalse(throttle.isFastClick());
    }
}
