/*
 * Builds the ConversationResponseListener that ServiceModule.getConversationResponseListener()
 * fetches from ServiceRegistry under that class key. The private constructor and static INSTANCE
 * mean every lookup passes this same factory object, and create() wires the listener to the IQ
 * sender from ConnectionProvider.
 */
package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationResponseListener;

final class DatabaseProviderFactory implements ServiceRegistry.Factory {

    private static final DatabaseProviderFactory INSTANCE = new DatabaseProviderFactory();

    private DatabaseProviderFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Needs only the IQ sender. SyncProviderFactory looks this listener up through
        // ServiceModule.getConversationResponseListener() while building ConversationXmppService.
        return new ConversationResponseListener(ConnectionProvider.getIqSender());
    }
}
