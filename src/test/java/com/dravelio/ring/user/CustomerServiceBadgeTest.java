package com.dravelio.ring.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravelio.ring.ServerStandInApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Me tab's customer-service badge follows the state the server stand-in reports (one unread
 * reply).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerStandInApplication.class)
public class CustomerServiceBadgeTest {

    @Test
    public void badgeShowsUnreadReplies() throws InterruptedException {
        UserSettingViewModel viewModel = new UserSettingViewModel();
        for (int i = 0; i < 200 && viewModel.getCustomerServiceBadge().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, viewModel.getCustomerServiceBadge().getValue());
    }
}
