/*
 * Routes a plain click on a media message to the owning MediaMessageViewHolder's onFirstTap
 * handler, passing the message captured at creation; the holder installs it on its attachment
 * view.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class MediaClickListener implements View.OnClickListener {

    private final MediaMessageViewHolder owner;
    private final ChatMessage message;

    private MediaClickListener(MediaMessageViewHolder owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    public static View.OnClickListener create(MediaMessageViewHolder owner, ChatMessage message) {
        return new MediaClickListener(owner, message);
    }

    @Override
    public void onClick(View view) {
        owner.onFirstTap.handle(message);
    }
}
