/*
 * Turns a click into a call to the static AudioMessageHolder.onCancelClick. The call passes the
 * holder, the attachment captured at create time and the clicked view, so the action applies to
 * that attachment rather than to a whole message.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.Attachment;

final class MediaActionClickListener implements View.OnClickListener {

    private final AudioMessageHolder owner;
    private final Attachment content;

    private MediaActionClickListener(AudioMessageHolder owner, Attachment content) {
        this.owner = owner;
        this.content = content;
    }

    public static View.OnClickListener create(AudioMessageHolder owner, Attachment content) {
        return new MediaActionClickListener(owner, content);
    }

    @Override
    public void onClick(View view) {
        AudioMessageHolder.onCancelClick(owner, content, view);
    }
}
