/*
 * Draws one reward slot and switches among empty, unlocked, locked, time-up and open looks by
 * toggling the visibility of its bound children. setRewardSlot stores the slot and picks the look.
 * The board then pushes live values through setTimeToOpen, setCost and hideCostText, and these
 * read the stored slot to get the chest's total duration. onMeasure derives the slot's height from
 * its width.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.chestnotification.ChestResourceNames;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.reward2.OptionalRewardCurrency;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.ui.rewards.AnimableProgressBar;
import com.drabenex.pictionary.utils.ChestIcons;
import com.drabenex.pictionary.utils.StringUtils;
import com.drabenex.pictionary.utils.TimeFormatter;

public class RewardView extends FrameLayout {

    @BindView(R.id.reward_empty_chest)
    protected ImageView emptyRewardImageView;
    @BindView(R.id.reward_compound_animation)
    protected CompoundAnimationView mCompoundAnimationView;
    @BindView(R.id.reward_compound_animation_container)
    protected View mRewardContainer;
    @BindView(R.id.reward_empty_text)
    protected TextView mEmptyText;
    @BindView(R.id.reward_time)
    protected TextView rewardTime;
    @BindView(R.id.reward_time_up)
    protected TextView rewardTimeUp;
    @BindView(R.id.open_now_text)
    protected AutoResizeTextView openNowTextView;
    @BindView(R.id.reward_button_force_unlock_cost)
    protected AutoResizeTextView mCostText;
    @BindView(R.id.reward_button_force_unlock_currency_icon)
    protected ImageView mCostCurrencyIcon;
    @BindView(R.id.reward_button_unlock)
    protected ViewGroup mRewardUnlockButton;
    @BindView(R.id.reward_button_background)
    protected ImageView mRewardButtonBackground;
    @BindView(R.id.reward_button_unlock_text)
    protected TextView mRewardUnlockButtonText;
    @BindView(R.id.reward_button_force_unlock)
    protected View rewardForceUnlockCostMessage;
    @BindView(R.id.progress_bar)
    protected AnimableProgressBar progressBar;

    @BindString(R.string.ready)
    protected String mReadyString;

    private ChestResourceNames animationNameResolver;
    /**
     * Holds the last slot passed to setRewardSlot and stays null until then. updateProgress and
     * updateCompoundAnimation need it set and filled.
     */
    private OptionalRewardCurrency rewardSlot;

    public RewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public RewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RewardView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_reward, this);
        ButterKnife.bind(this);
        animationNameResolver = new ChestResourceNames();
    }

    /**
     * Base look for a filled slot: the time text shows the chest's full duration, and the unlock
     * button carries the wake-up label. showLockedState reuses this look and only swaps the button
     * image and text.
     */
    private void showUnlockedState() {
        emptyRewardImageView.setVisibility(GONE);
        mRewardContainer.setVisibility(VISIBLE);

        Chest rewardChest = rewardSlot.getCurrency();
        // The duration is in seconds; for example, 600 s becomes 600000 ms, so the progress bar
        // starts at 0 of 600000.
        setTimeToOpen(rewardChest.getReward().getDurationInSeconds() * 1000);

        rewardTime.setVisibility(VISIBLE);
        rewardTimeUp.setVisibility(GONE);

        mEmptyText.setVisibility(GONE);

        mRewardUnlockButton.setVisibility(VISIBLE);
        mRewardButtonBackground.setVisibility(VISIBLE);
        mRewardButtonBackground.setImageResource(R.drawable.slot_titlebox_unlock);
        progressBar.setVisibility(GONE);
        mRewardUnlockButtonText.setVisibility(VISIBLE);
        rewardForceUnlockCostMessage.setVisibility(GONE);
        mRewardUnlockButtonText.setText(R.string.wake_up_chest);

        updateCompoundAnimation();
    }

    /**
     * Order matters here: the background and text set below override the ones showUnlockedState
     * has just set.
     */
    private void showLockedState() {
        showUnlockedState();
        mRewardButtonBackground.setImageResource(R.drawable.slot_titlebox_locked);
        mRewardUnlockButtonText.setText(R.string.prize_chest_status_04);
    }

    private void showOpenState() {
        emptyRewardImageView.setVisibility(GONE);
        mRewardContainer.setVisibility(VISIBLE);

        mEmptyText.setVisibility(GONE);

        mRewardUnlockButton.setVisibility(VISIBLE);
        mRewardButtonBackground.setVisibility(VISIBLE);
        mRewardButtonBackground.setImageResource(R.drawable.slot_titlebox_open);

        progressBar.setVisibility(GONE);

        mRewardUnlockButtonText.setVisibility(VISIBLE);

        rewardTime.setVisibility(VISIBLE);
        rewardTimeUp.setVisibility(GONE);
        // The open look shows the ready text directly instead of a countdown.
        rewardTime.setText(mReadyString);

        rewardForceUnlockCostMessage.setVisibility(GONE);
        mRewardUnlockButtonText.setText(R.string.prize_chest_status_03);

        updateCompoundAnimation();
    }

    /**
     * The time-up look hides the unlock button and shows the force-unlock cost. The progress bar
     * is reset to 0 of 0 until the next setTimeToOpen sets real bounds.
     */
    private void showTimeUpState() {
        emptyRewardImageView.setVisibility(GONE);
        mRewardContainer.setVisibility(VISIBLE);

        rewardTime.setVisibility(GONE);
        rewardTimeUp.setVisibility(VISIBLE);

        mEmptyText.setVisibility(GONE);

        mRewardUnlockButton.setVisibility(GONE);
        mRewardButtonBackground.setVisibility(VISIBLE);
        mRewardButtonBackground.setImageResource(R.drawable.slot_titlebox_time);

        progressBar.setProgress(0L);
        progressBar.setMax(0L);
        progressBar.setVisibility(VISIBLE);

        mRewardUnlockButtonText.setVisibility(GONE);
        rewardForceUnlockCostMessage.setVisibility(VISIBLE);

        updateCompoundAnimation();

        // keep the cost text the same size as the resized "open now" text
        openNowTextView.setOnResizeListener((view, oldSize, newSize) -> {
            if (mCostText.getTextSize() != newSize) {
                mCostText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
            }
        });
    }

    /**
     * This is the only look that stops the animation instead of resolving an animation name from
     * the chest.
     */
    private void showEmptyState() {
        rewardTimeUp.setVisibility(GONE);
        rewardTime.setVisibility(GONE);
        emptyRewardImageView.setVisibility(VISIBLE);
        mRewardContainer.setVisibility(GONE);
        mEmptyText.setVisibility(VISIBLE);
        mRewardUnlockButton.setVisibility(GONE);
        mRewardButtonBackground.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        mRewardUnlockButtonText.setVisibility(GONE);
        rewardForceUnlockCostMessage.setVisibility(GONE);

        mCompoundAnimationView.setAnimating(false);
    }

    private void updateCompoundAnimation() {
        mCompoundAnimationView.setAnimationName(animationNameResolver.chestStateName(rewardSlot.getCurrency()));
        mCompoundAnimationView.setAnimating(true);
    }

    /**
     * Empty is checked first. Next, a basic chest on a board that holds another reward gets the
     * locked look, whatever its type code. Otherwise type code 0, 1 or 2 picks unlocked, time-up
     * or open, and any other code falls back to empty.
     */
    public void setRewardSlot(OptionalRewardCurrency slotStatus, OptionalRewards rewardBoard) {
        rewardSlot = slotStatus;

        if (slotStatus.isEmpty()) {
            showEmptyState();
        } else if (canBeForceUnlocked(rewardBoard, rewardSlot.getCurrency())) {
            showLockedState();
        } else {
            switch (slotStatus.getCurrency().getType()) {
                case 0:
                    showUnlockedState();
                    break;
                case 1:
                    showTimeUpState();
                    break;
                case 2:
                    showOpenState();
                    break;
                default:
                    showEmptyState();
                    break;
            }
        }
    }

    /**
     * For example, a basic chest alone on the board gives false, so its type code decides the look
     * instead.
     */
    private boolean canBeForceUnlocked(OptionalRewards rewardBoard, Chest chest) {
        return rewardBoard.hasRewardOtherThan(chest) && chest.isBasic();
    }

    /**
     * Zero or negative values put the ready text in both labels and leave the progress bar as it
     * was. Positive values are formatted and also drive the progress bar.
     */
    public void setTimeToOpen(long timeToOpen) {
        if (timeToOpen <= 0) {
            rewardTime.setText(mReadyString);
            rewardTimeUp.setText(mReadyString);
        } else {
            rewardTime.setText(TimeFormatter.formatTime(timeToOpen, 2));
            rewardTimeUp.setText(TimeFormatter.formatTimeLeft(timeToOpen));

            // The cast keeps only the low 32 bits, so the value has to fit in an int, which is
            // about 24.8 days in milliseconds.
            updateProgress((int) timeToOpen);
        }
    }

    /**
     * Progress is elapsed time, total minus remaining; for example, a total of 600000 with 150000
     * left gives 450000 of 600000.
     */
    private void updateProgress(int timeLeft) {
        final int totalTime = rewardSlot.getCurrency().getReward().getDurationInSeconds() * 1000;

        progressBar.setMax(totalTime);
        progressBar.setProgress(totalTime - timeLeft);
    }

    /**
     * The amount is truncated to an int before formatting, and the icon is chosen by the capital's
     * currency.
     */
    public void setCost(CapitalDto capitalDto) {
        mCostText.setText(StringUtils.formatNumber(capitalDto.getAmount().intValue()));
        mCostCurrencyIcon.setImageDrawable(ChestIcons.getCurrencyDrawable(getContext(), capitalDto.getCurrency()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass measures with the parent's specs, and the second call below replaces its
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // height follows the width with a fixed aspect ratio
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only the size of the width spec is used and its mode is ignored; for example, 200 px
        // wide gives 346 px tall.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width * 1.73f), MeasureSpec.EXACTLY));
    }

    public OptionalRewardCurrency getRewardSlot() {
        return rewardSlot;
    }

    /**
     * Only the cost number is hidden; the currency icon and the force-unlock message keep their
     * visibility.
     */
    public void hideCostText() {
        mCostText.setVisibility(GONE);
    }
}
