/*
 * Builds the DeleteConversationResultListener that ServiceModule.getDeleteResultListener()
 * requests from ServiceRegistry, through a single eagerly created factory instance.
 */
package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.conversation.xmpp.DeleteConversationResultListener;

final class LocalStoreProviderFactory implements com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory {

    private static final LocalStoreProviderFactory INSTANCE = new LocalStoreProviderFactory();

    private LocalStoreProviderFactory() {
    }

    public static com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Depends only on the IQ sender; SyncProviderFactory passes this listener as the fourth
        // ConversationXmppService argument.
        return new DeleteConversationResultListener(ConnectionProvider.getIqSender());
    }
}
