package com.drabenex.crackme.core.action.factory;

import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.sync.SyncPreferences;

/**
 * Stateless factory for the SyncPreferences key. It reads the context from AppContextProvider each
 * time create runs.
 */
final class SyncPreferencesFactory implements ServiceRegistry.Factory {
    private static final SyncPreferencesFactory instance = new SyncPreferencesFactory();

    private SyncPreferencesFactory() {}

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    @Override
    public Object create() {
        return new SyncPreferences(AppContextProvider.getContext());
    }
}
