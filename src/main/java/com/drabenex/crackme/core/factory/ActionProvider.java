package com.drabenex.crackme.core.factory;

import com.drabenex.crackme.core.usecases.BadgeSync;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class ActionProvider implements ServiceRegistry.Factory {
    private static final ActionProvider instance = new ActionProvider();

    private ActionProvider() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * Both dependencies are resolved through ServiceFactory's registry lookups at the moment
     * create() runs.
     */
    @Override
    public Object create() {
        return new BadgeSync(ServiceFactory.createCacheClient(), ServiceFactory.createCacheClearer());
    }
}
