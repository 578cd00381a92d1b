/*
 * Shows one roulette prize in a full-screen dialog that cannot be cancelled, with the logic kept
 * in a presenter. onCreate inflates and binds the layout, builds the presenter with an
 * AnalyticsRewardTracker and calls start, which calls back into showReward. onStart then runs a
 * staggered entrance animation. Tapping collect goes to the presenter, whose collect ends by
 * calling closeDialog.
 */
package com.drabenex.pictionary.bonusroulette.reward;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.bonusroulette.analytics.AnalyticsRewardTracker;
import com.drabenex.pictionary.bonusroulette.view.BonusRoulettePrize;
import com.drabenex.pictionary.dialog.FullScreenDialog;
import com.drabenex.pictionary.utils.ViewAnimations;

public class BonusRouletteRewardDialog extends FullScreenDialog implements BonusRouletteRewardContract.RewardDialogView {

    private final BonusRoulettePrize reward;

    @BindView(R.id.image)
    protected ImageView imageView;

    @BindView(R.id.reward_name)
    protected TextView rewardName;

    @BindView(R.id.background)
    protected View backgroundView;

    @BindView(R.id.button_collect)
    protected Button collectButton;

    @BindView(R.id.title)
    protected TextView titleView;

    private BonusRouletteRewardContract.RewardDialogPresenter presenter;

    /**
     * The constructor is private, so dialogs are created only through this factory.
     */
    public static BonusRouletteRewardDialog newInstance(Context context, BonusRoulettePrize reward) {
        return new BonusRouletteRewardDialog(context, reward);
    }


    private BonusRouletteRewardDialog(Context context, BonusRoulettePrize reward) {
        super(context);
        this.reward = reward;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be inflated and bound, and the presenter created, before
        // start runs, because start calls showReward, which writes to the bound views.
        removeTitle();
        setFullScreen();
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the dialog starts, so the entrance animation replays on every
        // start, not only after the first creation.
        startEntranceAnimations();
    }

    /**
     * Uses its argument rather than the field; the presenter passes the same prize. For an empty
     * prize it also sets the button to OK and the title to the won-nothing text; for any other
     * prize the layout's own texts stay.
     */
    @Override
    public void showReward(BonusRoulettePrize reward) {
        rewardName.setText(reward.getDescription(getContext().getResources()));
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), reward.getCollectImageResource()));

        if (reward.isEmpty()) {
            collectButton.setText(R.string.ok);
            titleView.setText(R.string.won_nothing_title);
        }
    }

    @OnClick(R.id.button_collect)
    public void onCollectButtonClicked() {
        // The click reaches this method through the binding's debounced listener.
        presenter.collect();
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    /**
     * Inflates the reward layout, binds the annotated fields to it and stops the back key or an
     * outside tap from cancelling the dialog.
     */
    private void removeTitle() {
        setContentView(R.layout.dialog_bonus_roulette_reward);
        ButterKnife.bind(this);
        setCancelable(false);
    }

    /**
     * Creates the presenter with this dialog as its view, the stored prize and a tracker built on
     * the dialog's context.
     */
    private void setFullScreen() {
        this.presenter = new BonusRouletteRewardPresenter(this, reward, new AnalyticsRewardTracker(getContext()));
    }

    /**
     * Each child set plays a zero-to-zero scale step and then a zero-to-one step over 300 ms, so
     * the first step acts as a delay. The title starts growing at 100 ms, the image at 200, the
     * name at 250 and the button at 300, and they finish at 400, 500, 550 and 600 ms. The
     * background grows from half size to full over 500 ms. The interpolator set on the outer set
     * applies to its children, so each growth overshoots slightly before it settles.
     */
    private void startEntranceAnimations() {
        OvershootInterpolator elasticOut = new OvershootInterpolator(1.5f);

        Animator backgroundAnimator = ViewAnimations.createScaleAnimator(backgroundView, 0.5F, 1F, 500);

        Animator titleAnimatorIn = ViewAnimations.createScaleAnimator(titleView, 0F, 1F, 300);
        Animator titleAnimatorOut = ViewAnimations.createScaleAnimator(titleView, 0F, 0F, 100);
        AnimatorSet titleAnimator = new AnimatorSet();
        titleAnimator.playSequentially(titleAnimatorOut, titleAnimatorIn);

        Animator imageAnimationIn = ViewAnimations.createScaleAnimator(imageView, 0F, 1F, 300);
        Animator imageAnimationOut = ViewAnimations.createScaleAnimator(imageView, 0F, 0F, 200);
        AnimatorSet imageAnimation = new AnimatorSet();
        imageAnimation.playSequentially(imageAnimationOut, imageAnimationIn);

        Animator rewardNameAnimatorIn = ViewAnimations.createScaleAnimator(rewardName, 0F, 1F, 300);
        Animator rewardNameAnimatorOut = ViewAnimations.createScaleAnimator(rewardName, 0F, 0F, 250);
        AnimatorSet rewardNameAnimator = new AnimatorSet();
        rewardNameAnimator.playSequentially(rewardNameAnimatorOut, rewardNameAnimatorIn);

        Animator buttonAnimatorIn = ViewAnimations.createScaleAnimator(collectButton, 0F, 1F, 300);
        Animator buttonAnimatorOut = ViewAnimations.createScaleAnimator(collectButton, 0F, 0F, 300);
        AnimatorSet buttonAnimator = new AnimatorSet();
        buttonAnimator.playSequentially(buttonAnimatorOut, buttonAnimatorIn);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(elasticOut);
        animatorSet.playTogether(backgroundAnimator, titleAnimator, imageAnimation, rewardNameAnimator, buttonAnimator);
        animatorSet.start();
    }

}
