/*
 * Long-press listener for a row that forwards the bound conversation and the pressed view to the
 * holder's itemLongClickListener.
 */
package com.drabenex.crackme.conversations.adapter;

import android.view.View;

import com.drabenex.crackme.conversations.model.Conversation;

final class ItemLongClickListener implements View.OnLongClickListener {
    private final ConversationViewHolder holder;
    private final Conversation conversation;

    private ItemLongClickListener(ConversationViewHolder holder,
                                  Conversation conversation) {

        this.holder = holder;
        this.conversation = conversation;
    }

    public static View.OnLongClickListener create(ConversationViewHolder holder,
                                                  Conversation conversation) {
        return new ItemLongClickListener(holder,
                                         conversation);
    }

    @Override
    public boolean onLongClick(View v) {
        holder.itemLongClickListener.onAction(conversation,
                                              v);
        // Returning true consumes the long press, so the row's ordinary click listener does not
        // fire as well when the finger lifts.
        return true;
    }
}
