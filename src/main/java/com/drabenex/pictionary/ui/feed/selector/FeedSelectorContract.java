package com.drabenex.pictionary.ui.feed.selector;

import com.drabenex.pictionary.ui.feed.selector.adapter.FeedSelectorItem;

import java.util.List;

public interface FeedSelectorContract {

    interface FeedSelectorView {
        void onDataCleared();

        void showFeedItems(List<FeedSelectorItem> feedItems);

        void refreshCurrentPage();

        void stopLoading();
    }

    interface FeedSelectorPresenter {
        void loadFeeds();

        void stopLoading();
    }
}
