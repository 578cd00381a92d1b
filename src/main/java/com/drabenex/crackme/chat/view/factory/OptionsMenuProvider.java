/*
 * Fetches the ConversationMenu through ServiceRegistry.getOrCreate, with a fallback factory whose
 * create only throws.
 */
package com.drabenex.crackme.chat.view.factory;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.menu.ConversationMenu;

public class OptionsMenuProvider {

    public static ConversationMenu getConversationMenu(){
        return ServiceRegistry.getOrCreate(ConversationMenu.class, OptionsMenuFactory.getInstance());
    }

}
