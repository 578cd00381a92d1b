/*
 * Routes a click on the media controller's download action to the holder's onFourthTap handler,
 * passing the message captured when MediaMessageViewHolder bound it.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class MediaRetryClickListener implements View.OnClickListener {

    private final MediaMessageViewHolder owner;
    private final ChatMessage message;

    private MediaRetryClickListener(MediaMessageViewHolder owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    public static View.OnClickListener create(MediaMessageViewHolder owner, ChatMessage message) {
        return new MediaRetryClickListener(owner, message);
    }

    @Override
    public void onClick(View view) {
        owner.onFourthTap.handle(message);
    }
}
