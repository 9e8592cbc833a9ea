/*
 * Records analytics calls as lines in the app log through Logger, using one lazily created
 * instance. The many tracking methods are aliases: events end up in logEvent's "event:" line,
 * screens in trackScreen's "page:" line, and user properties get their own line. Nothing is
 * buffered or sent anywhere else.
 */
package analytics;

import android.content.Context;

import logging.Logger;

/**
 * Page views, taps and user properties, recorded to the app log.
 */
public final class Analytics {

    private static Analytics instance;

    private Analytics() {
    }

    public static void init(Context context) {
        getInstance();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(String event) {
        Logger.info("event: " + event);
    }

    public void logEvent(String event, String description) {
        Logger.info("event: " + event + " (" + description + ")");
    }

    public void trackEvent(String event, String description) {
        logEvent(event, description);
    }

    public void trackScreen(String page, String description) {
        Logger.info("page: " + page + " (" + description + ")");
    }

    public void trackPage(String page, String description) {
        trackScreen(page, description);
    }

    public void trackPageView(String page, String description) {
        trackScreen(page, description);
    }

    public void onPageView(String page, String description) {
        trackScreen(page, description);
    }

    public void setUserProperty(String name, String value) {
        Logger.info("user property: " + name + " = " + value);
    }
}
