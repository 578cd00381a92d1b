package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.sync2.EntrySyncPresenter;

final class RefreshProviderFactory implements com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory {

    private static final RefreshProviderFactory INSTANCE = new RefreshProviderFactory();

    private RefreshProviderFactory() {
    }

    public static com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Pulls in ServiceModule.getConversationXmppService(), so building EntrySyncPresenter may first build
        // ConversationXmppService and every listener it needs. The user subject is passed twice,
        // as stream and as subject.
        return new EntrySyncPresenter(ServiceModule.getConversationStore(), ServiceModule.getConversationEvents(),
                ServiceLocator.getMediaRepository(),
                ServiceModule.getConversationEventSubject(),
                ServiceModule.getConversationXmppService());
    }
}
