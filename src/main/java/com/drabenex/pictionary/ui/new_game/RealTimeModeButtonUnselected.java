/*
 * Unselected button for one game mode: it adds no behaviour and only picks the pic_mode_02 strings
 * that GameModeUnselectedButton shows as title and body.
 */
package com.drabenex.pictionary.ui.new_game;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.drabenex.pictionary.R;

public class RealTimeModeButtonUnselected extends GameModeUnselectedButton {

    public RealTimeModeButtonUnselected(Context context) {
        super(context);
    }

    public RealTimeModeButtonUnselected(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RealTimeModeButtonUnselected(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getTitleRes() {
        // Called from the superclass constructor, so it returns a constant rather than reading
        // instance state.
        return R.string.pic_mode_02;
    }

    @Override
    protected int getBodyRes() {
        return R.string.pic_mode_02_txt;
    }

}
