/*
 * create builds a new SqliteMessageRepository with no arguments;
 * ServiceLocator.getSqliteMessageRepository, and through it getMediaRepository, passes this
 * factory to ServiceRegistry on each lookup.
 */
package com.drabenex.crackme.core.c.i.di;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.persistence.SqliteMessageRepository;

final class StorageFactory implements ServiceRegistry.Factory {

    private static final StorageFactory instance = new StorageFactory();

    private StorageFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    @Override
    public Object create() {
        return new SqliteMessageRepository();
    }
}
