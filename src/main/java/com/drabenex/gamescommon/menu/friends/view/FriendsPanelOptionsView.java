/*
 * Base for rows with a sliding options strip that subclasses supply through getOptions. show
 * slides the strip in from the right over 300 ms and stores the listener its buttons call. hide
 * slides it out, drops the listener and clears the adapter's selection. The animation callbacks
 * post visibility changes: the strip becomes VISIBLE as the slide-in starts and INVISIBLE after
 * the slide-out ends. A null strip makes both calls do nothing.
 */
package com.drabenex.gamescommon.menu.friends.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.drabenex.gamescommon.menu.friends.FriendsAdapter;
import com.drabenex.gamescommon.menu.friends.FriendsPanel;

public abstract class FriendsPanelOptionsView extends RelativeLayout {

    /**
     * Not assigned here; subclasses must set it before hide runs, because hide calls
     * clearSelection on it.
     */
    protected FriendsAdapter adapter;
    protected FriendsPanel.FriendsPanelListener listener;

    private Animation.AnimationListener showAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            // Posting defers the visibility change to the view's message queue instead of applying
            // it inside the animation callback.
            post(new Runnable() {

                @Override
                public void run() {
                    final View options = getOptions();
                    if (options != null) {
                        options.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }
    };

    private Animation.AnimationListener hideAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            post(new Runnable() {

                @Override
                public void run() {
                    final View options = getOptions();
                    if (options != null) {
                        options.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    };

    public FriendsPanelOptionsView(Context context) {
        super(context);
    }

    public void show(FriendsPanel.FriendsPanelListener listener) {
        final View options = getOptions();
        if (options != null) {
            // The slide starts offset by the strip's own width; a 240-pixel strip begins 240 px to
            // the right and moves to 0. A strip never laid out has width 0 and simply appears.
            TranslateAnimation translateAnimation = new TranslateAnimation(options.getWidth(), 0, 0, 0);
            translateAnimation.setDuration(300);
            translateAnimation.setAnimationListener(showAnimationListener);
            options.startAnimation(translateAnimation);
            // The listener is stored only when a strip exists, so a null strip leaves any earlier
            // listener in place.
            this.listener = listener;
        }
    }

    protected abstract View getOptions();

    public boolean isOptionsVisible() {
        View options = getOptions();
        // Only VISIBLE counts. During a slide-out the strip still reads as visible until the
        // posted runnable hides it.
        return (options == null) ? false : getOptions().getVisibility() == View.VISIBLE;
    }

    public void hide() {
        final View options = getOptions();
        if (options != null) {
            // Mirrors show: the strip moves from 0 to its own width, and the end callback then
            // hides it.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, options.getWidth(), 0, 0);
            translateAnimation.setDuration(300);
            translateAnimation.setAnimationListener(hideAnimationListener);
            options.startAnimation(translateAnimation);
            // Clearing the listener as the slide begins means taps during the 300 ms animation are
            // ignored.
            listener = null;
            adapter.clearSelection();
        }
    }

}
