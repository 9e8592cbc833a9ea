/*
 * Checks, with a plain Application, that the app's resources resolve. It checks the package name
 * and that the standalone R$layout, R$color and R$id classes hold the same ids as R. It also
 * checks that the splash layout inflates to a FrameLayout whose background is the main colour, and
 * that the app name reads "BioRingo".
 */
package com.dravelio.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dravelio.ring.bioRingo.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The resources aapt links from src/main/res resolve for the app, at the ids R$*.java pin. The
 * manifest is the app's own; a plain Application keeps RingApplication's start out of this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void layoutAndStringResolveAtTheirPinnedIds() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.dravelio.ring.bioRingo", app.getPackageName());
        // Each assertion compares a field of the standalone R$ class with the same field of R; a
        // mismatch would send lookups to the wrong resource.
        assertEquals(R$layout.activity_splash, R.layout.activity_splash);
        assertEquals(R$color.main, R.color.main);
        assertEquals(R$id.nav_view, R.id.nav_view);

        View root = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        assertTrue(root instanceof FrameLayout);
        // The cast holds only while the splash background is a plain colour; any other drawable
        // fails the test with a ClassCastException.
        assertEquals(app.getColor(R.color.main), ((android.graphics.drawable.ColorDrawable) root.getBackground()).getColor());
        assertEquals("BioRingo", app.getString(R.string.app_name));
    }
}
