/*
 * Turns a click into a call to the static AudioMessageHolder.onPlayClick. The call passes the
 * holder, the clicked view and the message fixed at create time, so a rebind needs a new instance.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class ResendClickListener implements View.OnClickListener {

    private final AudioMessageHolder owner;
    private final ChatMessage message;

    private ResendClickListener(AudioMessageHolder owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    public static View.OnClickListener create(AudioMessageHolder owner, ChatMessage message) {
        return new ResendClickListener(owner, message);
    }

    @Override
    public void onClick(View view) {
        AudioMessageHolder.onPlayClick(owner, message, view);
    }
}
