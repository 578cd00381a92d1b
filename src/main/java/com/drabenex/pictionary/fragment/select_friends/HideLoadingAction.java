package com.drabenex.pictionary.fragment.select_friends;

import io.reactivex.functions.Action;

/**
 * Action passed into the loadOpponents request; when run, it calls view.hideLoading().
 */
final class HideLoadingAction implements Action {

    private final SearchFriendsActions view;

    private HideLoadingAction(SearchFriendsActions view) {
        this.view = view;
    }

    static Action create(SearchFriendsActions view) {
        return new HideLoadingAction(view);
    }

    @Override
    public void run() {
        view.hideLoading();
    }
}
