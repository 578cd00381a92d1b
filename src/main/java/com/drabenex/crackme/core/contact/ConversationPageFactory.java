/*
 * Singleton factory behind ContactModule.createUserQueryHandler; ConversationFactory then passes
 * the handler it builds into the ContactsManager.
 */
package com.drabenex.crackme.core.contact;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.iq.users.UserQueryHandler;

final class ConversationPageFactory implements ServiceRegistry.Factory {

    private static final ConversationPageFactory INSTANCE = new ConversationPageFactory();

    private ConversationPageFactory() {

    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Needs only the IQ sender from ConnectionProvider, unlike ConversationFactory, which also
        // creates a connection.
        return new UserQueryHandler(ConnectionProvider.getIqSender());
    }
}
