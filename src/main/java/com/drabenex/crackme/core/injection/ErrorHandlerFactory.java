package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.infrastructure.database.SqliteRemotePageStore;

final class ErrorHandlerFactory implements com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory {

    private static final ErrorHandlerFactory INSTANCE = new ErrorHandlerFactory();

    private ErrorHandlerFactory() {
    }

    public static com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Backs ServiceModule.getPendingEventStore(), which ContactNameProvider and SyncCommandFactory
        // are both built on. It takes no dependencies.
        return new SqliteRemotePageStore();
    }
}
