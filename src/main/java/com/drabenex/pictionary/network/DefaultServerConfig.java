/*
 * ServerConfig holding a RestTemplate and a base URL. The constructor builds a template that
 * converts only form data and strings, and starts with an empty base URL; the setters replace
 * either value wholesale, so a client given to setClient does not carry these converters.
 */
package com.drabenex.pictionary.network;

import android.content.Context;

import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class DefaultServerConfig implements ServerConfig {

    private RestTemplate client;
    private String baseUrl;

    public DefaultServerConfig(final Context context) {
        client = new RestTemplate();
        baseUrl = "";

        // Clearing first removes the template's default converters, so only form and plain-string
        // bodies can be read or written.
        client.getMessageConverters().clear();
        client.getMessageConverters().add(new org.springframework.http.converter.FormHttpMessageConverter());
        client.getMessageConverters().add(new StringHttpMessageConverter());
    }

    @Override
    public void setClient(final RestTemplate client) {
        this.client = client;
    }

    @Override
    public void setBaseUrl(final String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
