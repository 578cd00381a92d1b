/*
 * Plays a three-part sparkle animation. playIntro runs a one-shot intro clip that then switches
 * itself to a repeating loop clip, and playOutro runs a one-shot closing clip. After construction
 * the view stays idle until one of these is called.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;

import com.drabenex.animation.AnimationView;
import com.drabenex.pictionary.animation.EmptyAnimationListener;

public class SparklesAnimationView extends CompoundAnimationView {

    public SparklesAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showPlaceholderFromResource();
    }

    public SparklesAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        showPlaceholderFromResource();
    }

    private void showPlaceholderFromResource() {
        // Starts idle; nothing plays until playIntro or playOutro is called.
        setAnimating(false);
    }

    public void playIntro() {
        setAnimationName("lineas_derecha_inicio");
        setOneShot(true);
        setAnimating(true);

        // The listener makes the view visible when the intro starts and hands over to the loop
        // clip on the first onLoop callback.
        setUpdateListener(new EmptyAnimationListener() {
            @Override
            public void onStart(AnimationView animationView) {
                if (animationView != null) {
                    animationView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onLoop(AnimationView animationView) {
                SparklesAnimationView.this.setAnimationName("lineas_derecha_loop");
                setOneShot(false);
                // The listener is removed before restarting so that the switch does not repeat on
                // later loops.
                setUpdateListener(null);
                setAnimating(true);
            }
        });
    }

    public void playOutro() {
        setAnimationName("lineas_derecha_fin");
        setOneShot(true);
        setAnimating(true);

    }

}
