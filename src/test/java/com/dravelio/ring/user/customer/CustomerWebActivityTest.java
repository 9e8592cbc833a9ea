/*
 * Opens the customer-service web activity on a given address and finds its WebView two levels
 * under web_root. It checks that the loaded URL appends lang, time and type=2 to that address, and
 * that the activity itself is registered as the JsToAndroid script interface. It then checks that
 * sendDisplayButtonFlag hides and shows the back button.
 */
package com.dravelio.ring.user.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dravelio.ring.ServerStandInApplication;
import com.dravelio.ring.bioRingo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The customer-service page is the address the Me tab names, with the app's language,
 * and the page's scripts reach the app as JsToAndroid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerStandInApplication.class)
public class CustomerWebActivityTest {

    @Test
    public void opensTheSupportPageWithItsBridge() {
        CustomerWebActivity page = Robolectric.buildActivity(CustomerWebActivity.class,
                CustomerWebActivity.buildIntent(RuntimeEnvironment.getApplication(), "https://support.example"))
                .setup().get();
        // AgentWeb puts its WebView into web_root.
        ViewGroup frame = (ViewGroup) ((ViewGroup) page.findViewById(R.id.web_root)).getChildAt(0);
        // The WebView is the first child of the frame AgentWeb placed in web_root.
        WebView web = (WebView) frame.getChildAt(0);

        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must be the given address followed by a non-empty lang, a numeric time and
        // type=2, with nothing after.
        assertTrue(url, url.matches("https://support\\.example\\?lang=[^&]+&time=\\d+&type=2"));
        assertSame(page, shadowOf(web).getJavascriptInterface("JsToAndroid"));

        // The page says whether the back button shows.
        page.sendDisplayButtonFlag(false);
        // The visibility change only shows after the main looper runs the pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.iv_back).getVisibility());
        page.sendDisplayButtonFlag(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_back).getVisibility());
    }
}
