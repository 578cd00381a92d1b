/*
 * Shows a last-message line made of a FontTextView subtitle and an optional media-type icon, both
 * taken from last_message_layout, which every constructor inflates. Tinting recolours both
 * together, and resetTint restores the subtitle colour from resources.
 */
package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.annimon.stream.Optional;
import com.drabenex.crackme.R;

import java.util.HashMap;
import java.util.Map;

public class LastMessageView extends RelativeLayout {

    /**
     * Package-private, unlike subtitle, so other classes in this package can reach it.
     */
    ImageView mediaIcon;

    private FontTextView subtitle;
    private Map<String, Optional<Integer>> iconsByType;

    public LastMessageView(Context context) {
        super(context);
        initView();
    }

    public LastMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LastMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.last_message_layout, this);
        mediaIcon = (ImageView) findViewById(R.id.last_message_media_icon);
        subtitle = (FontTextView) findViewById(R.id.conversation_subtitle);
        initIcons();
    }

    /**
     * Four media types: audio, image and video map to drawables, and text maps to an empty
     * Optional, so text messages hide the icon.
     */
    private void initIcons() {
        iconsByType = new HashMap<>();
        iconsByType.put("audio", Optional.of(R.drawable.icon_conversation_audio));
        iconsByType.put("image", Optional.of(R.drawable.icon_conversation_camera));
        iconsByType.put("text", Optional.empty());
        iconsByType.put("video", Optional.of(R.drawable.icon_conversation_video));
    }

    /**
     * mediaType must be one of the four keys from initIcons; the map returns null for any other
     * string.
     */
    public void setLastMessage(final String title, final String mediaType) {
        subtitle.setText(title);
        iconsByType.get(mediaType).ifPresentOrElse(icon -> {
            mediaIcon.setVisibility(VISIBLE);
            mediaIcon.setImageResource(icon);
        }, () -> mediaIcon.setVisibility(GONE));
    }

    public void applyTint(final int tintColor) {
        subtitle.setTextColor(tintColor);
        mediaIcon.setColorFilter(tintColor);
    }

    public void resetTint() {
        // Removes the filter set by applyTint before the subtitle colour is restored.
        mediaIcon.clearColorFilter();
        subtitle.setTextColor(getContext().getResources().getColor(R.color.conversation_list_item_last_message_color));
    }
}
