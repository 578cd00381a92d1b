/*
 * Static entry points for the conversation menu: createBuilder wires a builder with the Context
 * from ServiceRegistry and the two collaborators from ServiceModule, and createChatTheme is a
 * registry lookup.
 */
package com.drabenex.crackme.menu.factory;

import android.content.Context;

import com.drabenex.crackme.chat.view.ChatPermissionCallback;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.menu.ConversationMenu.ConversationMenuBuilder;

public class ConversationMenuFactory {

    public static ConversationMenuBuilder createBuilder(){
        // Each call gives a new builder, so positions taken in one builder don't block another.
        return new ConversationMenuBuilder(
                ServiceRegistry.get(Context.class),
                ServiceModule.getConversationDeleter(),
                ServiceModule.getFileDeleter());
    }

    /**
     * Returns whatever the registry holds for ChatPermissionCallback.
     */
    public static ChatPermissionCallback createChatTheme() {
        return ServiceRegistry.get(ChatPermissionCallback.class);
    }
}
