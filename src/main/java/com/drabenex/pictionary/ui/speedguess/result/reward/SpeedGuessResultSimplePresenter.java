/*
 * Shows the won chest and coin reward as one mapped RoundReward and closes the dialog on continue.
 * It makes no request and holds no subscription. It never calls showPrizes, removeTitle or
 * setFullScreen.
 */
package com.drabenex.pictionary.ui.speedguess.result.reward;

import com.drabenex.pictionary.reward2.ChestReward;
import com.drabenex.pictionary.reward2.RewardCount;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.rewards.RoundRewardMapper;

public class SpeedGuessResultSimplePresenter implements SpeedGuessResultContract.Presenter {

    private final SpeedGuessResultContract.View2 view;
    private final ChestReward chestReward;
    private final RewardCount coinReward;

    public SpeedGuessResultSimplePresenter(SpeedGuessResultContract.View2 view, ChestReward chestReward,
                                           RewardCount coinReward) {
        this.view = view;
        this.chestReward = chestReward;
        this.coinReward = coinReward;
    }

    @Override
    public void start() {
        view.showReward(mapRoundReward(chestReward, coinReward));
    }

    @Override
    public void onContinueClicked() {
        view.closeDialog();
    }

    /**
     * Empty, because this presenter starts nothing that needs releasing.
     */
    @Override
    public void stop() {
    }

    private RoundReward mapRoundReward(ChestReward chestReward, RewardCount coinReward) {
        return new RoundRewardMapper().toRoundRewardFromStatus(chestReward, coinReward);
    }
}
