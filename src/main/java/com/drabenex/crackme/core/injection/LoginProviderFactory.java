/*
 * Builds the HistoryResponseListener behind ServiceModule.getHistoryListener(). It pairs the IQ
 * sender from ConnectionProvider with the settings subject held by ServiceLocator. The factory is
 * one eagerly created instance, and getInstance() hands that same object to ServiceRegistry.get on
 * every lookup.
 */
package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.conversation.xmpp.HistoryResponseListener;

final class LoginProviderFactory implements com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory {

    private static final LoginProviderFactory INSTANCE = new LoginProviderFactory();

    private LoginProviderFactory() {
    }

    public static com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // The settings subject comes from ServiceLocator.getSettingsSubject(), not from
        // ServiceModule.getBadgeSubject(). This listener is requested while building
        // ConversationXmppService.
        return new HistoryResponseListener(ConnectionProvider.getIqSender(), ServiceLocator.getSettingsSubject());
    }
}
