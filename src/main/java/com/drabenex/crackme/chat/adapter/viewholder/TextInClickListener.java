/*
 * Routes a click on an incoming text message's container to the TextInViewHolder's onTapHandler,
 * passing the message captured when the holder was bound.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class TextInClickListener implements View.OnClickListener {

    private final TextInViewHolder owner;
    private final ChatMessage message;

    private TextInClickListener(TextInViewHolder owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    public static View.OnClickListener create(TextInViewHolder owner, ChatMessage message) {
        return new TextInClickListener(owner, message);
    }

    @Override
    public void onClick(View view) {
        owner.onTapHandler.handle(message);
    }
}
