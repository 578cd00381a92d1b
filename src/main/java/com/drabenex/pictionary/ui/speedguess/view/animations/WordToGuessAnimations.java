package com.drabenex.pictionary.ui.speedguess.view.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.widget.TextView;

/**
 * The word slots come in by fading their text from transparent to its colour while growing to
 * full size, and go out the opposite way and back in: speed guess shows its next drawing's word in
 * the same slots and plays no entry for it.
 */
public class WordToGuessAnimations {

    private static final long DURATION_MS = 300;

    public static Animator createEntryAnimator(TextView view, int textColor) {
        return create(view, Color.TRANSPARENT, textColor, 0.8f, 1f);
    }

    public static Animator createExitAnimator(TextView view, int textColor) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(create(view, textColor, Color.TRANSPARENT, 1f, 0.8f), createEntryAnimator(view, textColor));
        return set;
    }

    private static Animator create(TextView view, int fromColor, int toColor, float fromScale, float toScale) {
        ObjectAnimator color = ObjectAnimator.ofInt(view, "textColor", fromColor, toColor);
        color.setEvaluator(new ArgbEvaluator());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(color,
                ObjectAnimator.ofFloat(view, "scaleX", fromScale, toScale),
                ObjectAnimator.ofFloat(view, "scaleY", fromScale, toScale));
        set.setDuration(DURATION_MS);
        return set;
    }
}
