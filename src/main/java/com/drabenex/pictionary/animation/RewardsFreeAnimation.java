/*
 * Plays the same chest reward sequence as RewardsAnimationView, but on views bound from a view
 * passed in. Rewards come from a RewardQueue that supplies each icon, sound and tool data.
 * startSparkles plays the sparkles' outro, and the left sparkle's loop then fades out the upper
 * reward view and hides the reward and label. It then calls showNextReward, which raises the
 * circle for the next queued reward or calls onRewardsFinished when the queue has none.
 */
package com.drabenex.pictionary.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.animation.AnimationView;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.chest.state.ChestReward;
import com.drabenex.pictionary.chest.state.RewardQueue;
import com.drabenex.pictionary.holder.InventoryToolsViewHolder;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.utils.ViewAnimations;
import com.drabenex.pictionary.view.SparklesAnimationView;

import java.util.Locale;

public class RewardsFreeAnimation {

    /**
     * Bound fields are protected so RewardsFreeAnimation_ViewBinding in this package can assign
     * them during ButterKnife.bind.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.dialog_chest_reward_circle)
    protected View rewardCircle;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.dialog_chest_reward)
    protected FrameLayout rewardView;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.dialog_chest_reward_sparkles_left)
    protected SparklesAnimationView sparklesLeftView;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.dialog_chest_reward_sparkles_right)
    protected SparklesAnimationView sparklesRightView;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.dialog_chest_reward_multiplier)
    protected TextView rewardMultiplierTextView;
    private final OnRewardsFinishedListener finishListener;
    /**
     * Consumed through next by rewardEndListener. showNextReward checks hasNext before raising the
     * circle whose end calls next.
     */
    private RewardQueue rewardQueue;
    /**
     * Faded out by hideReward before the next reward is shown.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.dialog_chest_upper_reward)
    protected View upperRewardView;
    // Set while sparkles run until the reward has appeared, to ignore repeated starts
    private boolean animating;

    /**
     * Only the left sparkles carry this listener; super hides them and clears their update
     * listener, so hideReward runs once per startSparkles.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private AnimationView.AnimationListener updateListener = new VisibilityAnimationListener() {
        @Override
        public void onLoop(AnimationView animationView) {
            super.onLoop(animationView);
            hideReward();
        }
    };

    /**
     * Runs when the circle-up ends. It takes the next reward, shows it with the label reset to x0,
     * replays both sparkle intros and plays that reward's own sound.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private Animation.AnimationListener rewardEndListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            ChestReward reward = rewardQueue.next();
            showReward(reward);
            setMultiplierText(0);
            rewardMultiplierTextView.setVisibility(View.VISIBLE);
            ViewAnimations.playAnimation(rewardMultiplierTextView, R.anim.dialog_chest_multiplier_in);
            sparklesRightView.playIntro();
            sparklesLeftView.playIntro();
            SoundPlayer.playSound(reward.getSoundResId());
        }
    };

    public RewardsFreeAnimation(View view, RewardQueue rewardQueue, OnRewardsFinishedListener listener) {
        this.rewardQueue = rewardQueue;
        this.finishListener = listener;
        // The view must contain every bound id, including dialog_chest_upper_reward, or binding
        // fails.
        ButterKnife.bind(this, view);
    }

    @SuppressWarnings("WeakerAccess")
    public void showNextReward() {
        // An empty queue ends the sequence. Otherwise the circle rises, and its end runs
        // rewardEndListener.
        if (!rewardQueue.hasNext()) {
            finishListener.onRewardsFinished();
            return;
        }

        ViewAnimations.playAnimation(rewardCircle, R.anim.dialog_chest_circle_up, rewardEndListener);
    }

    public void startSparkles() {
        if (animating) {
            return;
        }
        // Set before the outros start and cleared in showReward once the reward has popped in. If
        // the queue was empty, no reward appears, so it stays set and later calls return here.
        animating = true;
        // Only the left sparkles get updateListener, so the reward advances once, not once per
        // side.
        sparklesRightView.setUpdateListener(new VisibilityAnimationListener());
        sparklesLeftView.setUpdateListener(updateListener);
        sparklesRightView.playOutro();
        sparklesLeftView.playOutro();
    }

    private void hideReward() {
        // Fades out upperRewardView. When that ends, the reward frame and label are hidden before
        // showNextReward runs.
        ViewAnimations.playAnimation(upperRewardView, R.anim.dialog_chest_reward_out, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                rewardView.clearAnimation();
                rewardView.setVisibility(View.INVISIBLE);
                rewardMultiplierTextView.clearAnimation();
                rewardMultiplierTextView.setVisibility(View.INVISIBLE);
                showNextReward();
                setMultiplierText(0);
            }
        });
    }

    private void setMultiplierText(int value) {
        // Locale.ENGLISH keeps ASCII digits in any device locale; for example, 7 shows as x7.
        rewardMultiplierTextView.setText(String.format(Locale.ENGLISH, "x%d", value));
    }

    private void showReward(ChestReward reward) {
        // Clears the previous reward so the frame holds a single item.
        rewardView.removeAllViews();
        RewardItem item = createRewardView(reward, rewardView.getContext());
        rewardView.addView(item.getView());
        // post runs the reveal after this call and rewardEndListener return, with the new child
        // already added.
        rewardView.post(() -> {
            rewardView.setVisibility(View.VISIBLE);
            ViewAnimations.playAnimation(rewardView, R.anim.dialog_chest_reward_in, new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clearing the flag here, before the count starts, lets startSparkles run
                    // again while the number is still rising.
                    animating = false;
                    animateMultiplier(reward.getAmount(), item);
                }
            });
        });
    }


    private void animateMultiplier(final int to, final RewardItem item) {

        ValueAnimator animator = new ValueAnimator();
        // Integer endpoints make the animated values Integers, as the casts below expect; an
        // amount of 5 runs the label from x0 to x5.
        animator.setObjectValues(0, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(durationFor(to));

        animator.addUpdateListener(animation -> {
            setMultiplierText((Integer) animation.getAnimatedValue());
            item.onProgress((Integer) animation.getAnimatedValue());
        });

        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onComplete gets the exact amount, so the card ends on the final count.
                item.onComplete(to);
                super.onAnimationEnd(animation);
            }
        });

        animator.start();

    }

    private RewardItem createRewardView(ChestReward reward, Context context) {
        // Tool rewards show a card with the tool's level progress; other rewards show their icon.
        if (reward.isToolReward()) {
            return createToolView(reward);
        } else {
            return createCurrencyView(reward, context);
        }
    }

    private RewardItem createCurrencyView(ChestReward reward, Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(reward.getIconResId());

        // Icon rewards show only the image; the amount appears in the label, so progress is
        // ignored.
        return new RewardItem() {
            @Override
            public View getView() {
                return imageView;
            }

            @Override
            public void onProgress(int amount) {
                // no op
            }

            @Override
            public void onComplete(int amount) {
                // no op
            }
        };
    }

    private RewardItem createToolView(ChestReward reward) {

        // Progress is offset by the copies the player already owns. With 2 owned, 4 required and a
        // reward of 2, the bar fills from 2/4 to 4/4.
        final int playerCopies = reward.getPlayerCopies();
        final int copiesRequired = reward.getCopiesRequired();
        final View view = inflateToolCard();
        final InventoryToolsViewHolder holder = new InventoryToolsViewHolder(view);
        holder.bindTool(reward.getTool());
        holder.disableClick();

        return new RewardItem() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public void onProgress(int amount) {
                holder.setLevelProgress(playerCopies + amount, copiesRequired);
            }

            @Override
            public void onComplete(int amount) {
                holder.setLevelProgress(playerCopies + amount, copiesRequired);
            }
        };

    }

    private View inflateToolCard() {
        // attachToRoot is false, so the card gets the frame's layout params, and showReward adds
        // it.
        return LayoutInflater.from(rewardView.getContext()).inflate(R.layout.layout_tool_card, rewardView, false);
    }

    private long durationFor(int to) {
        // Small amounts count quickly: 49 takes 500 ms, and 50 or more takes 2000 ms.
        if (to < 50) {
            return 500;
        }
        return 2000;
    }

    /**
     * What showReward displays: getView is the child, onProgress gets each counted value and
     * onComplete gets the final amount.
     */
    private interface RewardItem {
        View getView();

        void onProgress(int amount);

        void onComplete(int amount);
    }

    /**
     * Called by showNextReward once the queue has no next reward.
     */
    public interface OnRewardsFinishedListener {
        void onRewardsFinished();
    }

}
