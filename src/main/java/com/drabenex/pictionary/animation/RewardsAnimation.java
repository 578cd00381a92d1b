/*
 * Plays a chest's rewards one at a time inside an already inflated view, consuming the reward list
 * from its head. startRewards raises a circle, and when that ends the first reward is shown, its
 * count animates from x0 up to its amount, sparkles start, and the reward is removed from the
 * list. A call to startSparkles from outside hooks the left sparkles so that their loop callback
 * slides the current reward out, hides it and calls startRewards again. That shows the next reward
 * or, once the list is empty, tells the listener the rewards are finished. Tool rewards show an
 * inventory tool card whose copy count climbs with the animation, while currency rewards show only
 * a drawable.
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

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.animation.AnimationView;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.core.currency.CurrencyAmount;
import com.drabenex.pictionary.holder.InventoryToolsViewHolder;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.model.tool.ToolMapper;
import com.drabenex.pictionary.utils.AnimationHelper;
import com.drabenex.pictionary.utils.ResourceMapper;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.view.SparklesAnimationView;

import java.util.List;
import java.util.Locale;

public class RewardsAnimation {

    /**
     * Told once, when startRewards finds no reward left.
     */
    final private RewardsListener listener;
    /**
     * Held by reference, so each removal here also shrinks the list the caller passed in.
     */
    private List<CapitalDto> rewards;

    @BindView(R.id.dialog_chest_reward_multiplier)
    protected TextView mRewardMultiplierTextView;
    @BindView(R.id.dialog_chest_reward)
    protected FrameLayout mRewardView;
    @BindView(R.id.dialog_chest_reward_circle)
    protected View mRewardCircle;
    @BindView(R.id.dialog_chest_reward_sparkles_left)
    protected SparklesAnimationView mSparklesLeftView;
    @BindView(R.id.dialog_chest_reward_sparkles_right)
    protected SparklesAnimationView mSparklesRightView;
    @BindView(R.id.dialog_chest_upper_reward)
    protected View mUpperRewardView;
    /**
     * Searched by findToolForCurrency to pick the card for a tool-currency reward.
     */
    protected List<InventoryToolDto> inventoryTools;

    /**
     * Set on the left sparkles only, by startSparkles; each loop of that view ends the current
     * reward and leads to the next one.
     */
    private AnimationView.AnimationListener sparklesUpdateListener = new AnimationUpdateAdapter() {
        @Override
        public void onLoop(AnimationView animation) {
            super.onLoop(animation);
            animateUpperRewardOut();
        }
    };
    /**
     * Runs when the circle animation ends; startRewards starts that animation only when the list
     * is non-empty, so get(0) finds an element here.
     */
    private Animation.AnimationListener rewardEndListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            CapitalDto dto = rewards.get(0);

            showReward(dto);

            // The text reads x0 while the reward slides in; animateMultiplier later counts it up
            // to the amount.
            setMultiplierText(0);
            mRewardMultiplierTextView.setVisibility(View.VISIBLE);
            AnimationHelper.startAnimation(mRewardMultiplierTextView, R.anim.dialog_chest_multiplier_in);
            mSparklesRightView.start();
            mSparklesLeftView.start();

            // The shown reward leaves the list after its view has been built from it, so the next
            // startRewards sees the following reward or an empty list.
            rewards.remove(0);
            SoundPlayer.play(ResourceMapper.getRewardSound());
        }
    };

    public RewardsAnimation(View view, List<CapitalDto> rewards, RewardsListener listener, List<InventoryToolDto> inventoryTools) {
        this.listener = listener;
        this.rewards = rewards;
        this.inventoryTools = inventoryTools;
        ButterKnife.bind(this, view);
    }

    /**
     * Called first by the owner and again after each reward slides out, so it walks the list until
     * it is empty; with two rewards it runs the circle twice and reports the end on the third
     * call.
     */
    public void startRewards() {
        if (rewards.isEmpty()) {
            listener.onRewardsFinished();
        } else {
            AnimationHelper.startAnimation(mRewardCircle, R.anim.dialog_chest_circle_up, rewardEndListener);
        }
    }

    /**
     * Does nothing while the reward list is null. The right view gets a bare adapter and the left
     * one gets sparklesUpdateListener, so only the left side's loop moves on to the next reward;
     * finish() is then called on both views.
     */
    public void startSparkles() {
        if (rewards != null) {
            mSparklesRightView.setUpdateListener(new AnimationUpdateAdapter());
            mSparklesLeftView.setUpdateListener(sparklesUpdateListener);

            mSparklesRightView.finish();
            mSparklesLeftView.finish();
        }
    }


    /**
     * Slides the upper reward area out, and when that ends hides the reward and its multiplier,
     * asks for the next reward and resets the text to x0.
     */
    private void animateUpperRewardOut() {
        AnimationHelper.startAnimation(
                mUpperRewardView,
                R.anim.dialog_chest_reward_out,
                new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Both views still carry animations from the current reward, which are
                        // cleared before the views are hidden.
                        mRewardView.clearAnimation();
                        mRewardView.setVisibility(View.INVISIBLE);

                        mRewardMultiplierTextView.clearAnimation();
                        mRewardMultiplierTextView.setVisibility(View.INVISIBLE);

                        startRewards();
                        setMultiplierText(0);
                    }
                }
        );
    }

    private void setMultiplierText(final int multiplier) {
        // Locale.ENGLISH keeps the digits the same on any device locale, so 25 shows as x25
        // everywhere.
        mRewardMultiplierTextView.setText(String.format(Locale.ENGLISH, "x%d", multiplier));
    }

    /**
     * The container holds one reward at a time, so old children go first. Showing the view and
     * starting its in-animation are posted to run on a later pass of the UI thread, after the new
     * child has been added, and the count-up starts only when the in-animation ends.
     */
    private void showReward(final CapitalDto dto) {
        mRewardView.removeAllViews();

        RewardItem rewardItem = createRewardItem(dto, mRewardView.getContext());

        mRewardView.addView(rewardItem.getView());

        mRewardView.post(() -> {
            mRewardView.setVisibility(View.VISIBLE);
            AnimationHelper.startAnimation(mRewardView, R.anim.dialog_chest_reward_in, new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    animateMultiplier(dto.getAmount(), rewardItem);
                }
            });
        });
    }

    /**
     * Each frame writes the animated value to the x text and to the reward item; on end the item
     * receives the target value itself rather than the last animated one.
     */
    private void animateMultiplier(int multiplier, RewardItem item) {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, multiplier);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(getMultiplierDuration(multiplier));
        animator.addUpdateListener(updatedAnimator -> {
            setMultiplierText((Integer) updatedAnimator.getAnimatedValue());
            item.onMultiplierUpdate((Integer) updatedAnimator.getAnimatedValue());
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                item.onMultiplierEnd(multiplier);
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
    }

    /**
     * Only two speeds exist: amounts under 50 count for 500 ms, and 50 or more for 2000 ms, so x10
     * takes half a second and x50 two seconds.
     */
    private long getMultiplierDuration(int multiplier) {
        return (multiplier < 50) ? 500 : 2000;
    }

    /**
     * Rewards in a tool currency get a tool card, and all others get a currency picture.
     */
    private RewardItem createRewardItem(CapitalDto dto, Context context) {
        if (dto.hasToolCurrency()) {
            // The or() fallback in findToolForCurrency supplies a tool when no inventory entry
            // matches, so get() has a value to return here.
            return createToolItem(findToolForCurrency(dto).get());
        } else {
            return createCurrencyItem(dto, context);
        }
    }

    /**
     * The drawable is chosen from the currency identifier and the amount together; both hooks are
     * empty, so the picture stays fixed during the count-up.
     */
    private RewardItem createCurrencyItem(CapitalDto dto, Context context) {
        final ImageView imageView = new ImageView(context);
        int resourceId = ResourceMapper.getCurrencyDrawable(new CurrencyAmount(
                dto.getCurrency().getIdentifier(),
                dto.getAmount()
        ));
        imageView.setImageResource(resourceId);
        return new RewardItem() {
            @Override
            public View getView() {
                return imageView;
            }

            @Override
            public void onMultiplierUpdate(int currentMultiplier) {
            }

            @Override
            public void onMultiplierEnd(int finalMultiplier) {
            }
        };
    }

    /**
     * The owned copies are read once, before the count starts, and each frame shows that base plus
     * the animated count; with 3 copies owned, 10 required and a reward of 5, the card moves from
     * 3 to 8 copies against 10.
     */
    private RewardItem createToolItem(InventoryToolDto dto) {
        final int playerToolCopies = dto.getPlayerToolCopies();
        final int copiesRequired = dto.getCopiesRequired();

        final View view = inflateToolCard();
        final InventoryToolsViewHolder holder = new InventoryToolsViewHolder(view);
        holder.bind(dto);
        holder.setRewardMode();

        return new RewardItem() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public void onMultiplierUpdate(final int currentMultiplier) {
                holder.setCopies(playerToolCopies + currentMultiplier, copiesRequired);
            }

            @Override
            public void onMultiplierEnd(final int finalMultiplier) {
                holder.setCopies(playerToolCopies + finalMultiplier, copiesRequired);
            }
        };
    }

    // Falls back to a default tool for the currency when the inventory has none
    private Optional<InventoryToolDto> findToolForCurrency(CapitalDto dto) {
        // Each tool's name is mapped to its currency and compared with the reward's currency; the
        // first match in list order wins.
        return Stream.of(inventoryTools)
                .filter(tool -> ToolMapper.getCurrencyForTool(tool.getToolName()).equals(dto.getCurrency()))
                .findFirst()
                .or(() -> Optional.of(InventoryToolDto.defaultForCurrency(dto.getCurrency().getIdentifier())));
    }

    /**
     * Inflated against mRewardView for its layout parameters but not attached; showReward adds it.
     */
    private View inflateToolCard() {
        return LayoutInflater.from(mRewardView.getContext())
                .inflate(R.layout.layout_tool_card, mRewardView, false);
    }

    /**
     * Implemented by the owner to learn that the reward list has run out.
     */
    public interface RewardsListener {
        void onRewardsFinished();
    }

    /**
     * Pairs the view shown for one reward with hooks that follow the count-up; currency items
     * ignore the hooks, and tool items update their copy count.
     */
    interface RewardItem {
        View getView();

        void onMultiplierUpdate(int currentMultiplier);

        void onMultiplierEnd(int finalMultiplier);
    }
}
