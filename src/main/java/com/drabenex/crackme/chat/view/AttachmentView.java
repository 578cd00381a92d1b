/*
 * Image view that sizes itself for one chat attachment and loads the picture with Glide.
 * setAttachment does nothing when an equal attachment is set again. Otherwise it recomputes the
 * layout size from the screen width, then loads either the attachment's URL or bytes decoded from
 * Base64 text. The width and height fields carry the computed size from the sizing step to the
 * encoded-image load.
 */
package com.drabenex.crackme.chat.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.ViewGroup;

import com.drabenex.crackme.chat.model.Attachment;

public class AttachmentView extends AppCompatImageView {

    private Attachment attachment;
    private int width;
    private int height;

    public AttachmentView(Context context) {
        super(context);
    }

    public AttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAttachment(Attachment attachment) {
        // The argument must be non-null, because equals is called on it. Setting an equal
        // attachment returns early, so rebinding the same item does not reload the image.
        if (attachment.equals(this.attachment)) return;
        this.attachment = attachment;
        updateLayoutParams(attachment);
        loadContent(attachment);
    }

    private void updateLayoutParams(Attachment attachment) {
        width = computeWidth();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // Clearing the bitmap keeps the previous attachment's image from showing at the new size
        // while the new load runs.
        setImageBitmap(null);
        layoutParams.width = width;
        // A locked attachment gets half height: a width of 1000 px gives 1000 x 500. Other
        // attachments are square, 1000 x 1000.
        if (attachment.isLocked()) {
            layoutParams.height = width / 2;
            height = width / 2;
        } else {
            layoutParams.height = width;
            height = width;
        }
        setLayoutParams(layoutParams);

    }

    private void loadContent(Attachment attachment) {
        if (attachment.hasUrl()) loadRemoteImage(attachment);
        else loadEncodedImage(attachment);
    }

    private void loadEncodedImage(Attachment attachment) {
        // Reads the width and height set in updateLayoutParams, so it must run after that method.
        // The remote load passes no size override.
        com.bumptech.glide.Glide.with(getContext()).load(decodeBase64(attachment)).centerCrop().dontAnimate().override(width, height).into(this);
    }

    private int computeWidth() {
        // The screen width, minus the side padding on both sides, minus the outgoing-message
        // blank. For example, 1080 - 2*16 - 48 = 1000 px.
        return getResources().getDisplayMetrics().widthPixels
                - getResources().getDimensionPixelSize(com.drabenex.crackme.Resources2.DimenResources.chat_message_side_padding) * 2
                - getResources().getDimensionPixelSize(com.drabenex.crackme.Resources2.DimenResources.chat_message_out_left_blank_size);
    }

    private void loadRemoteImage(Attachment attachment) {
        com.bumptech.glide.Glide.with(getContext()).load(attachment.getUrl()).centerCrop().dontAnimate().into(this);
    }


    private byte[] decodeBase64(Attachment attachment) {
        // Decodes the attachment's caption text. Base64.decode throws IllegalArgumentException on
        // malformed input.
        return Base64.decode(attachment.getCaption(), Base64.DEFAULT);
    }

}
