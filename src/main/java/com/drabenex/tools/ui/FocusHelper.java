package com.drabenex.tools.ui;

import android.app.Activity;

/**
 * Keeps a full-screen activity immersive: the system bars are hidden at start and again each time
 * the window gets the focus back.
 */
public class FocusHelper {

    private final SystemUiHelper systemUi;

    public FocusHelper(Activity activity) {
        systemUi = new SystemUiHelper(activity);
    }

    public void init() {
        systemUi.setImmersive(true);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            systemUi.setImmersive(true);
        }
    }
}
