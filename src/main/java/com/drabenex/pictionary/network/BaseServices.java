/*
 * LoginAwareTask base that adds a ServerConfig and a ClientProvider, which subclasses must set
 * before calling applyClient or applyBaseUrl. Those push the provider's client and the URL from
 * getBaseUrl into the config, and API errors go through ErrorTranslator.
 */
package com.drabenex.pictionary.network;

import com.drabenex.gamescommon.LoginAwareTask;
import com.drabenex.pictionary.network.errors.ErrorTranslator;
import com.drabenex.tools.api.client.ClientProvider;
import com.drabenex.tools.api.handler.ApiErrorHandler;

public class BaseServices extends LoginAwareTask {

    protected ServerConfig serverConfig;

    protected ClientProvider service;

    @Override
    protected ApiErrorHandler createErrorHandler() {
        return new ErrorTranslator();
    }

    public void applyClient() {
        serverConfig.setClient(service.getClient());
    }

    public void applyBaseUrl() {
        serverConfig.setBaseUrl(getBaseUrl());
    }
}
