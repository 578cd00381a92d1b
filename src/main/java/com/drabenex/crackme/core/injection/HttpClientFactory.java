package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.infrastructure.database.InMemoryIdSet;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class HttpClientFactory implements ServiceRegistry.Factory {

    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    private HttpClientFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Backs ServiceModule.getUnreadIdStore() and, through it, ProfileProviderFactory. Each create()
        // call builds a new InMemoryIdSet.
        return new InMemoryIdSet();
    }
}
