/*
 * Shows one number for the speed-guess player bar, starting at 0 with its background hidden. The
 * parent view styles it through the setters. Each new value goes through animateCounter, which
 * cancels any running animation before starting a new one from SpeedGuessAnimations on the
 * background view and the text.
 */
package com.drabenex.pictionary.ui.speedguess.view.player;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;
import com.drabenex.pictionary.view.AutoResizeTextView;

class SpeedGuessPlayerProgressCounterView extends ConstraintLayout {

    @BindView(R.id.counter_text)
    protected AutoResizeTextView counterText;

    @BindView(R.id.counter_text_background)
    protected View counterBackgroundView;

    /**
     * Holds the last animation started so the next call can cancel it; null until the first
     * animateCounter call.
     */
    private Animator counterAnimator;

    public SpeedGuessPlayerProgressCounterView(Context context) {
        super(context);
        initView(context, null);
    }

    public SpeedGuessPlayerProgressCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SpeedGuessPlayerProgressCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_speed_guess_player_progress_counter, this);
        ButterKnife.bind(this);
        // Runs after binding, since it writes to the bound text and background views.
        resetCounter();
    }

    private void resetCounter() {
        counterText.setText("0");
        // INVISIBLE rather than GONE keeps the background's space in the layout while it is
        // hidden.
        counterBackgroundView.setVisibility(INVISIBLE);
    }

    public void setViewBackground(Drawable drawable) {
        setBackground(drawable);
    }

    public void setCounterBackground(Drawable drawable) {
        counterBackgroundView.setBackground(drawable);
    }

    public void setCounterPadding(int left, int top, int right, int bottom) {
        counterText.setPadding(left, top, right, bottom);
    }

    public void animateCounter(int newCount) {
        // Cancelling first stops two animations from driving the same text and background at once
        // when counts arrive quickly.
        cancelAnimation();

        counterAnimator = SpeedGuessAnimations.animateTextChange(counterBackgroundView, counterText, String.valueOf(newCount));
        counterAnimator.start();
    }

    private void cancelAnimation() {
        if (counterAnimator != null) {
            counterAnimator.cancel();
        }
    }

}
