/*
 * Shows an outgoing text message with its delivery status. The constructor inflates the outgoing
 * text layout and looks up the text, timestamp, status and container views. bindMessage fills the
 * text, the time of day and the status badge. A tap on the container goes through
 * TextOutClickListener to onTapHandler with the bound message. The long-press listener comes from
 * AudioOutLongClickListener.create with this holder and message.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.adapter2.MessageViewHolder;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.gallery.adapter.EventHandler;
import com.drabenex.crackme.ui.component.FontTextView;
import com.drabenex.crackme.ui.component.MessageStatusView;
import com.drabenex.crackme.util.ChatDateFormatter;

public class TextOutViewHolder extends MessageViewHolder {
    protected FontTextView textView;
    protected FontTextView timestampView;
    protected MessageStatusView statusView;
    protected View containerView;
    final EventHandler onTapHandler;
    final EventHandler onLongTapHandler;

    @Override
    protected void bindContent(ChatItem item) {
        // Throws ClassCastException if a non-message item is bound here.
        bindMessage((ChatMessage) item);
    }

    public TextOutViewHolder(ViewGroup parent, EventHandler onTapHandler, EventHandler onLongTapHandler) {
        super(parent, R.layout.chat_message_text_out);

        this.textView = (FontTextView) itemView.findViewById(R.id.chat_message_text);
        this.timestampView = (FontTextView) itemView.findViewById(R.id.message_timestamp);
        this.statusView = (MessageStatusView) itemView.findViewById(R.id.message_status_icon);
        this.containerView = itemView.findViewById(R.id.message_container);
        this.onTapHandler = onTapHandler;
        this.onLongTapHandler = onLongTapHandler;
    }

    public void bindMessage(ChatMessage message) {
        textView.setText(message.getText());
        timestampView.setText(ChatDateFormatter.formatTimeOfDay(message.getTimestamp()));
        // Unlike MediaMessageViewHolder there is no variant check here, so the badge is set on
        // every bind.
        statusView.setBadgeStatus(message.getStatus());
        // Both listeners are rebuilt on each bind so they refer to the message now shown.
        containerView.setOnClickListener(TextOutClickListener.create(this, message));
        containerView.setOnLongClickListener(AudioOutLongClickListener.create(this, message));
    }
}
