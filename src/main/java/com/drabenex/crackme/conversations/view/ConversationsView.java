/*
 * Contract the presenter uses to drive the conversation list screen. ConversationsFragment
 * implements it by passing list changes to its adapter and visibility changes to its views.
 */
package com.drabenex.crackme.conversations.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.drabenex.crackme.chat.view.ChatPermissionCallback;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.menu.ConversationMenu;

import java.util.List;

public interface ConversationsView {
    void showConversationMenu(ConversationMenu menu, MessageMedia conversation, View anchor);

    void checkChatPermission(ChatPermissionCallback callback, Contact contact);

    void updateConversation(Conversation conversation);

    void updateAllStatus(Contact contact);

    void updateStatusById(String contactId, Contact contact);

    /**
     * The implementation removes the matching entry and reports an emptied list back to the
     * presenter.
     */
    void filterByText(String s);

    void setConversations(List<Conversation> conversations);

    FragmentActivity getHostActivity();

    void addConversation(Conversation conversation);

    void openNewChat(Contact contact);

    /**
     * The implementation marks the conversation with this id as read.
     */
    void removeConversationByName(String contactId);

    void showChatEnabled();

    void mergeConversation(Conversation conversation);

    /**
     * The implementation marks the conversation with this id as unread.
     */
    void removeContactByName(String contactId);

    /**
     * Shows the reverse of showChatEnabled: the disabled notice is visible and the
     * new-conversation button is hidden.
     */
    void showChatDisabled();

    void openChat(Conversation conversation);

    void openContactPicker();

    /**
     * Paired with showEmptyState; each shows either the list container or the empty view.
     */
    void showConversationList();

    void showEmptyState();
}
