/*
 * Shows an incoming text message. The constructor inflates the incoming text layout and finds the
 * text, timestamp and container views, and bindMessage fills in the text and the time of day. A
 * tap or long press on the container reaches onTapHandler or onLongTapHandler, with the bound
 * message, through the two TextIn listener classes, which read these package-visible fields.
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
import com.drabenex.crackme.util.ChatDateFormatter;

public class TextInViewHolder extends MessageViewHolder {
  protected FontTextView textView;
  protected FontTextView timestampView;
  protected View containerView;
  final EventHandler onTapHandler;
  final EventHandler onLongTapHandler;

  @Override
  protected void bindContent(ChatItem item) {
    // Throws ClassCastException if a non-message item is bound here.
    bindMessage((ChatMessage) item);
  }

  public TextInViewHolder(ViewGroup parent, EventHandler onTapHandler,
      EventHandler onLongTapHandler) {
    super(parent, R.layout.chat_message_text_in);

    this.textView = (FontTextView) itemView.findViewById(R.id.chat_message_text);
    this.timestampView = (FontTextView) itemView.findViewById(R.id.message_timestamp);
    this.containerView = itemView.findViewById(R.id.message_container);
    this.onTapHandler = onTapHandler;
    this.onLongTapHandler = onLongTapHandler;
  }

  public void bindMessage(ChatMessage message) {
    textView.setText(message.getText());
    timestampView.setText(ChatDateFormatter.formatTimeOfDay(message.getTimestamp()));
    // New listeners are made on every bind so they carry the message currently shown.
    containerView.setOnClickListener(TextInClickListener.create(this, message));
    containerView.setOnLongClickListener(TextInLongClickListener.create(this, message));
  }
}
