package com.drabenex.pictionary.ui.new_game.newui.gamemode.speedguess;

import com.drabenex.gamescommon.BasicUser;

/**
 * The speed-guess mode of the new-game screen: find an opponent, then go to the match.
 */
public interface NewGameSpeedGuessContract {

    interface NewGameSpeedGuessView {

        void addPlayer(BasicUser player);

        void showOpponent(BasicUser opponent);

        void resetPlayers();

        void showFindingOpponent();

        void hideSearching();

        void showPlayButton();

        void showError(String message);
    }

    interface NewGameSpeedGuessPresenter {

        void showInitialState();

        void onStart();

        void onStop();

        void onPlay();

        void navigateToGame();

        void onRetry();
    }
}
