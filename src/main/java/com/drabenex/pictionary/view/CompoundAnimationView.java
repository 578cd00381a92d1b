/*
 * A FrameLayout that stacks an optional placeholder image and an AnimationView, showing only one
 * of them at a time. Attributes read at construction give the placeholder, animation name,
 * one-shot, autoplay and scaling values, and setupViews then pushes them through the same public
 * setters callers use. setAnimationName loads the animation's document into the shared
 * AnimationRegistry when it is absent, replaces any earlier AnimationView, and falls back to a
 * drawable resource named like the animation when anything fails. When autoScale is on, onMeasure
 * fits the animation's size into the space offered and measures the layout exactly at the scaled
 * size. The update listener is kept in a field so that each AnimationView created later receives
 * it.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drabenex.animation.AnimationView;
import com.drabenex.animation.density.DensityUtil;
import com.drabenex.animation.parser.Animation2;
import com.drabenex.animation.parser.AnimationRegistry;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.asset.AssetFileSource;

/**
 * Special view that can show an optional placeholder but uses
 * AnimationView to show the animations itself.
 */
public class CompoundAnimationView extends FrameLayout {

    /**
     * Null until an animation loads and again after a failed load; every use checks for null
     * first.
     */
    private AnimationView animationView;
    private ImageView placeholderView;
    /**
     * Kept so it can be reattached to each new AnimationView, and used by setAnimating to simulate
     * start and loop callbacks when no animation exists.
     */
    private AnimationView.AnimationListener updateListener;
    private Drawable placeholderImage;
    private String animationName;
    private VisibilityChangeListener visibilityListener;
    private boolean oneShot;
    private boolean autoPlay;

    /**
     * With autoScale on, onMeasure computes scaleFactor; with it off, scaleFactor is applied once
     * when the AnimationView is created. The one-argument constructor reads no attributes, so both
     * keep the Java defaults (false and 0) until the setters change them.
     */
    private boolean autoScale;
    private float scaleFactor;

    public CompoundAnimationView(Context context) {
        super(context);
        init(null, 0);
    }

    public CompoundAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CompoundAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Attributes must be read first, because setupViews only replays the fields that
     * readAttributes fills.
     */
    private void init(AttributeSet attrs, int defStyle) {
        readAttributes(attrs, defStyle);
        setupViews();
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        if (attrs == null) {
            return;
        }
        // Resolved against the theme with the given default style and no default style resource;
        // the array has to be recycled once read.
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, AppIds.ColorableProgressBarStyleable.CompoundAnimationView,
                defStyle, 0);
        // indexes into the CompoundAnimationView styleable
        placeholderImage = typedArray.getDrawable(3);
        animationName = typedArray.getString(0);
        oneShot = typedArray.getBoolean(2, false);
        autoPlay = typedArray.getBoolean(4, false);

        // When the attributes are absent, auto-scaling defaults to on and the fixed scale to 1.0.
        autoScale = typedArray.getBoolean(1, true);
        scaleFactor = typedArray.getFloat(5, 1.0f);

        typedArray.recycle();
    }

    private void setupViews() {
        setPlaceholderImage(placeholderImage);
        setAnimationName(animationName);
        // setAnimationName has just made the animation visible. When a placeholder exists, this
        // switches back to it, so the animation appears only once autoplay or setAnimating starts
        // it.
        showPlaceholderView();
        if (autoPlay && animationView != null) {
            showAnimationView();
            // The start is queued on the view's message queue instead of running inside the
            // constructor.
            animationView.post(new Runnable() {
                @Override
                public void run() {
                    setAnimating(true);
                }
            });
        }
    }

    public void setOneShot(boolean oneShot) {
        this.oneShot = oneShot;
        if (this.animationView != null) {
            this.animationView.setOneShot(oneShot);
        }
    }

    /**
     * Takes a drawable resource id. If the lookup throws (for example for id 0), the error is
     * logged and the current placeholder is kept, but the placeholder is still shown afterwards.
     */
    public void setPlaceholderImage(int placeholderImage){
        try{
            setPlaceholderImage(ContextCompat.getDrawable(getContext(), placeholderImage));
        }catch (Exception e){
            Logger.error("CompoundAnimationView", "placeholder no encontrado para " + this.animationName, e);
        }
        showPlaceholderView();
    }

    public void setAnimationScale(float scale) {
        this.scaleFactor = scale;
        if (animationView != null) {
            animationView.setScale(scale);
        }
    }

    /**
     * A null drawable is ignored. The ImageView is created and added on the first non-null image
     * only, and because children stack in the order they are added, a placeholder created after
     * the animation view sits above it.
     */
    public void setPlaceholderImage(Drawable placeholderImage) {
        if(placeholderImage != null){
            if (this.placeholderView == null) {
                createPlaceholderView();
                addView(this.placeholderView);
            }
            this.placeholderImage = placeholderImage;
            this.placeholderView.setImageDrawable(this.placeholderImage);
        }
    }

    private void createPlaceholderView(){
        placeholderView = new ImageView(getContext());
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        placeholderView.setLayoutParams(layoutParams);
    }

    /**
     * A null name leaves the current name and animation untouched.
     */
    public void setAnimationName(String animationName) {
        if (animationName == null) {
            return;
        }
        this.animationName = animationName;
        try {
            // The registry is a shared singleton, so each name's document is read from assets only
            // once per process, from the asset folder named after the animation.
            if (!AnimationRegistry.getInstance().hasAnimation(animationName)) {
                AnimationRegistry.getInstance().loadDocument(new AssetFileSource(getContext().getResources().getAssets(), animationName), "animation.xml");
            }
            if (this.animationView != null) {
                // Removing the old child first keeps at most one AnimationView in the layout.
                this.removeView(animationView);
            }
            this.animationView = new AnimationView(getContext(), this.animationName);
            this.animationView.setOneShot(this.oneShot);

            if (this.updateListener != null) {
                this.animationView.setUpdateListener(this.updateListener);
            }

            // With autoScale on, the scale is set later in onMeasure instead.
            if(!autoScale){
                this.animationView.setScale(scaleFactor);
            }

            // Copies the size the AnimationView reports for itself and centres it in this frame.
            final LayoutParams layoutParams = new LayoutParams(this.animationView.getLayoutParams());
            layoutParams.gravity = Gravity.CENTER;

            this.addView(this.animationView, layoutParams);

            showAnimationView();
        } catch (Exception e) {
            Log.d("CompoundAnimationView", "Animation wasn't found, the convention is 'assets/{animationName}/{pixelDensity}', showing default view");
            showPlaceholderFromResource();
            showPlaceholderView();
            this.animationView = null;
        }
    }

    /**
     * Looks up a drawable resource whose name equals the animation name; getIdentifier yields 0
     * when none exists, and the int setter then logs the failure.
     */
    private void showPlaceholderFromResource() {
        this.setPlaceholderImage(getContext().getResources().getIdentifier(this.animationName, "drawable", getContext().getPackageName()));
    }

    /**
     * The placeholder is hidden only when an animation exists to replace it, so the frame never
     * goes blank.
     */
    private void showAnimationView() {
        if (placeholderView != null && animationView != null) {
            placeholderView.setVisibility(View.INVISIBLE);
        }

        if (this.animationView != null) {
            this.animationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The mirror rule: the animation is hidden only when a placeholder exists to take its place.
     */
    private void showPlaceholderView() {
        if (this.placeholderView != null) {
            this.placeholderView.setVisibility(View.VISIBLE);
        }
        if (animationView != null && placeholderView != null) {
            this.animationView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Without an animation but with a listener, playback is simulated: onStart fires at once and
     * onLoop 1000 ms later, both with null, so flows driven by the listener still move on. The
     * listener is checked again when the delayed call runs because it may have been cleared in
     * between.
     */
    public void setAnimating(boolean animated){
        if (animationView != null) {
            if (animated) {
                showAnimationView();
                animationView.start();
            } else {
                showPlaceholderView();
                animationView.stop();
            }
        }else if(updateListener != null){
            updateListener.onStart(null);
            postDelayed(() -> {
                if (updateListener != null) {
                    updateListener.onLoop(null);
                }
            }, 1000);
        }
    }

    public void setUpdateListener(AnimationView.AnimationListener updateListener) {
        this.updateListener = updateListener;
        if (this.animationView != null) {
            this.animationView.setUpdateListener(this.updateListener);
        }
    }

    /**
     * Unlike setAnimating(false), this stops playback without switching back to the placeholder.
     */
    public void stopAnimation() {
        if (animationView != null) {
            animationView.stop();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Animation2 animation = AnimationRegistry.getInstance().getAnimation(animationName);

        if (animation != null && autoScale && animationView != null) {
            // The natural size is taken at the density name that DensityUtil.pickDensityName
            // returns.
            Animation2.Size size = animation.getSize(DensityUtil.pickDensityName(getContext(), DensityUtil.Density.XXXHDPI));
            scaleFactor = computeScale(widthMeasureSpec, heightMeasureSpec, size);
            animationView.setScale(scaleFactor);
            // Measures exactly at the scaled size, truncated to int, whatever the parent offered.
            // For example, a 200x100 size at scale 1.5 gives 300x150.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec((int) (size.width * scaleFactor), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (size.height * scaleFactor), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int getAvailableWidth(int widthMeasureSpec) {
        // Padding is subtracted, so the scale fits only the content area.
        return MeasureSpec.getSize(widthMeasureSpec) - (getPaddingLeft() + getPaddingRight());
    }

    private int getAvailableHeight(int heightMeasureSpec) {
        return MeasureSpec.getSize(heightMeasureSpec) - (getPaddingTop() + getPaddingBottom());
    }

    /**
     * Takes the smaller of the width and height ratios, so the animation fits both ways while
     * keeping its aspect ratio. An UNSPECIFIED side is capped at 1 so it never enlarges. For
     * example, an EXACTLY 600 width with no padding over a size width of 200 gives 3, while an
     * UNSPECIFIED height of 400 over a size height of 100 gives 4, capped to 1, so the result is
     * 1.
     */
    private float computeScale(int widthMeasureSpec, int heightMeasureSpec, Animation2.Size size) {
        float availableWidthScale = getAvailableWidth(widthMeasureSpec) / size.width;
        float availableHeightScale = getAvailableHeight(heightMeasureSpec) / size.height;

        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            availableWidthScale = Math.min(availableWidthScale, 1);
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            availableHeightScale = Math.min(availableHeightScale, 1);
        }

        return Math.min(availableWidthScale, availableHeightScale);
    }

    public void setVisibilityChangeListener(VisibilityChangeListener listener) {
        visibilityListener = listener;
    }

    public String getAnimationName() {
        return animationName;
    }

    /**
     * The listener is told the old and new values even when they are equal.
     */
    @Override
    public void setVisibility(final int newVisibility) {
        final int oldVisibility = this.getVisibility();
        super.setVisibility(newVisibility);
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, oldVisibility, newVisibility);
        }
    }

    /**
     * Only stored; it takes effect at the next measure, or at the next setAnimationName when
     * turned off.
     */
    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }

    /**
     * Only stored; while autoScale is on, the next onMeasure overwrites it.
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
     * Listener for visibility changes
     */
    public interface VisibilityChangeListener {
        void onVisibilityChanged(View changedView, int oldVisibility, int newVisibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The listener is detached from the AnimationView but kept in the field. Re-attaching does
        // not restore it; only setUpdateListener or a new animation name does.
        if (animationView != null) {
            animationView.stop();
            animationView.setUpdateListener(null);
        }
    }
}
