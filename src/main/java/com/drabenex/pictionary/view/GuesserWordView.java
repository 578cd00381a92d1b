/*
 * A TextView that flashes a word. setWord sets the text, plays an in animation that makes the view
 * visible as it starts, and schedules a hide 1500 ms later that plays a 300 ms out animation
 * ending invisible. The hide is a single shared Runnable, so a new word or a detach can cancel the
 * pending one.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.drabenex.pictionary.R;

public class GuesserWordView extends TextView {

    /**
     * A single instance is needed because removeCallbacks matches the exact Runnable object that
     * was posted.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            startHideAnimation();
        }
    };

    private final Animation.AnimationListener showListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private final Animation.AnimationListener hideListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // INVISIBLE rather than GONE, so the view keeps its layout space between words.
            setVisibility(INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public GuesserWordView(Context context) {
        super(context);
    }

    public GuesserWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuesserWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the word the guesser typed, then hides it again after a moment.
     */
    public void setWord(String word) {
        setText(word);
        // Cancelling the pending hide makes the word stay for a full 1500 ms after the latest
        // call. For example, calls at 0 ms and 1000 ms hide the word at 2500 ms.
        removeCallbacks(hideRunnable);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_guesser_word_view_in);
        animation.setAnimationListener(showListener);
        startAnimation(animation);
        postDelayed(hideRunnable, 1500);
    }

    private void startHideAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_guesser_word_view_out);
        // The duration is forced to 300 ms, whatever the animation resource specifies.
        animation.setDuration(300);
        animation.setAnimationListener(hideListener);
        startAnimation(animation);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes any pending hide so it does not start an animation on a detached view.
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }
}
