/*
 * Plays a chest's rewards one after another inside its own inflated layout. For each reward, a
 * circle rises, then the reward icon or tool card pops in, then an xN label counts from zero to
 * the reward amount while a tool card's level bar fills. Callers must call setRewards and
 * setAnimationListener before showNextReward or startSparkles. startSparkles plays the sparkles'
 * outro, and the left sparkle's first loop runs hideReward. hideReward fades this view out and
 * calls showNextReward, which shows the next list entry or, once the list is empty, calls
 * onRewardsFinished.
 */
package com.drabenex.pictionary.animation;

import com.annimon.stream.Optional;

import com.annimon.stream.Stream;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.function.Predicate;
import com.drabenex.animation.AnimationView;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.holder.InventoryToolsViewHolder;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.model.tool.ToolMapper;
import com.drabenex.pictionary.utils.ChestIcons;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.utils.ViewAnimations;
import com.drabenex.pictionary.view.SparklesAnimationView;

import java.util.List;
import java.util.Locale;

public class RewardsAnimationView extends RelativeLayout {

    /**
     * Bound fields are protected, not private, so RewardsAnimationView_ViewBinding in the same
     * package can assign them when ButterKnife.bind runs.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.dialog_chest_reward_circle)
    protected View mRewardCircle;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.dialog_chest_reward)
    protected FrameLayout mRewardView;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.dialog_chest_reward_sparkles_left)
    protected SparklesAnimationView mSparklesLeftView;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.dialog_chest_reward_sparkles_right)
    protected SparklesAnimationView mSparklesRightView;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.dialog_chest_reward_multiplier)
    protected TextView mRewardMultiplierTextView;
    private OnRewardsFinishedListener animationListener;

    /**
     * Holds the list given to setRewards, not a copy, and rewardEndListener removes its first
     * element after each reward. So the list must be mutable, and the caller's list shrinks as
     * rewards play.
     */
    private List<CapitalDto> rewards;

    /**
     * Searched by findToolByCurrency to build the card for a tool reward, so it must be set before
     * such a reward is shown.
     */
    protected List<InventoryToolDto> inventoryTools;

    /**
     * Only the left sparkles get this listener, so hideReward, and with it the next reward, starts
     * once per outro rather than once per sparkle view.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private AnimationView.AnimationListener updateListener = new VisibilityAnimationListener() {
        @Override
        public void onLoop(AnimationView animationView) {
            // super hides the sparkles and clears their update listener, so this onLoop runs at
            // most once per startSparkles.
            super.onLoop(animationView);
            hideReward();
        }
    };

    @SuppressWarnings("FieldCanBeLocal")
    private Animation.AnimationListener rewardEndListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            // Runs when the circle-up animation ends. It reads the head of the list before
            // removing it, so showReward already has the reward when the list shrinks.
            CapitalDto reward = rewards.get(0);
            showReward(reward);
            // Starts the label at x0 so the previous reward's count is not shown while the new
            // reward animates in.
            setRewardAmountMultiplier(0);
            mRewardMultiplierTextView.setVisibility(VISIBLE);
            ViewAnimations.playAnimation(mRewardMultiplierTextView, R.anim.dialog_chest_multiplier_in);
            mSparklesRightView.playIntro();
            mSparklesLeftView.playIntro();
            rewards.remove(0);
            SoundPlayer.playSound(ChestIcons.getCoinsSound());
        }
    };

    public RewardsAnimationView(Context context) {
        super(context);
        init(context);
    }

    public RewardsAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RewardsAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates the layout into this view before binding, because ButterKnife.bind(this) looks
        // the views up among this view's children.
        inflate(context, R.layout.view_chest_rewards_animation, this);
        ButterKnife.bind(this);
    }

    public void setAnimationListener(OnRewardsFinishedListener listener) {
        this.animationListener = listener;
    }

    public void setRewards(List<CapitalDto> rewards) {
        this.rewards = rewards;
    }

    public void setInventoryTools(List<InventoryToolDto> inventoryTools) {
        this.inventoryTools = inventoryTools;
    }

    @SuppressWarnings("WeakerAccess")
    public void showNextReward() {
        // An empty list ends the sequence by notifying the listener. Otherwise the circle rises,
        // and its end runs rewardEndListener.
        if (rewards.isEmpty()) {
            animationListener.onRewardsFinished();
            return;
        }

        ViewAnimations.playAnimation(mRewardCircle, R.anim.dialog_chest_circle_up, rewardEndListener);
    }

    public void startSparkles() {
        // Without a rewards list there is nothing to advance to, so it returns without starting
        // the sparkles.
        if (rewards == null) {
            return;
        }
        // The right sparkles get a plain VisibilityAnimationListener that only hides them; the
        // left ones get updateListener, which also moves on to the next reward.
        mSparklesRightView.setUpdateListener(new VisibilityAnimationListener());
        mSparklesLeftView.setUpdateListener(updateListener);
        mSparklesRightView.playOutro();
        mSparklesLeftView.playOutro();
    }

    private void hideReward() {
        // Fades out this whole view. When that ends, the reward frame and label are cleared and
        // made invisible before showNextReward runs.
        ViewAnimations.playAnimation(this, R.anim.dialog_chest_reward_out, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mRewardView.clearAnimation();
                mRewardView.setVisibility(INVISIBLE);
                mRewardMultiplierTextView.clearAnimation();
                mRewardMultiplierTextView.setVisibility(INVISIBLE);
                showNextReward();
                setRewardAmountMultiplier(0);
            }
        });
    }

    private void setRewardAmountMultiplier(int value) {
        // Locale.ENGLISH keeps ASCII digits whatever the device locale; for example, 12 gives x12.
        mRewardMultiplierTextView.setText(String.format(Locale.ENGLISH, "x%d", value));
    }

    private void showReward(CapitalDto reward) {
        // Removes the previous reward's view so the frame holds only one item.
        mRewardView.removeAllViews();

        RewardItem rewardItem = createRewardView(reward, mRewardView.getContext());

        mRewardView.addView(rewardItem.getView());
        // post queues the reveal on the view's message queue, so it runs after this call and
        // rewardEndListener have returned, with the new child already added.
        mRewardView.post(() -> {
            mRewardView.setVisibility(VISIBLE);
            ViewAnimations.playAnimation(mRewardView, R.anim.dialog_chest_reward_in, new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The count starts only after the pop-in ends, so the number rises on a fully
                    // shown reward.
                    animateMultiplier(reward.getAmount(), rewardItem);
                }
            });
        });
    }


    private void animateMultiplier(final int to, final RewardItem item) {

        ValueAnimator animator = new ValueAnimator();
        // Boxed Integer endpoints make each animated value an Integer, which the casts below rely
        // on; for an amount of 5, the label runs from x0 to x5.
        animator.setObjectValues(0, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(durationFor(to));

        animator.addUpdateListener(animation -> {
            setRewardAmountMultiplier((Integer) animation.getAnimatedValue());
            item.onProgress((Integer) animation.getAnimatedValue());
        });

        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onComplete receives the exact target, so the card ends on the final count
                // whatever the last update frame delivered.
                item.onComplete(to);
                super.onAnimationEnd(animation);
            }
        });

        animator.start();

    }

    private RewardItem createRewardView(CapitalDto dto, Context context) {
        // Rewards with a tool currency get a tool card; any other reward gets its chest icon.
        if(dto.hasToolCurrency()) {
            // get cannot fail here, because findToolByCurrency falls back to a default tool for
            // the currency.
            return createToolView(findToolByCurrency(dto).get());
        } else {
            return createCurrencyView(dto, context);
        }
    }

    private RewardItem createCurrencyView(CapitalDto dto, Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(ChestIcons.getChestIcon(new Reward(dto.getCurrency().getIdentifier(), dto.getAmount())));

        // A currency reward shows only its icon, so progress and completion do nothing; the amount
        // is shown by the multiplier label.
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

    private RewardItem createToolView(InventoryToolDto dto) {

        // Progress is added to the copies the player already has. With 3 owned, 10 required and a
        // reward of 5, the bar goes from 3/10 to 8/10.
        final int playerCopies = dto.getPlayerToolCopies();
        final int copiesRequired = dto.getCopiesRequired();
        final View view = inflateToolCard();
        final InventoryToolsViewHolder holder = new InventoryToolsViewHolder(view);
        holder.bindTool(dto);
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

    // First inventory tool matching the reward's currency, or a default tool for that currency
    private Optional<InventoryToolDto> findToolByCurrency(CapitalDto dto) {
        return Stream.of(inventoryTools).filter((Predicate<InventoryToolDto>) tool -> {
            return ToolMapper.getCurrencyForTool(tool.getToolName()).equals(dto.getCurrency());
        }).findFirst().or(() -> Optional.of(InventoryToolDto.defaultForCurrency(dto.getCurrency().getIdentifier())));
    }

    private View inflateToolCard() {
        // attachToRoot is false, so the card gets the frame's layout params but is added by
        // showReward, not here.
        return LayoutInflater.from(mRewardView.getContext()).inflate(R.layout.layout_tool_card, mRewardView, false);
    }

    private long durationFor(int to) {
        // Small amounts count quickly: 49 takes 500 ms, and 50 or more takes 2000 ms.
        if (to < 50) {
            return 500;
        }
        return 2000;
    }

    /**
     * Wraps what showReward displays: getView supplies the child, onProgress gets each counted
     * value and onComplete gets the final amount.
     */
    private interface RewardItem {
        View getView();

        void onProgress(int amount);

        void onComplete(int amount);
    }

    /**
     * Called by showNextReward once the rewards list is empty.
     */
    public interface OnRewardsFinishedListener {
        void onRewardsFinished();
    }

}
