/*
 * Listener VideoMessageHolder installs as its controller's upload listener; a press forwards the
 * message captured at bind time to the holder's onUploadClick handler, with one instance per bind.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class VideoRetryClickListener implements View.OnClickListener {

    private final VideoMessageHolder holder;
    private final ChatMessage message;

    private VideoRetryClickListener(final VideoMessageHolder holder, final ChatMessage message) {
        this.holder = holder;
        this.message = message;
    }

    public static View.OnClickListener create(final VideoMessageHolder holder, final ChatMessage message) {
        return new VideoRetryClickListener(holder, message);
    }

    @Override
    public void onClick(final View view) {
        holder.onUploadClick.handle(message);
    }
}
