/*
 * A horizontal strip of eight equal lights with two animations: a looping chase that pulses each
 * light on in turn, and a staggered slide-up entrance. startLightSequence builds one AnimatorSet
 * of eight per-light pulses, which restarts itself from its end listener until cancelSequence
 * cancels the stored set. Lights are driven through their luminosity setter by name, so that
 * string must match BonusRouletteLightView's setter.
 */
package com.drabenex.pictionary.bonusroulette.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class BonusRouletteLightsView extends LinearLayout {

    private List<BonusRouletteLightView> lightViews;
    private Optional<AnimatorSet> currentAnimation;

    public BonusRouletteLightsView(Context context) {
        super(context);
        initLights();
    }

    public BonusRouletteLightsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLights();
    }

    public BonusRouletteLightsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLights();
    }

    private void initLights() {
        lightViews = new ArrayList<>();
        currentAnimation = Optional.empty();
        // A weight sum of 8, with weight 1 and zero width per light, gives each of the eight
        // lights one eighth of the strip.
        setWeightSum(8);
        for (int ii = 0; ii < 8; ii++) {
            final BonusRouletteLightView lightView = new BonusRouletteLightView(getContext());
            lightView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            lightView.setLuminosity(0);
            addView(lightView);
            lightViews.add(lightView);
        }
    }

    public void cancelSequence() {
        // Does nothing before the first startLightSequence call, since currentAnimation starts
        // empty.
        currentAnimation.ifPresent(AnimatorSet::cancel);
    }

    public void startLightSequence() {
        List<Animator> animators = new ArrayList<>();
        for (int currentLightIndex = 0; currentLightIndex < 8; currentLightIndex++) {
            animators.add(createLightPulse(currentLightIndex, lightViews.get(currentLightIndex)));
        }
        AnimatorSet sequence = new AnimatorSet();
        sequence.playTogether(animators);
        // Loops the sequence until it gets cancelled.
        sequence.addListener(new AnimatorListenerAdapter() {
            // AnimatorSet also calls onAnimationEnd after a cancel. This flag stops that end from
            // restarting the loop, and it stays set for this listener.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    sequence.start();
                }
            }
        });
        sequence.start();
        currentAnimation = Optional.of(sequence);
    }

    private AnimatorSet createLightPulse(int lightId, BonusRouletteLightView lightView) {
        ObjectAnimator lightOnAnimation = ObjectAnimator.ofFloat(lightView, "luminosity", 0, 1);
        // Light n turns on at 250 + 125n ms (light 0 at 250, light 7 at 1125) and off 250 ms
        // later. Zero durations make both switches instant, so one pass ends at 1375 ms.
        lightOnAnimation.setStartDelay((long) ((lightId * 125) + 250));
        lightOnAnimation.setDuration(0);

        ObjectAnimator lightOffAnimation = ObjectAnimator.ofFloat(lightView, "luminosity", 1, 0);
        lightOffAnimation.setStartDelay(250);
        lightOffAnimation.setDuration(0);

        AnimatorSet lightPulseAnimation = new AnimatorSet();
        lightPulseAnimation.playSequentially(lightOnAnimation, lightOffAnimation);
        return lightPulseAnimation;
    }

    public void slideInLights() {
        List<Animator> animations = Stream.of(lightViews)
                .mapIndexed((com.annimon.stream.function.IndexedFunction<BonusRouletteLightView, Animator>) (i, view) -> createSlideInAnimation(i, view)).toList();

        AnimatorSet pulse = new AnimatorSet();
        pulse.playTogether(animations);
        pulse.start();
    }

    private Animator createSlideInAnimation(int lightId, BonusRouletteLightView lightView) {
        // Hidden until its delayed animation starts and shown again in onAnimationStart, so each
        // light stays unseen during its start delay.
        lightView.setVisibility(INVISIBLE);
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(lightView, View.TRANSLATION_Y, lightView.getHeight(), 0);
        // Starts light n after 50n ms and moves it up from one view height below its place over
        // 350 ms, so light 7 arrives at 700 ms. Before layout the height is 0 and no movement
        // shows.
        animator.setStartDelay(lightId * 50);
        animator.setDuration(350);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                lightView.setVisibility(VISIBLE);
            }
        });
        return animator;
    }

}
