/*
 * Shows a progress bar whose red fill fades as progress grows. Each setProgress call stores the
 * value, then works out the share of the maximum still remaining. It scales the red color's own
 * alpha by that share and draws the result as a tint over the progress layer of the bar's current
 * drawable.
 */
package com.drabenex.pictionary.ui.speedguess.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.drabenex.pictionary.R;

public class SpeedGuessTimeBarView extends ProgressBar {

    public SpeedGuessTimeBarView(Context context) {
        super(context);
    }

    public SpeedGuessTimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedGuessTimeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        updateBarColor(progress);
    }

    private void updateBarColor(int progress) {
        // Example: progress 30 of a maximum of 120 gives 1 - 0.25 = 0.75, so the red keeps three
        // quarters of its alpha; at progress equal to the maximum the tint is fully transparent.
        final float remainingTimeRatio = getRemainingRatio(progress);
        final int barColor = withAlpha(remainingTimeRatio, ContextCompat.getColor(getContext(), R.color.red));

        Drawable progressDrawable = getBarDrawable();
        if (progressDrawable != null) {
            // SRC_OVER paints the translucent tint on top of the layer's own pixels rather than
            // replacing them.
            progressDrawable.setColorFilter(barColor, PorterDuff.Mode.SRC_OVER);
        }
    }

    /**
     * The float parameter makes the division floating point; with two ints, any progress below the
     * maximum would divide to 0.
     */
    private float getRemainingRatio(float progress) {
        return 1 - (progress / getMax());
    }

    private int withAlpha(float alpha, int color) {
        // The cast truncates, so an alpha of 255 scaled by 0.75 gives 191.25 and becomes 191.
        return Color.argb((int) (Color.alpha(color) * alpha),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    private Drawable getBarDrawable() {
        // getCurrent picks the drawable for the bar's present state, which must be a LayerDrawable
        // or the cast throws; findDrawableByLayerId returns null when no layer has the progress
        // id, a case updateBarColor skips.
        return ((LayerDrawable) getProgressDrawable().getCurrent()).findDrawableByLayerId(android.R.id.progress);
    }
}
