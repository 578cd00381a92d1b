/*
 * Click listener for a row's avatar container that forwards the tap, with the conversation the row
 * was bound to, to the avatar callback held by the view holder.
 */
package com.drabenex.crackme.conversations.adapter;

import android.view.View;

import com.drabenex.crackme.conversations.model.Conversation;

final class AvatarClickListener implements View.OnClickListener {

    private final ConversationViewHolder holder;
    private final Conversation conversation;

    private AvatarClickListener(ConversationViewHolder holder,
                                Conversation conversation) {

        this.holder = holder;
        this.conversation = conversation;
    }

    public static View.OnClickListener create(ConversationViewHolder holder,
                                              Conversation conversation) {
        return new AvatarClickListener(holder,
                                       conversation);
    }

    /**
     * The holder field is read at click time, not at creation, so whatever avatarClickListener the
     * holder has then is called; the tapped view is passed as itemView.
     */
    @Override
    public void onClick(View v) {
        holder.avatarClickListener.onAction(conversation,
                                            v);
    }
}
