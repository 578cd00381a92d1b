package com.drabenex.pictionary.fragment.select_friends;

import io.reactivex.functions.Action;

/**
 * Action passed into the search request; when run, it calls view.finishLoading().
 */
final class RefreshViewAction implements Action {

    private final SearchFriendsActions view;

    private RefreshViewAction(SearchFriendsActions view) {
        this.view = view;
    }

    static Action create(SearchFriendsActions view) {
        return new RefreshViewAction(view);
    }

    @Override
    public void run() {
        view.finishLoading();
    }
}
