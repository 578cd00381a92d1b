/*
 * Pairs the reward dialog's presenter with its view: the presenter receives start, continue and
 * stop, and View2 lets it show the reward and prizes, hide parts of the screen and close.
 */
package com.drabenex.pictionary.ui.speedguess.result.reward;

import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;

import java.util.List;

public interface SpeedGuessResultContract {
    interface Presenter{
        void start();

        void onContinueClicked();

        void stop();
    }

    interface View2 {
        void closeDialog();

        void showReward(RoundReward roundReward);

        void showPrizes(List<? extends Reward> rewards);

        void removeTitle();

        void setFullScreen();
    }
}
