/*
 * Cancel-button listener for a video controller. The two checks are independent: a local-only
 * attachment sends its MIME type to onRetryCallback, a remote-only one sends its URL to
 * onCancelCallback, and an attachment that is neither does nothing.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.Attachment;

final class VideoCancelClickListener implements View.OnClickListener {

    private final VideoMessageHolder holder;
    private final Attachment audio;

    private VideoCancelClickListener(final VideoMessageHolder holder, final Attachment audio) {
        this.holder = holder;
        this.audio = audio;
    }

    public static View.OnClickListener create(final VideoMessageHolder holder, final Attachment audio) {
        return new VideoCancelClickListener(holder, audio);
    }

    @Override
    public void onClick(final View view) {
        if (audio.isLocalOnly()) {
            holder.onRetryCallback.log(audio.getMimeType());
        }
        if (audio.isRemoteOnly()) {
            holder.onCancelCallback.log(audio.getUrl());
        }
    }
}
