/*
 * Routes a click on the media controller's upload action to the holder's onThirdTap handler,
 * passing the message captured when MediaMessageViewHolder bound it.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class MediaReplyClickListener implements View.OnClickListener {

    private final MediaMessageViewHolder owner;
    private final ChatMessage message;

    private MediaReplyClickListener(MediaMessageViewHolder owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    public static View.OnClickListener create(MediaMessageViewHolder owner, ChatMessage message) {
        return new MediaReplyClickListener(owner, message);
    }

    @Override
    public void onClick(View view) {
        owner.onThirdTap.handle(message);
    }
}
