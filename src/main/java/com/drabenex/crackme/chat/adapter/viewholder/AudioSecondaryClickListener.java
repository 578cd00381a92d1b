/*
 * Click listener AudioMessageHolder installs as its controller's download listener; it forwards
 * the bound message to the holder's pauseCallback, which for incoming rows is EmptyMessageCallback
 * and so does nothing.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class AudioSecondaryClickListener implements View.OnClickListener {

    private final AudioMessageHolder holder;
    private final ChatMessage message;

    private AudioSecondaryClickListener(final AudioMessageHolder holder, final ChatMessage message) {
        this.holder = holder;
        this.message = message;
    }

    public static View.OnClickListener create(final AudioMessageHolder holder, final ChatMessage message) {
        return new AudioSecondaryClickListener(holder, message);
    }

    @Override
    public void onClick(final View view) {
        holder.pauseCallback.handle(message);
    }
}
