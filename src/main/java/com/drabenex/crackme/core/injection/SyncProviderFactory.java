package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.factory.ServiceFactory;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationXmppService;

final class SyncProviderFactory implements com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory {

    private static final SyncProviderFactory INSTANCE = new SyncProviderFactory();

    private SyncProviderFactory() {
    }

    public static com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Eleven positional arguments, so their order must match the ConversationXmppService
        // constructor. The listener lookups here must never lead back to getConversationXmppService(), or
        // creating the service would need itself. The state subject passed is the package-private
        // one.
        return new ConversationXmppService(ConnectionProvider.createConnection(),
                ConnectionProvider.getIqSender(),
                ServiceModule.getConversationResponseListener(),
                ServiceModule.getDeleteResultListener(),
                ServiceModule.getHistoryListener(),
                ServiceModule.getDeletionListener(),
                ServiceModule.getConversationEventSubject(),
                com.drabenex.crackme.core.c.i.di.ServiceLocator.getSettings(), ServiceModule.getStateSubject(),
                ServiceFactory.createLoginUseCase(),
                ConnectionProvider.getIqStore());
    }
}
