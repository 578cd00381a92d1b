/*
 * Adapts a RewardedVideoAdLoader to the VideoAdController callbacks for one Activity. Each load or
 * show call stores the callback and re-registers this controller's listener on the loader,
 * replacing any listener set before, then either answers at once from the loader's state or
 * delegates to it. Loader events are posted to the Activity's UI thread and dropped while the
 * Activity is finishing.
 */
package com.drabenex.pictionary.ads;

import android.app.Activity;

public class DefaultVideoAdController implements VideoAdController {

    private Activity activity;
    private RewardedVideoAdLoader rewardedVideoLoader;
    /**
     * Only the latest callbacks are kept; an earlier one stops receiving events after a new call.
     */
    private LoadCallback loadCallback;
    private ShowCallback showCallback;

    public DefaultVideoAdController(Activity activity, RewardedVideoAdLoader rewardedVideoLoader) {
        this.activity = activity;
        this.rewardedVideoLoader = rewardedVideoLoader;
    }

    @Override
    public void loadAd(LoadCallback callback, String placement) {
        loadCallback = callback;
        // Registering on every call reclaims the loader's events even if another listener was set
        // on it in between.
        registerLoadListener();

        // An already loaded video is reported synchronously on the calling thread, not posted to
        // the UI thread.
        if (rewardedVideoLoader.isVideoLoaded()) {
            if (loadCallback != null) {
                loadCallback.onLoaded();
            }
        } else {
            rewardedVideoLoader.loadVideo(activity, placement);
        }
    }

    @Override
    public void showAd(String placement, ShowCallback callback) {
        showCallback = callback;
        registerShowListener();
        // Without a loaded video the callback is told dismissed at once, not failed.
        if (rewardedVideoLoader.isVideoLoaded()) {
            rewardedVideoLoader.showVideo(placement);
        } else {
            if (callback != null) {
                callback.onDismissed();
            }
        }
    }

    private void registerLoadListener() {
        rewardedVideoLoader.setLoadListener(new LoadStateListener() {

            @Override
            public void onLoaded() {
                runOnUiThreadIfAlive(() -> {
                    if (loadCallback != null) {
                        loadCallback.onLoaded();
                    }
                });
            }

            @Override
            public void onLoadFailed() {
                runOnUiThreadIfAlive(() -> {
                    if (loadCallback != null) {
                        loadCallback.onLoadFailed();
                    }
                });
            }
        });
    }

    private void registerShowListener() {
        rewardedVideoLoader.setShowListener(new ShowStateListener() {

            @Override
            public void onRewarded() {
                runOnUiThreadIfAlive(() -> {
                    if (showCallback != null) {
                        showCallback.onRewarded();
                    }
                });
            }

            @Override
            public void onDismissed() {
                runOnUiThreadIfAlive(() -> {
                    if (showCallback != null) {
                        showCallback.onDismissed();
                    }
                });
            }

            @Override
            public void onFailed() {
                runOnUiThreadIfAlive(() -> {
                    if (showCallback != null) {
                        showCallback.onFailed();
                    }
                });
            }
        });
    }

    /**
     * Checked when the event arrives; a finishing Activity gets nothing posted.
     */
    private void runOnUiThreadIfAlive(Runnable runnable) {
        if (!activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }
}
