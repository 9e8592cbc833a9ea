/*
 * Plays short and long vibration patterns through one shared instance. The Vibrator service is
 * fetched from the first Context passed in and cached for every later call.
 */
package app.fitness;

import android.content.Context;
import android.os.Vibrator;

public class VibratorHelper {

    private Vibrator vibrator;

    private VibratorHelper() {
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily and thread-safely.
     */
    private static class Holder {
        private static final VibratorHelper INSTANCE = new VibratorHelper();
    }

    public static VibratorHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void vibrateShort(Context context) {
        // The pattern alternates off and on times in milliseconds, starting with a 20 ms delay.
        long[] pattern = {20, 25, 0, 25};
        vibrate(context, pattern,false);
    }

    public void vibrate(Context context, long[] pattern,boolean repeat) {
        if (vibrator == null){
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // A repeat index of 1 loops from the second element; -1 plays the pattern once.
        vibrator.vibrate(pattern, repeat?1:-1);
    }

    public void vibrateLong(Context context) {
        long[] pattern = {20, 150, 0, 150};
        // 停止 开启 停止 开启
        vibrate(context, pattern,false);
    }
}
