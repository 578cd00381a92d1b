/*
 * Moves and rescales one view between two frames. buildPositionAnimator turns the difference
 * between the frames' centres into translation offsets, and buildSizeAnimator turns the ratio of
 * their sizes into X and Y scale factors. playTransition runs both in one AnimatorSet with the
 * caller's listener and starts it. Each call builds new animators, so the class keeps only the
 * view.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import animation.ViewAnimationsKt;
import com.drabenex.pictionary.view.Frame;
import com.drabenex.pictionary.view.Position;
import com.drabenex.pictionary.view.Size;

public final class CategoryTransition {

    private final View view;

    public CategoryTransition(View view) {
        this.view = view;
    }

    public static final Companion Companion = new Companion();
    
    public final void playTransition(Frame frameStart, Frame frameEnd, AnimatorListenerAdapter listener) {
        AnimatorSet transitionSet = new AnimatorSet();
        Animator translationTransition = buildPositionAnimator(frameStart, frameEnd);
        Animator scaleTransition = buildSizeAnimator(frameStart, frameEnd);
        transitionSet.playTogether(translationTransition, scaleTransition);
        // Attached to the set, so onAnimationEnd fires once, after both the move and the scale
        // finish.
        transitionSet.addListener(listener);
        transitionSet.start();
    }

    private Animator buildPositionAnimator(Frame frameStart, Frame frameEnd) {
        Position initialPosition = frameStart.getCenter();
        Position finalPosition = frameEnd.getCenter();
        // Offsets are start centre minus end centre. For example, start (100, 300) and end (540,
        // 960) give (-440, -660).
        return ViewAnimationsKt.animateTranslation$default(view, deltaX(initialPosition, finalPosition), deltaY(initialPosition, finalPosition), 0, 0, 350, null, 44, null);
    }

    private Animator buildSizeAnimator(Frame frameStart, Frame frameEnd) {
        Size sizeStart = frameStart.getSize();
        Size sizeEnd = frameEnd.getSize();
        // Scale factors are start size over end size. For example, widths 200 and 800 give 0.25,
        // and heights 150 and 600 give 0.25.
        return ViewAnimationsKt.pulse$default(view, 0, scaleXRatio(sizeStart, sizeEnd), scaleYRatio(sizeStart, sizeEnd), 0, 0, 0, 0, 350, 75, 121, null);
    }

    private int deltaY(Position initialPosition, Position finalPosition) {
        return initialPosition.getY() - finalPosition.getY();
    }

    private int deltaX(Position initialPosition, Position finalPosition) {
        return initialPosition.getX() - finalPosition.getX();
    }

    /**
     * Float division means an end height of 0 yields Infinity, or NaN when both heights are 0,
     * instead of throwing.
     */
    private float scaleYRatio(Size sizeStart, Size sizeEnd) {
        return (float) sizeStart.getHeight() / (float) sizeEnd.getHeight();
    }

    /**
     * Casting before dividing keeps the fraction; integer division of 200 by 800 would give 0.
     */
    private float scaleXRatio(Size sizeStart, Size sizeEnd) {
        return (float) sizeStart.getWidth() / (float) sizeEnd.getWidth();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
