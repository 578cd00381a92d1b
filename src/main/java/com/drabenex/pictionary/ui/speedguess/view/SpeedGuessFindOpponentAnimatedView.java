/*
 * Fills a relative layout from one fixed layout resource, and does nothing else. Every constructor
 * ends in the same inflate, so the view looks the same whether it is built in code or from XML.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.drabenex.pictionary.R;

public class SpeedGuessFindOpponentAnimatedView extends RelativeLayout {

    public SpeedGuessFindOpponentAnimatedView(Context context) {
        super(context);
        initView(context);
    }

    public SpeedGuessFindOpponentAnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpeedGuessFindOpponentAnimatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated views as children of this layout.
        inflate(context, R.layout.view_speed_guess_find_opponent_animated, this);
    }
}
