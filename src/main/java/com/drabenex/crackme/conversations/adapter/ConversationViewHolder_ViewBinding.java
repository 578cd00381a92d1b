/*
 * Fills and clears the annotated view fields of a ConversationViewHolder. The constructor looks up
 * each view under the given source by id and casts it to the field's type. unbind nulls the same
 * seven fields and forgets the target, so a second unbind fails. The avatar and the callback
 * fields are not handled here.
 */
package com.drabenex.crackme.conversations.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.crackme.R;
import com.drabenex.crackme.ui.component.FontTextView;
import com.drabenex.crackme.ui.component.LastMessageView;
import com.drabenex.crackme.ui.component.MessageStatusView;

public class ConversationViewHolder_ViewBinding implements Unbinder {
  private ConversationViewHolder target;

  public ConversationViewHolder_ViewBinding(ConversationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted field name goes into that message.
    target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.avatar_container, "field 'avatarContainer'", ViewGroup.class);
    target.conversationTitle = Utils.findRequiredViewAsType(source, R.id.conversation_title, "field 'conversationTitle'", FontTextView.class);
    target.lastMessageHour = Utils.findRequiredViewAsType(source, R.id.last_message_hour, "field 'lastMessageHour'", FontTextView.class);
    target.messagesUnread = Utils.findRequiredViewAsType(source, R.id.messages_unread, "field 'messagesUnread'", FontTextView.class);
    target.messagesSentIcon = Utils.findRequiredViewAsType(source, R.id.message_sent_status, "field 'messagesSentIcon'", MessageStatusView.class);
    target.lastMessageView = Utils.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessageView'", LastMessageView.class);
    target.chatState = Utils.findRequiredViewAsType(source, R.id.chat_state, "field 'chatState'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ConversationViewHolder target = this.target;
    // target is cleared just below, so this guard makes a repeated unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarContainer = null;
    target.conversationTitle = null;
    target.lastMessageHour = null;
    target.messagesUnread = null;
    target.messagesSentIcon = null;
    target.lastMessageView = null;
    target.chatState = null;
  }
}
