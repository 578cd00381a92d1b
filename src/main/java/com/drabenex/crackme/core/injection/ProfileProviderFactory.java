package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.mapping.ItemCountProvider;

final class ProfileProviderFactory implements com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory {

    private static final ProfileProviderFactory INSTANCE = new ProfileProviderFactory();

    private ProfileProviderFactory() {
    }

    public static com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Wraps the UserIdStore from ServiceModule.getUnreadIdStore(), which goes through
        // HttpClientFactory if the registry has to build it.
        return new ItemCountProvider(ServiceModule.getUnreadIdStore());
    }
}
