package com.drabenex.crackme.core.factory;

import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.infrastructure.cache.CacheClearer;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class HealthProvider implements ServiceRegistry.Factory {

    private static final HealthProvider instance = new HealthProvider();

    private HealthProvider() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * Reads the loader from ServiceModule when create() runs, not when this instance is built at
     * class load.
     */
    @Override
    public Object create() {
        return new CacheClearer(ServiceModule.getUnreadIdStore());
    }
}
