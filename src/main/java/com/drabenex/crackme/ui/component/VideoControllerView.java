/*
 * Media controller view that adds a play button. It extends the parent's state map with one more
 * entry, and lets callers attach a click listener to the play button.
 */
package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.chat.view.widget.ProgressActionImageButton;

/**
 * Custom controller view for videos.
 */
public class VideoControllerView extends MediaControllerView {

    /**
     * Assigned by VideoControllerView_ViewBinding; it is null before binding and again after
     * unbind.
     */
    @BindView(Resources2.Id.media_play) protected ProgressActionImageButton playButton;

    public VideoControllerView(Context context) {
        super(context);
    }

    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initStateMap() {
        // The parent fills stateToChild first, then key 6 is added with value 5 on top of those
        // entries.
        super.initStateMap();
        stateToChild.put(6, 5);
    }

    public void setPlayListener(View.OnClickListener listener) {
        // Call this only after binding has set playButton.
        playButton.setOnClickListener(listener);
    }
}
