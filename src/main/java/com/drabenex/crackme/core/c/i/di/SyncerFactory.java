package com.drabenex.crackme.core.c.i.di;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class SyncerFactory implements ServiceRegistry.Factory {

    private static final SyncerFactory instance = new SyncerFactory();

    private SyncerFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * Wiring lives in createSmackMessageService, so registry-built and directly built services get identical
     * arguments.
     */
    @Override
    public Object create() {
        return ServiceLocator.createSmackMessageService();
    }
}
