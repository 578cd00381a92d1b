package com.drabenex.tools.user.session;

import android.content.Context;

import com.drabenex.tools.api.client.ClientSettings;
import com.drabenex.tools.api.handler.ApiErrorHandler;
import com.drabenex.tools.helpers.ContextHolder;

/**
 * Base of the legacy services: the session they run in and where they send requests.
 */
public abstract class UserSessionProvider {

    protected ContextHolder contextSingleton;
    protected ClientSettings clientSettings;
    protected Context appContext;

    protected abstract boolean isUserLoggedIn();

    protected abstract String getUserInfo();

    protected ApiErrorHandler createErrorHandler() {
        return new ApiErrorHandler();
    }

    protected String getBaseUrl() {
        return clientSettings.getBaseUrl();
    }
}
