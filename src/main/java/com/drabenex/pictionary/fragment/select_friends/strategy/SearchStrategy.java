package com.drabenex.pictionary.fragment.select_friends.strategy;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.callback2.Callback;
import com.drabenex.pictionary.fragment.select_friends.SearchFriendsPresenter;

/**
 * Decides what the presenter does at start (onResult) and when a language is chosen.
 */
public interface SearchStrategy extends Callback<SearchFriendsPresenter> {
    void executeWithLanguage(SearchFriendsPresenter searchFriendsPresenter, Language language);
}
