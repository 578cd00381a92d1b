package com.drabenex.pictionary.fragment.select_friends;

import io.b.d.a_2;

/**
 * Action passed into the search request; when run, it calls view.refreshView().
 */
final class RefreshViewAction implements a_2 {

    private final SearchFriendsActions view;

    private RefreshViewAction(SearchFriendsActions view) {
        this.view = view;
    }

    static a_2 create(SearchFriendsActions view) {
        return new RefreshViewAction(view);
    }

    @Override
    public void a() {
        view.refreshView();
    }
}
