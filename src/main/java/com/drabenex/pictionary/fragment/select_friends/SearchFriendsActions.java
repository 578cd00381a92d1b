package com.drabenex.pictionary.fragment.select_friends;

import com.drabenex.pictionary.data.opponent.PlayerPopulable;

import java.util.List;

/**
 * The opponent search screen (SearchFriendsFragment) as SearchFriendsPresenter drives it.
 */
public interface SearchFriendsActions {

    /** The search bar's progress indicator. */
    void showLoading();

    void hideLoading();

    /** The request ended: the list stops its loading row. */
    void finishLoading();

    /** Empty search text: invite button shown. */
    void showInitialState();

    /** Searching: clear button shown, invite button hidden. */
    void showSearchingState();

    void clearSearchText();

    void clearOpponents();

    void setOpponents(List<PlayerPopulable> opponents);

    void appendOpponents(List<PlayerPopulable> opponents);

    /** The list changed: the selection is cleared. */
    void notifyOpponentsChanged();

    void setLoadMoreEnabled(boolean enabled);

    /** A match is being created: start is disabled. */
    void showMatchLoading();

    void hideMatchLoading();

    void showNotAllowedMessage();

    /** No friends: the pass-and-play container instead of the search. */
    void showNoFriends();

    /** Back: the search loses focus and the keyboard closes. */
    void clearSearchFocus();
}
