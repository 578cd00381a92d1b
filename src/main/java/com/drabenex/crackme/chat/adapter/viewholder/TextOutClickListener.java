/*
 * Routes a click on an outgoing text message's container to the TextOutViewHolder's onTapHandler,
 * passing the message captured when the holder was bound.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class TextOutClickListener implements View.OnClickListener {

    private final TextOutViewHolder owner;
    private final ChatMessage message;

    private TextOutClickListener(TextOutViewHolder owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    public static View.OnClickListener create(TextOutViewHolder owner, ChatMessage message) {
        return new TextOutClickListener(owner, message);
    }

    @Override
    public void onClick(View view) {
        owner.onTapHandler.handle(message);
    }
}
