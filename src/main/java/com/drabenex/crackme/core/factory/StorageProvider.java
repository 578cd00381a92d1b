package com.drabenex.crackme.core.factory;

import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.infrastructure.database.CacheClient;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class StorageProvider implements ServiceRegistry.Factory {

    private static final StorageProvider instance = new StorageProvider();


    private StorageProvider() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * Uses a new table array from createClients, separate from the one built for Infrastructure,
     * and repeats the credential dispatch.
     */
    @Override
    public Object create() {
        return new CacheClient(ServiceFactory.createContactDataSource(AppContextProvider.getContext(), ServiceFactory.createClients()));
    }
}
