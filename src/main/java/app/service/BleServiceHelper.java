package app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.bioRingo.R;

import app.dialog.GoalsDialog;
import setup.ApplicationSetup;

/**
 * The app's notifications on the ring's channel (ApplicationSetup.CHANNEL_ID): the connection
 * service's ongoing notification, and the reminders the ring raises while no screen of the app is
 * open (low battery, sedentary, goal reached, heart-rate alert, Bluetooth off, workout running).
 */
public class BleServiceHelper {

    /**
     * BandConnectService starts in the foreground with this id.
     */
    public static final int SERVICE_NOTIFICATION_ID = 1;
    private static final int BATTERY_NOTIFICATION_ID = 2;
    private static final int REMINDER_NOTIFICATION_ID = 3;
    private static final int GOALS_NOTIFICATION_ID = 4;
    private static final int BLUETOOTH_NOTIFICATION_ID = 5;
    private static final int HEART_RATE_NOTIFICATION_ID = 6;
    private static final int TRAINING_NOTIFICATION_ID = 7;

    /**
     * Builds the connection service's notification. When it is already shown, it is posted again,
     * so a change of language or time shows in it.
     */
    public static Notification buildNotification(Context context) {
        Notification notification = builder(context, context.getString(R.string.notification_band_service))
                .setOngoing(true)
                .build();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            if (shown.getId() == SERVICE_NOTIFICATION_ID) {
                manager.notify(SERVICE_NOTIFICATION_ID, notification);
            }
        }
        return notification;
    }

    /**
     * Removes every notification of the app.
     */
    public static void release(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    public static void startBatteryService(Context context) {
        notify(context, BATTERY_NOTIFICATION_ID, builder(context, context.getString(R.string.dialog_battery_reminder_content)));
    }

    public static void startReminderService(Context context) {
        notify(context, REMINDER_NOTIFICATION_ID, builder(context, context.getString(R.string.dialog_sedentary_reminder_content)));
    }

    public static void sendGoalsNotification(Context context, CRPGoalsType goalsType) {
        notify(context, GOALS_NOTIFICATION_ID,
                builder(context, context.getString(GoalsDialog.getGoalsTextRes(goalsType))));
    }

    public static void onBluetoothDisabled(Context context) {
        notify(context, BLUETOOTH_NOTIFICATION_ID, builder(context, context.getString(R.string.notification_bluetooth_off)));
    }

    public static void notifyHeartRateAlert(Context context, int heartRate) {
        notify(context, HEART_RATE_NOTIFICATION_ID,
                builder(context, context.getString(R.string.notification_heart_rate_alert, heartRate)));
    }

    /**
     * Shows a workout as running until onTrainingStopped.
     */
    public static void onTrainingStarted(Context context, int trainingType) {
        notify(context, TRAINING_NOTIFICATION_ID,
                builder(context, context.getString(R.string.notification_training)).setOngoing(true));
    }

    public static void onTrainingStopped(Context context) {
        NotificationManagerCompat.from(context).cancel(TRAINING_NOTIFICATION_ID);
    }

    /**
     * A notification with the app's name as title that opens the app when tapped.
     */
    private static NotificationCompat.Builder builder(Context context, String text) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, ApplicationSetup.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(contentIntent);
    }

    @SuppressWarnings("MissingPermission")
    private static void notify(Context context, int id, NotificationCompat.Builder builder) {
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
