/*
 * Installs a global RxJava error handler; it has to run before any stream can raise an
 * undeliverable error, or RxJava hands that error to the thread's uncaught handler.
 */
package startup;

import io.reactivex.plugins.RxJavaPlugins;

import logging.Logger;

/**
 * The first step of the app's start: an error that an RxJava stream can no longer deliver (its
 * screen already disposed it) is logged instead of ending the process.
 */
public class StartupInitializer {

    public void initialize() {
        RxJavaPlugins.setErrorHandler(error -> Logger.error("undeliverable: " + error));
    }
}
