/*
 * Represents one conversation row in the friends list, tagged ItemType.CHAT and holding the chat
 * header it displays. getView reuses or creates a FriendsPanelChatView and binds the header to it.
 * equals matches rows by section, type and the chat partner's user id, so two header instances for
 * the same partner count as one row.
 */
package com.drabenex.gamescommon.menu.friends.items;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.datasource.dto.ChatHeaderDTO;
import com.drabenex.gamescommon.menu.friends.FriendsTab;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelChatView;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelChatView_;

public class ChatItem extends FriendsListItem {

    protected ChatHeaderDTO chatHeader;

    public ChatItem(FriendsTab section, ChatHeaderDTO chatHeader) {
        super(ItemType.CHAT, section);
        this.chatHeader = chatHeader;
    }

    public ChatHeaderDTO getChatHeader() {
        return chatHeader;
    }

    @Override
    public View getView(final Context context, View convertView, BaseAdapter adapter) {
        FriendsPanelChatView chatView;
        if (convertView == null) {
            chatView = FriendsPanelChatView_.create(context);
        } else {
            // Recycling relies on the adapter passing back only views made for CHAT rows; any
            // other view class here throws ClassCastException.
            chatView = (FriendsPanelChatView) convertView;
        }
        chatView.bind(chatHeader);
        return chatView;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Base equals already checks class and null, so this repeat only guards the cast. The
        // inherited hashCode stays consistent because equal rows always share section and type.
        if (getClass() != obj.getClass())
            return false;
        // Two chat rows are equal when the section and the chat partner's user id match, even if
        // the headers are different instances. Non-null headers require their users and ids to be
        // non-null.
        ChatItem other = (ChatItem) obj;
        if (chatHeader == null) {
            if (other.chatHeader != null)
                return false;
        } else if (other.chatHeader == null
                || !chatHeader.getUser().getId().equals(other.chatHeader.getUser().getId()))
            return false;
        return true;
    }

}
