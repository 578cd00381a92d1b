/*
 * A horizontal progress bar with a colored inner frame whose width is animated to show progress,
 * and an image that slides across it as a repeating shine. The constructors read the drawable and
 * background color from XML attributes, then build the frame and place the image inside it. setMax
 * and setProgress turn a progress value into a pixel width of the measured bar. The shine is
 * created on the first layout change, cancelled on detach and restarted on reattach, and it never
 * starts when no drawable was set.
 */
package com.drabenex.pictionary.ui.rewards;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;

public class AnimableProgressBar extends FrameLayout {
    private Drawable progressDrawable;
    private long max = 1;
    private FrameLayout container;
    private ImageView progressImage;
    /**
     * Gray unless loadAttributes reads another color. The one-argument constructor keeps this
     * value and leaves progressDrawable null, so that bar never shines.
     */
    private int backgroundColor = ContextCompat.getColor(getContext(), R.color.gray);
    ObjectAnimator shineAnimator;

    public AnimableProgressBar(Context context) {
        super(context);
        initViews(context);
    }

    public AnimableProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be loaded before initViews, because initViews applies progressDrawable
        // and backgroundColor to the views it creates.
        loadAttributes(attrs);
        initViews(context);
    }

    public AnimableProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
        initViews(context);
    }

    private void loadAttributes(AttributeSet attrs) {
        final Resources.Theme theme = getContext().getTheme();
        // Index 0 of the styleable supplies the drawable and index 1 the background color. The
        // array is recycled once both have been read.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, AppIds.ColorableProgressBarStyleable.AnimableProgressBar, 0, 0);
        progressDrawable = typedArray.getDrawable(0);
        backgroundColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.gray));
        typedArray.recycle();
    }

    private void initViews(Context context) {
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        container = new FrameLayout(context);
        addView(container, params);
        container.setBackgroundColor(backgroundColor);

        progressImage = new ImageView(context);
        progressImage.setImageDrawable(progressDrawable);
        container.addView(progressImage, params);
        progressImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Restarting only when the bounds change keeps the shine's travel range, which depends on
        // both measured widths, matched to the current size.
        if (changed) {
            startShine();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This only restarts a shine that existed before the bar was detached. A bar that was
        // never laid out still waits for onLayout.
        if (shineAnimator != null) {
            startShine();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (shineAnimator != null) {
            shineAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setProgress(long progress) {
        // The animation starts from the frame's current measured width, so a new call continues
        // from wherever the bar is drawn now. Before the first layout both widths are 0 and
        // nothing visibly moves.
        final ValueAnimator mAnimator = ValueAnimator.ofInt(container.getMeasuredWidth(), progressToWidth(progress));
        mAnimator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = value;
            container.setLayoutParams(params);
        });
        mAnimator.setDuration(200);
        mAnimator.start();
    }

    // Slides the progress image across the whole bar, endlessly.
    private void startShine() {
        if (progressDrawable == null) {
            return;
        }
        if (shineAnimator != null) {
            shineAnimator.cancel();
            shineAnimator = null;
        }
        // The image runs from one image width left of its parent's edge to one image width beyond
        // this bar's measured width, so each one-second pass crosses the whole bar.
        shineAnimator = ObjectAnimator.ofFloat(progressImage, "x", -progressImage.getMeasuredWidth(), getMeasuredWidth() + progressImage.getMeasuredWidth());
        shineAnimator.setRepeatMode(ValueAnimator.RESTART);
        shineAnimator.setDuration(1000);
        shineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shineAnimator.start();
    }

    private int progressToWidth(long progress) {
        // A zero or negative max gives width 0 instead of dividing by zero.
        if (max <= 0) {
            return 0;
        }
        // The product is formed in long arithmetic before dividing. For example, progress 3 on a
        // 300 px bar with max 10 gives 900 / 10 = 90 px. Progress above max yields a width larger
        // than the bar.
        return (int) (progress * getMeasuredWidth() / max);
    }
}
