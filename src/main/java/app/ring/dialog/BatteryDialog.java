package app.ring.dialog;

import android.app.Activity;

import com.dravelio.ring.bioRingo.R;

/**
 * 低电量提醒: tells the user the ring's battery is almost empty (BatteryHandler, below 5 %).
 */
public class BatteryDialog {

    private final Activity activity;

    public BatteryDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * May be called off the main thread; the dialog is built and shown on it.
     */
    public void show() {
        activity.runOnUiThread(() -> ReminderDialogs.show(activity, R.layout.dialog_battery_reminder));
    }
}
