package com.drabenex.pictionary.fragment.guessing_turn_based_result;

import com.drabenex.pictionary.model.drabenex.reward.round.ChestTier;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;

/**
 * The round result dialog (GuessingResultDialogFragment) as GuessingResultPresenter drives it. The
 * comments say which change each name makes.
 */
public interface GuessingResultContract {

    interface ResultViewActions {

        void showWonTitle();

        void showLostTitle();

        void showTiedTitle();

        void showChest(ChestTier chestTier);

        /** No chest slot free. */
        void hideChest();

        void showEarnedCoins(int earnedCoins);

        /** Coin limit reached. */
        void hideEarnedCoins();

        /** Subtitle: chest and coins. */
        void showChestAndCoinsSubtitle();

        /** Subtitle: no prizes. */
        void showNoPrizeSubtitle();

        /** Subtitle: only the chest. */
        void showChestSubtitle();

        /** Subtitle: only coins. */
        void showCoinsSubtitle();

        /** Subtitle: the word was. */
        void showWordWasSubtitle();

        void showWonPrizes(RoundReward reward);

        void showLostPrizes(RoundReward reward);

        void showTiedPrizes(RoundReward reward);

        /** Opens the bonus roulette. */
        void openBonusRoulette();

        /** Shows the interstitial. */
        void showInterstitial();

        /** Closes the dialog. */
        void dismissDialog();

        /** The reward animation ended: shows the continue button. */
        void showContinueButton();

        /** Opens the report screen. */
        void openReport();

        /** The report was sent: hides the report button. */
        void hideReportButton();
    }
}
