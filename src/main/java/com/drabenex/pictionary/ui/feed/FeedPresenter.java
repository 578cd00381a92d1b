package com.drabenex.pictionary.ui.feed;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.auth.social.SocialSignInHelper;
import com.drabenex.pictionary.core.feed.Feed;
import com.drabenex.pictionary.core.feed.RoundCard;
import com.drabenex.pictionary.core.feed.action.FeedLoader;
import com.drabenex.pictionary.core.feed.action.FeedPager;
import com.drabenex.pictionary.core.feed.action.FeedRefresher;
import com.drabenex.pictionary.core.feed.action.FeedStoryFetcher;
import com.drabenex.pictionary.core.state.FeedSourceFactory;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.ui.feed.source.FeedSource;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the feed into the page, then newer stories on refresh and older ones at the end of the
 * list; shares or saves a story's sketch, the latter once storage may be written.
 */
public class FeedPresenter implements FeedContract.Presenter {

    static final int STORAGE_PERMISSION_REQUEST = 31;

    private final FeedContract.View view;
    private final FeedLoader loader;
    private final FeedRefresher refresher;
    private final FeedPager pager;
    private final SocialSignInHelper signInHelper;
    private final FeedNavigator navigator;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Bitmap pendingImage;
    private String pendingTitle;

    public FeedPresenter(FeedContract.View view, FeedLoader loader, FeedRefresher refresher, FeedPager pager,
                         SocialSignInHelper signInHelper, FeedSource feedSource, FeedNavigator navigator,
                         ActivityNavigator activityNavigator, FeedSourceFactory sourceFactory, FeedStoryFetcher storyFetcher) {
        this.view = view;
        this.loader = loader;
        this.refresher = refresher;
        this.pager = pager;
        this.signInHelper = signInHelper;
        this.navigator = navigator;
    }

    @Override
    public void loadStories() {
        view.showFeedView();
        view.hideEmptyItem();
        view.dismissErrorItem();
        view.showLoading();
        subscribe(loader.load(), feed -> {
            view.hideLoading();
            view.setStories(feed.getStories());
            if (feed.getStories().isEmpty()) {
                view.showEmptyItem();
            }
            view.enableEndlessScroll();
        }, error -> {
            view.hideLoading();
            view.hideLoadingItem();
            view.hideEmptyItem();
            view.logFeedError(0);
            view.showErrorItem();
        });
    }

    @Override
    public void refresh() {
        subscribe(refresher.refresh(), feed -> {
            view.hideLoading();
            view.dismissErrorItem();
            if (!feed.getStories().isEmpty()) {
                view.hideEmptyItem();
                view.addNewerStories(feed.getStories());
            }
        }, error -> {
            view.hideLoading();
            view.showToast(R.string.feed_error);
        });
    }

    @Override
    public void loadOlderStories() {
        view.showLoadingItem();
        subscribe(pager.nextPage(), feed -> {
            view.hideLoadingItem();
            if (feed.getStories().isEmpty()) {
                view.disableEndlessScroll();
            } else {
                view.addOlderStories(feed.getStories());
            }
        }, error -> {
            view.hideLoadingItem();
            view.showErrorItem();
        });
    }

    @Override
    public void reload() {
        view.resetFeed();
        loadStories();
    }

    @Override
    public void onSignInClicked() {
        signInHelper.signIn(view::reloadFeed);
    }

    @Override
    public void handleCardImage(Bitmap image, RoundCard card) {
        navigator.shareImage(image, card.getWord());
    }

    @Override
    public void handleGameCardImage(Bitmap image, long gameId, RoundCard card) {
        pendingImage = image;
        pendingTitle = card.getWord() + " " + gameId;
        navigator.requestStoragePermission(STORAGE_PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int[] grantResults, int requestCode) {
        if (requestCode != STORAGE_PERMISSION_REQUEST || pendingImage == null) {
            return;
        }
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted && navigator.saveImage(pendingImage, pendingTitle) != null) {
            view.showToast(R.string.feed_image_saved);
        } else {
            view.showToast(R.string.feed_image_not_saved);
        }
        pendingImage = null;
    }

    @Override
    public void stop() {
        disposables.clear();
    }

    private void subscribe(Single<Feed> request, Consumer<Feed> onFeed, Consumer<Throwable> onError) {
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onFeed, onError));
    }
}
