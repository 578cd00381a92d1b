/*
 * Drives the reward dialog. start plays the achievement sound and passes the prize to the view.
 * collect plays a second sound, logs the prize's model through the tracker and then closes the
 * view, so logging happens before the dialog closes.
 */
package com.drabenex.pictionary.bonusroulette.reward;

import com.drabenex.pictionary.bonusroulette.analytics.AnalyticsRewardTracker;
import com.drabenex.pictionary.bonusroulette.view.BonusRoulettePrize;
import com.drabenex.pictionary.utils.SoundPlayer;

public class BonusRouletteRewardPresenter implements BonusRouletteRewardContract.RewardDialogPresenter {

    private final BonusRouletteRewardContract.RewardDialogView view;
    private final BonusRoulettePrize reward;
    private final AnalyticsRewardTracker tracker;

    public BonusRouletteRewardPresenter(BonusRouletteRewardContract.RewardDialogView view, BonusRoulettePrize reward, AnalyticsRewardTracker tracker) {
        this.view = view;
        this.reward = reward;
        this.tracker = tracker;
    }

    @Override
    public void start() {
        SoundPlayer.playAchievementSound();
        view.showReward(reward);
    }

    @Override
    public void collect() {
        SoundPlayer.playCoronaSound();
        tracker.trackRewardCollected(reward.getModel());
        view.closeDialog();
    }

}
