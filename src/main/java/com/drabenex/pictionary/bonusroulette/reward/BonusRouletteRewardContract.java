/*
 * Pairs the reward dialog's view, which shows one prize and can close, with a presenter that
 * starts the display and handles collection.
 */
package com.drabenex.pictionary.bonusroulette.reward;

import com.drabenex.pictionary.bonusroulette.view.BonusRoulettePrize;

public interface BonusRouletteRewardContract {

    interface RewardDialogView {

        void showReward(BonusRoulettePrize prize);

        void closeDialog();

    }

    interface RewardDialogPresenter {

        void start();

        void collect();
    }

}
