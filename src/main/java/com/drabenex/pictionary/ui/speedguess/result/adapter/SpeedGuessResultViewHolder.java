/*
 * Binds one step result row: the capitalized word, plus a check or cross mark and a time text for
 * each side. The marks and times are then either animated in or shown at once. The animated flag
 * lets only the first bind of a holder animate, so later binds of a reused holder, for any
 * position, take the immediate path.
 */
package com.drabenex.pictionary.ui.speedguess.result.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.game.results.StepResult;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;
import com.drabenex.pictionary.utils.StringUtils;

public class SpeedGuessResultViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.my_mark)
    protected ImageView myMark;
    @BindView(R.id.my_time)
    protected TextView myTime;
    @BindView(R.id.word)
    protected TextView wordTextView;
    @BindView(R.id.opponents_time)
    protected TextView opponentsTime;
    @BindView(R.id.opponents_mark)
    protected ImageView opponentsMark;

    private boolean animated = false;

    public SpeedGuessResultViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Marks and texts are set before the branch, so both the animated and the immediate path start
     * from the same content.
     */
    public void bind(int position, int visibleCount, StepResult result) {
        wordTextView.setText(StringUtils.capitalizeWords(result.getCard().getWord()));

        showMark(result.isCorrect(), myMark, result.getPoints(), myTime);
        showMark(result.isBonus(), opponentsMark, result.getFastFlag(), opponentsTime);

        if (!animated) {
            bindAndAnimate(position, visibleCount, result);
        } else {
            showResultImmediately(result);
        }
    }

    private void bindAndAnimate(int position, int visibleCount, StepResult result) {
        animateMarkIn(position, myMark);
        animateMarkIn(position, opponentsMark);
        // revealTime and emphasizeTime receive visibleCount as their last argument, and each
        // animates only when its flag is true: isCorrect for myTime, isBonus for opponentsTime.
        revealTime(result.isCorrect(), myTime, visibleCount);
        emphasizeTime(result.isBonus(), opponentsTime, visibleCount);
        animated = true;
    }

    /**
     * Clearing animations first keeps a pending pop-in or slide from overriding these states, and
     * a hidden time is set INVISIBLE so it still takes up its space in the row.
     */
    private void showResultImmediately(StepResult result) {
        resetMark(myMark);
        resetMark(opponentsMark);
        setVisibleIf(myTime, result.isCorrect());
        setVisibleIf(opponentsTime, result.isBonus());
    }

    private void animateMarkIn(int position, View mark) {
        SpeedGuessAnimations.popInAfterDelay(mark, position).start();
    }

    private void revealTime(boolean hasBonus, View opponentsTime, int position) {
        if (hasBonus) {
            // post queues the animation on the view's UI thread, so it starts after the current
            // bind returns.
            opponentsTime.post(() -> SpeedGuessAnimations.slideInWithScale(opponentsTime, position).start());
        }
    }

    private void emphasizeTime(boolean hasBonus, View opponentsTime, int position) {
        if (hasBonus) {
            opponentsTime.post(() -> SpeedGuessAnimations.slideInFromRight(opponentsTime, position).start());
        }
    }

    private void resetMark(View view) {
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
    }

    private void setVisibleIf(View view, boolean visible) {
        view.clearAnimation();
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A true flag shows the check and the number followed by a double quote, so 7 becomes 7". A
     * false flag shows the cross and leaves the time text as it was.
     */
    private void showMark(boolean isMark, ImageView mark, int points, TextView time) {
        if (isMark) {
            mark.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.check));
            time.setText(String.valueOf(points).concat("\""));
        } else {
            mark.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.cross));
        }
    }
}
