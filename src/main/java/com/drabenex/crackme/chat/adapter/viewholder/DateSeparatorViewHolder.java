/*
 * Shows a day label between chat messages. The constructor inflates the date separator layout and
 * finds its label, which uses the chat_message_text id. bindContent fills the label with the
 * item's timestamp, formatted by ChatDateFormatter.formatDayLabel.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.adapter2.MessageViewHolder;
import com.drabenex.crackme.util.ChatDateFormatter;

public class DateSeparatorViewHolder extends MessageViewHolder<ChatItem> {

    protected TextView dateText;

    public DateSeparatorViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_date_separator);

        dateText = (TextView) itemView.findViewById(R.id.chat_message_text);
    }

    @Override
    protected void bindContent(ChatItem item) {
        dateText.setText(ChatDateFormatter.formatDayLabel(item.getTimestamp()));
    }
}
