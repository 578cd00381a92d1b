package com.drabenex.pictionary.ui.karma;

/**
 * Pairs the karma popup's view callbacks with the presenter events that drive showing and
 * dismissing it.
 */
public interface KarmaContract {

    interface KarmaView {

        void showKarma();

        void animateDismiss();

    }

    interface KarmaPresenter {

        void onViewReady();

        void onCloseClicked();

    }

}
