package com.drabenex.gamescommon.profile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Profile part that shows the player's performance; ProfilePerformanceView_ calls initViews once it is inflated.
 */
public class ProfilePerformanceView extends LinearLayout {

    public ProfilePerformanceView(Context context) {
        super(context);
    }

    public ProfilePerformanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfilePerformanceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void initViews() {
    }
}
