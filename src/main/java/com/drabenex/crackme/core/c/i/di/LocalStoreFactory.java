package com.drabenex.crackme.core.c.i.di;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.stanza.chatstate.ChatStateListener;

final class LocalStoreFactory implements ServiceRegistry.Factory {
    private static final LocalStoreFactory instance = new LocalStoreFactory();

    private LocalStoreFactory() {
        //Singleton pattern
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * Returns a new ChatStateListener with no arguments on each call. getChatStateListener reaches it
     * through ServiceRegistry.
     */
    @Override
    public Object create() {
        return new ChatStateListener();
    }
}
