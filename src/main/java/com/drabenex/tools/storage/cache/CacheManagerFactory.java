package com.drabenex.tools.storage.cache;

import android.content.Context;

public final class CacheManagerFactory extends CacheManager {

    private static CacheManagerFactory instance;

    private CacheManagerFactory(Context context) {
        this.context = context;
    }

    public static CacheManagerFactory getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManagerFactory(context.getApplicationContext());
        }
        return instance;
    }
}
