/*
 * Hosts a zoom level indicator and slides it in and out horizontally. Inflation parks the
 * indicator to the left by a fifth of the screen width. showIndicator slides it to zero over 500
 * ms, and hideIndicatorAfterDelay slides it back after a one-second delay, waiting for the show
 * animation to finish if it is still running. The shown and hidePending flags coordinate these two
 * calls. Zoom progress and level pass straight to the indicator.
 */
package com.drabenex.pictionary.ui.drawing.zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.utils.KeyboardUtils;
import com.drabenex.pictionary.R;

public class ZoomLayerView extends ConstraintLayout implements View.OnClickListener {

    @BindView(R.id.zoom_percentage_view)
    protected ZoomLevelIndicatorView zoomLevelIndicatorView;

    @BindView(R.id.zoom_touch_detector)
    protected View zoomTouchDetector;

    private float hiddenTranslation;
    private boolean shown = false;
    private boolean hidePending = false;

    public ZoomLayerView(final Context context) {
        super(context);
        init();
    }

    public ZoomLayerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomLayerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.zoom_layer_layout, this);
        ButterKnife.bind(this);

        positionIndicator();
    }


    public void showIndicator() {
        zoomLevelIndicatorView.animate().cancel();
        // The flags are reset after cancel(), so an end callback fired by cancelling an earlier
        // animation cannot leave them set.
        shown = false;
        hidePending = false;
        zoomLevelIndicatorView.clearAnimation();
        zoomLevelIndicatorView.animate().translationX(0).setStartDelay(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shown = true;
                // A hide requested during the show animation runs here. The listener is cleared so
                // that the hide's own end does not re-enter this block.
                if (hidePending) {
                    zoomLevelIndicatorView.animate().cancel();
                    zoomLevelIndicatorView.clearAnimation();
                    zoomLevelIndicatorView.animate().translationX(-hiddenTranslation).setStartDelay(1000).setListener(null).setDuration(500).start();
                }
            }
        }).start();
    }

    public void hideIndicatorAfterDelay() {
        hidePending = true;
        if (shown) {
            zoomLevelIndicatorView.animate().cancel();
            zoomLevelIndicatorView.clearAnimation();
            zoomLevelIndicatorView.animate().translationX(-hiddenTranslation).setStartDelay(1000).setDuration(500).start();
        }
    }

    private void positionIndicator() {
        // Example: a screen width of 1080 gives 216, so the hidden indicator sits at translationX
        // -216.
        hiddenTranslation = KeyboardUtils.getScreenWidth(getContext()) * 0.2f;
        // Zero delay and zero duration apply the hidden position immediately. This runs in init
        // after ButterKnife.bind has set the indicator field.
        zoomLevelIndicatorView.animate().translationX(-hiddenTranslation).setStartDelay(0).setDuration(0).start();
    }

    public void setZoomProgress(float progress) {
        zoomLevelIndicatorView.setProgress(progress);
    }

    public void setZoomLevel(ZoomLevel zoomLevel) {
        zoomLevelIndicatorView.setLevels(zoomLevel.levelCount, zoomLevel.currentLevel);
    }

    @Override
    public void onClick(final View v) {
    }

    public static class ZoomLevel {

        int levelCount = 4;
        /**
         * levelCount starts at 4; the constructor sets only currentLevel.
         */
        int currentLevel;

        public ZoomLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }
    }
}
