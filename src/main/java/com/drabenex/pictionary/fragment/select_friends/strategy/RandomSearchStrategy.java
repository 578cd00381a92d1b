/*
 * Strategy for non-guest users: start-up loads the default opponent list, and choosing a language
 * creates a match through onLanguageSelected.
 */
package com.drabenex.pictionary.fragment.select_friends.strategy;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.fragment.select_friends.SearchFriendsPresenter;

public class RandomSearchStrategy implements SearchStrategy {

    @Override
    public void onResult(SearchFriendsPresenter presenter) {
        presenter.loadOpponents();
    }

    @Override
    public void executeWithLanguage(SearchFriendsPresenter presenter, Language language) {
        presenter.onLanguageSelected(language);
    }
}
