/*
 * Routes a long press on an incoming text message to the holder's onLongTapHandler. It returns
 * true so Android treats the press as consumed and performs no click afterwards.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class TextInLongClickListener implements View.OnLongClickListener {

    private final TextInViewHolder owner;
    private final ChatMessage message;

    private TextInLongClickListener(TextInViewHolder owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    public static View.OnLongClickListener create(TextInViewHolder owner, ChatMessage message) {
        return new TextInLongClickListener(owner, message);
    }

    @Override
    public boolean onLongClick(View view) {
        owner.onLongTapHandler.handle(message);
        return true;
    }
}
