/*
 * Play-button listener for a video controller; a press sends the URL to the holder's
 * onDeleteCallback logger, read at click time from the attachment object captured when the row was
 * bound.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.Attachment;

final class VideoPlayClickListener implements View.OnClickListener {

    private final VideoMessageHolder holder;
    private final Attachment audio;

    private VideoPlayClickListener(final VideoMessageHolder holder, final Attachment audio) {
        this.holder = holder;
        this.audio = audio;
    }

    public static View.OnClickListener create(final VideoMessageHolder holder, final Attachment audio) {
        return new VideoPlayClickListener(holder, audio);
    }

    @Override
    public void onClick(final View view) {
        holder.onDeleteCallback.log(audio.getUrl());
    }
}
