package com.drabenex.crackme.conversations.view.di;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.annimon.stream.Optional;
import com.drabenex.crackme.chat.send.ChatModule;
import com.drabenex.crackme.conversations.callbacks.ConversationsPresenter;
import com.drabenex.crackme.conversations.callbacks2.ConversationsCallbacks;
import com.drabenex.crackme.conversations.pipelines.ConversationInteractor;
import com.drabenex.crackme.conversations.view.ConversationsView;
import com.drabenex.crackme.core.autodownload.FeatureFlagProvider;
import com.drabenex.crackme.core.config.ConnectivityChecker;
import com.drabenex.crackme.core.contact.ContactModule;
import com.drabenex.crackme.core.factory.ServiceFactory;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.dispatch.CompositeListener;
import com.drabenex.crackme.menu.ConversationMenu;
import com.drabenex.crackme.menu.factory.ConversationMenuFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the conversation list's presenter from the services CrackmeBuilder registered, and hands
 * out the host's new-conversation (contact picker) Intent.
 */
public class ConversationModule {

    public static ConversationsPresenter createPresenter(ConversationsView view) {
        return new ConversationsPresenter(view,
                createInteractor(),
                ServiceRegistry.get(CompositeListener.class),
                ChatModule.createSendPipeline(),
                Optional.ofNullable(ServiceRegistry.find(ConversationMenu.class)),
                FeatureFlagProvider.provideFlagHolder(),
                createConnectivityChecker(view.getHostActivity()),
                ConversationMenuFactory.createChatTheme(),
                ServiceFactory.createRequestDispatcher(),
                ServiceFactory.createReadAction(),
                ServiceFactory.createSessionManager());
    }

    private static ConversationInteractor createInteractor() {
        return new ConversationInteractor(
                ServiceFactory.createContactsLoader(),
                ServiceFactory.createAccountStateProvider(),
                ServiceFactory.createConnectedAccountProvider(),
                ServiceModule.getChatStateEventProvider(),
                ServiceModule.getRemovalEventProvider(),
                ServiceFactory.createUserNameProvider(),
                ContactModule.getContactsObservable(),
                ServiceModule.getConversationEvents(),
                Schedulers.io(),
                AndroidSchedulers.mainThread());
    }

    /** Connected while the system reports an active, connected network. */
    private static ConnectivityChecker createConnectivityChecker(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return () -> {
            NetworkInfo network = manager.getActiveNetworkInfo();
            return network != null && network.isConnected();
        };
    }

    public static Intent createIntent() {
        return ServiceRegistry.get(Intent.class);
    }
}
