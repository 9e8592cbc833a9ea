/*
 * Creates the DatabaseManager singleton at startup by calling getInstance for its side effect.
 */
package library;

import android.content.Context;

import database.DatabaseManager;

/**
 * Starts the libraries the app needs before its first screen: the greenDAO database, with every
 * entity's table.
 */
public class LibraryInitializer {

    public void init(Context context) {
        DatabaseManager.getInstance();
    }
}
