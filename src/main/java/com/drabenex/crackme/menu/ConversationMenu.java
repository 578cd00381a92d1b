/*
 * Holds an ordered list of ChatMenu options and binds subsets of them to an Android Menu.
 * ConversationMenuBuilder collects the options in a TreeMap keyed by position, so build yields
 * them in ascending position order whatever order they were added in. The filters and binders in
 * this package then walk that list.
 */
package com.drabenex.crackme.menu;

import android.content.Context;
import android.view.Menu;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.crackme.Resources2.StringResources;
import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.chat.options.delete.DeleteChatOption;
import com.drabenex.crackme.core.mapping.ContactSyncManager;
import com.drabenex.crackme.core.mapping.ProfileSynchronizer;
import com.drabenex.crackme.core.media3.MessageMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConversationMenu {

    List<ChatMenu> conversations;

    private ConversationMenu(ConversationMenuBuilder conversationMenuBuilder) {
        // The values are copied into a new list, so later putItem calls on the same builder don't
        // change a menu already built. For example, items put at positions 5, 1 and 3 end up in
        // the order 1, 3, 5.
        conversations = new ArrayList<>(conversationMenuBuilder.menuItems.values());
    }

    /**
     * Adds only dismissible items, and the index passed to addMenuItem is the item's place in the
     * full list, not among the filtered items.
     */
    public void bindFilteredMenu(Menu menu) {
        Stream.of(conversations)
           .filter(ConversationHFilter.getInstance())
           .forEach(PrimaryMenuBinder.create(this, menu));
    }

    public void bindOtherMenu(Menu menu) {
        Stream.of(conversations)
           .filter(ConversationGFilter.getInstance())
           .forEach(SecondaryMenuBinder.create(this, menu));
    }


    /**
     * Calls prepareMenu on every ChatMenu in the list, whether or not a bind method added it to
     * this menu.
     */
    public void bindItem(Menu menu, MessageMedia messageMedia) {
        Stream.of(conversations).forEach(ItemMenuBinder.create(menu, messageMedia));
    }


    /**
     * The chat screen's options for one conversation: the delete-enabled options, each prepared
     * for that conversation. Whatever the menu held before is dropped.
     */
    public void showMessageOptions(Menu menu, MessageMedia messageMedia) {
        // Clearing first keeps repeated calls from stacking duplicate items in the menu.
        menu.clear();
        bindOtherMenu(menu);
        bindItem(menu, messageMedia);
    }

    public void hideMessageOptions(Menu menu) {
        menu.clear();
    }

    /**
     * If several items share the id, findLast returns the one with the highest position; with no
     * match, the Optional is empty.
     */
    public Optional<ChatMenu> findConversation(int menuItemId) {
        return Stream.of(conversations)
                .filter(ConversationIdFilter.create(menuItemId))
                .findLast();
    }


    public static class ConversationMenuBuilder {
        private final Context context;
        final Map<Integer, ChatMenu> menuItems = new TreeMap<>();
        private ProfileSynchronizer chatDeleter;
        private ContactSyncManager fileDeleter;

        public ConversationMenuBuilder(Context context, ProfileSynchronizer chatDeleter, ContactSyncManager fileDeleter) {
            this.context = context;
            this.chatDeleter = chatDeleter;
            this.fileDeleter = fileDeleter;
        }

        public ConversationMenuBuilder putItem(int menuItemPosition, ChatMenu chatMenu) {
            checkPosition(menuItemPosition);

            menuItems.put(menuItemPosition, chatMenu);

            return this;
        }

        public ConversationMenuBuilder putDeleteItem(int menuItemPosition, int deleteConversationMenuItemId) {
            checkPosition(menuItemPosition);

            menuItems.put(menuItemPosition, new DeleteChatOption(deleteConversationMenuItemId,
                    context.getString(StringResources.delete_conversation), chatDeleter, fileDeleter));

            return this;
        }

        /**
         * Each position can be filled once: reusing one throws RuntimeException instead of
         * replacing the earlier item.
         */
        private void checkPosition(int menuItemPosition) {
            if (menuItems.containsKey(menuItemPosition)) {
                throw new RuntimeException("Menu position already taken.");
            }
        }

        public ConversationMenu build() {
            return new ConversationMenu(this);
        }
    }

}
