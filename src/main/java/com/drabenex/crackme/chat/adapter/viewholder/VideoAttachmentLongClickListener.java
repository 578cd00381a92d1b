/*
 * Long-click listener on a video row's attachment preview that forwards the bound message to the
 * holder's onAttachmentLongClick handler.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class VideoAttachmentLongClickListener implements View.OnLongClickListener {

    private final VideoMessageHolder holder;
    private final ChatMessage message;

    private VideoAttachmentLongClickListener(final VideoMessageHolder holder, final ChatMessage message) {
        this.holder = holder;
        this.message = message;
    }

    public static View.OnLongClickListener create(final VideoMessageHolder holder, final ChatMessage message) {
        return new VideoAttachmentLongClickListener(holder, message);
    }

    @Override
    public boolean onLongClick(final View view) {
        holder.onAttachmentLongClick.handle(message);
        // Returning true consumes the long press, so the attachment's click listener does not fire
        // as well.
        return true;
    }
}
