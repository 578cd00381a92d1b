package com.drabenex.gamescommon.datasource;

import android.content.Context;

/**
 * The application-wide KeyValueStore.
 */
public final class KeyValueStoreProvider extends KeyValueStore {

    private static KeyValueStoreProvider instance;

    private KeyValueStoreProvider() {
    }

    public static synchronized KeyValueStoreProvider getInstance(Context context) {
        if (instance == null) {
            instance = new KeyValueStoreProvider();
            instance.load(context.getApplicationContext());
        }
        return instance;
    }
}
