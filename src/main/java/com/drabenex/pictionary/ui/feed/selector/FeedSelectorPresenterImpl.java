package com.drabenex.pictionary.ui.feed.selector;

import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.ui.feed.selector.adapter.FeedSelectorItem;

import java.util.Arrays;

/**
 * The feed tab's pages: everyone's drawings, then the player's own gallery.
 */
public class FeedSelectorPresenterImpl implements FeedSelectorContract.FeedSelectorPresenter {

    private final FeedSelectorContract.FeedSelectorView view;

    public FeedSelectorPresenterImpl(FeedSelectorContract.FeedSelectorView view, ResourceProvider dependencies) {
        this.view = view;
    }

    @Override
    public void loadFeeds() {
        view.showFeedItems(Arrays.asList(new FeedSelectorItem(false), new FeedSelectorItem(true)));
    }

    @Override
    public void stopLoading() {
        // The pages are known at once; each page stops its own requests.
    }
}
