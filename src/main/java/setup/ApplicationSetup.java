package setup;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.bioRingo.R;

/**
 * The app's own setup at start: the notification channel the ring service and the ring's reminders
 * post to.
 */
public class ApplicationSetup {

    public static final String CHANNEL_ID = "ring";

    public void setup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = RingApplication.getAppContext().getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    RingApplication.getAppContext().getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }
}
