/*
 * Registry factory that stores a ConversationAvatarFactory and returns it unchanged from create,
 * so every registry lookup through it gets the same factory instance.
 */
package com.drabenex.crackme;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory;

final class ConversationAvatarFactoryProvider implements Factory {

    private final ConversationAvatarFactory factory;

    private ConversationAvatarFactoryProvider(ConversationAvatarFactory factory) {
        this.factory = factory;
    }

    public static Factory of(ConversationAvatarFactory factory) {
        return new ConversationAvatarFactoryProvider(factory);
    }

    @Override
    public Object create() {
        return factory;
    }
}
