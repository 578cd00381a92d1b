/*
 * Click listener for a whole row that passes the bound conversation and the clicked view to the
 * holder's itemClickListener.
 */
package com.drabenex.crackme.conversations.adapter;

import android.view.View;

import com.drabenex.crackme.conversations.model.Conversation;

final class ItemClickListener implements View.OnClickListener {
    private final ConversationViewHolder holder;
    private final Conversation conversation;

    private ItemClickListener(ConversationViewHolder holder,
                              Conversation conversation) {

        this.holder = holder;
        this.conversation = conversation;
    }

    public static View.OnClickListener create(ConversationViewHolder holder,
                                              Conversation conversation) {
        return new ItemClickListener(holder,
                                     conversation);
    }

    /**
     * The holder field is read on each click, so a callback swapped into the holder later is the
     * one called.
     */
    @Override
    public void onClick(View v) {
        holder.itemClickListener.onAction(conversation,
                                          v);
    }
}
