/*
 * Click listener for a video page's play button; it resolves the attachment's address through the
 * adapter's getImageUrl and passes it to openVideo, which launches the video activity with that
 * value as an extra.
 */
package com.drabenex.crackme.gallery.adapter;

import android.view.View;

import com.drabenex.crackme.chat.model.Attachment;

final class VideoClickListener implements View.OnClickListener {

    private final GalleryPagerAdapter adapter;
    private final Attachment attachment;

    private VideoClickListener(GalleryPagerAdapter adapter, Attachment attachment) {
        this.adapter = adapter;
        this.attachment = attachment;
    }

    public static View.OnClickListener create(GalleryPagerAdapter adapter, Attachment attachment) {
        return new VideoClickListener(adapter, attachment);
    }

    @Override
    public void onClick(View v) {
        adapter.openVideo(adapter.getImageUrl(attachment));
    }
}
