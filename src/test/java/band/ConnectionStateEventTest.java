/*
 * Checks that connection-state changes from BleConnectionManager's StateListener reach every
 * observer of RingApplication.eventViewModel.connectionState. Two observers on one resumed
 * lifecycle owner stand for the two tabs. The main looper is drained after each change, so both
 * observers record both values in order.
 */
package band;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dravelio.ring.RingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A connection change the ring layer reports reaches what the screens observe: the Today tab of
 * MainActivity (its cards and pull-to-refresh) and the Me tab's connection text both observe
 * RingApplication.eventViewModel.connectionState, which BleConnectionManager's state listener posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionStateEventTest {

    @Test
    public void ringConnectionChangeReachesTodayAndMeTab() {
        // LiveData delivers only to observers whose lifecycle is at least STARTED, so the owner
        // has to be resumed or neither list would receive anything.
        LifecycleOwner screen = new ResumedOwner();
        List<Integer> todayTab = new ArrayList<>();
        List<Integer> meTab = new ArrayList<>();
        RingApplication.eventViewModel.connectionState.observe(screen, todayTab::add);
        RingApplication.eventViewModel.connectionState.observe(screen, meTab::add);

        BleConnectionManager.StateListener listener =
                new BleConnectionManager.StateListener(BleConnectionManager.getInstance());
        listener.onConnectionStateChange(2);
        // The state is delivered on the main looper. Idling it after each change hands that value
        // to the observers before the next change is reported, so the lists record 2 and then 0
        // rather than only the last value.
        shadowOf(Looper.getMainLooper()).idle();
        listener.onConnectionStateChange(0);
        shadowOf(Looper.getMainLooper()).idle();

        // Both observers must see the same two values in the same order, which shows neither tab
        // misses or reorders a change.
        assertEquals(Arrays.asList(2, 0), todayTab);
        assertEquals(Arrays.asList(2, 0), meTab);
    }

    /**
     * Stands for a screen in the foreground, as the tabs observe with their own lifecycle.
     */
    private static class ResumedOwner implements LifecycleOwner {
        /**
         * The registry's state is the one value getLifecycle exposes, and it is moved to RESUMED
         * once in the constructor.
         */
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        ResumedOwner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
