/*
 * Extends the media controller flipper with play and pause buttons and three extra states: 6 and 7
 * show child 5, and 8 shows child 6.
 */
package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.view.widget.ProgressActionImageButton;

public class AudioControllerView extends MediaControllerView {
    @BindView(R.id.media_play)
    protected ProgressActionImageButton playButton;

    @BindView(R.id.media_pause)
    protected ProgressActionImageButton pauseButton;

    public AudioControllerView(Context context) {
        super(context);
    }

    public AudioControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initStateMap()
    {
        // The base pairs stay, except state 6, which the base maps to child 4 and which is
        // remapped here.
        super.initStateMap();
        stateToChild.put(7, 5);
        stateToChild.put(6, 5);
        stateToChild.put(8, 6);
    }

    public void showPlaying()
    {
        // Through the map built above, state 7 shows child 5.
        setControllerState(7);
    }

    public void setPlayListener(OnClickListener playListener){
        // The listener is set as given, without the DebouncingClickListener wrapper the base class
        // puts on its buttons.
        playButton.setOnClickListener(playListener);
    }

    public void setPauseListener(OnClickListener pauseListener){
        pauseButton.setOnClickListener(pauseListener);
    }
}
