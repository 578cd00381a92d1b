/*
 * Singleton factory that ServiceRegistry uses to obtain the IqRepository; each create() call
 * returns a new SqlRepository, which getIqStore hands out as that interface.
 */
package com.drabenex.crackme.core.infrastructure.connection;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.sync.SqlRepository;

final class StoreFactory implements ServiceRegistry.Factory {

    private static final StoreFactory INSTANCE = new StoreFactory();

    private StoreFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        return new SqlRepository();
    }
}
