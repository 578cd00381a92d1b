/*
 * Fills a linear layout with a fixed header layout from each constructor, and does nothing else.
 * Attributes from XML reach only the LinearLayout superclass.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.drabenex.pictionary.R;

public class SpeedGuessFindOpponentHeaderView extends LinearLayout {

    public SpeedGuessFindOpponentHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public SpeedGuessFindOpponentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpeedGuessFindOpponentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this as the root, the inflated children are added straight into the layout.
        inflate(context, R.layout.view_speed_guess_opponent_header, this);
    }
}
