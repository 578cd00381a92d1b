/*
 * Builds the Android property animations for the speed-guess screen and returns them unstarted, so
 * the caller decides when to start them. Most public methods combine small private builders for
 * scale, translation, alpha and text colour into an AnimatorSet, and attach listeners that change
 * visibility at start or end so a view shows only once its animation plays. Many builders read the
 * view's width or height when called, so views should already be laid out or the offsets come out
 * as zero. Staggered entries take their start delays from delayForIndex, and animateTextChange
 * chains five short steps that fade an overlay view in and out while the target's text is swapped.
 */
package com.drabenex.pictionary.ui.speedguess.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.annimon.stream.function.IndexedFunction;
import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.utils.ViewAnimations;

import java.util.List;

public class SpeedGuessAnimations {

    /**
     * Same pop as popOutDelayed but the fade-out begins as soon as the scale-up ends.
     */
    public static Animator popOut(final View view) {
        return popOutWithDelay(view, 0);
    }

    /**
     * Holds the popped view on screen for 700 ms before fading, so the whole run lasts 500 + 700 +
     * 200 = 1400 ms.
     */
    public static Animator popOutDelayed(final View view) {
        return popOutWithDelay(view, 700);
    }

    /**
     * Scales both axes from 0 to 1 over 500 ms with overshoot, then, after the given delay, fades
     * alpha from 1 to 0 over 200 ms; the delay counts from the end of the scale because fadeOut is
     * chained with before().
     */
    private static Animator popOutWithDelay(final View view, final long delay) {
        OvershootInterpolator interpolator = new OvershootInterpolator();
        ObjectAnimator scaleX = scaleXIn(view, interpolator, 500);
        ObjectAnimator scaleY = scaleYIn(view, interpolator, 500);
        ObjectAnimator fadeOut = fadeOut(view, interpolator, 200);
        fadeOut.setStartDelay(delay);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
                // A previous run leaves alpha at 0 after the fade, so it is reset here or the view
                // would scale up invisibly.
                view.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the view once faded; alpha stays at 0 until the next start resets it.
                view.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.play(scaleX).with(scaleY).before(fadeOut);

        return animatorSet;
    }

    /**
     * Blends textColor from the given colour to red over 500 ms with a bounce, then puts the given
     * colour back at the end, so the red only lasts while the animation runs.
     */
    public static Animator flashTextColorToRed(final TextView textView, final int color) {
        ObjectAnimator flash = ObjectAnimator.ofObject(textView, "textColor", new ArgbEvaluator(), color, Color.RED);
        flash.setDuration(500);
        flash.setInterpolator(new BounceInterpolator());
        flash.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setTextColor(color);
            }
        });
        return flash;
    }

    /**
     * The animator has no property values, so it only serves as a 700 ms timer: the text turns
     * green at start and switches straight back to the given colour at end, with no blend between
     * them.
     */
    public static Animator flashTextColorFromGreen(final TextView textView, final int color) {
        ObjectAnimator flash = ObjectAnimator.ofPropertyValuesHolder(textView);
        flash.setDuration(700);
        flash.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.green_experience_bar));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setTextColor(color);
            }
        });
        return flash;
    }

    /**
     * Fades alpha 1 to 0 over 500 ms and back forever, so it never ends by itself; the caller must
     * cancel it, and the cancel listener puts alpha back at 1 wherever the pulse was.
     */
    public static Animator pulseAlpha(final View target) {
        // A null interpolator makes the animator use linear timing.
        ObjectAnimator fadeOut = fadeOut(target, null, 500);
        fadeOut.setRepeatCount(ValueAnimator.INFINITE);
        fadeOut.setRepeatMode(ValueAnimator.REVERSE);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                target.setAlpha(1);
            }
        });
        return fadeOut;
    }

    @Deprecated
    private static ObjectAnimator scaleXIn(View view, Interpolator interpolator, long duration) {
        // Grows scaleX from 0 to 1; popOutWithDelay, scaleInFromHidden and scaleInBothAxes share
        // this start value.
        ObjectAnimator animOut = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f).setDuration(duration);
        animOut.setInterpolator(interpolator);
        return animOut;
    }

    @Deprecated
    private static ObjectAnimator scaleYIn(View view, Interpolator interpolator, long duration) {
        ObjectAnimator animOut = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f).setDuration(duration);
        animOut.setInterpolator(interpolator);
        return animOut;
    }

    private static ObjectAnimator fadeOut(View view, Interpolator interpolator, long duration) {
        ObjectAnimator animOut = alphaAnimator(view, 1f, 0f).setDuration(duration);
        animOut.setInterpolator(interpolator);
        return animOut;
    }

    /**
     * Over 1000 ms, together: the opponent avatar travels from one own width left of its spot to
     * the container's width, while stretching from zero width out of its left edge, and my avatar
     * slides in from the combined width of both avatars to its spot. With an opponent 100 px wide
     * and a container 400 px wide, the opponent runs from -100 to 400.
     */
    public static Animator slideAndScaleIn(final View container, final View myAvatar, View opponentAvatar) {
        ObjectAnimator slideIn = translateXIn(container, opponentAvatar);
        ObjectAnimator togglePlayers = scaleXFromLeft(opponentAvatar);
        ObjectAnimator slideOffset = slideFromLeftOffset(myAvatar, opponentAvatar);

        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Makes the container visible at full alpha at start, since an earlier animation
                // may have left it hidden or transparent.
                container.setVisibility(View.VISIBLE);
                container.setAlpha(1f);
            }
        });
        set.play(slideIn).with(togglePlayers).with(slideOffset);
        return set;
    }

    private static ObjectAnimator translateXIn(View container, View view) {
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.getWidth(), container.getWidth());
        slideIn.setDuration(1000);
        return slideIn;
    }

    private static ObjectAnimator scaleXFromLeft(View view) {
        ObjectAnimator togglePlayers = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f);
        togglePlayers.setDuration(1000);
        // Pivoting at the left edge makes the scale grow rightward; the pivot stays set on the
        // view after the animation.
        view.setPivotX(0);
        return togglePlayers;
    }

    private static ObjectAnimator slideFromLeftOffset(View view, View opponentAvatar) {
        ObjectAnimator slideOffset = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -(view.getWidth() + opponentAvatar.getWidth()), 0f);
        slideOffset.setDuration(1000);
        return slideOffset;
    }

    /**
     * Slides both avatars in toward each other, starts the question scale-in and runs startDeck at
     * the moment they meet, shakes them, and runs onEnd when the shake ends.
     */
    public static Animator playSequenceWithCallbacks(View container, View myAvatar, View opponentAvatar, final Runnable startDeck, final Runnable onEnd) {
        final Animator questionIn = scaleInFromHidden(container);

        AnimatorSet shakeHands = shakeHorizontally(myAvatar, opponentAvatar, new Runnable() {
            @Override
            public void run() {
                // questionIn runs as its own animator outside the returned set, so cancelling the
                // returned set does not stop it.
                questionIn.start();
                startDeck.run();
            }
        });
        shakeHands.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.run();
            }
        });
        return shakeHands;
    }

    private static Animator scaleInFromHidden(final View view) {
        ObjectAnimator scaleXIn = scaleXIn(view, null, 200);
        ObjectAnimator scaleYIn = scaleYIn(view, null, 200);
        // Hiding the container now, when the sequence is built, keeps it off screen until
        // questionIn starts and its listener shows it.
        view.setVisibility(View.INVISIBLE);
        Animator questionIn = new AnimatorSet();
        ((AnimatorSet) questionIn).playTogether(scaleXIn, scaleYIn);
        questionIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        return questionIn;
    }

    /**
     * Splits 400 ms into 60% for the slide-in (240 ms) and the rest for the shake (160 ms).
     */
    private static AnimatorSet shakeHorizontally(View view1, View view2, final Runnable runnable) {
        long totalDuration = 400;
        float durationInPercent = 0.6f;
        long handsInDuration = (long) (totalDuration * durationInPercent);
        long shakeDuration = (long) (totalDuration - handsInDuration);

        // view1 enters from one width to the left and view2 from one width to the right, both
        // ending at translation 0.
        ObjectAnimator handShake1 = ObjectAnimator.ofFloat(view1, View.TRANSLATION_X, -view1.getWidth(), 0f);
        ObjectAnimator handShake2 = ObjectAnimator.ofFloat(view2, View.TRANSLATION_X, view2.getWidth(), 0f);
        final AnimatorSet handsIn = new AnimatorSet();
        // The interpolator set on the AnimatorSet is applied to both child slides.
        handsIn.setInterpolator(new AccelerateInterpolator());
        handsIn.playTogether(handShake1, handShake2);
        handsIn.setDuration(handsInDuration);
        handsIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback runs when the hands meet, before the shake starts.
                runnable.run();
            }
        });

        // Each shake pushes its view outward by 10% of its width and back. For a 200 px view that
        // is 0 to -20 and back to 0. The set's 160 ms is per pass, so with one reverse repeat each
        // shake lasts 320 ms.
        ObjectAnimator shake1 = ObjectAnimator.ofFloat(view1, View.TRANSLATION_X, 0f, -view1.getWidth() * .1f);
        shake1.setInterpolator(new DecelerateInterpolator());
        shake1.setRepeatMode(ObjectAnimator.REVERSE);
        shake1.setRepeatCount(1);
        ObjectAnimator shake2 = ObjectAnimator.ofFloat(view2, View.TRANSLATION_X, 0f, view2.getWidth() * .1f);
        shake2.setInterpolator(new DecelerateInterpolator());
        shake2.setRepeatMode(ObjectAnimator.REVERSE);
        shake2.setRepeatCount(1);

        final AnimatorSet shakeHands = new AnimatorSet();
        shakeHands.setDuration(shakeDuration);
        shakeHands.playTogether(shake1, shake2);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(handsIn, shakeHands);
        return set;
    }

    /**
     * Shows the container at once, then over 200 ms fades it in while it rises from 30% of its
     * height below its spot; a 100 px tall view starts 30 px lower.
     */
    public static AnimatorSet fadeInRise(View container) {
        container.setVisibility(View.VISIBLE);
        Animator rise = riseIn(container);
        Animator fadeIn = fadeIn(container);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(rise, fadeIn);
        return animatorSet;
    }

    /**
     * Has no duration of its own; the 200 ms on the enclosing set replaces it.
     */
    private static Animator riseIn(View container) {
        return ObjectAnimator.ofFloat(container,
                View.TRANSLATION_Y,
                container.getHeight() * 0.3f,
                0f);
    }

    private static Animator fadeIn(View container) {
        return alphaAnimator(container, 0f, 1f);
    }

    /**
     * Sets no duration, so the library default applies unless the caller or an enclosing set gives
     * one.
     */
    private static ObjectAnimator alphaAnimator(View container, float value1, float value2) {
        return ObjectAnimator.ofFloat(container, View.ALPHA, value1, value2);
    }

    /**
     * Shows the container now, then over 400 ms fades it in while it drops from one full height
     * above its spot to 0, with a light overshoot.
     */
    public static Animator dropInWithFade(View container) {
        container.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(dropIn(container), fadeIn(container));
        animatorSet.setDuration(400);
        return animatorSet;
    }

    private static Animator dropIn(View target) {
        ObjectAnimator dropIn = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getHeight() * -1f, 0f);
        dropIn.setInterpolator(new OvershootInterpolator(1f));
        return dropIn;
    }

    /**
     * Grows both axes from 0 to 1 over 300 ms; the set's overshoot interpolator is applied to both
     * children. It does not change visibility, so callers show the view themselves.
     */
    public static Animator scaleInBothAxes(final View mark) {
        final AnimatorSet mutableAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = scaleXIn(mark, null, 300);
        ObjectAnimator scaleY = scaleYIn(mark, null, 300);
        mutableAnimatorSet.playTogether(scaleX, scaleY);
        Interpolator interpolator = new OvershootInterpolator(1f);
        mutableAnimatorSet.setInterpolator(interpolator);
        return mutableAnimatorSet;
    }

    /**
     * Waits delayForIndex(index) + 400 ms, which is index * 200 + 800 (1200 ms for index 2), then
     * pops the view in and shows it when the pop starts.
     */
    public static Animator popInAfterDelay(View target, int index) {
        Animator pop = scaleInBothAxes(target);
        Animator delay = scaleXHold(target, delayForIndex(index) + 400);
        pop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.setVisibility(View.VISIBLE);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(delay, pop);
        return set;
    }

    // Keeps scaleX at 1 for the given time, so it serves as a delay step.
    private static Animator scaleXHold(View target, long time) {
        ObjectAnimator scaleXHold = ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 1f);
        scaleXHold.setDuration(time);
        return scaleXHold;
    }

    /**
     * After a start delay of delayForIndex(index + 1) (600 ms for index 0), self pops in first,
     * then both statements pop in together once it ends.
     */
    public static Animator staggeredPop(final View self, final TextView statement1, final TextView statement2, final int index) {
        Animator popIn = scaleAndFadeIn(self, 300);
        Animator statement1Pop = scaleAndFadeIn(statement1, 300);
        Animator statement2Pop = scaleAndFadeIn(statement2, 300);
        final AnimatorSet temporaryAnimatorSet = new AnimatorSet();
        temporaryAnimatorSet.setStartDelay(delayForIndex(index + 1));
        temporaryAnimatorSet.play(statement1Pop).with(statement2Pop).after(popIn);
        return temporaryAnimatorSet;
    }

    /**
     * The set's duration replaces each child's own, so the duration argument, not the 300 passed
     * to the scale helper, sets the length of both the scale and the fade.
     */
    private static Animator scaleAndFadeIn(final View self, int duration) {
        AnimatorSet popIn = new AnimatorSet();
        popIn.playTogether(ViewAnimations.createScaleAnimator(self, 1.5f, 1f, 300), fadeIn(self));
        popIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                self.setVisibility(View.VISIBLE);
            }
        });
        popIn.setDuration(duration);
        return popIn;
    }

    /**
     * Waits delayForIndex(index - 1) * 2 + 300 ms (for index 1: 400 * 2 + 300 = 1100 ms), then
     * slides the target in from one width to the left over 200 ms while the scale animator runs
     * alongside it.
     */
    public static Animator slideInWithScale(final View target, int index) {
        Animator scaleTextSize = ViewAnimations.createScaleAnimator(target, 1.3f, 1f, 400);
        Animator slideRight = translateX(target, -target.getWidth(), 0, 200);
        slideRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.setVisibility(View.VISIBLE);
            }
        });
        AnimatorSet slideWithScale = new AnimatorSet();
        slideWithScale.setStartDelay(delayForIndex(index - 1) * 2 + 300);
        slideWithScale.playTogether(scaleTextSize, slideRight);
        return slideWithScale;
    }

    /**
     * Positions are ints, so fractional offsets are cut off before being passed in.
     */
    private static Animator translateX(View target, int startX, int endX, int duration) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_X, startX, endX).setDuration(duration);
    }

    private static Animator translateY(View target, int startY, int endY, int duration) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, startY, endY).setDuration(duration);
    }

    /**
     * Mirror of slideInWithScale: enters from one width to the right and waits 200 ms longer, so
     * index 1 starts after 1300 ms.
     */
    public static Animator slideInFromRight(final View target, int index) {
        Animator scaleTextSize = ViewAnimations.createScaleAnimator(target, 1.3f, 1f, 400);
        Animator slideRight = translateX(target, target.getWidth(), 0, 200);
        slideRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.setVisibility(View.VISIBLE);
            }
        });
        AnimatorSet slideWithScale = new AnimatorSet();
        slideWithScale.setStartDelay(delayForIndex(index - 1) * 2 + 500);
        slideWithScale.playTogether(scaleTextSize, slideRight);
        return slideWithScale;
    }

    /**
     * Holds for delayForIndex(index) * 2 + 500 ms (1300 ms for index 0), shows both views when the
     * hold ends, then scales both in together.
     */
    public static Animator revealPair(final View left, final View right, int index) {
        Animator scaleXHold = scaleXHold(left, delayForIndex(index) * 2 + 500);
        scaleXHold.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet avatarRevealSet = new AnimatorSet();
        avatarRevealSet.play(scaleInBothAxes(left)).with(scaleInBothAxes(right)).after(scaleXHold);
        return avatarRevealSet;
    }

    /**
     * Shrinks the two originals from 1 to 0.5 while growing the two copies from 1 to 1.9, all over
     * 500 ms with one overshoot interpolator.
     */
    public static Animator scaleTextViews(TextView tvAnswer, TextView tvStats, TextView tvAnswerCopy, TextView tvStatsCopy) {
        Animator scaleDownAnswer = ViewAnimations.createScaleAnimator(tvAnswer, 1f, 0.5f, 500);
        Animator scaleDownStats = ViewAnimations.createScaleAnimator(tvStats, 1f, 0.5f, 500);
        Animator scaleUpAnswer = ViewAnimations.createScaleAnimator(tvAnswerCopy, 1f, 1.9f, 500);
        Animator scaleUpStats = ViewAnimations.createScaleAnimator(tvStatsCopy, 1f, 1.9f, 500);
        AnimatorSet scaleTextViewsAnimation = new AnimatorSet();
        scaleTextViewsAnimation.setInterpolator(new OvershootInterpolator(1f));
        scaleTextViewsAnimation.playTogether(scaleDownAnswer, scaleDownStats, scaleUpAnswer, scaleUpStats);
        return scaleTextViewsAnimation;
    }


    /**
     * Blends both text colours from their current values to the given colour resources over 500
     * ms.
     */
    public static Animator animateTextColors(TextView tvAnswer, int colorAnswer, TextView tvStats, int colorStats) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(textColorTransition(tvAnswer, colorAnswer), textColorTransition(tvStats, colorStats));
        return set;
    }

    private static ObjectAnimator textColorTransition(TextView textView, int toColor) {
        // toColor is a colour resource id resolved through the context, and the start colour is
        // read when this is built, so a colour change made before start is not picked up.
        ObjectAnimator answer = ObjectAnimator.ofInt(textView, "textColor", textView.getCurrentTextColor(), ContextCompat.getColor(textView.getContext(), toColor));
        answer.setEvaluator(new ArgbEvaluator());
        return answer;
    }

    /**
     * Slides in only the views that are INVISIBLE, leaving GONE and VISIBLE ones alone; each comes
     * from one width to the right over 150 ms. The index counts only views that passed the filter,
     * so delays run 0, 50, 100 ms; with no matching views the set has no children.
     */
    public static Animator slideInHidden(View... views) {
        List<Animator> moveInViews = com.annimon.stream.Stream.of(views)
                .filter((Predicate<View>) view -> view.getVisibility() == View.INVISIBLE)
                .mapIndexed((IndexedFunction<View, Animator>) (i, target) -> {
                    Animator translation = translateX(target, target.getWidth(), 0, 150);
                    translation.setStartDelay(i * 50);
                    translation.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            target.setVisibility(View.VISIBLE);
                        }
                    });
                    return translation;
                })
                .toList();
        AnimatorSet spaceIn = new AnimatorSet();
        spaceIn.playTogether(moveInViews);
        return spaceIn;
    }

    /**
     * Counterpart of slideInHidden for VISIBLE views: each moves one width right over 150 ms with
     * the same 50 ms stagger and is hidden at the end, leaving its translation at that width.
     */
    public static Animator slideOutVisible(View... views) {
        List<Animator> moveOutViews = com.annimon.stream.Stream.of(views)
                .filter((Predicate<View>) view -> view.getVisibility() == View.VISIBLE)
                .mapIndexed((IndexedFunction<View, Animator>) (i, target) -> {
                    Animator translation = translateX(target, 0, target.getWidth(), 150);
                    translation.setStartDelay(i * 50);
                    translation.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            target.setVisibility(View.INVISIBLE);
                        }
                    });
                    return translation;
                })
                .toList();
        AnimatorSet spaceIn = new AnimatorSet();
        spaceIn.playTogether(moveOutViews);
        return spaceIn;
    }

    /**
     * Drops the target from 80% of its height above its spot with overshoot while fading to 0.8
     * alpha over 400 ms, then fades it out. The int cast truncates, so a 51 px view starts at -40.
     */
    public static Animator dropAndFade(final View target) {
        Animator translationAnim = translateY(target, (int) (target.getHeight() * -0.8), 0, 400);
        translationAnim.setInterpolator(new OvershootInterpolator(1f));
        Animator fadeIn = alphaAnimator(target, 0f, 0.8f).setDuration(400);
        // No duration is set here, so the final fade uses the library default.
        Animator fadeOut = alphaAnimator(target, 0.8f, 0f);
        AnimatorSet dropAndFade = new AnimatorSet();
        dropAndFade.play(translationAnim).with(fadeIn).before(fadeOut);
        dropAndFade.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                target.setScaleX(1f);
                target.setScaleY(1f);
            }
        });
        return dropAndFade;
    }

    /**
     * Plays five steps in order, passing each animator 140 ms. previousTextView is an overlay that
     * fades up while the target shrinks, the text is replaced when the overlay reaches full alpha,
     * and the overlay then fades out and is hidden while the target grows back.
     */
    public static Animator animateTextChange(final View previousTextView, final TextView target, String newText) {
        AnimatorSet textChangeAnim = new AnimatorSet();
        textChangeAnim.playSequentially(
                scaleUpText(target),
                revealTextStep(previousTextView, target),
                swapTextStep(previousTextView, target, newText),
                hideTextStep(previousTextView, target),
                concealTextStep(previousTextView, target));
        return textChangeAnim;
    }

    private static Animator scaleUpText(TextView target) {
        return ViewAnimations.createScaleAnimator(target, 1f, 1.1f, 140);
    }

    /**
     * Pre-scaling the overlay to 0.9 at start lets swapTextStep grow it from 0.9 to 1; making it
     * visible here lets its 0 to 0.5 fade be seen.
     */
    private static AnimatorSet revealTextStep(View previousTextView, TextView target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ViewAnimations.createScaleAnimator(target, 1.1f, 0.5f, 140),
                alphaAnimator(previousTextView, 0f, 0.5f).setDuration(140));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                previousTextView.setScaleX(0.9f);
                previousTextView.setScaleY(0.9f);
                previousTextView.setVisibility(View.VISIBLE);
            }
        });
        return set;
    }

    private static AnimatorSet swapTextStep(final View previousText, final TextView target, final String newText) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ViewAnimations.createScaleAnimator(previousText, 0.9f, 1f, 140),
                alphaAnimator(previousText, 0.5f, 1f).setDuration(140));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The text changes only after the overlay has reached full alpha, not at the start
                // of the step.
                target.setText(newText);
            }
        });
        return set;
    }

    /**
     * Grows the target from 0.5 to 1.2 while the overlay drops from full alpha to half.
     */
    private static AnimatorSet hideTextStep(View previousText, TextView target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ViewAnimations.createScaleAnimator(target, 0.5f, 1.2f, 140),
                alphaAnimator(previousText, 1f, 0.5f).setDuration(140));
        return set;
    }

    private static AnimatorSet concealTextStep(final View previousText, TextView target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ViewAnimations.createScaleAnimator(target, 1.2f, 1f, 140),
                alphaAnimator(previousText, 0.5f, 0f).setDuration(140));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the overlay after its alpha reaches 0, so revealTextStep must show it
                // again on the next change.
                previousText.setVisibility(View.INVISIBLE);
            }
        });
        return set;
    }

    /**
     * Base stagger of 400 ms plus 200 ms per index: index 0 gives 400, index 3 gives 1000, and
     * index -1 (from index - 1 with index 0) gives 200.
     */
    private static int delayForIndex(int index) {
        return index * 200 + 400;
    }
}
