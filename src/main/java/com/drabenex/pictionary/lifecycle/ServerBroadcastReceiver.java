package com.drabenex.pictionary.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.data.tracking.LogoutTracker;
import com.drabenex.pictionary.suggestupdate.SuggestUpdateDialog;

/**
 * Receives what the HTTP interceptors broadcast (ForceUpdateInterceptor, NoNetworkInterceptor,
 * AuthenticationInterceptor) while one of the app's screens is resumed: registered on each screen
 * in onResume and unregistered in onPause. A forced update shows the update dialog, a lost
 * network is tracked, and an expired session logs out to the login screens.
 */
public class ServerBroadcastReceiver extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {

    static final String FORCE_UPDATE = "com.drabenex.pictionary.FORCE_UPDATE";
    static final String NO_NETWORK = "com.drabenex.pictionary.NO_NETWORK_CONNECTION";
    static final String EXPIRED_SESSION = "com.drabenex.pictionary.EXPIRED_SESSION";

    private Activity resumed;

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = resumed;
        if (activity == null) {
            return;
        }
        String action = intent.getAction();
        if (FORCE_UPDATE.equals(action) && activity instanceof FragmentActivity) {
            SuggestUpdateDialog.getInstance((FragmentActivity) activity).showIfNeeded((FragmentActivity) activity);
        } else if (NO_NETWORK.equals(action)) {
            AnalyticsTracker.trackNavNoConnection();
        } else if (EXPIRED_SESSION.equals(action)) {
            new LogoutTracker(activity).trackExpiredLogout();
            ((PictionaryApplication) activity.getApplication()).openDashboard(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        IntentFilter filter = new IntentFilter(FORCE_UPDATE);
        filter.addAction(NO_NETWORK);
        filter.addAction(EXPIRED_SESSION);
        activity.registerReceiver(this, filter);
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.unregisterReceiver(this);
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
