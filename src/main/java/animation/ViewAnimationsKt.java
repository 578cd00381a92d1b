/*
 * Measures where a view sits in its window and builds Android animators for its alpha, scale and
 * translation. Each animate method and pulse has a $default variant that takes a bit mask; each
 * set bit replaces one argument with a fixed default before delegating. pulse chains two scale
 * animations, growing the view to growFactor and then settling it on the end scale. Nothing here
 * starts an animator, so callers must call start on the returned Animator.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.drabenex.pictionary.view.Frame;
import com.drabenex.pictionary.view.Position;
import com.drabenex.pictionary.view.Size;

import kotlin.jvm.internal.Intrinsics;

/**
 * This file declares helper methods related to android views like retrieving a view's position on
 * the screen or creating useful animations.
 */
public final class ViewAnimationsKt {

    /**
     * Callers also reach getWindowBounds through Companion.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the static getWindowBounds, so both entry points give the same Frame.
         */
        public final Frame getWindowBounds(View view) {
            return ViewAnimationsKt.getWindowBounds(view);
        }
    }

    /**
     * Position holds the view's centre, not its corner: integer division rounds down, so a
     * 101-pixel-wide view whose left edge is at x=10 gets centerX 10+50=60.
     */
    public static final Frame getWindowBounds(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        int[] position = new int[2];
        // Fills position with the top-left corner as [x, y] in window coordinates; before layout
        // the width and height read as 0, giving a zero-sized Frame.
        view.getLocationInWindow(position);
        int centerX = position[0] + view.getWidth() / 2;
        int centerY = position[1] + view.getHeight() / 2;
        return new Frame(new Size(view.getWidth(), view.getHeight()), new Position(centerX, centerY));
    }

    /**
     * Bit 1 sets from to 0, bit 2 sets to to 1, bit 4 sets duration to 1000 ms and bit 8 supplies
     * a new LinearInterpolator; mask 3 thus fades in from fully transparent to opaque with the
     * given duration and interpolator. The last parameter is not read.
     */
    public static Animator animateAlpha$default(View view, float from, float to, long duration, TimeInterpolator timeInterpolator, int defaultsMask, Object ignored) {
        return animateAlpha(view, (defaultsMask & 1) != 0 ? (float) 0 : from, (defaultsMask & 2) != 0 ? 1.0f : to, (defaultsMask & 4) != 0 ? 1000 : duration, (defaultsMask & 8) != 0 ? new LinearInterpolator() : timeInterpolator);
    }

    public static final Animator animateAlpha(View view, float from, float to, long duration, TimeInterpolator timeInterpolator) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        Intrinsics.checkParameterIsNotNull(timeInterpolator, "timeInterpolator");
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{from, to});
        Intrinsics.checkExpressionValueIsNotNull(animator, "animator");
        animator.setInterpolator(timeInterpolator);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * The end scales get the same defaults as the start scales, and growFactor defaults to 1.03.
     * totalDuration and morphDuration have no default bit and are always taken as passed.
     */
    public static Animator pulse$default(View view, float startScale, float startScaleX, float startScaleY, float endScale, float endScaleX, float endScaleY, float growFactor, long totalDuration, long morphDuration, int defaultsMask, Object ignored) {
        if ((defaultsMask & 1) != 0) {
            startScale = 1.0f;
        }
        // This runs after the startScale default above, so with mask 3 both startScale and
        // startScaleX become 1.0.
        if ((defaultsMask & 2) != 0) {
            startScaleX = startScale;
        }
        if ((defaultsMask & 4) != 0) {
            startScaleY = startScale;
        }
        if ((defaultsMask & 8) != 0) {
            endScale = 1.0f;
        }
        // The endScale copies for bits 16 and 32 read endScale after its own default, so mask 127
        // yields starts of 1, ends of 1 and growFactor 1.03.
        return pulse(view, startScale, startScaleX, startScaleY, endScale, (defaultsMask & 16) != 0 ? endScale : endScaleX, (defaultsMask & 32) != 0 ? endScale : endScaleY, (defaultsMask & 64) != 0 ? 1.03f : growFactor, totalDuration, morphDuration);
    }

    /**
     * The grow phase lasts totalDuration - morphDuration and the settle phase lasts morphDuration.
     * With 1000 and 300, the view scales to growFactor over 700 ms, then to the end scales over
     * 300 ms. morphDuration must not exceed totalDuration, because setDuration rejects a negative
     * duration.
     */
    public static final Animator pulse(View view, float startScale, float startScaleX, float startScaleY, float endScale, float endScaleX, float endScaleY, float growFactor, long totalDuration, long morphDuration) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        // Mask 393 keeps the defaults for the unused base scales, the start delay and the interpolator
        Animator morphAnimation = animateScale$default(view, 0.0f, startScaleX, startScaleY, 0.0f, growFactor, growFactor, totalDuration - morphDuration, 0, null, 393, null);
        Animator shrinkAnimation = animateScale$default(view, 0.0f, growFactor, growFactor, 0.0f, endScaleX, endScaleY, morphDuration, 0, null, 393, null);
        AnimatorSet pulse = new AnimatorSet();
        // playSequentially starts the settle phase only when the grow phase ends, so the two never
        // fight over SCALE_X and SCALE_Y.
        pulse.playSequentially(new Animator[]{morphAnimation, shrinkAnimation});
        return pulse;
    }

    /**
     * The default scale is 0 here but 1 in pulse. Bits 1, 2, 4, 8, 16 and 32 pick start and end
     * scales, 64 sets duration to 1000 ms, 128 sets startDelay to 0 and 256 supplies a
     * LinearInterpolator.
     */
    public static Animator animateScale$default(View view, float startScale, float startScaleX, float startScaleY, float endScale, float endScaleX, float endScaleY, long duration, long startDelay, TimeInterpolator timeInterpolator, int defaultsMask, Object ignored) {
        if ((defaultsMask & 1) != 0) {
            startScale = 0.0f;
        }
        if ((defaultsMask & 2) != 0) {
            startScaleX = startScale;
        }
        if ((defaultsMask & 4) != 0) {
            startScaleY = startScale;
        }
        if ((defaultsMask & 8) != 0) {
            endScale = 0.0f;
        }
        return animateScale(view, startScale, startScaleX, startScaleY, endScale, (defaultsMask & 16) != 0 ? endScale : endScaleX, (defaultsMask & 32) != 0 ? endScale : endScaleY, (defaultsMask & 64) != 0 ? 1000 : duration, (defaultsMask & 128) != 0 ? 0 : startDelay, (defaultsMask & 256) != 0 ? new LinearInterpolator() : timeInterpolator);
    }

    /**
     * Both axes share one interpolator and run together, so a uniform start and end keep the
     * view's aspect ratio throughout.
     */
    public static final Animator animateScale(View view, float startScale, float startScaleX, float startScaleY, float endScale, float endScaleX, float endScaleY, long duration, long startDelay, TimeInterpolator timeInterpolator) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        Intrinsics.checkParameterIsNotNull(timeInterpolator, "timeInterpolator");
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{startScaleX, endScaleX});
        Intrinsics.checkExpressionValueIsNotNull(scaleX, "scaleX");
        scaleX.setInterpolator(timeInterpolator);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{startScaleY, endScaleY});
        Intrinsics.checkExpressionValueIsNotNull(scaleY, "scaleY");
        scaleY.setInterpolator(timeInterpolator);
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(new Animator[]{scaleX, scaleY});
        // The set's duration replaces that of both child animators, and startDelay holds back the
        // whole set.
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        return animator;
    }

    /**
     * Every translation bit defaults its value to 0; bit 16 sets duration to 1000 ms and bit 32
     * supplies a LinearInterpolator.
     */
    public static Animator animateTranslation$default(View view, float startTranslationX, float startTranslationY, float endTranslationX, float endTranslationY, long duration, TimeInterpolator timeInterpolator, int defaultsMask, Object ignored) {
        return animateTranslation(view, (defaultsMask & 1) != 0 ? (float) 0 : startTranslationX, (defaultsMask & 2) != 0 ? (float) 0 : startTranslationY, (defaultsMask & 4) != 0 ? (float) 0 : endTranslationX, (defaultsMask & 8) != 0 ? (float) 0 : endTranslationY, (defaultsMask & 16) != 0 ? 1000 : duration, (defaultsMask & 32) != 0 ? new LinearInterpolator() : timeInterpolator);
    }

    public static final Animator animateTranslation(View view, float startTranslationX, float startTranslationY, float endTranslationX, float endTranslationY, long duration, TimeInterpolator timeInterpolator) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        Intrinsics.checkParameterIsNotNull(timeInterpolator, "timeInterpolator");
        // Translation values are pixel offsets from the view's layout position, not absolute
        // window coordinates.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{startTranslationX, endTranslationX});
        Intrinsics.checkExpressionValueIsNotNull(moveX, "moveX");
        moveX.setInterpolator(timeInterpolator);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{startTranslationY, endTranslationY});
        Intrinsics.checkExpressionValueIsNotNull(moveY, "moveY");
        moveY.setInterpolator(timeInterpolator);
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(new Animator[]{moveX, moveY});
        animator.setDuration(duration);
        return animator;
    }
}
