/*
 * Click listener on a video row's attachment preview; it forwards the message captured when the
 * row was bound to the holder's onAttachmentClick handler, so a new instance is made on each bind.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class VideoAttachmentClickListener implements View.OnClickListener {

    private final VideoMessageHolder holder;
    private final ChatMessage message;

    private VideoAttachmentClickListener(final VideoMessageHolder holder, final ChatMessage message) {
        this.holder = holder;
        this.message = message;
    }

    public static View.OnClickListener create(final VideoMessageHolder holder, final ChatMessage message) {
        return new VideoAttachmentClickListener(holder, message);
    }

    @Override
    public void onClick(final View view) {
        holder.onAttachmentClick.handle(message);
    }
}
