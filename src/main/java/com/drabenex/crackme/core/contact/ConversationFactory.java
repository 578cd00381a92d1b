package com.drabenex.crackme.core.contact;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.iq.users.ContactsManager;

/**
 * Builds the ContactsManager behind getUserQueryClient. It wires a connection, the IQ sender, the
 * user query handler and the shared contacts subject together.
 */
final class ConversationFactory implements ServiceRegistry.Factory {

    private static final ConversationFactory INSTANCE = new ConversationFactory();

    private ConversationFactory() {

    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // createUserQueryHandler goes back through ServiceRegistry, so that handler is resolved
        // before this manager exists.
        return new ContactsManager(ConnectionProvider.createConnection(), ConnectionProvider.getIqSender(),
                ContactModule.createUserQueryHandler(), ContactModule.getContactsSubject());
    }
}
