/*
 * Holds one row of the results list: a word together with each player's mark and answer time. bind
 * writes the text and images first. On this holder's first bind it then plays pop-in and slide-in
 * animations using delays chosen by the caller, and on every later bind it sets the final
 * visibility straight away. The animated-or-not state is tracked per holder, not per word, so a
 * recycled holder shows new words without animating.
 */
package com.drabenex.pictionary.turnbasedguess.result;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;
import com.drabenex.pictionary.utils.StringUtils;

public class TurnBasedGuessResultViewHolder extends RecyclerView.ViewHolder {

    protected @BindView(R.id.word)
    TextView wordTextView;

    protected @BindView(R.id.my_mark)
    ImageView myMark;

    protected @BindView(R.id.my_time)
    TextView myTime;

    protected @BindView(R.id.opponents_time)
    TextView opponentsTime;

    protected @BindView(R.id.opponents_mark)
    ImageView opponentsMark;

    /**
     * Set to true after the first animated bind and never reset, so only the first bind of this
     * holder animates.
     */
    private boolean animationsPlayed = false;

    public TurnBasedGuessResultViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final int markDelay, final int timeDelay, final WordResult result) {
        wordTextView.setText(StringUtils.capitalizeWords(result.getWord()));
        // Marks and times are set before either path, so both the animated and the final state
        // show the current word's values.
        setMarkAndTime(result.getMyAnswer(), myMark, result.getMyTime(), myTime);
        setMarkAndTime(result.getOpponentAnswer(), opponentsMark, result.getOpponentTime(), opponentsTime);

        if (!animationsPlayed) {
            animateResult(markDelay, timeDelay, result);
        } else {
            showFinalState(result);
        }
    }

    private void animateResult(final int markDelay, final int timeDelay, final WordResult result) {
        animateMark(markDelay, myMark);
        animateMark(markDelay, opponentsMark);

        // Each player's time slides in only when that player's answer is correct, and the two
        // times slide in from different directions.
        showTimeForWinner(result.getMyAnswer(), myTime, timeDelay);
        showTimeForLoser(result.getOpponentAnswer(), opponentsTime, timeDelay);

        animationsPlayed = true;
    }

    private void showFinalState(final WordResult result) {
        resetView(myMark);
        resetView(opponentsMark);

        // The time of a wrong answer stays INVISIBLE, so it still takes up its space in the row.
        setViewVisible(myTime, result.getMyAnswer().isCorrect());
        setViewVisible(opponentsTime, result.getOpponentAnswer().isCorrect());
    }

    private void animateMark(final int delay, final View mark) {
        SpeedGuessAnimations.popInAfterDelay(mark, delay).start();
    }

    private void showTimeForWinner(final Answer myResult, final View time, final int delay) {
        if (myResult.isCorrect()) {
            // Posted to the view's queue, so the slide is built and started on a later main-thread
            // pass instead of inside bind.
            time.post(() -> SpeedGuessAnimations.slideInWithScale(time, delay).start());
        }
    }

    private void showTimeForLoser(final Answer result, final View time, final int delay) {
        if (result.isCorrect()) {
            time.post(() -> SpeedGuessAnimations.slideInFromRight(time, delay).start());
        }
    }

    private void resetView(final View view) {
        // clearAnimation cancels any view Animation still set on the mark before it is made
        // visible.
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
    }

    private void setViewVisible(final View view, final boolean visible) {
        view.clearAnimation();
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A correct answer shows a check, and its time 7 is written as 7 followed by a double quote.
     * An incorrect answer shows a cross and leaves the time text alone. An answer that is neither
     * leaves both the image and the text as they were.
     */
    private void setMarkAndTime(final Answer result, final ImageView mark, final Integer time, final TextView timeText) {
        if (result.isCorrect()) {
            mark.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.check));
            timeText.setText(String.valueOf(time).concat("\""));
        } else if (result.isIncorrect()) {
            mark.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.cross));
        }
    }
}
