/*
 * Row showing a single line of text within a section. The text is given either as a literal string
 * or as a string resource id. getView reuses or creates a FriendsPanelMessageView and fills it.
 * equals requires both forms of the text to match.
 */
package com.drabenex.gamescommon.menu.friends.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.drabenex.gamescommon.menu.friends.FriendsTab;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelMessageView;
import com.drabenex.gamescommon.menu.friends.view.FriendsPanelMessageView_;

public class MessageItem extends FriendsListItem {

    private String message;
    /**
     * Zero means unset. getView uses this only when message is empty and the id is positive.
     */
    private int messageResId;

    public MessageItem(FriendsTab section) {
        super(ItemType.MESSAGE, section);
    }

    public MessageItem(FriendsTab section, String message) {
        this(section);
        this.message = message;
    }

    public MessageItem(FriendsTab section, int messageResId) {
        this(section);
        this.messageResId = messageResId;
    }

    @Override
    public View getView(final Context context, View convertView, BaseAdapter adapter) {
        FriendsPanelMessageView view;
        if (convertView == null) {
            view = FriendsPanelMessageView_.create(context);
        } else {
            view = (FriendsPanelMessageView) convertView;
        }
        // Literal text wins: with message "Hi" and a resource id both set, only "Hi" shows. If
        // neither is set, a recycled view keeps the text it last displayed.
        if (!TextUtils.isEmpty(message)) {
            view.setMessage(message);
        } else if (messageResId > 0) {
            view.setMessage(messageResId);
        }
        return view;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        MessageItem other = (MessageItem) obj;
        if (message == null) {
            if (other.message != null)
                return false;
        } else if (!message.equals(other.message))
            return false;
        // Both fields must match, so two items that display the same wording, one built from a
        // string and one from a resource id, are unequal.
        if (messageResId != other.messageResId)
            return false;
        return true;
    }

}
