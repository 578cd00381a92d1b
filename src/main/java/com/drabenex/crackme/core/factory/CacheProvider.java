package com.drabenex.crackme.core.factory;

import android.content.Context;

import com.drabenex.crackme.core.infrastructure.database.ContactDataSource;
import com.drabenex.crackme.core.infrastructure.database.DatabaseTable;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

/**
 * Holds the context and the table array as given, without copying, so the ContactDataSource is
 * built only when create() is called.
 */
final class CacheProvider implements ServiceRegistry.Factory {
    private final Context context;
    private final DatabaseTable[] sources;

    private CacheProvider(final Context context,
            final DatabaseTable[] dataSources) {
        this.context = context;
        this.sources = dataSources;
    }

    public static ServiceRegistry.Factory of(final Context context, final DatabaseTable[] dataSources) {
        return new CacheProvider(context, dataSources);
    }

    @Override public Object create() {
        return new ContactDataSource(context, sources);
    }
}
