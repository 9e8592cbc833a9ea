/*
 * Implementations decide where a leveled, tagged log line is written.
 */
package printer;

/**
 * Where the app's log lines go: level 1 to 6 is verbose, debug, info, warn, error and wtf.
 */
public interface LogPrinter {

    void print(int level, String tag, String msg);
}
