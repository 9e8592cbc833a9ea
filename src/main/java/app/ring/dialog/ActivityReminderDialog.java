package app.ring.dialog;

import android.app.Activity;

import com.dravelio.ring.bioRingo.R;

/**
 * 久坐提醒: the ring reports the wearer has sat too long (ActivityReminderHandler).
 */
public class ActivityReminderDialog {

    private final Activity activity;

    public ActivityReminderDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * May be called off the main thread; the dialog is built and shown on it.
     */
    public void show() {
        activity.runOnUiThread(() -> ReminderDialogs.show(activity, R.layout.dialog_sedentary_reminder));
    }
}
