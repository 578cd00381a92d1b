/*
 * Full-screen dialog that shows queued rewards one at a time. Showing it fades in the first item,
 * and each tap on the root fades the current item up and out, then fades the next one down into
 * place. The listener on each fade-in fills in the text and image as it starts, so the contents
 * change while the views are transparent. currentAnimator makes taps during an animation do
 * nothing, a tap after the last item dismisses, and the back key is allowed only once the final
 * fade-in has ended.
 */
package com.drabenex.pictionary.ui.video_reward;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.pictionary.R;

public class VideoRewardPopup extends Dialog {

    @BindView(R.id.video_reward_amount_text)
    protected TextView amountTextView;

    @BindView(R.id.video_reward_image)
    protected ImageView rewardImageView;

    @BindView(R.id.video_reward_sparkle_left_image)
    protected ImageView sparkleLeftImageView;

    @BindView(R.id.video_reward_sparkle_right_image)
    protected ImageView sparkleRightImageView;

    /**
     * Items are taken from this queue as they are shown; an empty queue makes show dismiss at
     * once.
     */
    private RewardQueue rewardQueue;

    /**
     * Latest animation started; it is used only to ignore taps while it runs.
     */
    private Animator currentAnimator;

    public VideoRewardPopup(Context context, RewardQueue rewardQueue) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.rewardQueue = rewardQueue;
        init();
    }

    private void init() {
        setContentView(R.layout.video_reward_popup);
        ButterKnife.bind(this);

        // The user cannot back out or tap outside until the last reward has appeared, when the
        // fade-in listener allows cancelling.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so the bound views are attached before the first fade-in starts.
        showNextReward();
    }

    @OnClick(R.id.video_reward_root)
    protected void onClickRoot() {
        advanceOnClick();
    }

    private void showNextReward() {
        if (rewardQueue.hasRewards()) {
            currentAnimator = fadeInAnimator(rewardQueue.nextReward());
            currentAnimator.start();
        } else {
            dismiss();
        }
    }

    private void advanceOnClick() {
        // isStarted stays true until the animation ends, so taps during a fade are dropped rather
        // than queued.
        if (currentAnimator != null && currentAnimator.isStarted()) {
            return;
        }
        if (rewardQueue.hasRewards()) {
            // The item leaves the queue before the fade-out starts, so when its fade-in ends,
            // hasRewards already reports what remains after it.
            animateOut(rewardQueue.nextReward());
        } else {
            dismiss();
        }
    }

    private void animateOut(RewardQueue.RewardItem nextReward) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Fade-out runs first and then fade-in, 500 ms each for about 1000 ms in all;
        // currentAnimator holds the outer set, so taps are ignored for the whole sequence.
        animatorSet.play(fadeOutAnimator()).before(fadeInAnimator(nextReward));
        currentAnimator = animatorSet;
        animatorSet.start();
    }

    private Animator fadeOutAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        // All four views go from opaque to transparent while moving 200 pixels up.
        animatorSet.play(ObjectAnimator.ofFloat(amountTextView, View.ALPHA, 1, 0))
                .with(ObjectAnimator.ofFloat(rewardImageView, View.ALPHA, 1, 0))
                .with(ObjectAnimator.ofFloat(sparkleLeftImageView, View.ALPHA, 1, 0))
                .with(ObjectAnimator.ofFloat(sparkleRightImageView, View.ALPHA, 1, 0))
                .with(ObjectAnimator.ofFloat(amountTextView, View.TRANSLATION_Y, 0, -200))
                .with(ObjectAnimator.ofFloat(rewardImageView, View.TRANSLATION_Y, 0, -200))
                .with(ObjectAnimator.ofFloat(sparkleLeftImageView, View.TRANSLATION_Y, 0, -200))
                .with(ObjectAnimator.ofFloat(sparkleRightImageView, View.TRANSLATION_Y, 0, -200));
        animatorSet.setDuration(500);
        return animatorSet;
    }

    private Animator fadeInAnimator(RewardQueue.RewardItem reward) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new RewardAnimationListener(reward, this));
        // The reverse of the fade-out: the views start 200 pixels above their place and
        // transparent, then drop into place as they become opaque.
        animatorSet.play(ObjectAnimator.ofFloat(amountTextView, View.ALPHA, 0, 1))
                .with(ObjectAnimator.ofFloat(rewardImageView, View.ALPHA, 0, 1))
                .with(ObjectAnimator.ofFloat(sparkleLeftImageView, View.ALPHA, 0, 1))
                .with(ObjectAnimator.ofFloat(sparkleRightImageView, View.ALPHA, 0, 1))
                .with(ObjectAnimator.ofFloat(amountTextView, View.TRANSLATION_Y, -200, 0))
                .with(ObjectAnimator.ofFloat(rewardImageView, View.TRANSLATION_Y, -200, 0))
                .with(ObjectAnimator.ofFloat(sparkleLeftImageView, View.TRANSLATION_Y, -200, 0))
                .with(ObjectAnimator.ofFloat(sparkleRightImageView, View.TRANSLATION_Y, -200, 0));
        animatorSet.setDuration(500);
        return animatorSet;
    }

    private static class RewardAnimationListener implements Animator.AnimatorListener {
        private RewardQueue.RewardItem reward;
        private VideoRewardPopup popup;

        private RewardAnimationListener(RewardQueue.RewardItem reward, VideoRewardPopup popup) {
            this.reward = reward;
            this.popup = popup;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Swaps the contents as the fade-in begins, when the alpha animations start from 0, so
            // the change is not seen.
            popup.amountTextView.setText(reward.getText());
            popup.rewardImageView.setImageResource(reward.getImageResource());
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // An empty queue means this was the last reward, so the back key now closes the
            // dialog; touches outside still do not.
            if(!popup.rewardQueue.hasRewards()) {
                popup.setCancelable(true);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
