/*
 * Drives the entrance animation of the progress-up dialog. hideViews first zeroes the alpha or
 * scale of the level, reward, avatar, bar, prize and collect views so they start hidden until play
 * brings them in. play fades the background, plays the win sound when that fade ends, and then
 * runs the reward and player-level animations together. It calls the caller's callback once
 * everything has finished. All timings derive from two fixed 500 ms fields.
 */
package com.drabenex.pictionary.ui.playerprogressup.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import animation.ViewAnimationsKt;
import androidx.animation.AnimatorKt;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.ui.playerprogressup.ExperienceProgressBar;
import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpDialog;
import com.drabenex.pictionary.ui.playerprogressup.sound.PlayerProgressSoundActions;
import com.drabenex.pictionary.view.PlayerAvatarView;
import com.drabenex.pictionary.view.SoundButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PlayerProgressUpAnimator {

    /**
     * Dialog whose views are looked up by id each time an animation is built.
     */
    private final PlayerProgressUpDialog dialog;
    /**
     * Used only to play the win sound when the background fade ends.
     */
    private final PlayerProgressSoundActions sound;
    /**
     * Length of the background fade in play, in milliseconds.
     */
    private final long fadeDuration;
    /**
     * Base length of every reveal animation; the scale-in delays are fractions of it.
     */
    private final long animationDuration;

    public PlayerProgressUpAnimator(PlayerProgressUpDialog playerProgressUpDialog, PlayerProgressSoundActions playerProgressUpSound) {
        super();
        Intrinsics.checkParameterIsNotNull(playerProgressUpDialog, "playerProgressUpDialog");
        Intrinsics.checkParameterIsNotNull(playerProgressUpSound, "playerProgressUpSound");
        dialog = playerProgressUpDialog;
        sound = playerProgressUpSound;
        fadeDuration = 500L;
        animationDuration = 500L;
    }

    /**
     * Both containers get alpha 0 as well as scale 0, while the avatar, progress bar, prize
     * container and collect button are only scaled to 0. Each view is looked up again for every
     * property, and each Intrinsics check throws if the id is not in the dialog's layout.
     */
    public final void hideViews() {
        ConstraintLayout playerLevelContainer = (ConstraintLayout) ((Dialog)dialog).findViewById(AppIds.Id.container_player_level);
        Intrinsics.checkExpressionValueIsNotNull(playerLevelContainer, "playerProgressUpDialog.container_player_level");
        playerLevelContainer.setAlpha(0.0F);
        ConstraintLayout playerLevelForScaleX = (ConstraintLayout) ((Dialog)dialog).findViewById(AppIds.Id.container_player_level);
        Intrinsics.checkExpressionValueIsNotNull(playerLevelForScaleX, "playerProgressUpDialog.container_player_level");
        playerLevelForScaleX.setScaleX(0.0F);
        ConstraintLayout playerLevelForScaleY = (ConstraintLayout) ((Dialog)dialog).findViewById(AppIds.Id.container_player_level);
        Intrinsics.checkExpressionValueIsNotNull(playerLevelForScaleY, "playerProgressUpDialog.container_player_level");
        playerLevelForScaleY.setScaleY(0.0F);
        ConstraintLayout rewardLevelContainer = (ConstraintLayout) ((Dialog)dialog).findViewById(AppIds.Id.container_reward_level);
        Intrinsics.checkExpressionValueIsNotNull(rewardLevelContainer, "playerProgressUpDialog.container_reward_level");
        rewardLevelContainer.setAlpha(0.0F);
        ConstraintLayout rewardLevelForScaleX = (ConstraintLayout) ((Dialog)dialog).findViewById(AppIds.Id.container_reward_level);
        Intrinsics.checkExpressionValueIsNotNull(rewardLevelForScaleX, "playerProgressUpDialog.container_reward_level");
        rewardLevelForScaleX.setScaleX(0.0F);
        ConstraintLayout rewardLevelForScaleY = (ConstraintLayout) ((Dialog)dialog).findViewById(AppIds.Id.container_reward_level);
        Intrinsics.checkExpressionValueIsNotNull(rewardLevelForScaleY, "playerProgressUpDialog.container_reward_level");
        rewardLevelForScaleY.setScaleY(0.0F);
        PlayerAvatarView avatarForScaleX = (PlayerAvatarView) ((Dialog)dialog).findViewById(AppIds.Id.my_avatar);
        Intrinsics.checkExpressionValueIsNotNull(avatarForScaleX, "playerProgressUpDialog.my_avatar");
        avatarForScaleX.setScaleX(0.0F);
        PlayerAvatarView avatarForScaleY = (PlayerAvatarView) ((Dialog)dialog).findViewById(AppIds.Id.my_avatar);
        Intrinsics.checkExpressionValueIsNotNull(avatarForScaleY, "playerProgressUpDialog.my_avatar");
        avatarForScaleY.setScaleY(0.0F);
        ExperienceProgressBar progressBarForScaleX = (ExperienceProgressBar) ((Dialog)dialog).findViewById(AppIds.Id.experience_progress_bar);
        Intrinsics.checkExpressionValueIsNotNull(progressBarForScaleX, "playerProgressUpDialog.experience_progress_bar");
        progressBarForScaleX.setScaleX(0.0F);
        ExperienceProgressBar progressBarForScaleY = (ExperienceProgressBar) ((Dialog)dialog).findViewById(AppIds.Id.experience_progress_bar);
        Intrinsics.checkExpressionValueIsNotNull(progressBarForScaleY, "playerProgressUpDialog.experience_progress_bar");
        progressBarForScaleY.setScaleY(0.0F);
        ConstraintLayout prizeForScaleX = (ConstraintLayout) ((Dialog)dialog).findViewById(AppIds.Id.container_prize);
        Intrinsics.checkExpressionValueIsNotNull(prizeForScaleX, "playerProgressUpDialog.container_prize");
        prizeForScaleX.setScaleX(0.0F);
        ConstraintLayout prizeForScaleY = (ConstraintLayout) ((Dialog)dialog).findViewById(AppIds.Id.container_prize);
        Intrinsics.checkExpressionValueIsNotNull(prizeForScaleY, "playerProgressUpDialog.container_prize");
        prizeForScaleY.setScaleY(0.0F);
        SoundButton collectButtonForScaleX = (SoundButton) ((Dialog)dialog).findViewById(AppIds.Id.collect_button);
        Intrinsics.checkExpressionValueIsNotNull(collectButtonForScaleX, "playerProgressUpDialog.collect_button");
        collectButtonForScaleX.setScaleX(0.0F);
        SoundButton collectButtonForScaleY = (SoundButton) ((Dialog)dialog).findViewById(AppIds.Id.collect_button);
        Intrinsics.checkExpressionValueIsNotNull(collectButtonForScaleY, "playerProgressUpDialog.collect_button");
        collectButtonForScaleY.setScaleY(0.0F);
    }

    /**
     * onFinished may be null; when present it is invoked only after the whole set, fade plus
     * reveal sequence, has ended.
     */
    public final void play(final kotlin.jvm.functions.Function0<Unit> onFinished) {
        ConstraintLayout background = (ConstraintLayout) ((Dialog)this.dialog).findViewById(AppIds.Id.background);
        Intrinsics.checkExpressionValueIsNotNull(background, "playerProgressUpDialog.background");
        // The end listener below plays the win sound, so the sound falls between the fade and the
        // reveal sequence.
        Animator fadeIn = ViewAnimationsKt.animateAlpha$default((View)background, 0.0F, 0.0F, fadeDuration, null, 11, (Object)null);
        AnimatorKt.doOnEnd(fadeIn, (kotlin.jvm.functions.Function1) (new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object animator) {
                onAnimationEnd((Animator) animator);
                return Unit.INSTANCE;
            }

            public final void onAnimationEnd(Animator it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                sound.playWinSound();
            }
        }));
        // Built now, but the outer set starts it only after the fade completes.
        Animator sequence = createSequence();
        AnimatorSet set = new AnimatorSet();
        // playSequentially makes the reveal begin when the 500 ms fade ends, so the total length
        // is the fade plus the longer of the two reveal groups.
        set.playSequentially(new Animator[]{fadeIn, sequence});
        // This listener is on the outer set, so it fires after both the fade and the reveal
        // finish; the presenter relies on this to start the stars and bar afterwards.
        AnimatorKt.doOnEnd(set, (kotlin.jvm.functions.Function1) (new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object animator) {
                onSequenceEnd((Animator) animator);
                return Unit.INSTANCE;
            }

            public final void onSequenceEnd(Animator it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                if (onFinished != null) {
                    onFinished.invoke();
                }
            }
        }));
        set.start();
    }

    /**
     * The reward group starts at once and the player-level group 200 ms later; the returned set
     * ends when the later of the two finishes.
     */
    private final Animator createSequence() {
        Animator playerLevelAnimation = this.createPlayerLevelAnimation();
        Animator rewardAnimation = this.createRewardAnimation();
        AnimatorSet set = new AnimatorSet();
        playerLevelAnimation.setStartDelay(200L);
        set.playTogether(new Animator[]{rewardAnimation, playerLevelAnimation});
        return set;
    }

    /**
     * The reward container fades, pulses and is translated over 500 ms. The progress bar, prize
     * container and collect button scale in with staggered delays of 500/8 = 62 ms, 500/4 = 125 ms
     * and 500/2 = 250 ms, using long division.
     */
    private final Animator createRewardAnimation() {
        ConstraintLayout rewardContainer = (ConstraintLayout) this.dialog.findViewById(AppIds.Id.container_reward_level);
        Intrinsics.checkExpressionValueIsNotNull(rewardContainer, "containerRewardLevel");
        View rewardView = (View)rewardContainer;
        // The pulse gets the full 500 ms and a third of it, 500 / 3 = 166 ms with long division.
        Animator pulseAnimation = ViewAnimationsKt.pulse$default(rewardView, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.3F, animationDuration, animationDuration / 3L, 54, (Object)null);
        Animator alphaAnimation = ViewAnimationsKt.animateAlpha$default(rewardView, 0.0F, 0.0F, animationDuration, null, 11, (Object)null);
        // Offset of -100, opposite in sign to the 100 used for the player-level container.
        Animator translationAnimation = ViewAnimationsKt.animateTranslation$default(rewardView, 0.0F, -100.0F, 0.0F, 0.0F, animationDuration, null, 45, (Object)null);
        View progressBar = (ExperienceProgressBar) this.dialog.findViewById(AppIds.Id.experience_progress_bar);
        Animator progressBarAnimation = this.scaleIn(progressBar, this.animationDuration / 8L);
        ConstraintLayout prizeContainer = (ConstraintLayout) this.dialog.findViewById(AppIds.Id.container_prize);
        Intrinsics.checkExpressionValueIsNotNull(prizeContainer, "playerProgressUpDialog.container_prize");
        Animator prizeAnimation = this.scaleIn(prizeContainer, this.animationDuration / 4L);
        View collectButton = (SoundButton) this.dialog.findViewById(AppIds.Id.collect_button);
        Animator collectAnimation = this.scaleIn(collectButton, this.animationDuration / 2L);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new Animator[]{alphaAnimation, pulseAnimation, progressBarAnimation, prizeAnimation, collectAnimation, translationAnimation});
        return set;
    }

    /**
     * The player-level container fades, is translated by 100 and scales in with no delay. The
     * avatar scales in 200 ms after this set starts, which is 400 ms into the sequence because
     * createSequence delays the whole set by 200 ms.
     */
    private final Animator createPlayerLevelAnimation() {
        ConstraintLayout playerLevelContainer = (ConstraintLayout) this.dialog.findViewById(AppIds.Id.container_player_level);
        Intrinsics.checkExpressionValueIsNotNull(playerLevelContainer, "containerPlayerLevel");
        View view = (View)playerLevelContainer;
        Animator alphaAnimation = ViewAnimationsKt.animateAlpha$default(view, 0.0F, 0.0F, animationDuration, null, 11, (Object)null);
        Animator translationAnimation = ViewAnimationsKt.animateTranslation$default(view, 0.0F, 100.0F, 0.0F, 0.0F, animationDuration, null, 45, (Object)null);
        Animator scaleAnimation = this.scaleIn(view, 0L);
        View avatar = this.dialog.findViewById(AppIds.Id.my_avatar);
        Intrinsics.checkExpressionValueIsNotNull(avatar, "playerProgressUpDialog.my_avatar");
        Animator avatarScaleAnimation = this.scaleIn(avatar, 200L);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new Animator[]{alphaAnimation, translationAnimation, scaleAnimation, avatarScaleAnimation});
        return set;
    }

    /**
     * Shared reveal for every scaled view: the same 500 ms / 166 ms pulse as the reward container,
     * shifted by delay. The delay counts from the start of the AnimatorSet that holds the returned
     * animator.
     */
    private final Animator scaleIn(View view, long delay) {
        Animator scaleAnimation = ViewAnimationsKt.pulse$default(view, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.3F, animationDuration, animationDuration / 3L, 54, (Object)null);
        scaleAnimation.setStartDelay(delay);
        return scaleAnimation;
    }
}
