package com.drabenex.pictionary.ui.feed;

import android.graphics.Bitmap;

import com.drabenex.pictionary.core.feed.RoundCard;
import com.drabenex.pictionary.core.feed.Story;
import com.drabenex.pictionary.data.game.DrawingDto;

import java.util.List;

public interface FeedContract {

    interface View {
        void onPresenterReady();

        void logFeedError(int errorCode);

        void showLoading();

        void hideLoading();

        void reloadFeed();

        void resetFeed();

        void clearFeed();

        void setStories(List<Story> stories);

        void addNewerStories(List<Story> stories);

        void addOlderStories(List<Story> stories);

        void showLoadingItem();

        void hideLoadingItem();

        void showErrorItem();

        void dismissErrorItem();

        void disableEndlessScroll();

        void enableEndlessScroll();

        void showToast(int message);

        void showEmptyItem();

        void hideEmptyItem();

        void showSignInView();

        void showFeedView();
    }

    interface Presenter {
        void loadStories();

        void refresh();

        void loadOlderStories();

        void reload();

        void onSignInClicked();

        void handleCardImage(Bitmap image, RoundCard card);

        void handleGameCardImage(Bitmap image, long gameId, RoundCard card);

        void onRequestPermissionsResult(int[] grantResults, int requestCode);

        void stop();
    }

    /**
     * The menu of a story: share its sketch, or save it to the device.
     */
    interface FeedActions {
        void share(Bitmap sketch, RoundCard card);

        void download(Bitmap sketch, DrawingDto drawing, RoundCard card);
    }
}
