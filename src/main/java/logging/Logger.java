/*
 * Static front end that gives each level method a number from 1 (verbose) to 5 (error) and passes
 * it, with a tag and the message, to one shared printer.
 */
package logging;

import printer.LogPrinter;

/**
 * The app's log: every line goes to one {@link LogPrinter} (Logcat by default) under the app's tag,
 * unless a tag is given.
 */
public final class Logger {

    private static final String TAG = "BioRingo";
    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;

    /**
     * A single static printer serves every call, and each level method forwards to it.
     */
    private static LogPrinter printer = new LogcatLogger();

    private Logger() {
    }

    public static void verbose(String msg) {
        printer.print(VERBOSE, TAG, msg);
    }

    /**
     * d and log are both aliases of debug, at level 2.
     */
    public static void d(String msg) {
        debug(msg);
    }

    public static void debug(String msg) {
        printer.print(DEBUG, TAG, msg);
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        printer.print(INFO, TAG, msg);
    }

    public static void warn(String msg) {
        printer.print(WARN, TAG, msg);
    }

    public static void error(String msg) {
        printer.print(ERROR, TAG, msg);
    }

    /**
     * The only method that takes its own tag. It always logs at the error level.
     */
    public static void e(String tag, String msg) {
        printer.print(ERROR, tag, msg);
    }
}
