package com.drabenex.crackme.core.factory;

import com.drabenex.crackme.core.BadgeManager;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class EventProvider implements ServiceRegistry.Factory {

    private static final EventProvider instance = new EventProvider();

    private EventProvider() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * BadgeManager gets whatever user stream ServiceModule returns at the moment create() is
     * called.
     */
    @Override
    public Object create() {
        return new BadgeManager(ServiceModule.getConversationEvents());
    }
}
