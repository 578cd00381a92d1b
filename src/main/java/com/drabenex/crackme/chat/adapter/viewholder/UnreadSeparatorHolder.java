/*
 * List row showing the unread-message count; bindContent casts the item to UnreadSeparator and
 * fills the text view.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.adapter2.MessageViewHolder;
import com.drabenex.crackme.chat.model.UnreadSeparator;

public class UnreadSeparatorHolder extends MessageViewHolder {

    protected TextView textView;

    @Override
    protected void bindContent(final ChatItem item) {
        bindUnread((UnreadSeparator) item);
    }

    public UnreadSeparatorHolder(final ViewGroup parent) {
        super(parent, R.layout.chat_unread_separator);
        textView = (TextView) itemView.findViewById(R.id.chat_message_text);
    }

    public void bindUnread(final UnreadSeparator unreadSeparator) {
        // The count is passed twice, once to pick the locale's plural form and once as the format
        // argument, e.g. 1 selects the singular string and 5 the plural one.
        textView.setText(itemView.getResources().getQuantityString(R.plurals.x_unread_messages, unreadSeparator.getCount(), unreadSeparator.getCount()));
    }
}
