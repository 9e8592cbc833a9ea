/*
 * A dialog that shows the alert text with the heart rate filled into the string resource; its OK
 * button closes it.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dravelio.ring.bioRingo.R;

/**
 * Warns during a workout that the heart rate reached the alert threshold (bpm).
 */
public class HeartRateAlertPopup extends Dialog {

    public HeartRateAlertPopup(Activity activity, int heartRate) {
        super(activity);
        setContentView(R.layout.dialog_hr_reminder);
        TextView content = findViewById(R.id.tv_reminder_content);
        content.setText(activity.getString(R.string.notification_heart_rate_alert, heartRate));
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
