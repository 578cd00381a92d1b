/*
 * Supplies the SqliteConversationStore that ServiceModule.getConversationStore() returns as a
 * ConversationDataSource, through one shared factory instance.
 */
package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.infrastructure.database.SqliteConversationStore;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class SessionProviderFactory implements ServiceRegistry.Factory {

    private static final SessionProviderFactory INSTANCE = new SessionProviderFactory();

    private SessionProviderFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // getUserService() is evaluated first, so building the store can first build the
        // ParticipantRepository through AccountProviderFactory.
        return new SqliteConversationStore(ServiceModule.getUserService(), ServiceLocator.getSqliteMessageRepository());
    }
}
