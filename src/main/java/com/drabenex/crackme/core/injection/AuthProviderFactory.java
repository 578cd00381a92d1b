package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.sync2.ItemSyncPresenter;

final class AuthProviderFactory implements com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory {

    private static final AuthProviderFactory INSTANCE = new AuthProviderFactory();

    private AuthProviderFactory() {
    }

    public static com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Calling getConversationStore() here can trigger SessionProviderFactory, and through it the
        // creation of the participant repository, before this presenter exists.
        return new ItemSyncPresenter(ServiceModule.getConversationStore(),
                ServiceModule.getConversationEventSubject(),
                ServiceLocator.getMessageEvents(), ServiceLocator.getMediaRepository());
    }
}
