package com.drabenex.tools.ui;

import android.app.Activity;
import android.view.View;

/**
 * Hides or shows the system bars of an activity.
 */
public class SystemUiHelper {

    static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private final Activity activity;

    public SystemUiHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * true hides the system bars (sticky immersive), false shows them again.
     */
    public void setImmersive(boolean immersive) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(immersive ? IMMERSIVE_FLAGS : View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
