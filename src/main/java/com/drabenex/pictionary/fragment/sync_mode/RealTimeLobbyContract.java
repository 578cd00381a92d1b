package com.drabenex.pictionary.fragment.sync_mode;

import com.drabenex.gamescommon.UserInfo;
import com.drabenex.pictionary.mvp.Presenter;

import java.util.List;

/**
 * The lobby that finds the players of a real-time round.
 */
public interface RealTimeLobbyContract {

    interface LobbyView {

        void showSearching();

        void showWaiting();

        void showTimeoutError();

        void showNetworkError();

        void showServerError();

        <T extends UserInfo> void showOpponents(List<T> opponents);

        <T extends UserInfo> void showMatchFound(List<T> myTeam, List<T> enemyTeam);
    }

    abstract class LobbyPresenter extends Presenter<LobbyView> {

        public LobbyPresenter(LobbyView view) {
            super(view);
        }

        public abstract void findPlayers();

        public abstract void stopSearching();
    }
}
