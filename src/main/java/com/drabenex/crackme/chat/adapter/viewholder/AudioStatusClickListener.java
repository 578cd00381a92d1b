/*
 * Click listener set on the audio row's message container; it passes the message captured at bind
 * time to the holder's clickCallback, with one instance created per bind.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class AudioStatusClickListener implements View.OnClickListener {

    private final AudioMessageHolder holder;
    private final ChatMessage message;

    private AudioStatusClickListener(final AudioMessageHolder holder, final ChatMessage message) {
        this.holder = holder;
        this.message = message;
    }

    public static View.OnClickListener create(final AudioMessageHolder holder, final ChatMessage message) {
        return new AudioStatusClickListener(holder, message);
    }

    @Override
    public void onClick(final View view) {
        holder.clickCallback.handle(message);
    }
}
