package com.drabenex.pictionary.bonusroulette;

import com.drabenex.pictionary.bonusroulette.view.BonusRoulettePrize;

import java.util.List;

/**
 * The bonus roulette screen (BonusRouletteActivity) and its presenter (BonusRoulettePresenter).
 */
public interface BonusRouletteContract {

    interface View2 {

        void showRewardDialog(BonusRoulettePrize prize);

        void showButtons();

        void showUnknownError();

        void setRouletteItems(List<BonusRoulettePrize> items);

        void spin(long itemId);

        void showLoading();

        void showContent();

        void disableSpinButton();

        void disableVideoRewardButton();
    }

    interface Presenter {

        void start();

        void resume();

        void pause();

        void onSpinClicked();

        void close();

        void onVideoRewardClicked();

        void onSpinAnimationEnd();

        void onRewardDismissed();

        void destroy();
    }
}
