package com.drabenex.crackme.menu.factory;

import android.content.Context;

import com.drabenex.crackme.chat.view.ChatPermissionCallback;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.infrastructure.injection.Injector;
import com.drabenex.crackme.menu.ConversationMenu.ConversationMenuBuilder;

public class ConversationMenuFactory {

    /**
     * By argument position, the cache gateway goes in as conversationStore and the sync gateway as
     * settingsStore.
     */
    public static ConversationMenuBuilder createBuilder(){
        return new ConversationMenuBuilder(
                Injector.get(Context.class),
                ServiceModule.getCacheGateway(),
                ServiceModule.getSyncGateway());
    }

    /**
     * Returns whatever the injector holds for ChatPermissionCallback.
     */
    public static ChatPermissionCallback createChatTheme() {
        return Injector.get(ChatPermissionCallback.class);
    }
}
