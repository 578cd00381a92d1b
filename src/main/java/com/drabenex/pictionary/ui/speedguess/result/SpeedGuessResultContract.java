/*
 * Pairs the two interfaces of the result screen. The presenter drives the view through ResultView,
 * and the view reports clicks and finished animations, dialogs and ads back through
 * ResultPresenter.
 */
package com.drabenex.pictionary.ui.speedguess.result;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.reward2.ChestReward;
import com.drabenex.pictionary.reward2.RewardCount;
import com.drabenex.pictionary.game.results.StepResult;
import com.drabenex.pictionary.ui.speedguess.view.PlayerAdapter;

import java.util.List;

public class SpeedGuessResultContract {

    interface ResultView {
        /**
         * Hides the result views before they are animated in.
         */
        void hideResultViews();
        void showWinResult();
        void showLostResult();
        void showTieResult();
        void showPlayers(BasicUser myPlayer, PlayerAdapter opponentPlayer);
        void showScores(List<StepResult> stepResults);
        void showContinueButton();
        void showRewardDialog(ChestReward reward, RewardCount count);
        /**
         * In the activity, showFooter is posted and calls the footer's showScores, while
         * updateFooter calls showTimes at once. Both pass my time before the opponent's.
         */
        void showFooter(int myTime, int opponentTime);
        void updateFooter(int myTime, int opponentTime);
        void showAd();
    }

    interface ResultPresenter {
        void start();
        void onBackPressed();
        void onContinueClicked();
        void onRewardDismissed();
        void onAdFailed();
        void onAdClosed();
        /**
         * These three are callbacks from view animations, which let the presenter sequence the
         * reveal.
         */
        void onFirstShieldCovers();
        void onSecondShieldCovers();
        void onScoresAnimated();
    }
}
