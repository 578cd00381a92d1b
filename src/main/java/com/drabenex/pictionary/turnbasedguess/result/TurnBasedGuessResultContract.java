package com.drabenex.pictionary.turnbasedguess.result;

import com.drabenex.gamescommon.BasicUser;

import java.util.List;

/**
 * The turn-based guess result: the presenter reveals the parts one after another.
 */
public interface TurnBasedGuessResultContract {

    interface View {

        void hideAll();

        void showWin();

        void showLoss();

        void showTie();

        void showWaitingForOpponent();

        void showPlayers(BasicUser me, BasicUser opponent);

        void showResults(List<WordResult> results);

        void showContinueButton();

        void showFooterScores(int myScore, int opponentScore);

        void updateFooterScores(int myScore, int opponentScore);

        void showInterstitialAd();
    }

    interface Presenter {

        void start();

        void onBackClicked();

        void onMyPlayerShown();

        void onOpponentShown();

        void onResultsShown();

        void onContinueClicked();

        void onAdShown();

        void onAdFinished();
    }
}
