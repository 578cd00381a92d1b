/*
 * Stand-in for Play Services' GoogleApiClient (sign-in services are stand-ins here). The stand-in
 * APIs need no Play Services connection, so an auto-managed client is connected once built and
 * its failure listener is never called.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {

    private final Context context;
    private final Map<Api<?>, Object> apis;
    private FragmentActivity autoManageActivity;
    private boolean connected;

    private GoogleApiClient(Context context, Map<Api<?>, Object> apis, FragmentActivity autoManageActivity) {
        this.context = context;
        this.apis = apis;
        this.autoManageActivity = autoManageActivity;
        this.connected = autoManageActivity != null;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <O> O getApiOptions(Api<O> api) {
        return (O) apis.get(api);
    }

    public void disconnect() {
        connected = false;
    }

    public void stopAutoManage(FragmentActivity activity) {
        if (autoManageActivity == activity) {
            autoManageActivity = null;
        }
    }

    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {

        private final Context context;
        private final Map<Api<?>, Object> apis = new HashMap<>();
        private FragmentActivity autoManageActivity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManageActivity = activity;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, new HashMap<>(apis), autoManageActivity);
        }
    }
}
