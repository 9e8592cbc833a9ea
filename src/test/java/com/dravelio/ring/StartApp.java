/*
 * Launches the app as a host would and saves a picture of every screen. start builds each activity
 * from the intent the previous one started, and runUntilNextActivity runs the looper and the timer
 * threads until a new intent appears. draw then lays out the window's decor view at the display
 * size and writes a PNG. The shots counter carries across both launches: it numbers the files and
 * caps the total at 20.
 */
package com.dravelio.ring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ring.RingDevice;
import ring.RingStandIn;

/**
 * The app's start command (README: {@code mvn -B test -Dtest=StartApp}), doing the host's part:
 * the ring stand-in is in range and the app server's stand-in runs (ServerStandInApplication points
 * the app's server setting at it before RingApplication starts); then the launcher activity of the
 * manifest starts, the app's own timers run, and each activity the app starts is started in turn.
 * Every screen is drawn to target/screens/. The launcher is started twice, as a user opens the app
 * again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ServerStandInApplication.class, qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    /**
     * A relative path, resolved against the working directory the test runs in.
     */
    private final File screens = new File("target/screens");
    /**
     * Counts saved screens over both launches; it names the files and stops a chain of starts at
     * 20.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Put in range before any activity starts, so the app finds the ring from its first
        // screen.
        RingStandIn.putInRange(app, new RingDevice(RingDevice.ADDRESS, 1));
        screens.mkdirs();
        // The manifest's launcher activity, the same entry a home screen would use.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The second pass starts from the launcher again, so it sees whatever state the first pass
        // left behind, such as a finished first start.
        for (int start = 0; start < 2; start++) {
            Intent next = launcher;
            // A null next ends a pass; the shots limit also ends activities that keep starting one
            // another.
            while (next != null && shots < 20) {
                // asSubclass throws if the started component is not an Activity.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // Drawn after the wait, so the picture shows the screen after its timers have run.
                next = runUntilNextActivity(activity);
                draw(activity);
            }
        }
        // The server is stopped through the static field in which the application kept it.
        ServerStandInApplication.server.stop();
    }

    /**
     * Runs the main looper and the app's timer threads for up to three seconds, until the
     * activity starts another of the app's activities (one without a component is the system's).
     */
    private static Intent runUntilNextActivity(Activity activity) throws InterruptedException {
        // 60 rounds of 50 ms of looper time plus 50 ms of sleep give about 3 s on the looper clock
        // and 3 s of real time for the timer threads.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        // Null means no new screen came within the time, which ends the current pass.
        return null;
    }

    private void draw(Activity activity) throws Exception {
        View view = activity.getWindow().getDecorView();
        // With qualifiers w360dp-h760dp-xhdpi and a density of 2, this is 720 × 1520 px.
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs make the decor view fill the display whatever its own layout params ask
        // for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // "%02d" gives names such as 01-SplashActivity.png that sort in the order the screens
        // appeared; ++shots counts before naming.
        String name = String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name);
    }
}
