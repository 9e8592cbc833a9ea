package com.dravelio.ring.user;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import com.dravelio.ring.ServerStandInApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Me tab's customer-service badge follows the unread replies the server stand-in holds for
 * this phone's ANDROID_ID.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerStandInApplication.class)
public class CustomerServiceBadgeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void badgeShowsOnlyOnceAReplyWaitsForThisDevice() {
        String deviceId = "5f3c9a1e2b7d4c60";
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        ServerStandInApplication.server.addCustomerReply("another-phone");
        UserSettingViewModel viewModel = new UserSettingViewModel();
        // The badge is loaded off the main thread, so the test first waits for any value at all;
        // waiting for true here would let a late false slip past the check.
        UserTestRing.settleUntil(() -> viewModel.getCustomerServiceBadge().getValue() != null);
        assertEquals(Boolean.FALSE, viewModel.getCustomerServiceBadge().getValue());

        ServerStandInApplication.server.addCustomerReply(deviceId);
        // A new reply shows only after the view model is told to reload; the first load's value
        // stays until then.
        viewModel.loadCustomerServiceState();
        UserTestRing.settleUntil(() -> Boolean.TRUE.equals(viewModel.getCustomerServiceBadge().getValue()));
        assertEquals(Boolean.TRUE, viewModel.getCustomerServiceBadge().getValue());
    }
}
