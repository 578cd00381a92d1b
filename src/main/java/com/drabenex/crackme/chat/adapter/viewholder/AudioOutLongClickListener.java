/*
 * Long-click listener for TextOutViewHolder rows: it forwards the message captured at bind time to
 * the holder's onLongTapHandler and returns true, marking the press as handled so no click
 * follows.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class AudioOutLongClickListener implements View.OnLongClickListener {

    private final TextOutViewHolder holder;
    private final ChatMessage message;

    private AudioOutLongClickListener(final TextOutViewHolder holder, final ChatMessage message) {
        this.holder = holder;
        this.message = message;
    }

    public static View.OnLongClickListener create(final TextOutViewHolder holder, final ChatMessage message) {
        return new AudioOutLongClickListener(holder, message);
    }

    @Override
    public boolean onLongClick(final View view) {
        this.holder.onLongTapHandler.handle(this.message);
        return true;
    }
}
