/*
 * Builds the category intro as one AnimatorSet of six independent parts started together. Each
 * part carries its own start delay, giving a stagger: the title slides at once, close and
 * background fade in at 250 ms, the board image follows at 400 ms, the description at 450 ms and
 * the start button at 500 ms. Fades run alpha 0 to 1 through fadeInView. Slides come from
 * animateTranslation with a 0.8 OvershootInterpolator, and the start button also pulses. Root
 * height and title width are read when playIntro runs, so the views must already be laid out.
 */
package com.drabenex.pictionary.ui.category.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import animation.ViewAnimationsKt;
import com.drabenex.pictionary.view.Size;

public final class CategoryIntroAnimator {
    
    private final View startButton;
    private final View boardGameImage;
    private final View descriptionText;
    private final View closeButton;
    private final View titleContainer;
    private final View background;
    private final View root;

    public CategoryIntroAnimator(View root, View startButton, View animableBackground, View boardGameImage, View descriptionText, View closeButton, View titleContainer) {
        this.root = root;
        this.startButton = startButton;
        background = animableBackground;
        this.boardGameImage = boardGameImage;
        this.descriptionText = descriptionText;
        this.closeButton = closeButton;
        this.titleContainer = titleContainer;
    }

    public static final Companion Companion = new Companion();
    
    /**
     * sizeBoardButton feeds only the title slide. Each call builds fresh animators, so repeated
     * calls share no animator state.
     */
    public final void playIntro(Size sizeBoardButton) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(buildTitleAnimator(sizeBoardButton), buildBoardImageAnimator(), buildCloseAnimator(), buildBackgroundAnimator(), buildDescriptionAnimator(), buildStartButtonAnimator());
        animatorSet.start();
    }

    private Animator buildStartButtonAnimator() {
        Animator start = ViewAnimationsKt.pulse$default(startButton, 0, 0, 0, 0, 0, 0, 0, 250, 100, 127, null);
        // This delay runs inside the set's 500 ms delay, so the pulse begins about 600 ms after
        // playIntro while the fade begins at 500 ms.
        start.setStartDelay(100);
        // Mask 2 selects the default duration, giving a 500 ms fade.
        Animator alpha = fadeInView$default(this, startButton, 0, 2, null);
        AnimatorSet startButtonAnimator = new AnimatorSet();
        startButtonAnimator.playTogether(start, alpha);
        startButtonAnimator.setStartDelay(500);
        return startButtonAnimator;
    }

    private Animator buildBackgroundAnimator() {
        Animator backgroundAnimator = fadeInView(background, 500);
        backgroundAnimator.setStartDelay(250);
        return backgroundAnimator;
    }

    private Animator buildTitleAnimator(Size sizeBoardButton) {
        // The horizontal argument is the board button width minus the title width as a float. For
        // example, 600 and 400 give 200. A title not yet laid out reports width 0, giving the full
        // button width.
        Animator titleTranslation = ViewAnimationsKt.animateTranslation$default(titleContainer, sizeBoardButton.getWidth() - titleContainer.getWidth() * 1.0F, 0, 0, 0, 500, null, 46, null);
        // A tension of 0.8 is below OvershootInterpolator's default of 2, so the slide passes its
        // target only slightly before settling.
        titleTranslation.setInterpolator(new OvershootInterpolator(0.80f));
        return titleTranslation;
    }

    private Animator buildCloseAnimator() {
        Animator closeAnimator = fadeInView(closeButton, 500);
        closeAnimator.setStartDelay(250);
        return closeAnimator;
    }

    private Animator buildBoardImageAnimator() {
        Animator boardImageAlpha = fadeInView(boardGameImage, 500);
        // The vertical argument is the full root height. For example, a 1920-pixel root gives
        // 1920f; a root not yet laid out reports 0.
        Animator boardImageTranslation = ViewAnimationsKt.animateTranslation$default(boardGameImage, 0, 1.0F * root.getHeight(), 0, 0, 500, null, 45, null);
        boardImageTranslation.setInterpolator(new OvershootInterpolator(0.80f));
        AnimatorSet boardGameImageAnimator = new AnimatorSet();
        boardGameImageAnimator.playTogether(boardImageAlpha, boardImageTranslation);
        // The alpha and translation children start together, both after this 400 ms delay.
        boardGameImageAnimator.setStartDelay(400);
        return boardGameImageAnimator;
    }

    private Animator buildDescriptionAnimator() {
        Animator descriptionAlpha = fadeInView$default(this, descriptionText, 0, 2, null);
        Animator descriptionTranslation = ViewAnimationsKt.animateTranslation$default(descriptionText, 0, 1.0F * root.getHeight(), 0, 0, 500, null, 45, null);
        descriptionTranslation.setInterpolator(new OvershootInterpolator(0.80f));
        AnimatorSet descriptionAnimator = new AnimatorSet();
        descriptionAnimator.playTogether(descriptionAlpha, descriptionTranslation);
        // 450 ms puts the description 50 ms behind the board image, which uses the same fade and
        // slide.
        descriptionAnimator.setStartDelay(450);
        return descriptionAnimator;
    }

    // Bit 1 of the mask selects the default 500 ms duration.
    static /* synthetic */ Animator fadeInView$default(CategoryIntroAnimator receiver, View view, long j, int i, Object obj) {
        if ((i & 2) != 0) {
            j = 500;
        }
        return receiver.fadeInView(view, j);
    }

    /**
     * Explicit 0 and 1 values make the fade start from full transparency whatever the view's
     * current alpha.
     */
    private Animator fadeInView(View view, long duration) {
        ObjectAnimator backgroundAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0F, 1.0F);
        backgroundAlpha.setDuration(duration);
        return backgroundAlpha;
    }

    /**
     * Holds no members; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
