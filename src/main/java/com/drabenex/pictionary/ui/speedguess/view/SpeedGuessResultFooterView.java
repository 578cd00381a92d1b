/*
 * Shows the final scores and answer times for both players in a footer. hideScores makes all five
 * labels invisible. showScores fills the two score labels and, after the given delay, pops in the
 * total and the scores one after another. showTimes fills the time labels and reveals them, and
 * when that reveal ends it scales all four value labels and colors the faster time green and the
 * slower red.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;

public class SpeedGuessResultFooterView extends LinearLayout {

    @BindView(R.id.total_text_view)
    protected View totalTextView;

    @BindView(R.id.my_score)
    protected TextView myScoreTextView;

    @BindView(R.id.opponents_score)
    protected TextView opponentsScoreTextView;

    @BindView(R.id.my_time)
    protected TextView myTimeTextView;

    @BindView(R.id.opponents_time)
    protected TextView opponentsTimeTextView;

    public SpeedGuessResultFooterView(Context context) {
        super(context);
        initView(context);
    }

    public SpeedGuessResultFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpeedGuessResultFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_speed_guess_result_footer, this);
        ButterKnife.bind(this);
    }

    public void hideScores() {
        // INVISIBLE rather than GONE keeps each label's space, so the footer does not change size
        // when they appear.
        totalTextView.setVisibility(INVISIBLE);
        myScoreTextView.setVisibility(INVISIBLE);
        opponentsScoreTextView.setVisibility(INVISIBLE);
        myTimeTextView.setVisibility(INVISIBLE);
        opponentsTimeTextView.setVisibility(INVISIBLE);
    }

    public void showScores(int myScore, int opponentsScore, int delayInMills) {
        myScoreTextView.setText(formatScore(myScore));
        opponentsScoreTextView.setText(formatScore(opponentsScore));
        // The delay goes to the staggered pop unchanged, and the returned animator is started
        // right away.
        SpeedGuessAnimations.staggeredPop(totalTextView, myScoreTextView, opponentsScoreTextView, delayInMills)
                .start();
    }

    public void showTimes(int myTime, int opponentsTime, int delayInMills) {
        myTimeTextView.setText(formatTime(myTime));
        opponentsTimeTextView.setText(formatTime(opponentsTime));

        Animator scalesAnimation = SpeedGuessAnimations.revealPair(myTimeTextView, opponentsTimeTextView, delayInMills);
        // The highlight waits for the reveal to end, so coloring starts only once both times are
        // fully shown.
        scalesAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                highlightWinner(myTime, opponentsTime);
            }
        });

        scalesAnimation.start();
    }

    private void highlightWinner(int myTime, int opponentsTime) {
        AnimatorSet result = new AnimatorSet();

        Animator scaleAnimation = SpeedGuessAnimations.scaleTextViews(myScoreTextView, opponentsScoreTextView,
                myTimeTextView, opponentsTimeTextView);
        // Equal times skip the color animation and only play the scaling.
        if (myTime != opponentsTime) {
            // The lower time wins: mine 12 and opponent's 15 give green_3 to mine and red_3 to the
            // opponent's.
            int myTimeColor = (myTime < opponentsTime) ? R.color.green_3 : R.color.red_3;
            int opponentsTimeColor = (opponentsTime < myTime) ? R.color.green_3 : R.color.red_3;
            Animator colorAnimation = SpeedGuessAnimations.animateTextColors(myTimeTextView, myTimeColor,
                    opponentsTimeTextView, opponentsTimeColor);

            result.playTogether(scaleAnimation, colorAnimation);
        } else {
            result.play(scaleAnimation);
        }

        result.start();
    }

    private String formatTime(int time) {
        // Adds a double-quote mark, so 15 is shown as 15".
        return formatScore(time).concat("\"");
    }

    private String formatScore(int score) {
        // Plain decimal text with no padding or grouping; for example, -3 becomes "-3".
        return String.valueOf(score);
    }
}
