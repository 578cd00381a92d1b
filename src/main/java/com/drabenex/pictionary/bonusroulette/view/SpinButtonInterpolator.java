/*
 * Interpolator that passes the animation's time fraction through an easing function and, as a side
 * effect, plays a one-shot rotation on a separate view plus a lift sound as progress builds up.
 * getInterpolation, called each frame, adds the change since the last call and ticks once that sum
 * reaches the fraction set by setSpeed. Ticks closer together than interval milliseconds are
 * dropped, but they still reset the sum.
 */
package com.drabenex.pictionary.bonusroulette.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.annimon.stream.function.Function;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.utils.SoundPlayer;

public class SpinButtonInterpolator implements Interpolator {

    private final Function<Float, Float> easing;

    private final long interval;
    private long lastSpinTime = 0;

    private float lastProgress;

    private float accumulated;
    private float speedFactor;

    private final View view;
    private final Animation spinAnimation;

    public SpinButtonInterpolator(View view, long interval, Function<Float, Float> easing) {
        this.view = view;
        this.easing = easing;
        this.interval = interval;
        this.spinAnimation = loadSpinAnimation();
    }

    private Animation loadSpinAnimation() {
        return AnimationUtils.loadAnimation(view.getContext(), R.anim.spin_button_rotation_clockwise);
    }

    /**
     * The fraction of progress per tick is slot size over total distance, e.g. 51.43 / 514.29 =
     * 0.1. A distance of 0 gives infinity, so no tick ever fires.
     */
    public void setSpeed(float distanceDegrees, float speedDegreesPerSecond) {
        this.speedFactor = speedDegreesPerSecond / distanceDegrees;
    }

    @Override
    public float getInterpolation(float t) {
        float progress = easing.apply(t);
        updateProgress(progress);
        return progress;
    }

    // Spins the view once enough progress has accumulated, at most once per interval.
    private void updateProgress(float progress) {
        accumulateDelta(progress);
        if (shouldSpin()) {
            if (System.currentTimeMillis() - lastSpinTime > interval) {
                spin();
                lastSpinTime = System.currentTimeMillis();
            }
            resetAccumulated();
        }
    }

    private boolean shouldSpin() {
        return accumulated >= speedFactor;
    }

    private void resetAccumulated() {
        accumulated = 0;
    }

    private void accumulateDelta(float progress) {
        // lastProgress carries over between runs, so a new run's first frame adds the drop from
        // the old final value; going from 1 back to 0 adds 1.
        accumulated += Math.abs(lastProgress - progress);
        lastProgress = progress;
    }

    private void spin() {
        view.startAnimation(spinAnimation);
        SoundPlayer.playLiftSound();
    }

}
