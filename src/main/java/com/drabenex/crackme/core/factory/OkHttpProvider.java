package com.drabenex.crackme.core.factory;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

import okhttp3.OkHttpClient;

final class OkHttpProvider implements ServiceRegistry.Factory {
    private static final OkHttpProvider instance = new OkHttpProvider();

    private OkHttpProvider() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * Uses OkHttpClient's no-argument constructor. MediaFactory looks the result up under OkHttpClient.class.
     */
    @Override
    public Object create() {
        return new OkHttpClient();
    }
}
