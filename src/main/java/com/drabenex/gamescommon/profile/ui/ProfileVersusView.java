package com.drabenex.gamescommon.profile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Profile part that compares the player with the one viewing the profile.
 */
public class ProfileVersusView extends LinearLayout {

    public ProfileVersusView(Context context) {
        super(context);
    }

    public ProfileVersusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileVersusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
