/*
 * Lays out four reward slots in a row and keeps them in step with a reward board. setRewardBoard
 * starts, restarts or cancels per-chest countdown timers, then pushes each board entry into its
 * slot view and wires that slot's click handler. Timers are kept in a map keyed by chest id, and
 * each tick reaches its slot view through findRewardView. All timers are cancelled when the view
 * leaves its window or when stopAllTimers is called. Clicks on filled slots go to the
 * RewardCallback, if one is set.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.reward2.OptionalRewardCurrency;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.utils.TooltipHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardBoardView extends LinearLayout {

    /**
     * Putting a new timer for a chest id cancels the old one first, so each id has at most one
     * timer in this map.
     */
    private final Map<String, CountDownTimer> timers = new HashMap<>();
    private RewardCallback rewardCallback;

    @BindViews({R.id.dashboard_reward_1, R.id.dashboard_reward_2, R.id.dashboard_reward_3, R.id.dashboard_reward_4})
    protected RewardView[] rewardViews;

    public RewardBoardView(Context context) {
        super(context);
        initView();
    }

    public RewardBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RewardBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_reward_board, this);
        ButterKnife.bind(this);

        setOrientation(LinearLayout.HORIZONTAL);

        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.spacing_medium);
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
    }

    public void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    /**
     * Returns false at the first empty slot. Needs setRewardBoard to have run first, because a
     * slot view that was never set returns null.
     */
    public boolean areAllSlotsFilled() {
        for (RewardView rewardView : rewardViews) {
            if (rewardView.getRewardSlot().isEmpty()) {
                return false;
            }
        }

        return true;
    }

    public void stopAllTimers() {
        cancelAllTimers();
    }

    private void setTimeToOpen(String chestId, long remainingTime) {
        findRewardView(chestId).ifPresent(rewardView -> rewardView.setTimeToOpen(remainingTime));
    }

    private void setCost(String chestId, CapitalDto capitalDto) {
        findRewardView(chestId).ifPresent(rewardView -> rewardView.setCost(capitalDto));
    }

    /**
     * Returns the first filled slot whose chest id equals chestId and skips null or empty slots.
     * An absent result makes the callers' ifPresent do nothing.
     */
    private Optional<RewardView> findRewardView(String chestId) {
        for (RewardView rewardView : rewardViews) {
            if (rewardView.getRewardSlot() != null && !rewardView.getRewardSlot().isEmpty() &&
                    rewardView.getRewardSlot().getCurrency().getChestId().equals(chestId)) {
                return Optional.of(rewardView);
            }
        }

        return Optional.empty();
    }

    public void setRewardBoard(OptionalRewards rewardBoard) {
        setRewardBoard(rewardBoard, chest -> {
        });
    }

    /**
     * Empty entries are skipped. A premium chest gets a fresh one-second countdown over its
     * remaining time, a basic chest shows its full duration, and an opened chest drops any timer
     * it had.
     */
    public void setRewardBoard(OptionalRewards rewardBoard, RewardClickListener listener) {
        for (OptionalRewardCurrency currency : rewardBoard.getRewards()) {

            if (currency.isEmpty()) continue;

            Chest chest = currency.getCurrency();

            if (chest.isPremium()) {
                cancelTimer(chest.getChestId());
                // Ticks every 1000 ms, counting down from getRemainingTime; for example, 90000 ms
                // remaining gives about 90 ticks before onFinish.
                timers.put(chest.getChestId(), new CountDownTimer(chest.getRemainingTime(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        setTimeToOpen(chest.getChestId(), millisUntilFinished);

                        // The cost is refreshed on each tick while the chest is not claimable.
                        // Once it is claimable, the cost text is hidden instead.
                        if (!chest.isClaimable()) {
                            setCost(chest.getChestId(), chest.getCapital());

                        } else {
                            hideCostForSlot(chest.getChestId());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, an empty event is posted and the listener
                        // receives the chest. With the one-argument setRewardBoard, that listener
                        // does nothing.
                        EventPoster.postEmpty();
                        listener.onRewardClick(chest);
                    }
                });

                timers.get(chest.getChestId()).start();

            } else if (chest.isBasic()) {
                // Basic chests get no timer. Their slot shows the full duration converted from
                // seconds to milliseconds; for example, 3600 s becomes 3600000.
                setTimeToOpen(chest.getChestId(), chest.getReward().getDurationInSeconds() * 1000);

            } else if (chest.isOpened()) {
                CountDownTimer timer = timers.remove(chest.getChestId());
                if (timer != null) {
                    timer.cancel();
                }
            }
        }

        updateRewardSlots(rewardBoard);
    }

    private void hideCostForSlot(String chestId) {
        findRewardView(chestId).ifPresent((Consumer<RewardView>) RewardView::hideCostText);
    }

    /**
     * Pairs board entries with slot views by index, so rewards needs at least as many entries as
     * there are four slot views. A shorter list throws IndexOutOfBoundsException.
     */
    private void updateRewardSlots(OptionalRewards rewardBoard) {
        List<OptionalRewardCurrency> rewards = rewardBoard.getRewards();

        for (int i = 0; i < rewardViews.length; i++) {
            rewardViews[i].setRewardSlot(rewards.get(i), rewardBoard);
            // The click handler reads the slot view again at click time, so it sees the slot that
            // was set most recently. Each board update replaces the handler.
            final int index = i;
            rewardViews[i].setOnClickListener(v -> {
                RewardView rewardView = rewardViews[index];

                if (rewardView.getRewardSlot().isEmpty()) {
                    TooltipHelper.showTooltip(rewardView, R.string.tooltip_dash_emptyslot);

                } else {
                    Chest chest = rewardView.getRewardSlot().getCurrency();
                    // forceUnlock is true when the board holds some reward other than this chest.
                    dispatchRewardAction(chest, rewardBoard.hasRewardOtherThan(chest));
                }
            });
        }
    }

    private void cancelTimer(String chestId) {
        if (timers.containsKey(chestId)) {
            timers.get(chestId).cancel();
            timers.remove(chestId);
        }
    }

    /**
     * Clicks are dropped while no RewardCallback is set.
     */
    private void dispatchRewardAction(Chest chest, boolean forceUnlock) {
        if (rewardCallback != null) {
            rewardCallback.onRewardAction(chest, forceUnlock);
        }
    }

    /**
     * The anonymous timers hold a reference to this view. Cancelling them before detaching stops
     * ticks from updating a view that is no longer shown.
     */
    @Override
    protected void onDetachedFromWindow() {
        cancelAllTimers();
        super.onDetachedFromWindow();
    }

    private void cancelAllTimers() {
        Stream.of(timers.values()).forEach(CountDownTimer::cancel);
        timers.clear();
    }

    public interface RewardCallback {
        void onRewardAction(Chest chest, boolean forceUnlock);
    }

    public interface RewardClickListener {
        void onRewardClick(Chest chest);
    }
}
