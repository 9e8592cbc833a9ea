package app.ring.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.dravelio.ring.bioRingo.R;

/**
 * Shows a reminder layout (a message and an OK button, tv_ok) as a dialog over the activity.
 */
class ReminderDialogs {

    static void show(Activity activity, int layoutId) {
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layoutId);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
