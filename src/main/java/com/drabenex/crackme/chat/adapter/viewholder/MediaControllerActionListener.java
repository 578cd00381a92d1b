/*
 * Handles the media controller's cancel action by logging instead of calling a handler: a
 * local-only attachment sends its MIME type to attachmentHandler, a remote-only one sends its URL
 * to messageHandler.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.Attachment;

final class MediaControllerActionListener implements View.OnClickListener {

    private final MediaMessageViewHolder owner;
    private final Attachment content;

    private MediaControllerActionListener(MediaMessageViewHolder owner, Attachment content) {
        this.owner = owner;
        this.content = content;
    }

    public static View.OnClickListener create(MediaMessageViewHolder owner, Attachment content) {
        return new MediaControllerActionListener(owner, content);
    }

    @Override
    public void onClick(View view) {
        if (content.isLocalOnly()) {
            owner.attachmentHandler.log(content.getMimeType());
        }

        // The two checks are independent: an attachment matching neither logs nothing, and one
        // matching both logs twice.
        if (content.isRemoteOnly()) {
            owner.messageHandler.log(content.getUrl());
        }
    }
}
