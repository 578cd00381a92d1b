/*
 * Plays the reward sequence in one inflated layout holding a chest view, a coins view, a lost/tie
 * animation and a chest progression strip. The two-argument show methods store the round reward
 * and a completion listener in fields and reset the children. When the progression has tiers, the
 * strip animates from the already earned index to the current one and is handed a callback bound
 * to playRewardAnimation. That callback reads the stored reward: with a chest, a circle image
 * flies from the strip to the chest view and fades, then chest and coins fade in and the listener
 * fires. Without tiers the listener fires before the show method returns.
 */
package com.drabenex.pictionary.ui.rewards.progression;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.view.CompoundAnimationView;

public class RewardAnimableView extends RelativeLayout {

    @BindView(R.id.reward_chest_animable_view)
    protected RewardChestAnimableView chestAnimableView;
    @BindView(R.id.reward_coins_animable_view)
    protected RewardCoinsAnimableView coinsAnimableView;
    @BindView(R.id.no_reward_animation)
    protected CompoundAnimationView lostAnimation;
    @BindView(R.id.chests_reward_progression)
    protected ChestsRewardProgressionView chestsRewardProgressionView;

    private int defaultIndex = 0;
    private int initialIndex = 1;

    /**
     * Set by the show methods and read later by playRewardAnimation and animateChestFlight, so it
     * must be assigned before the progression callback can run.
     */
    private RoundReward reward;

    /**
     * Replaced on every two-argument show call; only the most recently stored listener is
     * notified.
     */
    private CompletionListener listener;

    /**
     * Bound once per view and passed to every progression animation, so playRewardAnimation works
     * on whatever reward and listener the latest show call stored.
     */
    private CompletionListener progressionCallback = this::playRewardAnimation;

    public RewardAnimableView(Context context) {
        super(context);
        initViews();
    }

    public RewardAnimableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RewardAnimableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RewardAnimableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.reward_animable_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * Win path: resetViews zeroes chest and coins alpha before the strip starts, so they appear
     * only through the later fade-in. Unlike setupLostLayout, this path needs a non-null round
     * reward.
     */
    public void showRewardResult(RoundReward roundReward, CompletionListener completionListener) {
        this.reward = roundReward;
        this.listener = completionListener;
        resetViews();

        if (roundReward.getRewardsProgression().hasTiers()) {
            chestsRewardProgressionView.setChestImages(roundReward.getRewardsProgression().getImageIds());
            chestsRewardProgressionView
                    .animateProgression(roundReward.getRewardsProgression().getAlreadyEarnedRewardIndex(),
                            roundReward.getRewardsProgression().getCurrentRewardIndex(),
                            progressionCallback);
        } else {
            // With no tiers nothing is animated: the strip leaves the layout, chest and coins show
            // at full alpha at once, and the listener runs synchronously.
            chestsRewardProgressionView.setVisibility(GONE);
            chestAnimableView.setAlpha(1);
            coinsAnimableView.setAlpha(1);
            completionListener.onComplete();
        }
    }

    /**
     * Lost and tie differ only in the animation name given to the lost animation view before the
     * shared setup.
     */
    public void showLostReward(RoundReward roundReward, CompletionListener completionListener) {
        this.listener = completionListener;
        this.lostAnimation.setAnimationName("popup_loose_pen");
        setupLostLayout(roundReward);
    }

    public void showTieReward(RoundReward roundReward, CompletionListener completionListener) {
        this.listener = completionListener;
        this.lostAnimation.setAnimationName("popup_tie_pencil");
        setupLostLayout(roundReward);
    }

    /**
     * A null roundReward falls into the no-tier branch, so playRewardAnimation, which dereferences
     * the reward, is never scheduled for it.
     */
    private void setupLostLayout(RoundReward roundReward) {
        this.reward = roundReward;
        resetViews();
        lostAnimation.setVisibility(VISIBLE);
        lostAnimation.setAnimating(true);
        // These views are INVISIBLE, so the alpha fades in showCoinsAndFinish do not reveal them
        // on this path.
        chestAnimableView.setVisibility(INVISIBLE);
        coinsAnimableView.setVisibility(INVISIBLE);

        if (roundReward != null && roundReward.getRewardsProgression().hasTiers()) {
            chestsRewardProgressionView.setChestImages(roundReward.getRewardsProgression().getImageIds());
            chestsRewardProgressionView
                    .animateProgression(roundReward.getRewardsProgression().getAlreadyEarnedRewardIndex(),
                            roundReward.getRewardsProgression().getCurrentRewardIndex(),
                            progressionCallback);
        } else {
            chestsRewardProgressionView.setVisibility(GONE);
            listener.onComplete();
        }
    }

    /**
     * Zeroes chest and coins alpha so the fade-in starts from transparent; visibility is left
     * unchanged.
     */
    private void resetViews() {
        chestsRewardProgressionView.resetViews();
        chestAnimableView.setAlpha(0);
        coinsAnimableView.setAlpha(0);
    }

    /**
     * Runs when the progression strip invokes progressionCallback; reward must already be set.
     */
    public void playRewardAnimation() {
        if (reward.hasChest()) {
            animateChestFlight();
        } else {
            showCoinsAndFinish();
        }
    }

    /**
     * All four measurements are window coordinates taken when the flight starts, so the strip and
     * chest view must already be laid out.
     */
    private void animateChestFlight() {
        Point point = chestsRewardProgressionView.getChestCenter(reward.getRewardsProgression().getCurrentRewardIndex());
        Point finalPoint = chestAnimableView.getPointCenterOfChestRelativeToWindows();
        Point sizeCircle = chestsRewardProgressionView.getChestSize(reward.getRewardsProgression().getCurrentRewardIndex());
        Point positionLayout = getPosition();

        // Both ends are converted into this layout's coordinates and shifted by half the circle
        // size, because translation moves the image's top-left corner.
        Point startPoint = computeFlightOffset(point, sizeCircle, positionLayout);
        Point endPoint = computeFlightOffset(finalPoint, sizeCircle, positionLayout);

        // The image has no layout rules, so it sits at this layout's top-left and its translation
        // equals the offset computed above.
        ImageView chestImage = createChestImage(sizeCircle);

        invalidate();

        AnimatorSet flightAnimator = new AnimatorSet();
        flightAnimator
                .play(ObjectAnimator.ofFloat(chestImage, "translationX", startPoint.x, endPoint.x))
                .with(ObjectAnimator.ofFloat(chestImage, "translationY", startPoint.y, endPoint.y));
        flightAnimator.setDuration(400);

        AnimatorSet scaleAnimation = new AnimatorSet();
        // Single-value ofFloat animates from the current value, so the image grows to 2.5 times
        // its scale while fading to transparent over 300 ms.
        scaleAnimation
                .play(ObjectAnimator.ofFloat(chestImage, "scaleX", 2.5f))
                .with(ObjectAnimator.ofFloat(chestImage, "scaleY", 2.5f))
                .with(ObjectAnimator.ofFloat(chestImage, "alpha", 0));
        scaleAnimation.setDuration(300);

        AnimatorSet set = new AnimatorSet();
        // Flight then scale-and-fade run back to back, 700 ms in total, before the end callback.
        set.play(flightAnimator).before(scaleAnimation);

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showCoinsAndFinish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        set.start();
    }

    /**
     * Starts one-second fades and notifies the listener immediately, so the listener runs while
     * the fades are still under way.
     */
    private void showCoinsAndFinish() {
        coinsAnimableView.animate().alpha(1).setDuration(1000).start();
        chestAnimableView.animate().alpha(1).setDuration(1000).start();
        listener.onComplete();
    }

    /**
     * Example: point (500, 300), layout at (100, 50), circle 80 by 80 gives (500-100-40,
     * 300-50-40) = (360, 210).
     */
    private Point computeFlightOffset(Point point, Point sizeCircle, Point positionLayout) {
        return new Point(point.x - positionLayout.x - (sizeCircle.x / 2),
                point.y - positionLayout.y - (sizeCircle.y / 2));
    }

    private Point getPosition() {
        int[] location = new int[2];
        getLocationInWindow(location);
        return new Point(location[0], location[1]);
    }

    private ImageView createChestImage(Point sizeCircle) {
        ImageView chestImage = new ImageView(getContext());
        chestImage.setImageResource(R.drawable.reward_progression_active_circle);
        // Inserted at child index 0, so it is drawn first and therefore beneath the other
        // children.
        addView(chestImage, 0, new LayoutParams(sizeCircle.x, sizeCircle.y));
        invalidate();
        return chestImage;
    }

    /**
     * Static variant with no animation or listener: hides the strip, shows chest and coins at full
     * alpha and fills each from the reward; it neither stores the reward nor calls resetViews.
     */
    public void showRewardResult(RoundReward roundReward) {
        showChestReward(roundReward);
        showCoinsReward(roundReward);
    }

    private void showChestReward(RoundReward roundReward) {
        chestsRewardProgressionView.setVisibility(GONE);
        chestAnimableView.setAlpha(1);
        coinsAnimableView.setAlpha(1);
        if (roundReward.hasObtainedChest()) {
            chestAnimableView.showChest(roundReward.getChestTier());
        } else {
            chestAnimableView.showNoChest();
        }
    }

    private void showCoinsReward(RoundReward roundReward) {
        if (roundReward.hasCoins()) {
            coinsAnimableView.showCoins(roundReward.getEarnedCoins());
        } else {
            coinsAnimableView.showNoCoins();
        }
    }

    public interface CompletionListener {
        void onComplete();
    }
}
