/*
 * ViewPager adapter that builds one page per attachment: images and videos get a zoomable image
 * loaded by Glide, videos add a centered play button, audio gets a GalleryAudioItemView. Every
 * page shares one footer flag; taps on the image or page go to toggleFooter, which debounces, runs
 * onItemClick and slides the footer, and the animation's end callback flips the flag. Each page
 * object is its own view, so destroy and lookup work on the view directly.
 */
package com.drabenex.crackme.gallery.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.chat.model.Attachment;
import com.drabenex.crackme.chat.view.widget.ProgressActionImageButton;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.gallery.ImageViewZoom;
import com.drabenex.crackme.gallery.SlideAnimation;
import com.drabenex.crackme.reproduction.VideoViewActivity;

import java.util.ArrayList;
import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {

    private final Runnable onItemClick;
    private List<Attachment> items = new ArrayList<>();
    /**
     * Shared by all pages and read when each page is built; it flips only when a footer animation
     * ends.
     */
    private boolean footerVisible = true;
    private long lastClickTime;
    private final Context context;

    public GalleryPagerAdapter(Context context, Runnable onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    public void setItems(final List<Attachment> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout view;
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Attachment item = items.get(position);
        if (item.isImage() || item.isVideo()) {
            view = (RelativeLayout) inflater
                    .inflate(Resources2.Layout2.gallery_item_layout, null);
            // Inserting at index 0 makes the new page the first child, so the container-wide
            // findViewById calls below find its views before older pages' views.
            container.addView(view, 0);
            ImageViewZoom imageView = (ImageViewZoom) container.findViewById(Resources2.Id.image);
            loadImage(item, imageView);
            View footerView = container.findViewById(Resources2.Id.footer);
            footerView.setVisibility(footerVisible ? View.VISIBLE : View.INVISIBLE);
            imageView.setTapListener(FooterRunnable.create(this, footerView));
            if (item.isVideo()){
                addPlayButton(container, inflater, view, item);
            }
        } else if (item.isAudio()) {
            view = GalleryAudioItemView.create(context, item);
            container.addView(view, 0);

        } else {
            // Attachments that are none of the three get the audio layout inflated as a plain
            // layout, without GalleryAudioItemView's player wiring.
            view = (RelativeLayout) inflater
                    .inflate(Resources2.Layout2.gallery_audio_item_layout, null);
            container.addView(view, 0);
        }
        // Runs for every type: the footer is looked up in the container, and a click on the page
        // also toggles it.
        View footer = container.findViewById(Resources2.Id.footer);
        footer.setVisibility(footerVisible ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(FooterClickListener.create(this, footer));

        TextView title = (TextView) container.findViewById(Resources2.Id.title);
        TextView subtitle = (TextView) container.findViewById(Resources2.Id.subtitle);
        title.setText(item.getLocalPath());
        subtitle.setText(item.getRemotePath());

        return view;
    }

    private void addPlayButton(ViewGroup container, LayoutInflater inflater, RelativeLayout view, Attachment item) {
        // Inflated with the container for parameters but not attached; its parameters are then
        // replaced by a size-by-size square centered in the page.
        ProgressActionImageButton button =
                    (ProgressActionImageButton) inflater.inflate(Resources2.Layout2.media_play_button_layout, container, false);
        int size = (int) context.getResources().getDimension(Resources2.DimenResources.chat_transfer_feedback_size);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        button.setLayoutParams(lp);
        button.setOnClickListener(VideoClickListener.create(this, item));
        button.setVisibility(View.VISIBLE);
        view.addView(button);
    }

    void openVideo(String url) {
        Intent intent = new Intent(context, VideoViewActivity.class);
        intent.putExtra("video_path_key", url);
        context.startActivity(intent);
    }

    private void loadImage(Attachment item, final ImageViewZoom imageView) {
        // The bitmap is set only in the target's callback, so a page shows no image until Glide
        // has loaded it.
        com.bumptech.glide.Glide.with(context)
                .load(getImageUrl(item))
                .asBitmap()
                .fitCenter()
                .override(SessionConfig.getConnectTimeout(), SessionConfig.getReadTimeout())
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(
                            Bitmap resource,
                            com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    String getImageUrl(Attachment item) {
        return item.hasUrl() ? item.getUrl() : item.getMimeType();
    }

    void toggleFooter(final View footer) {
        // Ignore taps that come too quickly after the previous one
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // onItemClick runs on every accepted tap, before the animation starts.
        onItemClick.run();
        // The direction comes from the flag before the animation, since onFooterAnimationEnd flips
        // it; hiding slides from 0 to the footer height, showing reverses that.
        if (footerVisible) {
            Animation animation = new SlideAnimation(context, 200, 0, footer.getHeight(), FooterHideRunnable.create(this, footer));
            footer.startAnimation(animation);
        } else {
            Animation animation = new SlideAnimation(context, 200, footer.getHeight(), 0, FooterShowRunnable.create(this, footer));
            footer.startAnimation(animation);
        }
    }

    final void onFooterAnimationEnd(final View footer) {
        // Hidden footers become GONE here but INVISIBLE when a page is built.
        footer.clearAnimation();
        // Reads the flag before flipping it: visible becomes GONE, hidden becomes VISIBLE.
        footer.setVisibility(footerVisible ? View.GONE : View.VISIBLE);
        footerVisible = !footerVisible;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    public Attachment getItem(int position) {
        return items.get(position);
    }
}
