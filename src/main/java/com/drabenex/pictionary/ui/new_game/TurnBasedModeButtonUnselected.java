/*
 * Unselected button for one game mode: it adds no behaviour and only picks the pic_mode_01 strings
 * that GameModeUnselectedButton shows as title and body.
 */
package com.drabenex.pictionary.ui.new_game;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.drabenex.pictionary.R;

public class TurnBasedModeButtonUnselected extends GameModeUnselectedButton {

    public TurnBasedModeButtonUnselected(Context context) {
        super(context);
    }

    public TurnBasedModeButtonUnselected(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TurnBasedModeButtonUnselected(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getTitleRes() {
        // Called from the superclass constructor, so it returns a constant rather than reading
        // instance state.
        return R.string.pic_mode_01;
    }

    @Override
    protected int getBodyRes() {
        return R.string.pic_mode_01_txt;
    }

}
