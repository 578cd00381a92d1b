package com.drabenex.gamescommon.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.drabenex.gamescommon.tracking.LinkAccountEvent;
import com.drabenex.tools.analytics.Analytics;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.social.facebook.model.FacebookUser;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Links the signed-in game account with the user's Facebook account: a Facebook login through the
 * Facebook manager, then the link on the game server.
 */
public class SocialManager {

    /**
     * The outcome of a link. Callers override the names they know; each outcome reaches all of
     * its names (success: onSuccess, onLinkSuccess; failure: onError, onFailure, onLinkFailed;
     * cancel: onCancel, onLinkCancelled).
     */
    public abstract static class SocialCallback {
        public void onSuccess() {
        }

        public void onCancel() {
        }

        public void onError() {
        }

        public void onFailure() {
        }

        public void onLinkSuccess() {
        }

        public void onLinkFailed() {
        }

        public void onLinkCancelled() {
        }

        final void succeeded() {
            onSuccess();
            onLinkSuccess();
        }

        final void failed() {
            onError();
            onFailure();
            onLinkFailed();
        }

        final void cancelled() {
            onCancel();
            onLinkCancelled();
        }
    }

    protected FacebookManager socialClient;
    protected LoginDataSource2 userDatasource;
    protected LoginDataSource loginSource;
    protected AppSettingsStore sharedAppSettings;
    protected Analytics analytics;

    private boolean isLinked() {
        return !TextUtils.isEmpty(loginSource.getFacebookId()) && socialClient.isLoggedIn();
    }

    /**
     * Logs in to Facebook when needed, then links the account on the game server.
     */
    public void linkFacebook(final Activity activity, final SocialCallback callback) {
        if (socialClient.isLoggedIn()) {
            link(callback);
            return;
        }
        socialClient.login(activity, new FacebookManager.LoginListener() {
            @Override
            public void onSuccess() {
                link(callback);
            }

            @Override
            public void onError(String error) {
                callback.failed();
            }

            @Override
            public void onCancel() {
                callback.cancelled();
            }
        });
    }

    private void link(final SocialCallback callback) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                boolean linked;
                try {
                    FacebookUser me = socialClient.getMe();
                    userDatasource.linkFacebook(socialClient.getUserId(), me != null ? me.getName() : null,
                            socialClient.getAccessToken());
                    analytics.trackEvent(new LinkAccountEvent());
                    linked = true;
                } catch (RuntimeException e) {
                    linked = false;
                }
                final boolean success = linked;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.succeeded();
                        } else {
                            callback.failed();
                        }
                    }
                });
            }
        });
    }

    public void linkWithFacebook(Activity activity, SocialCallback callback) {
        linkFacebook(activity, callback);
    }

    public void linkAccount(Activity activity, SocialCallback callback) {
        linkFacebook(activity, callback);
    }

    /**
     * Succeeds at once for a linked account; links it otherwise.
     */
    public void ensureFacebookLink(Activity activity, SocialCallback callback) {
        if (isLinked()) {
            callback.succeeded();
        } else {
            linkFacebook(activity, callback);
        }
    }

    /**
     * Succeeds for a linked account and cancels otherwise; it never links.
     */
    public void checkFacebookLinked(Activity activity, SocialCallback callback) {
        if (isLinked()) {
            callback.succeeded();
        } else {
            callback.cancelled();
        }
    }

    /**
     * Asks whether to link with Facebook; yes links, no cancels.
     */
    public void showLinkFacebookDialog(final Activity activity, final SocialCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.facebook_link_question)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        linkFacebook(activity, callback);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.cancelled();
                    }
                })
                .show();
    }
}
