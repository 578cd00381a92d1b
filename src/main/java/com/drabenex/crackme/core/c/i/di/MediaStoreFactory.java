/*
 * Supplies ServiceRegistry with a factory whose create builds a NormalPacketListener on the same
 * settings subject the chat listener gets; ServiceLocator.createNormalPacketListener hands this
 * factory to the registry.
 */
package com.drabenex.crackme.core.c.i.di;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.messaging.stanza.NormalPacketListener;

final class MediaStoreFactory implements ServiceRegistry.Factory {

    private static final MediaStoreFactory instance = new MediaStoreFactory();

    private MediaStoreFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    @Override
    public Object create() {
        return new NormalPacketListener(ServiceLocator.getSettingsSubject());
    }
}
