/*
 * Rocks a view through the rotations added with addRotation, in order and 50 ms each, repeating
 * after a 700 ms pause until stop. Because running is read only when a pass ends, stop lets the
 * current pass finish. Each start builds a new AnimatorSet from the list, so steps must be added
 * before start, and after destroy the object cannot be used.
 */
package com.drabenex.pictionary.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.drabenex.utils.Logger;

import java.util.LinkedList;
import java.util.List;

public class ShakeAnimation {

    private View target;
    private List<Animator> animators;
    private AnimatorSet animatorSet;
    private boolean running;

    public ShakeAnimation(View target) {
        this.target = target;
        animators = new LinkedList<>();
        animatorSet = new AnimatorSet();
    }

    public void start() {
        running = true;
        // A set that is still running is reused. Since running was already set to true, a stop
        // followed by a start keeps it looping.
        if (animatorSet.isRunning()) {
            return;
        }

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animators);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Repeat the shake after a pause until stopped
                if (running) {
                    animatorSet.setStartDelay(700);
                    animatorSet.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        // The duration applies to each child, so DefaultShakeAnimation's four rotations make a 200
        // ms pass.
        animatorSet.setDuration(50);
        animatorSet.start();
    }

    public void stop() {
        running = false;
    }

    public void addRotation(float from, float to) {
        animators.add(ObjectAnimator.ofFloat(target, View.ROTATION, from, to));
    }

    public void destroy(){
        Logger.debug("ShakeAnimation", "Destroying ShakeAnimation");
        stop();
        target = null;

        // Listeners are removed first so the end callback fired by cancel cannot restart the set.
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        animatorSet = null;

        for (Animator animator : animators) {
            animator.removeAllListeners();
            animator.cancel();
        }

        animators.clear();
        animators = null;
    }
}
