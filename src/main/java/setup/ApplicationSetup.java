/*
 * Runs the app's start-up setup. It saves a default user profile if none exists and, on Android
 * 8.0 and later, creates the low-importance notification channel under CHANNEL_ID.
 */
package setup;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;

import app.profile.DefaultUserProfile;

/**
 * The app's own setup at start: the notification channel the ring service and the ring's reminders
 * post to, and the user's profile row, which goals, the ring's user info and the statistics read
 * from the first start on.
 */
public class ApplicationSetup {

    public static final String CHANNEL_ID = "ring";

    public void setup() {
        DefaultUserProfile.saveIfMissing();
        // Channels exist only from API 26 on; creating a channel whose ID already exists only
        // updates its name and keeps the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = RingApplication.getAppContext().getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    RingApplication.getAppContext().getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }
}
