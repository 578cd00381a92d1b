/*
 * Builds the DeletionListener behind ServiceModule.getDeletionListener() through one shared,
 * eagerly created factory instance.
 */
package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.messagedeletion.DeletionListener;

final class TimerProviderFactory implements com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory {

    private static final TimerProviderFactory INSTANCE = new TimerProviderFactory();

    private TimerProviderFactory() {
    }

    public static com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Takes only the IQ sender; SyncProviderFactory passes the result as the sixth
        // ConversationXmppService argument.
        return new DeletionListener(ConnectionProvider.getIqSender());
    }
}
