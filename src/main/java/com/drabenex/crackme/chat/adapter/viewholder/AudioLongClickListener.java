/*
 * Long-click listener that passes the message captured at bind time to the audio holder's
 * long-click callback.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class AudioLongClickListener implements View.OnLongClickListener {

    private final AudioMessageHolder holder;
    private final ChatMessage message;

    private AudioLongClickListener(final AudioMessageHolder holder, final ChatMessage message) {
        this.holder = holder;
        this.message = message;
    }

    public static View.OnLongClickListener create(final AudioMessageHolder holder, final ChatMessage message) {
        return new AudioLongClickListener(holder, message);
    }

    @Override
    public boolean onLongClick(final View view) {
        this.holder.longClickCallback.handle(message);
        // Returning true marks the long press as handled, so Android does not also fire the
        // container's click listener.
        return true;
    }
}
