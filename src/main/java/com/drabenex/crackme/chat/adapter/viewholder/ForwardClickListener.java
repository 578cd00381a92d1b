/*
 * Turns a click on an audio message into a call to the static AudioMessageHolder.onUploadClick.
 * The call passes the holder and message fixed at create time, plus the clicked view, so each bind
 * needs its own instance.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class ForwardClickListener implements View.OnClickListener {

    private final AudioMessageHolder owner;
    private final ChatMessage message;

    private ForwardClickListener(AudioMessageHolder owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    public static View.OnClickListener create(AudioMessageHolder owner, ChatMessage message) {
        return new ForwardClickListener(owner, message);
    }

    @Override
    public void onClick(View view) {
        AudioMessageHolder.onUploadClick(owner, message, view);
    }
}
