/*
 * Makes a view visible and starts one translation animation whose vertical argument is minus twice
 * the view's height; the animator is started and not kept.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.view.View;

import animation.ViewAnimationsKt;

public final class ViewSlideUp {
    
    private final View view;

    public ViewSlideUp(View view) {
        this.view = view;
    }

    public final void slideUp() {
        view.setVisibility(View.VISIBLE);
        // For a 120-pixel view the vertical argument is -240; before layout the height is 0, so
        // the argument is 0.
        ViewAnimationsKt.animateTranslation$default(view, 0, -view.getHeight() * 2, 0, 0, 300, null, 45, null).start();
    }
}
