/*
 * Helpers for view animations. They attach a one-shot listener to a ViewGroup's layout
 * transitions, load XML animations with the application context, build scale animators, and turn
 * off RecyclerView change animations.
 */
package com.drabenex.pictionary.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drabenex.pictionary.PictionaryApplication;

public class ViewAnimations {

    public static void animateLayoutTransitions(ViewGroup viewGroup, final TransitionListener listener) {
        // The group must already have a LayoutTransition; a null here fails on the next line.
        final LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                listener.onTransitionStart();
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                listener.onTransitionEnd();
                // Removing itself at the first end makes each call notify for one transition only;
                // starts seen before that end all reach the listener.
                layoutTransition.removeTransitionListener(this);
            }
        });
    }

    public static void playAnimation(View view, int animationId) {
        // Passes a null listener, which leaves the animation with none.
        playAnimation(view,animationId,null);
    }

    public static void playAnimation(View view, int animationId, Animation.AnimationListener listener) {
        // Loaded with the application context, so the caller's Activity is not needed.
        Animation animation = AnimationUtils.loadAnimation(PictionaryApplication.getInstance(), animationId);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static void disableChangeAnimations(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Only SimpleItemAnimator exposes this switch; other animators are left untouched.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    public static Animator createScaleAnimator(View view, float from, float to, int duration) {
        AnimatorSet animator = new AnimatorSet();
        // The set's duration is applied to both children when it plays, matching the duration they
        // already carry.
        animator.setDuration(duration);
        animator.playTogether(
                createScaleXAnimator(view, from, to, duration),
                createScaleYAnimator(view, from, to, duration)
        );
        return animator;
    }

    public static Animator createScaleXAnimator(View view, float from, float to, int duration) {
        return ObjectAnimator.ofFloat(view, View.SCALE_X, from, to)
                .setDuration(duration);
    }

    public static Animator createScaleYAnimator(View view, float from, float to, int duration) {
        return ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to)
                .setDuration(duration);
    }

    /**
     * Both methods are empty, so subclasses override only the events they need.
     */
    public static abstract class TransitionListener {

        public void onTransitionStart() {
        }

        public void onTransitionEnd() {
        }
    }

}
