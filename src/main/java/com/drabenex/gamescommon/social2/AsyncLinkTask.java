package com.drabenex.gamescommon.social2;

import android.support.v4.app.FragmentActivity;

import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.drabenex.gamescommon.tracking.LinkAccountEvent;
import com.drabenex.tools.analytics.Analytics;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.social.facebook.model.FacebookUser;

/**
 * Links the signed-in game account with Facebook: a Facebook login first when there is no
 * Facebook session, then the link on the game server in the background.
 */
public class AsyncLinkTask<Host, Listener> extends FacebookAsyncTask<Host, Void> {

    private final LoginDataSource2 userDatasource;
    private final LoginDataSource loginSource;
    private final Analytics analytics;
    private final String from;

    public AsyncLinkTask(String loadingMessage, FacebookManager facebookManager, LoginDataSource2 userDatasource,
                         LoginDataSource loginSource, Analytics analytics, String from) {
        super(loadingMessage, facebookManager);
        this.userDatasource = userDatasource;
        this.loginSource = loginSource;
        this.analytics = analytics;
        this.from = from;
    }

    @Override
    public boolean execute(final Host host) {
        if (session.isLoggedIn()) {
            return super.execute(host);
        }
        session.login(getActivityFromHost(host), new FacebookManager.LoginListener() {
            @Override
            public void onSuccess() {
                AsyncLinkTask.super.execute(host);
            }

            @Override
            public void onError(String error) {
                AsyncLinkTask.this.onError(host, new Exception(error));
            }

            @Override
            public void onCancel() {
                AsyncLinkTask.this.onCancel(host);
            }
        });
        return true;
    }

    @Override
    protected Void runRequest() {
        FacebookUser me = session.getMe();
        userDatasource.linkFacebook(session.getUserId(), me != null ? me.getName() : null, session.getAccessToken());
        return null;
    }

    @Override
    protected void onSuccess(Host host, Void result) {
        LinkAccountEvent event = new LinkAccountEvent();
        event.setFrom(from);
        event.setType(loginSource.isSocial() ? "facebook" : "email");
        analytics.trackEvent(event);
        FragmentActivity activity = getActivityFromHost(host);
        onSuccess(activity);
        onLinkSuccess(activity);
    }

    protected void onSuccess(FragmentActivity activity) {
    }

    protected void onLinkSuccess(FragmentActivity activity) {
    }
}
