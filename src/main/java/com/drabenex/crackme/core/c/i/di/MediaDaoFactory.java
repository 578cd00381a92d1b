/*
 * Supplies ServiceRegistry with a factory whose create builds a ChatPacketListener on the shared
 * settings subject; ServiceLocator.createChatPacketListener passes the getInstance object to each
 * registry lookup.
 */
package com.drabenex.crackme.core.c.i.di;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.messaging.stanza.ChatPacketListener;

final class MediaDaoFactory implements ServiceRegistry.Factory {

    private static final MediaDaoFactory instance = new MediaDaoFactory();

    private MediaDaoFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    @Override
    public Object create() {
        return new ChatPacketListener(ServiceLocator.getSettingsSubject());
    }
}
