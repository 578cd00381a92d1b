package com.drabenex.pictionary.turnbasedguess.find_opponent;

import com.drabenex.gamescommon.BasicUser;

/**
 * The turn-based guess opponent search: the screen renders, the presenter decides.
 */
public interface TurnBasedGuessFindOpponentContract {

    interface View {

        void setPlayers(BasicUser myPlayer);

        void animateMatchFound(BasicUser opponent, long matchId);

        void showSearching();

        void hidePlayers();

        void hideSearching();

        void showError(String errorMessage);
    }

    interface Presenter {

        void onViewReady();

        void onViewStarted();

        void onViewDestroyed();

        void onBackClicked();

        void onFindOpponentClicked();

        void onMatchFoundAnimationCancelled();

        void onMatchFoundAnimationEnded(long matchId);
    }
}
