/*
 * Shows a win count and a loss count, each with a progress bar, and animates them up from zero.
 * Callers set wins and losses, then call startAnimation. That method turns the counts into bar
 * ratios and runs a two-second bounce animation on an invisible child view, whose per-frame
 * callback updates the counters and bars of this layout. The animating flag follows that
 * animation's start and end through the listener callbacks. Detaching from the window cancels the
 * animation and snaps everything to the final values.
 */
package com.drabenex.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.tools.R;

public class ProfileProgressBar extends RelativeLayout implements Animation.AnimationListener {

    private View dummyView;
    private TextView txtWin;
    private TextView txtLoses;
    private ProgressBar progressBarWin;
    private ProgressBar progressBarLossPercentage;

    private int wins = 0;
    private int loses = 0;
    /**
     * Fractions of the 1000-step bar maximum. They stay 0 until startAnimation computes them.
     */
    private float winRatio;
    private float loseRatio;
    private boolean animating = false;

    public ProfileProgressBar(Context context) {
        super(context);
        init(context);
    }

    public ProfileProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ProfileProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Every constructor calls this, so the child views are inflated and cached right after
     * construction.
     */
    public void init(Context context){
        inflate(context, R.layout.profile_progress_bar, this);
        dummyView = findViewById(R.id.dummy_view);
        txtWin = (TextView) findViewById(R.id.txtWin);
        txtLoses = (TextView) findViewById(R.id.txtLoses);
        progressBarWin = (ProgressBar) findViewById(R.id.progress_bar_win);
        progressBarLossPercentage = (ProgressBar) findViewById(R.id.progress_bar_loss);
    }

    /**
     * ProfileProgressBar_ calls this once its views report a change.
     */
    protected void resetTexts() {
        txtWin.setText(String.valueOf(0));
        txtLoses.setText(String.valueOf(0));
    }

    /**
     * Only stores the value; nothing on screen changes until startAnimation.
     */
    public void setWins(int wins){
        this.wins = wins;
    }

    public void setLoses(int loses){
        this.loses = loses;
    }

    public void startAnimation() {
        // The maximum is set before the ratios because the zero-game branch reads it: 1000 / 2000
        // gives 0.5 for each bar.
        progressBarWin.setMax(1000);
        progressBarLossPercentage.setMax(1000);

        if (wins + loses == 0) {
            winRatio = progressBarWin.getMax() / 2000f;
            loseRatio = progressBarLossPercentage.getMax() / 2000f;
        } else {
            winRatio = (float) wins / (wins + loses);
            loseRatio = (float) loses / (wins + loses);
            // Clamps the smaller side to 13.5% so it stays visible. Example: 1 win and 19 losses
            // give 0.05, clamped to 0.135 and 0.865; 3 wins and 1 loss give 0.75 and 0.25,
            // unchanged.
            if(winRatio < 0.135f) {
                winRatio = 0.135f;
                loseRatio = 0.865f;
            }else if(loseRatio < 0.135f) {
                winRatio = 0.865f;
                loseRatio = 0.135f;
            }
        }

        // Runs on dummyView only to get per-frame callbacks; the dummy view supplies the timing,
        // and the work happens on this layout's children.
        Animation mAnimation = new Animation() {

            private int lastWins = 0;
            private int lastLoses = 0;

            @Override
            protected void applyTransformation(float progress, Transformation t) {
                super.applyTransformation(progress, t);
                // BounceInterpolator makes progress fall back after first reaching 1, so a count
                // is only written when it rises or repeats. The numbers never run backwards while
                // the bars follow every bounce. Example: with 10 wins, progress 0.9 shows 9; a dip
                // to 0.7 gives 7 and leaves 9 on screen.
                int currentWins = Math.round(wins * progress);
                if (currentWins >= lastWins) {
                    lastWins = currentWins;
                    txtWin.setText(String.valueOf(lastWins));
                }
                // Bar value is max × progress × ratio, e.g. 1000 × 1.0 × 0.75 = 750 at the end.
                progressBarWin.setProgress((int) (progressBarWin.getMax() * progress * winRatio));
                int currentLoses = Math.round(loses * progress);
                if (currentLoses >= lastLoses) {
                    lastLoses = currentLoses;
                    txtLoses.setText(Integer.toString(lastLoses));
                }
                progressBarLossPercentage.setProgress((int) (progressBarLossPercentage.getMax() * progress * loseRatio));
            }
        };
        mAnimation.setDuration(2000);
        mAnimation.setAnimationListener(this);
        mAnimation.setInterpolator(new BounceInterpolator());
        dummyView.startAnimation(mAnimation);
    }

    public boolean isAnimating(){
        return animating;
    }

    public void cancelAnimation(){
        // Only acts while dummyView has an animation attached; reset returns that animation to its
        // initial state.
        if(dummyView.getAnimation() != null) {
            dummyView.getAnimation().cancel();
            dummyView.getAnimation().reset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();

        // Snaps to the final counts and bar positions so a view attached again later does not show
        // a half-finished animation. If startAnimation never ran, the ratios are 0 and both bars
        // stay empty.
        txtWin.setText(String.valueOf(wins));
        txtLoses.setText(String.valueOf(loses));
        progressBarWin.setProgress((int) (progressBarWin.getMax() * winRatio));
        progressBarLossPercentage.setProgress((int) (progressBarLossPercentage.getMax() * loseRatio));

        super.onDetachedFromWindow();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
