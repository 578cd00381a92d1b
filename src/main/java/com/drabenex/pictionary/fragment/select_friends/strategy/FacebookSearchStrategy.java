/*
 * Strategy for guest users: start-up shows the no-friends state, and choosing a language resets
 * the match flow instead of creating a match.
 */
package com.drabenex.pictionary.fragment.select_friends.strategy;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.fragment.select_friends.SearchFriendsPresenter;

class FacebookSearchStrategy implements SearchStrategy {

    @Override
    public void onResult(SearchFriendsPresenter presenter) {
        presenter.showNoFriends();
    }

    @Override
    public void executeWithLanguage(SearchFriendsPresenter presenter, Language language) {
        presenter.resetMatchFlow();
    }
}
