/*
 * Sends LogPrinter output to Android Log, mapping levels 1 to 6 onto verbose, debug, info, warn,
 * error and wtf.
 */
package logging;

import android.util.Log;

import printer.LogPrinter;

/**
 * 基于 LogPrinter 的默认日志打印器。
 * <p>
 *     使用 Android Log 的方式打印日志。
 * </p>
 *
 */
public class LogcatLogger implements LogPrinter {

    @Override
    public void print(int level, String tag, String msg) {
        // A level outside 1 to 6 matches no case and is dropped without any output.
        switch (level) {
            case 3:
                Log.i(tag, msg);

                break;
            case 2:
                Log.d(tag, msg);

                break;
            case 4:
                Log.w(tag, msg);

                break;
            case 5:
                Log.e(tag, msg);

                break;
            case 1:
                Log.v(tag, msg);

                break;
            case 6:
                Log.wtf(tag, msg);

                break;
        }
    }
}
